/*
 * Shows a row of movie posters, each item loading its vcover image into the layout's single image
 * view. No text or selection state is bound.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class MovieListAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    public MovieListAdapter(Context context) {
        super(context);
    }

    public MovieListAdapter(Context context, List<MovieListItemModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bottom_movie_list;
    }

    private int lastIndex;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.img_content);
        MovieListItemModel model = data.get(position);
        // Every bind reloads the image, so a recycled view always gets the current item's poster.
        ImageLoader2.load(model.getVcover(), imageView, context);
    }
}
