/*
 * MovieListAdapter variant for the home list with its own item layout. After the parent binds a
 * row, it adds a long press that opens the movie preview dialog.
 */
package com.belvoro.player.adapter;

import android.content.Context;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;

import java.util.List;

public class HomeMovieAdapter extends MovieListAdapter {
    public HomeMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MovieListItemModel model = data.get(position);
        holder.itemView.setOnLongClickListener(new HomeMovieLongClickListener(this,model));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_home_movie_list;
    }

    public HomeMovieAdapter(Context context, List<MovieListItemModel> data) {
        super(context);
        // Uses the caller's list object directly as data, replacing whatever the parent
        // constructor set up.
        this.data = data;
    }
}
