/*
 * Single-choice option list: each row shows an option's text and shows the check mark only on the
 * row at selectedIndex, which callers set and read back as an index or as text.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;

import java.util.List;

/**
 * 单选选项列表: 选中项显示勾选标记
 */
public class OptionListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Starts at 0, so the first option is checked until setSelectedIndex is called.
     */
    private int selectedIndex;

    public OptionListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_option_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView nameText = holder.getView(R.id.txt_name);
        ImageView checkImage = holder.getView(R.id.img_check);
        nameText.setText(data.get(position));
        // INVISIBLE rather than GONE keeps the mark's space in the layout whether or not it shows.
        checkImage.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all rows so the old mark is cleared as well.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The selected option's text; an index outside the list gives an empty text.
     */
    public String getSelectedText() {
        return selectedIndex >= 0 && selectedIndex < data.size() ? data.get(selectedIndex) : "";
    }
}
