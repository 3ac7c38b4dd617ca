/*
 * Binds a horizontal strip of coupons using one layout. Each card shows the value (a price for
 * type 1, the discount plus a suffix for type 2), the name, and the end date followed by the
 * expire text. Tapping anywhere on the card opens the rent payment screen.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.utils.TimeUtils;

public class CouponHorizonAdapter extends BaseRecyclerAdapter<CouponsModel> {

    public CouponHorizonAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtValue = holder.getView(R.id.txt_value);
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtAvailableTime = holder.getView(R.id.txt_available_time);
        CouponsModel couponsModel = data.get(position);
        if (couponsModel.getType() == 1) {
            txtValue.setText(TimeUtils.formatPrice(couponsModel.getDiscount()));
        } else if (couponsModel.getType() == 2) {
            txtValue.setText(couponsModel.getDiscount().concat("折"));
        }
        txtTitle.setText(couponsModel.getName());
        // Only the end date is shown here, while CouponAdapter shows the full start-to-end range.
        txtAvailableTime.setText(TimeUtils.formatDate(couponsModel.getEndAt()) + context.getString(R.string.expire));
        holder.itemView.setOnClickListener(new CouponHorizonRentClickListener(this));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_coupons_horizon;
    }
}
