/*
 * Lists staff product items, binding only each item's vcover image into its cover view; no click
 * handling is set here.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.StaffProductItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class StaffProductAdapter extends BaseRecyclerAdapter<StaffProductItemModel> {

    public StaffProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StaffProductItemModel item = data.get(position);
        ImageView cover = holder.getView(R.id.img_cover);

        // Each bind loads the current item's image, replacing whatever a recycled view held.
        ImageLoader2.display(item.getVcover(), cover, context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_staff_products;
    }
}
