/*
 * Lists saved search keywords, showing at most the first ten.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.LocalSearchRecordModel;

/**
 * 描述：搜索历史记录适配器
 */

public class SearchHistoryAdapter extends BaseRecyclerAdapter<LocalSearchRecordModel> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_history_record;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 10: with 15 stored records only positions 0 to 9 are bound, and null
        // data gives an empty list.
        return data == null ? 0 : Math.min(data.size(), 10);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.txt_name);
        textView.setText(data.get(position).getKeyword());
    }

}
