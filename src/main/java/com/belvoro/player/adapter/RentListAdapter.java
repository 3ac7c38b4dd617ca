/*
 * Shows rental options as rows with title, feature text, an optional description badge, a price
 * and an optional struck-through second price. The row at selectedPosition is marked selected, and
 * setSelectedPosition moves that mark while redrawing only the old and new rows.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.utils.TimeUtils;

public class RentListAdapter extends BaseRecyclerAdapter<RentModel> {

    /**
     * Starts at the first row, so the first option is selected before any call to
     * setSelectedPosition.
     */
    private int selectedPosition = 0;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rent_list;
    }

    public RentListAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.txt_info);
        TextView dur = holder.getView(R.id.txt_dur);
        TextView price = holder.getView(R.id.txt_price);
        TextView priceDis = holder.getView(R.id.txt_price_dis);
        TextView recmStatus = holder.getView(R.id.txt_recom_status);

        RentModel model = data.get(position);
        title.setText(model.getTitle());
        dur.setText(model.getFeature());
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not they
        // have a description.
        recmStatus.setVisibility(TextUtils.isEmpty(model.getDesc()) ? View.INVISIBLE : View.VISIBLE);
        recmStatus.setText(model.getDesc());

        // Applied on every bind, so a recycled row that was selected is cleared when it shows
        // another position.
        holder.getView(R.id.rl_content).setSelected(selectedPosition == position);

        price.setText(TimeUtils.formatPrice(model.getPrice()));
        //删除线
        if (TextUtils.isEmpty(model.getSPrice())) {
            // Without a second price the struck text is hidden but keeps its space.
            priceDis.setVisibility(View.INVISIBLE);
        } else {
            priceDis.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(TimeUtils.formatPrice(model.getSPrice()));
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            builder.setSpan(strikethroughSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceDis.setText(builder);
        }
    }

    /**
     * Ignores the current, negative or out-of-range positions. Both the old and the new position
     * are passed to notifyItemChanged().
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position || position < 0 || position >= data.size()) return;
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Each row reads selectedPosition only when bound, so both must be redrawn; moving from 0
        // to 2 redraws rows 0 and 2.
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
