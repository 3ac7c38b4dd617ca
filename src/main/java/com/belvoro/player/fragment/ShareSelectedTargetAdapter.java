/*
 * Share-target click handler for the selected-template page. It closes the share popup, loads the
 * image from the fragment's path, attaches it with a 200x200 thumbnail, and shares it to the
 * platform chosen by row position.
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

class ShareSelectedTargetAdapter extends RecyclerItemClickListener {
    final ShareSelectedTemplateFragmemt fragment;

    final List platforms;

    ShareSelectedTargetAdapter(ShareSelectedTemplateFragmemt fragment, List platforms) {
        super();
        this.fragment = fragment;
        this.platforms = platforms;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The popup is dismissed before sharing starts.
        fragment.sharePopup.dismiss();
        ShareAction action = new ShareAction(fragment.getActivity());
        Bitmap image = FileUtil.loadBitmap(fragment.context, Uri.parse(fragment.imagePath));
        UMImage umImage = new UMImage(fragment.context,image);
        // Builds a 200 by 200 pixel thumbnail from the loaded image.
        UMImage thumb =  new UMImage(fragment.context, ThumbnailUtils.extractThumbnail(image, 200, 200));
        umImage.setThumb(thumb);
        action.withMedia(umImage);
        // Row positions must match the order of platforms, and each entry must be a SHARE_MEDIA.
        action.setPlatform((SHARE_MEDIA) platforms.get(position));
        // The fragment's shareListener receives the share result.
        action.setCallback(fragment.shareListener);
        action.share();
    }
}
