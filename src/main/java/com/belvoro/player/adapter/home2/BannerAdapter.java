/*
 * Lists banners as cover images. Binding loads each banner's cover into img_content and attaches a
 * BannerClickListener, which opens that banner through BannerNavigator.
 */
package com.belvoro.player.adapter.home2;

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

    public BannerAdapter(Context context, List<BannerModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCoverHBig = holder.getView(R.id.img_content);
        BannerModel model = data.get(position);
        //图片加载
        ImageLoader2.display(model.getCover(), imgCoverHBig, context);
        // A new listener is created on every bind, so a recycled row always opens the banner it
        // currently shows rather than one it showed before.
        holder.itemView.setOnClickListener(new BannerClickListener(this, model));
    }

}
