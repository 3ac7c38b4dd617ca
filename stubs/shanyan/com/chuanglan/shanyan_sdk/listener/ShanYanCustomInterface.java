// Stand-in for ShanYan one-key login ShanYanCustomInterface (click on a custom view of the page).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
