/*
 * Lists a season's episodes in a dialog, each row showing a cover, a localized episode label and a
 * description. The row whose vid matches selectedVid gets the highlight color. setDefaultCover
 * supplies the image used when an episode has no cover of its own.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;
import java.util.Locale;

public class EpisodeDialogAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {

    private String defaultCover;
    /**
     * Compared with each row's vid on bind; setting it sends no notify, so the caller must refresh
     * the list for the highlight to move.
     */
    private String selectedVid;

    public EpisodeDialogAdapter(Context context) {
        super(context);
    }

    public EpisodeDialogAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    public void setDefaultCover(String defaultCover) {
        this.defaultCover = defaultCover;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dialog_episode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.img_cover);
        TextView txtItem = holder.getView(R.id.txt_episode_num);
        TextView txtName = holder.getView(R.id.txt_name);
        MovieSeasonModel data = this.data.get(position);
        // A null or empty cover falls back to defaultCover.
        if (TextUtils.isEmpty(data.getCover())) {
            ImageLoader2.load(defaultCover, imageView, context);
        } else {
            ImageLoader2.load(data.getCover(), imageView, context);
        }
        // str_index_episode is a format string filled with the episode number in the device
        // locale.
        txtItem.setText(String.format(Locale.getDefault(), context.getString(R.string.str_index_episode), data.getEpisode()));
        txtName.setText(data.getDescribes());
        txtItem.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, data.getVid().equals(selectedVid) ? R.color.common_subject1_color : R.color.common_level1_base_color));
    }

    public void setSelectedVid(String selectedVid) {
        this.selectedVid = selectedVid;
    }
}
