/*
 * Share-target click handler for the custom share page. It closes the popup, loads the image from
 * the fragment's path, attaches it with a 200x200 thumbnail, and shares it to the platform chosen
 * by row position through the Umeng share API.
 */
package com.belvoro.player.fragment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.FileUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

class ShareCustomTargetAdapter extends RecyclerItemClickListener {
    final ShareCustomFragment shareFragment;

    final List platforms;

    ShareCustomTargetAdapter(ShareCustomFragment fragment, List platforms) {
        super();
        this.shareFragment = fragment;
        this.platforms = platforms;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The popup is dismissed before sharing starts.
        shareFragment.popupWindow.dismiss();
        ShareAction action = new ShareAction(shareFragment.getActivity());
        // imagePath is parsed as a URI, and the bitmap is loaded from it each time a row is
        // tapped.
        Bitmap image = FileUtil.loadBitmap(shareFragment.context, Uri.parse(shareFragment.imagePath));
        UMImage umImage = new UMImage(shareFragment.context,image);
        // The thumbnail is cropped and scaled to 200 by 200 pixels from the full image.
        UMImage thumb =  new UMImage(shareFragment.context, ThumbnailUtils.extractThumbnail(image, 200, 200));
        umImage.setThumb(thumb);
        action.withMedia(umImage);
        // Row positions must match the order of platforms, and each entry must be a SHARE_MEDIA.
        action.setPlatform((SHARE_MEDIA) platforms.get(position));
        // The fragment's shareListener receives the share result.
        action.setCallback(shareFragment.shareListener);
        action.share();
    }
}
