/*
 * Binds each category to a grid cell with a cover image and a name, and wires a per-row
 * CategoryItemClickListener that opens the category's movie list.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * Grid of movie categories, each with its background image and name. A tap opens the category's
 * movie list.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<MovieTagModel> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        MovieTagModel model = data.get(position);
        ImageLoader2.display(model.getBackImg(), imgCover, context, 4);
        txtName.setText(model.getTname());
        // Set on every bind so the listener holds this row's model; it replaces the listener set
        // in onCreateViewHolder, so taps on these rows never reach itemClickListener.
        holder.itemView.setOnClickListener(new CategoryItemClickListener(this, model));
    }
}
