/*
 * Shows a season's episodes either as numbered tiles or, when withCover is set, as cover rows with
 * an episode label and duration. The row at selectedPosition is highlighted only while selectable
 * is on. When collapsed, the list is capped at 14 items. withCover drives both the view type and
 * the layout, so getItemViewType and getLayoutId must agree.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;
import java.util.Locale;

public class SeasonAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {
    private boolean expanded = true;
    private boolean withCover = false;
    private boolean selectable = true;

    public SeasonAdapter(Context context) {
        super(context);
    }

    public SeasonAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 pairs with the cover layout and type 1 with the tile layout; both follow
        // withCover.
        return withCover ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //集数
        TextView txtType = holder.getView(R.id.txt_type);
        //图片
        ImageView imageView = holder.getView(R.id.img_cover);
        //名称
        TextView txtName = holder.getView(R.id.txt_name);
        MovieSeasonModel model = data.get(position);
        if (withCover) {
            ImageLoader2.load(model.getCover(), imageView, context);
            // The label joins the filled episode format string, the space resource and the
            // duration from TimeUtils.formatDuration.
            txtName.setText(String.format(context.getString(R.string.str_index_episode), model.getEpisode()) + context.getString(R.string.space) + TimeUtils.formatDuration(model.getSec()));
            // The highlight needs selectable on and a matching position; otherwise the text uses
            // c_CCFFFFFF.
            txtName.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, selectable && position == selectedPosition ? R.color.common_subject1_color : R.color.c_CCFFFFFF));
        } else {
            txtType.setText(String.format(Locale.getDefault(), "%02d", model.getEpisode()));
            txtType.setSelected(selectable && position == selectedPosition);
            txtType.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, selectable && position == selectedPosition ? R.color.common_subject1_color : R.color.c_CCFFFFFF));
        }
    }

    public void setWithCover(boolean withCover) {
        // Sends no notify, so existing rows keep their layout until they are rebound.
        this.withCover = withCover;
    }

    @Override
    public int getLayoutId(int viewType) {
        return withCover ? R.layout.item_seasons_movie_detail_with_cover : R.layout.item_season_movie_detail;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Collapsing only affects lists longer than 14: 30 items show 14, while 10 items show all
        // 10.
        if (!expanded & count > 14) {
            return 14;
        } else {
            return count;
        }
    }

    /**
     * Whether the selected row is highlighted.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public boolean isExpanded() {
        return expanded;
    }

    //选中position
    private int selectedPosition = -1;

    /**
     * Repeating the current position does nothing. Otherwise the old and new rows are both rebound
     * so the highlight moves to the new one.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }
}
