/*
 * Shows popular search strings, one text row per entry, either set later or given to the
 * constructor.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;

import java.util.List;

/**
 * 描述：搜索热门适配器
 */

public class SearchHotAdapter extends BaseRecyclerAdapter<String> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    public SearchHotAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_hot;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.txt_name);
        // Each item is the string itself, so it is shown as is.
        textView.setText(data.get(position));
    }

}
