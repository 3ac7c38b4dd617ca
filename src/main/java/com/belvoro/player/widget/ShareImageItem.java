/*
 * Handles taps in a share-target list. It hides the anchor view, opens the image at imageUri
 * through the content resolver and decodes it into a bitmap. It then shares the image, with a 200
 * by 200 thumbnail, to the platform at the tapped position using a Umeng ShareAction.
 */
package com.belvoro.player.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.FileNotFoundException;
import java.io.IOException;

/**图片分享
 */
class ShareImageItem extends RecyclerItemClickListener {
    final VideoPlayerPopupManager owner;
    final View anchorView;
    final String imageUri;
    final RecyclerView recyclerView;

    ShareImageItem(VideoPlayerPopupManager owner, View anchorView, String imageUri, RecyclerView recyclerView) {
        this.owner = owner;
        this.anchorView = anchorView;
        this.imageUri = imageUri;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Hidden before the file is opened, so the anchor stays hidden even when opening fails.
        anchorView.setVisibility(View.GONE);
        // Opened in rw mode; try-with-resources closes the descriptor after share() returns.
        try (ParcelFileDescriptor pfd = owner.activity.getContentResolver().
                openFileDescriptor(Uri.parse(imageUri), "rw")) {
            // position indexes the share adapter's data, so the adapter must be a
            // ShareTargetAdapter.
            SHARE_MEDIA media = ((ShareTargetAdapter) recyclerView.getAdapter()).getData().get(position);
            ShareAction shareAction = new ShareAction(owner.activity);
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            UMImage image = new UMImage(owner.activity, bitmap);
            image.setThumb(new UMImage(owner.activity,
                    ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
            shareAction.withMedia(image);
            shareAction.setPlatform(media);
            shareAction.share();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
