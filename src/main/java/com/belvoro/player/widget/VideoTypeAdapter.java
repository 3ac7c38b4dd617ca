/*
 * Binds a movie's quality options into the cache popup's list, one row per QualityItem. Each row
 * shows the item's label. For movies of type id 1, the label also carries a size in gigabytes, and
 * a download icon appears on the row whose density matches the popup's cache record.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.utils.TimeUtils;

import java.util.List;
import java.util.Locale;

class VideoTypeAdapter extends BaseRecyclerAdapter<VideoQualityUtils.QualityItem> {
    final MovieCachePopup owner;
    final MovieDetailModel movie;

    VideoTypeAdapter(MovieCachePopup owner, Context context, List<VideoQualityUtils.QualityItem> items, MovieDetailModel movie) {
        super(context, items);
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtType = holder.getView(R.id.txt_type);
        txtType.setText(data.get(position).getLabel());
        // Rows for other type ids show only the label and leave the download icon as it is.
        if (movie.getTypeid() == 1) {
            ImageView imgDownload = holder.getView(R.id.img_down_status);
            txtType.setText(data.get(position).getLabel()
                    .concat(String.format(Locale.getDefault(), "  (%.2fG)", (TimeUtils.getSizeInMb(data.get(position).getSize())) / 1024f)));
            // Rows are matched to the cache record by comparing its definition with the item's
            // density. Rows that do not match hide the icon, so a recycled row does not keep an
            // old icon.
            if (owner.cacheRecord != null && owner.cacheRecord.getDefinition() != null
                    && owner.cacheRecord.getDefinition().intValue() == data.get(position).getDensity()) {
                imgDownload.setVisibility(View.VISIBLE);
                // A status of 2 shows the icon_movie_download_right image; any other or null
                // status shows icon_movie_download.
                imgDownload.setImageResource(owner.cacheRecord.getStatus() != null &&
                        owner.cacheRecord.getStatus() == 2 ? R.mipmap.icon_movie_download_right : R.mipmap.icon_movie_download);
            } else {
                imgDownload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_type_change;
    }
}
