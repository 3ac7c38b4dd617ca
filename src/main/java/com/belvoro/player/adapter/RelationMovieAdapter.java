/*
 * Shows up to five related movie covers and marks one selected position with a play icon. Each
 * play icon carries its position as a tag and shares one click listener supplied by the caller,
 * which can read the tag to tell which item was pressed. setSelectedPosition moves the mark and
 * redraws only the old and new rows.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class RelationMovieAdapter extends BaseRecyclerAdapter<RelationMovieModel> {
    public RelationMovieAdapter(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first item shows the play icon before any selection is made.
     */
    private int selectedPosition = 0;
    private View.OnClickListener clickListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_player_end;
    }

    // at most five related movies are shown
    @Override
    public int getItemCount() {
        if (data == null) return 0;
        // For example, 8 related movies still give 5 rows, and 3 give 3.
        return data.size() > 5 ? 5 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        ImageView imgPlay = holder.getView(R.id.img_play);
        RelationMovieModel model = data.get(position);
        imgPlay.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        ImageLoader2.displayImage(model.getCover(), imgCover, context);
        imgPlay.setTag(R.id.adapter_position_tag, position);
        imgPlay.setOnClickListener(clickListener);
    }

    public void setSelectedPosition(int position) {
        // Ignores a repeat of the current position and positions outside the data list.
        if (selectedPosition != position && position >= 0 && position < data.size()) {
            int lastSelected = selectedPosition;
            selectedPosition = position;
            // Both rows are redrawn: the old one to hide its play icon, the new one to show it.
            notifyItemChanged(lastSelected);
            notifyItemChanged(position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
