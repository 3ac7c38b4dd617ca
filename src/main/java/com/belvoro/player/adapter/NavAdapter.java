/*
 * Binds navigation titles and marks the chosen entry through the text view's selected state.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.NavItem;

/**
 * 抽屉导航列表, 记住选中的一项
 */
public class NavAdapter extends BaseRecyclerAdapter<NavItem> {
    /**
     * A value of -1 means no entry is selected until selectItem is called.
     */
    private int selectedPosition = -1;

    public NavAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_nav;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtTitle = holder.getView(R.id.txt_title);
        txtTitle.setText(data.get(position).getTitle());
        txtTitle.setSelected(position == selectedPosition);
    }

    public void selectItem(int position) {
        selectedPosition = position;
        // Rebinds every row, which clears the mark on the previous entry without tracking which
        // entry that was.
        notifyDataSetChanged();
    }
}
