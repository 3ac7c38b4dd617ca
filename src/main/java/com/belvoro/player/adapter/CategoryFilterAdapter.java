/*
 * Shows a list of filter names and highlights the one whose position equals selectedIndex;
 * setSelectedIndex moves the highlight and onBindViewHolder draws it.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.CategorySetModel;

import java.util.List;

public class CategoryFilterAdapter extends BaseRecyclerAdapter<CategorySetModel.FiltersModel> {

    /**
     * Position of the highlighted filter; the one-argument constructor leaves it at 0.
     */
    private int selectedIndex;

    public CategoryFilterAdapter(Context context) {
        super(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public CategoryFilterAdapter(Context context, List<CategorySetModel.FiltersModel> data, int selectedIndex) {
        super(context, data);
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (this.selectedIndex == index) {
            return;
        }
        int oldIndex = this.selectedIndex;
        this.selectedIndex = index;
        // Only the old and new rows are rebound, so the old row loses its selected state and the
        // new row gains it; the early return skips this when the index has not changed.
        notifyItemChanged(oldIndex);
        notifyItemChanged(index);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_filters_text;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        TextView txtFilter = holder.getView(R.id.txt_filter);
        txtFilter.setText(data.get(position).name);
        txtFilter.setSelected(selectedIndex == position);
    }
}
