/*
 * Fills the carousel rows. Each BannerModel gives a cover, loaded through
 * ImageLoader2.displayCoverImage, and a subject that becomes the title text. Every row uses the
 * same layout, whatever the view type.
 */
package com.belvoro.player.adapter.delegate;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 影评首页的轮播区: 封面和标题
 */
public class BannerAdapter extends BaseRecyclerAdapter<BannerModel> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment_banner;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BannerModel banner = data.get(position);
        ImageLoader2.displayCoverImage(banner.getCover(), holder.getView(R.id.img_cover), context);
        ((TextView) holder.getView(R.id.txt_title)).setText(banner.getSubject());
    }
}
