/*
 * Binds a row of clip covers. Each cell loads the clip's circle image, and a tap opens the clip
 * list at that cell's position through ClipClickListener.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class ClipsAdapter extends BaseRecyclerAdapter<PrevueModel> {
    public ClipsAdapter(Context context, List<PrevueModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_clips;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.img_cover);
        // The same placeholder is used while loading and on error, so a failed load still shows
        // the placeholder image.
        ImageLoader2.load(data.get(position).getCricle(), context)
                .placeholder(R.mipmap.ic_circle_placeholder)
                .error(R.mipmap.ic_circle_placeholder)
                .into(imageView);
        // A new listener is made on every bind so it captures the position this recycled view now
        // shows.
        holder.getView(R.id.img_cover).setOnClickListener(new ClipClickListener(this, position));
    }
}
