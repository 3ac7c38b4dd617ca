/*
 * Receives Umeng share callbacks for a ShareDialog and reacts according to the dialog's type and
 * recordDate. On success, type 2 with both a movie and an episode id posts a share record to the
 * API. Type 3 shares to SINA close the dialog in every outcome, with a toast only on success. When
 * recordDate is set, each outcome saves a statistics row.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareDialog shareDialog;

    ShareResultListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // mid and vid must both be non-empty. The request runs through the app's schedulers, and
        // ShareRecordSubscriber receives its reply.
        if (shareDialog.type == 2 && !TextUtils.isEmpty(shareDialog.mid) && !TextUtils.isEmpty(shareDialog.vid)) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", shareDialog.mid);
            requestModel.put("vid", shareDialog.vid);
            ApiClient.getApi()
                    .shareRecord(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ShareRecordSubscriber(this));
        }
        if (shareDialog.type == 3 && share_media == SHARE_MEDIA.SINA) {
            ToastUtils.showToast("分享成功");
            shareDialog.dismissDialog();
        }
        if (!TextUtils.isEmpty(shareDialog.recordDate)) {
            // The platform number is its index in shareMedias plus one, so the first listed
            // platform is 1 and a platform missing from the list gives 0. The success value is 1
            // here.
            DaoManager.saveJsonRecord(StatisticsParams.fromArray(shareDialog.recordDate, new String[]{"share",
                    (shareDialog.shareMedias.indexOf(share_media) + 1) + "", "success", "1"}));
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (shareDialog.type == 3 && share_media == SHARE_MEDIA.SINA) {
            shareDialog.dismissDialog();
        }
        if (!TextUtils.isEmpty(shareDialog.recordDate)) {
            // Same row as on success, but with a success value of 0.
            DaoManager.saveJsonRecord(StatisticsParams.fromArray(shareDialog.recordDate, new String[]{"share",
                    (shareDialog.shareMedias.indexOf(share_media) + 1) + "", "success", "0"}));
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (shareDialog.type == 3 && share_media == SHARE_MEDIA.SINA) {
            shareDialog.dismissDialog();
        }

        if (!TextUtils.isEmpty(shareDialog.recordDate)) {
            // A cancel is recorded the same way as an error, with a success value of 0.
            DaoManager.saveJsonRecord(StatisticsParams.fromArray(shareDialog.recordDate, new String[]{"share", (shareDialog.shareMedias.indexOf(share_media) + 1) + "", "success", "0"}));
        }
    }
}
