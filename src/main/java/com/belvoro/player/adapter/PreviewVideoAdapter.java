/*
 * Vertical list of years. Each row shows the year and a horizontal list of that year's movies,
 * handled by a PreviewAdapter nested in the row. The nested list is set up the first time a row
 * view is bound; later binds only hand it the new year's movies.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.recommend.PreviewAdapter;
import com.belvoro.player.model.PreviewHomeModel;

/**
 * 即将上映: 每行一个年份, 该年的影片横向排列
 */
public class PreviewVideoAdapter extends BaseRecyclerAdapter<PreviewHomeModel.VideosComModel> {

    public PreviewVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_preview_year;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PreviewHomeModel.VideosComModel group = data.get(position);
        ((TextView) holder.getView(R.id.txt_year)).setText(group.getYear());
        // Found through the holder's cache, so the same nested RecyclerView and its adapter stay
        // with the row view as it is reused for other years.
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The row's movie list is created once per row view and refilled when the row is reused.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new PreviewAdapter(context));
        }
        ((PreviewAdapter) recyclerView.getAdapter()).setData(group.getList());
    }
}
