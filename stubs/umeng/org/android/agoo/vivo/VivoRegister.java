// Stand-in for Umeng's vivo push channel: there is no vendor push service here, so nothing registers.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
