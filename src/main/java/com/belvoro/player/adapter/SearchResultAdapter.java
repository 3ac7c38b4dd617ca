/*
 * Binds search results to cover-only cells. A tap on the cover opens the movie detail screen, and
 * a long press shows a preview dialog for that movie.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResultModel> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        SearchResultModel model = data.get(position);
        ImageLoader2.displayImage(model.getCover(), model.getNameChs(), imgCover, context, 4);
        // The listeners go on the cover view, not the row root, so the cover is the touch target.
        imgCover.setOnClickListener(new SearchResultClickListener(this, model));
        imgCover.setOnLongClickListener(new SearchResultLongClickListener(this, model));
    }
}
