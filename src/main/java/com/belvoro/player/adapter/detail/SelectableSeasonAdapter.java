/*
 * Episode chooser that highlights the episode whose vid equals selectedVid, on top of the download
 * status drawn by VideoSeasonChooseAdapter. Its full bind replaces the parent's and records every
 * row's vid position itself.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieSeasonModel;

import java.util.List;

public class SelectableSeasonAdapter extends VideoSeasonChooseAdapter {

    private String selectedVid;

    public SelectableSeasonAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtType = holder.getView(R.id.txt_type);
        MovieSeasonModel model = data.get(position);
        txtType.setText(model.getEpisode() + "");
        positionByVid.put(model.getVid(), position);
        bindDownloadStatus(holder, model);
        // The selected row gets the highlight; other rows are grey when they have no vid and white
        // otherwise.
        if (selectedVid.equals(model.getVid())) {
            txtType.setSelected(true);
            txtType.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color));
        } else {
            txtType.setSelected(false);
            txtType.setTextColor(ContextCompat.getColor(context, TextUtils.isEmpty(model.getVid()) ? R.color.C_3c3c3c : R.color.white));
        }
    }

    /**
     * Sends no notify, so the new selection shows on the next bind.
     */
    public void setSelectedVid(String selectedVid) {
        this.selectedVid = selectedVid;
    }
}
