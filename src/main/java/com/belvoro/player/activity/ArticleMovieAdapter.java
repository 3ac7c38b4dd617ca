/*
 * Binds ArticleInfoModel.MovieModel items into rows of a RecyclerView owned by
 * ArticleDetailActivity, with one shared layout for every row. Each bind reads the item at the
 * row's position, shows its getNameChs text and loads its getVcover image into the cover view
 * through ImageLoader2. It then gives the row its own MovieClickListener, which holds this adapter
 * and that item, so a click acts on the movie the row shows.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

class ArticleMovieAdapter extends BaseRecyclerAdapter<ArticleInfoModel.MovieModel> {
    final ArticleDetailActivity activity;

    @Override
    public int getLayoutId(int type) {
        // Every view type gets the same layout, so the type argument has no effect.
        return R.layout.item_article_mulit_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        ArticleInfoModel.MovieModel movieModel = data.get(position);
        txtName.setText(movieModel.getNameChs());
        ImageLoader2.loadImage(movieModel.getVcover(), imgCover, context);
        // A new listener is set on every bind, replacing the one left from the row's previous item
        // when the holder is recycled.
        holder.itemView.setOnClickListener(new MovieClickListener(this,movieModel));
    }

    ArticleMovieAdapter(ArticleDetailActivity activity, Context mContext, List<ArticleInfoModel.MovieModel> mData) {
        super(mContext, mData);
        this.activity = activity;
    }
}
