/*
 * Shows a category's movie list as rounded vertical covers, and each cell opens the area screen
 * through AreaClickListener.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class AreaGridAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * Read by AreaClickListener to map the category type.
     */
    MovieCategoryModel category;

    public AreaGridAdapter(Context context, MovieCategoryModel category) {
        // The category must be non-null, and its movlist becomes the adapter data.
        super(context, category.getMovlist());
        this.category = category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView cover = holder.getView(R.id.img_cover);

        MovieListItemModel item = data.get(position);
        // Passes a corner radius of 4 to ImageLoader2.
        ImageLoader2.displayWithRadius(item.getVcover(), cover, context, 4);
        // A new listener on each bind ties a recycled view to the item it now shows.
        holder.itemView.setOnClickListener(new AreaClickListener(this, item));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_movie_home_movie_list_vbig;
    }
}
