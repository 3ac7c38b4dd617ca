/*
 * Shows purchase records as rows with name, duration in parentheses, formatted purchase date,
 * amount and payment source.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RentRecordAdapter extends BaseRecyclerAdapter<RentRecordModel> {

    /**
     * Shared formatter for a year, month and day date; SimpleDateFormat keeps mutable state, and
     * this instance is used only from onBindViewHolder.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public RentRecordAdapter(Context context) {
        super(context);
    }

    public RentRecordAdapter(Context context, List<RentRecordModel> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rent_record;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.txt_title);
        TextView dur = holder.getView(R.id.txt_record_dur);
        TextView date = holder.getView(R.id.txt_record_date);
        TextView money = holder.getView(R.id.txt_money);
        TextView payWay = holder.getView(R.id.txt_pay_way);
        RentRecordModel model = data.get(position);
        title.setText(model.getName());
        dur.setText("(" + model.getDurStr() + ")");
        // The date text is shown only when createAt is non-empty; otherwise it is cleared.
        if (!TextUtils.isEmpty(model.getCreateAt())) {
            // createAt is parsed to milliseconds with the utility's default pattern, then printed
            // again with DATE_FORMAT after a purchase-time label.
            date.setText("购买时间:" + com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.TimeUtils.string2Millis(model.getCreateAt()), DATE_FORMAT));
        } else {
            date.setText("");
        }
        // The amount goes through the same price formatter the rent list uses.
        money.setText(TimeUtils.formatPrice(model.getAmount()));
        payWay.setText(model.getPaySourceStr());
    }

}
