/*
 * Binds MineCollectListItem entries into the same row layout MovieListAdapter uses, with a cover
 * and a subject. It sets a PlaylistClickListener so that a tap opens MovieListDetailActivity for
 * the item's favid.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 片单列表：封面和标题，点击打开片单详情
 */
public class PlaylistAdapter extends BaseRecyclerAdapter<MineCollectListItem> {

    public PlaylistAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_movie_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineCollectListItem item = data.get(position);
        ImageLoader2.display(item.getCover(), holder.getView(R.id.img_cover), context, 4);
        ((TextView) holder.getView(R.id.txt_title)).setText(item.getSubject());
        // A listener is set on each bind, which keeps recycled rows pointing at the item they now
        // show.
        holder.itemView.setOnClickListener(new PlaylistClickListener(this, item));
    }
}
