/*
 * Shows a category's movies as rounded covers, with the name passed to the image loader, plus an
 * optional latest-episode line whose episode part is colored. Clicks go to CategoryClickListener,
 * and MovieHomeAdapter.bindLongClick wires long presses.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class CategoryListAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * Read by CategoryClickListener for the type and tagid.
     */
    MovieCategoryModel category;

    public CategoryListAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        this.category = category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView view_cover = holder.getView(R.id.img_cover);
        TextView view_episode = holder.getView(R.id.txt_last_episode);

        MovieListItemModel item = data.get(position);
        ImageLoader2.displayWithNameAndRadius(item.getVcover(), item.getMname(), view_cover, context, 4);
        // An empty latest episode hides the line. The other branch makes it visible again because
        // holders are reused.
        if (TextUtils.isEmpty(item.getLatestEpisode())) {
            view_episode.setVisibility(View.GONE);
        } else {
            view_episode.setVisibility(View.VISIBLE);

            SpannableStringBuilder sbd = new SpannableStringBuilder();
            sbd.append(context.getString(R.string.str_release_to));
            sbd.append(context.getString(R.string.space));
            // len marks where the episode text starts, so only that part gets the color. For a
            // prefix of 6 characters (label plus space) and episode "12", the span covers indices
            // 6 to 8.
            int len = sbd.length();
            sbd.append(item.getLatestEpisode());
            sbd.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.common_subject1_color)),
                    len, sbd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            view_episode.setText(sbd);
        }

        // Listeners are rebuilt on each bind for the current item.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, item));
        MovieHomeAdapter.bindLongClick(item, holder.itemView,context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_movie_home_movie_list;
    }

    /**
     * Uses the given list as data.
     */
    public CategoryListAdapter(Context context, List<MovieListItemModel> items) {
        super(context, items);
    }

}
