/*
 * MovieListAdapter that keeps the parent's binding and layout and adds to each row a long press
 * that opens the movie preview dialog through MovieListLongClickListener.
 */
package com.belvoro.player.adapter;

import android.content.Context;

import com.belvoro.player.model.MovieListItemModel;

public class MovieListAdapter2 extends MovieListAdapter {
    public MovieListAdapter2(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MovieListItemModel model = data.get(position);
        holder.itemView.setOnLongClickListener(new MovieListLongClickListener(this,model));
    }
}
