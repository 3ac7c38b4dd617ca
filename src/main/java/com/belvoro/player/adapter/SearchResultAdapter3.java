/*
 * Grid of search results that shows only cover images; tapping a cover hands the model to
 * MovieClickListener. When attached to a RecyclerView using a GridLayoutManager, it installs a
 * GridSpanSizeLookup built from this adapter, the manager and the lookup already in place.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 搜索结果
 */

public class SearchResultAdapter3 extends BaseGridAdapter<SearchResultModel> {
    public static int SPAN_COUNT_A = 15;
    public static int SPAN_COUNT_B = 16;
    public static int SPAN_COUNT_C = 17;
    String keyword;
    int spanCount;

    public SearchResultAdapter3(Context context,int spanCount) {
        super(context);
        this.spanCount=spanCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left alone. The manager must already be set when the adapter
        // is attached for the wrap to happen, and the previous lookup is passed in rather than
        // dropped.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager, spanSizeLookup));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.img_cover);
        SearchResultModel model = data.get(position);
        ImageLoader2.loadCover(model.getCover(), img, placeholder);
        // The listener sits on the image, not the row, so only the cover responds to taps.
        img.setOnClickListener(new MovieClickListener(this, model));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_search_layout;
    }
}
