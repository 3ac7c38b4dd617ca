/*
 * Shows a category's movies as rounded horizontal covers taken from hcover. A click opens the
 * detail screen through CategoryHorizontalClickListener, and MovieHomeAdapter.bindLongClick wires
 * the long press.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class CategoryHorizontalAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * Source of the type and tagid used by the click listener.
     */
    MovieCategoryModel category;

    public CategoryHorizontalAdapter(Context context, MovieCategoryModel category) {
        // The category must be non-null, and its movlist becomes the data.
        super(context, category.getMovlist());
        this.category = category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.img_cover);
        MovieListItemModel item = data.get(position);

        ImageLoader2.displayWithRadius(item.getHcover(), img, context, 4);
        holder.itemView.setOnClickListener(new CategoryHorizontalClickListener(this, item));
        // Set on every bind so that a recycled view's long press refers to the current item.
        MovieHomeAdapter.bindLongClick(item, holder.itemView, context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_movie_home_movie_list_h;
    }

    /**
     * Uses the given list as data.
     */
    public CategoryHorizontalAdapter(Context context, List<MovieListItemModel> items) {
        super(context, items);
    }
}
