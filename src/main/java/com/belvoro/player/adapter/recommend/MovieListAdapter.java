/*
 * Binds each MovieListItem to a cover and a subject title. It also attaches a
 * MovieListItemClickListener that carries this adapter and the item, so a tap can open that list's
 * detail.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 影单列表：封面和标题，点击打开影单详情
 */
public class MovieListAdapter extends BaseRecyclerAdapter<MovieListItem> {

    public MovieListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_movie_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTitle = holder.getView(R.id.txt_title);
        MovieListItem item = data.get(position);
        // Uses the four-argument ImageLoader2.display overload, which PlaylistAdapter and
        // PreviewAdapter also call with 4.
        ImageLoader2.display(item.getCover(), imgCover, context, 4);
        txtTitle.setText(item.getSubject());
        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new MovieListItemClickListener(this, item));
    }
}
