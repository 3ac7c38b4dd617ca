// Stand-in for Umeng's OPPO push channel: there is no vendor push service here, so nothing registers.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
