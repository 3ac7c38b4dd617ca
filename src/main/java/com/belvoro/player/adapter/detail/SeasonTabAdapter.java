/*
 * Shows season tabs with one tab highlighted. The selected tab gets a solid background with white
 * text, and the others get a gradient background with dark text.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SeasonModel;

public class SeasonTabAdapter extends BaseRecyclerAdapter<SeasonModel> {

    /**
     * Stays -1 until a tab is chosen, so no tab is highlighted.
     */
    private int selectedPosition = -1;

    public SeasonTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txt = holder.getView(R.id.txt_name);
        SeasonModel item = data.get(position);

        // The label comes from the str_index_season format filled with the season number.
        txt.setText(String.format(context.getString(R.string.str_index_season), item.getSeason()));
        if (position == selectedPosition) {
            txt.setBackgroundResource(R.drawable.btn_solid_subject2_radius_2);
            txt.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            txt.setBackgroundResource(R.drawable.btn_gradient_fefefe_radius_2);
            txt.setTextColor(ContextCompat.getColor(context, R.color.c_151515));
        }
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_season;
    }

    public void selectPosition(int position) {
        // Out-of-range or unchanged positions are ignored; for example, 4 with 3 seasons is
        // dropped.
        if (position < 0 || position >= data.size()) {
            return;
        }
        if (selectedPosition == position) {
            return;
        }
        int temp = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(temp);
        notifyItemChanged(position);
    }

    /**
     * Sets the highlight without notifying the list. Call it before the data is bound, or refresh
     * the list afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
