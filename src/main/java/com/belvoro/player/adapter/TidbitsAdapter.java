/*
 * Lists tidbit items with a cover, a title from getNameChs and a duration. Tapping a row opens the
 * video player through TidbitsClickListener.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.TidbitsItemModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class TidbitsAdapter extends BaseRecyclerAdapter<TidbitsItemModel> {
    public TidbitsAdapter(Context context) {
        super(context);
    }

    public TidbitsAdapter(Context context, List<TidbitsItemModel> data) {
        super(context, data);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_title);
        TextView txtTime = holder.getView(R.id.txt_time);
        TidbitsItemModel model = data.get(position);
        ImageLoader2.load(model.getCover(), imgCover, context);
        txtName.setText(model.getNameChs());
        // The duration text comes from TimeUtils.formatDuration applied to getSec.
        txtTime.setText(TimeUtils.formatDuration(model.getSec()));
        // A new listener per bind carries the bound model, so a tap plays the item currently shown
        // in that row.
        holder.itemView.setOnClickListener(new TidbitsClickListener(this, model));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_tidbits;
    }
}
