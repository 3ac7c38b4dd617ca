/*
 * Binds each VideoListModel to a row that holds only a cover image, loaded through
 * ImageLoader2.display; the base adapter stores the data and context.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.VideoListModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 视频列表: 每项一张封面
 */
public class VideoAdapter extends BaseRecyclerAdapter<VideoListModel> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        // Reads the public imgUrl field directly rather than through a getter.
        ImageLoader2.display(data.get(position).imgUrl, imgCover, context);
    }
}
