/*
 * Shows tags as a background image loaded from backImg, with the tag name set on a text view. No
 * click handling is set here.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class TagAdapter extends BaseRecyclerAdapter<MovieTagModel> {

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView view_bg = holder.getView(R.id.img_bg);
        TextView txt = holder.getView(R.id.txt_name);

        MovieTagModel item = data.get(position);
        // Each bind replaces both the image and the text, so recycled views show the current tag.
        ImageLoader2.display(item.getBackImg(), view_bg, context);
        txt.setText(item.getTname());
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_category_list;
    }

    /**
     * Uses the given list as data.
     */
    public TagAdapter(Context context, List<MovieTagModel> items) {
        super(context, items);
    }
}
