package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;

/**
 * A tap selects the option and closes the list, which returns the choice (see finish).
 */
class SettingListItemListener implements BaseRecyclerAdapter.ItemClickListener {
    final SettingPlayerListActivity activity;

    SettingListItemListener(SettingPlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        activity.adapter.setSelectedIndex(position);
        activity.finish();
    }
}
