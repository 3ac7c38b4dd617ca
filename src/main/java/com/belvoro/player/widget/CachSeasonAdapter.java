/*
 * Binds each DownloadUrlModel to an episode cell: the episode number as at least two digits, a
 * status icon looked up by vid in the owning MovieCachePopup's cacheCountMap, and a progress bar
 * that is always hidden.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.DownloadUrlModel;

import java.util.List;
import java.util.Locale;

/**
 * Episodes of the season popup; the mark comes from the popup's cacheCountMap (2 cached, any other
 * value caching).
 */
class CachSeasonAdapter extends BaseRecyclerAdapter<DownloadUrlModel> {
    final MovieCachePopup owner;

    CachSeasonAdapter(MovieCachePopup owner, Context context, List<DownloadUrlModel> items) {
        super(context, items);
        this.owner = owner;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_cache_episode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtEpisode = holder.getView(R.id.txt_episode);
        ImageView imgStatus = holder.getView(R.id.img_task_status);
        holder.getView(R.id.progressBar).setVisibility(View.GONE);
        DownloadUrlModel item = data.get(position);
        // Example: episode 7 shows "07", and episode 123 shows "123".
        txtEpisode.setText(String.format(Locale.getDefault(), "%02d", item.getEpisode()));
        // A null map or a missing vid gives null, which hides the icon.
        Integer status = owner.cacheCountMap == null ? null : owner.cacheCountMap.get(item.getVid());
        if (status == null) {
            imgStatus.setVisibility(View.GONE);
        } else {
            imgStatus.setVisibility(View.VISIBLE);
            // status is non-null here, so the unboxing comparison is safe from null. Only 2 gives
            // the cached icon.
            imgStatus.setImageResource(status == 2 ? R.mipmap.icon_movie_download_right : R.mipmap.icon_movie_download);
        }
    }
}
