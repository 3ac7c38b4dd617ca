/*
 * Logs the success flag and message the push SDK returns after PushManager.addAlias2 binds an
 * alias, between dashed separators.
 */
package com.belvoro.player.utils.push;

import com.belvoro.player.utils.LogUtils;
import com.umeng.message.UTrack;

final class AddAliasCallback implements UTrack.ICallBack {
    @Override
    public void onMessage(boolean b, String s) {
        LogUtils.log("------------------------------addAlias--------------------------------" + String.valueOf(b) + "--------------------------------------" + s);
    }
}
