/*
 * Shares the saved screenshot to the platform picked in a share target list. On click it closes
 * the share popup, hides the panel and loads the bitmap from the group's shareUrl. If a bitmap
 * comes back, it builds a Umeng image with a 200 by 200 thumbnail and shares it through a
 * ShareAction.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.utils.FileUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareItemListener extends RecyclerItemClickListener {
    ShareItemListener(final PlayerWithCastGroup group, final View panel, final RecyclerView list) {
        this.group = group;
        this.panel = panel;
        this.list = list;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        group.sharePopup.dismiss();
        panel.setVisibility(View.GONE);
        // shareUrl is parsed as a URI. When no bitmap is loaded, nothing is shared, but the popup
        // and panel stay closed.
        Bitmap bitmap = FileUtil.loadBitmap(group.getContext(), Uri.parse(group.shareUrl));
        if (bitmap != null) {
            SHARE_MEDIA share_media = ((ShareTargetAdapter) list.getAdapter()).getData().get(position);
            // The group's context is cast to Activity, so the group must sit inside an activity.
            ShareAction shareAction = new ShareAction((Activity) group.getContext());
            UMImage image = new UMImage(group.getContext(), bitmap);
            UMImage thumb = new UMImage(group.getContext(), ThumbnailUtils.extractThumbnail(bitmap, 200, 200));
            image.setThumb(thumb);
            shareAction.withMedia(image);
            shareAction.setPlatform(share_media);
            shareAction.share();
        }
    }

    final PlayerWithCastGroup group;
    final RecyclerView list;
    final View panel;
}
