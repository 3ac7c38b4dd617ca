/*
 * Binds each movie model to a card showing its cover image and name, and gives each card's root
 * view a click listener that opens the movie detail screen. The category passed to the constructor
 * is kept so the listener can pass it along when a card is tapped.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class MovieCardAdapter extends BaseRecyclerAdapter<MovieListItem.MovieListModel> {
    /**
     * Read by MovieCardClickListener at tap time; set only by the constructor.
     */
    String category;

    public MovieCardAdapter(Context context, String category, List<MovieListItem.MovieListModel> data) {
        super(context, data);
        this.category = category;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_list_movie_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        MovieListItem.MovieListModel model = data.get(position);
        ImageLoader2.displayImage(model.getCover(), imgCover, context);
        txtName.setText(model.getNameChs());
        holder.itemView.setOnClickListener(new MovieCardClickListener(this, model));
    }
}
