/*
 * Logs the success flag and message the push SDK returns after PushManager.removeAlias unbinds an
 * alias; nothing else reacts to the result.
 */
package com.belvoro.player.utils.push;

import com.belvoro.player.utils.LogUtils;
import com.umeng.message.UTrack;

final class DeleteAliasCallback implements UTrack.ICallBack {
    @Override
    public void onMessage(boolean b, String s) {
        LogUtils.log("------------------------------deleteAlias--------------------------------" + String.valueOf(b) + "--------------------------------------" + s);
    }
}
