/*
 * Shows banners as images. A tap hands the BannerModel to BannerClickListener, which opens it
 * through BannerNavigator.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class BannerAdapter extends BaseRecyclerAdapter<BannerModel> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView banner = holder.getView(R.id.img_banner);
        BannerModel m = data.get(position);
        ImageLoader2.display(m.getCover(), banner, context);
        // A new listener on each bind keeps a recycled view tied to the banner it now shows.
        holder.itemView.setOnClickListener(new BannerClickListener(this, m));
    }

    @Override
    public int getLayoutId(int type) {

        return R.layout.item_banner_movie_home_item;
    }

    /**
     * Starts with the given list as data.
     */
    public BannerAdapter(Context context, List<BannerModel> items) {
        super(context, items);
    }
}
