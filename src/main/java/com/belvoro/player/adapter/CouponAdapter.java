/*
 * Binds coupon rows whose layout and behaviour depend on the coupon's status and on useEnabled.
 * Status is the view type: 0 selects the available or rent layout depending on useEnabled, while 1
 * and 2 have their own layouts. Only status-0 rows with useEnabled show a use button, which opens
 * the rent payment screen.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.utils.TimeUtils;

public class CouponAdapter extends BaseRecyclerAdapter<CouponsModel> {

    /**
     * The flag is read both when a layout is chosen and when a row is bound, so it should be set
     * before the list is shown. Rows already created keep their layout.
     */
    private boolean useEnabled = true;

    public CouponAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtValue = holder.getView(R.id.txt_value);
        TextView txtToUse = holder.getView(R.id.txt_to_use);
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtRules = holder.getView(R.id.txt_info);
        TextView txtAvailableTime = holder.getView(R.id.txt_available_time);
        CouponsModel couponsModel = data.get(position);
        // Type 1 shows the discount formatted as a price, and type 2 shows the discount followed
        // by a suffix. Any other type leaves the value text as it was.
        if (couponsModel.getType() == 1) {
            txtValue.setText(TimeUtils.formatPrice(couponsModel.getDiscount()));
        } else if (couponsModel.getType() == 2) {
            txtValue.setText(couponsModel.getDiscount().concat("折"));
        }
        txtTitle.setText(couponsModel.getName());
        txtRules.setText(couponsModel.getDescribes());
        txtAvailableTime.setText(TimeUtils.formatDate(couponsModel.getStartAt())
                + "至" + TimeUtils.formatDate(couponsModel.getEndAt()));
        if (getItemViewType(position) == 0 && useEnabled) {
            txtToUse.setVisibility(View.VISIBLE);
            txtToUse.setOnClickListener(new CouponRentClickListener(this));
        }
    }

    public void setUseEnabled(boolean useEnabled) {
        this.useEnabled = useEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getStatus();
    }

    @Override
    public int getLayoutId(int type) {
        if (type == 0) {
            return useEnabled ? R.layout.item_coupons_available : R.layout.item_coupons_rent;
        } else if (type == 1) {
            return R.layout.item_coupons_used;
        } else if (type == 2) {
            return R.layout.item_coupons_disabled;
        }
        return 0;
    }
}
