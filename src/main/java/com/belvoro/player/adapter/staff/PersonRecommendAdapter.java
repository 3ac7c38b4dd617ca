/*
 * Binds MovieListItemModel entries to a vertical cover and a movie name in item_comment_movie, as
 * RecomAdapter does with the same model and layout. The cover goes through
 * ImageLoader2.displayCoverImage.
 */
package com.belvoro.player.adapter.staff;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 影人推荐的影片横向列表: 竖版封面和片名
 */
public class PersonRecommendAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    public PersonRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment_movie;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieListItemModel movie = data.get(position);
        ImageLoader2.displayCoverImage(movie.getVcover(), holder.getView(R.id.img_cover), context);
        ((TextView) holder.getView(R.id.txt_name)).setText(movie.getMname());
    }
}
