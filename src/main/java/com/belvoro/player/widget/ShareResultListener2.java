/*
 * Umeng share listener with one action: a successful share makes the owning manager fetch the play
 * info again, while start, error and cancel are ignored.
 */
package com.belvoro.player.widget;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**分享回调
 */
class ShareResultListener2 implements UMShareListener {

    final VideoPlayerPopupManager owner;

    ShareResultListener2(VideoPlayerPopupManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
         owner.fetchPlayInfo();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
