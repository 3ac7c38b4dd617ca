/*
 * Shows the movies of one category as a list of covers. The category's movie list becomes the
 * adapter data. Binding loads each item's vcover image into img_cover and attaches an
 * AreaClickListener2 built from this adapter and that item.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class MovieCategoryAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    MovieCategoryModel category;

    /**
     * The category must not be null, because its movie list is read for the superclass before the
     * field is set.
     */
    public MovieCategoryAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        this.category = category;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_home_movie_list_hbig;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        MovieListItemModel model = data.get(position);

        ImageLoader2.display(model.getVcover(), imgCover, context, 4);
        holder.itemView.setOnClickListener(new AreaClickListener2(this, model));
    }

}
