/*
 * Binds movie list items to video cells with a cover image and an optional latest-episode line,
 * and attaches a click listener that opens the movie detail screen. The list type and tag are held
 * on the adapter through setters. MovieListClickListener reads them only when a row is tapped, so
 * changing them also affects rows already bound.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class MovieListAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    int listType;
    String listTag;

    public MovieListAdapter(Context context) {
        super(context);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setListTag(String listTag) {
        this.listTag = listTag;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtLastEpisode = holder.getView(R.id.txt_last_episode);
        MovieListItemModel model = data.get(position);
        ImageLoader2.displayImage(model.getVcover(), model.getMname(), imgCover, context, 4);
        // With no latest episode the line is set to GONE, so it takes no space in the cell.
        if (TextUtils.isEmpty(model.getLatestEpisode())) {
            txtLastEpisode.setVisibility(View.GONE);
        } else {
            txtLastEpisode.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.str_release_to));
            builder.append(context.getString(R.string.space));
            // The span starts after the prefix and space, so only the episode text is colored; if
            // prefix and space together are 5 characters, index is 5 and the span runs from 5 to
            // the end.
            int index = builder.length();
            builder.append(model.getLatestEpisode());
            builder.setSpan(new ForegroundColorSpan(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color)),
                    index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtLastEpisode.setText(builder);
        }
        holder.itemView.setOnClickListener(new MovieListClickListener(this, model));
    }
}
