/*
 * Binds AddPhoto items into a photo grid, where an entry whose image path and image URL are both
 * empty is an "add" placeholder tile. getView shows the placeholder icon for such entries and
 * loads real photos from a URL or a local URI. It shows the delete icon only while
 * photosView.editMode is set. getItemViewType splits the same two cases into types 0 and 1 over
 * one layout. getCount drops a trailing placeholder outside edit mode, so the add tile appears
 * only while editing.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseItemAdapter;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

class AddPhotosAdapter extends BaseItemAdapter<AddPhoto> {
    final AddPhotosView photosView;

    AddPhotosAdapter(AddPhotosView view, Context context) {
        super(context);
        photosView = view;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, BaseItemAdapter.ItemViewHolder holder) {
        AddPhoto data = this.data.get(position);
        final ImageView imgIcon = (AspectRatioImageView) holder.getView(R.id.img_icon);
        final ImageView imgDelete = holder.getView(R.id.img_delete);

        // A null entry is treated like a placeholder, so it gets the add icon and no delete
        // button.
        if (data == null ||
                !(!TextUtils.isEmpty(data.getImagePath()) || !TextUtils.isEmpty(data.getImageUrl()))) {
            imgIcon.setImageResource(R.mipmap.ic_add_images_black);
            imgDelete.setVisibility(View.GONE);
        } else {
            if (photosView.editMode) {
                imgDelete.setVisibility(View.VISIBLE);
            } else {
                imgDelete.setVisibility(View.GONE);
            }
            // isNetPic picks the remote URL; otherwise the local image's URI is turned into a
            // string for the same loader.
            if (data.isNetPic()) {
                ImageLoader2.display(data.getImageUrl(), imgIcon, context);
            } else {
                ImageLoader2.display(data.getImageUri().toString(), imgIcon, context);
            }
        }

        // The listener is set on every call, placeholders included, so it replaces whatever
        // listener a recycled view carried from its previous position.
        imgDelete.setOnClickListener(new PhotoDeleteClickListener(this, position, data));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(data.get(position).getImagePath()) && TextUtils.isEmpty(data.get(position).getImageUrl())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemLayout(int position, int viewType) {
        return R.layout.item_add_photo;
    }

    @Override
    public int getCount() {
        // Example: entries [photo, photo, placeholder] give 3 in edit mode and 2 otherwise; a null
        // list gives 0 in both modes.
        if (photosView.editMode) {
            return data != null ? data.size() : 0;
        } else {
            if (data != null && data.size() != 0) {
                //最后一项为空的占位图时不计入。
                if (TextUtils.isEmpty(data.get(data.size() - 1).getImagePath())
                        && TextUtils.isEmpty(data.get(data.size() - 1).getImageUrl())) {
                    return data.size() - 1;
                } else {
                    return data.size();
                }
            } else {
                return 0;
            }
        }
    }
}
