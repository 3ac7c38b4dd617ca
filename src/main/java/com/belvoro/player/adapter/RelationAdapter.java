/*
 * Shows related movies as rows, each binding a cover image and a title from one
 * RelationMovieModel. The base adapter holds the data list, the context and the view holder. This
 * class only picks the row layout and fills the row's two views.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 详情页的关联影片: 竖封面加片名
 */
public class RelationAdapter extends BaseRecyclerAdapter<RelationMovieModel> {
    public RelationAdapter(Context context) {
        super(context);
    }

    public RelationAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_relation;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        // Position indexes the inherited data list directly, so it must be smaller than that
        // list's size.
        RelationMovieModel model = data.get(position);
        ImageLoader2.displayImage(model.getCover(), imgCover, context);
        txtName.setText(model.getMname());
    }
}
