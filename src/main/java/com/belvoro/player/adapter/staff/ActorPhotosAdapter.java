/*
 * Each entry is an image address string. Binding passes it unchanged to ImageLoader2.display for
 * the row's cover view, and every row uses item_actor_photo.
 */
package com.belvoro.player.adapter.staff;

import android.content.Context;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 影人剧照横向列表, 每项是一张图片地址
 */
public class ActorPhotosAdapter extends BaseRecyclerAdapter<String> {

    public ActorPhotosAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_actor_photo;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader2.display(data.get(position), holder.getView(R.id.img_cover), context);
    }
}
