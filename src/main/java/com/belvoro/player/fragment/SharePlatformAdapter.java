/*
 * Shares the award image to the platform picked from a list in ShareAwardFragment's popup. On an
 * item click it closes the popup and loads the image at the fragment's imagePath as a bitmap. It
 * then builds a Umeng image with a 200×200 thumbnail cut from that bitmap, sets the platform at
 * the clicked position and the fragment's share listener, and starts the share.
 */
package com.belvoro.player.fragment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * 分享平台
 */

class SharePlatformAdapter extends RecyclerItemClickListener {
    final ShareAwardFragment shareAwardFragment;
    /**
     * Holds SHARE_MEDIA values; the clicked adapter position is used directly as an index into
     * this list.
     */
    final List platforms;

    SharePlatformAdapter(ShareAwardFragment shareAwardFragment, List platforms) {
        this.shareAwardFragment = shareAwardFragment;
        this.platforms = platforms;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        shareAwardFragment.popupWindow.dismiss();
        final ShareAction shareAction = new ShareAction(shareAwardFragment.getActivity());
        Bitmap bitmap = FileUtil.toBitmap(shareAwardFragment.context, Uri.parse(shareAwardFragment.imagePath));
        UMImage thumb = new UMImage(shareAwardFragment.context, bitmap);
        thumb.setThumb(new UMImage(shareAwardFragment.context, ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
        shareAction.withMedia(thumb);
        shareAction.setPlatform((SHARE_MEDIA) platforms.get(position));
        shareAction.setCallback(shareAwardFragment.shareListener);
        shareAction.share();

        if (!TextUtils.isEmpty(shareAwardFragment.recordDate)) {
            // Positions are logged 1-based, so the first platform is recorded as share "1";
            // nothing is logged when recordDate is empty.
            DaoManager.saveJsonRecord(StatisticsParams.buildPageParams(shareAwardFragment.recordDate, new String[]{"share", "" + (position + 1)}));
        }
    }
}
