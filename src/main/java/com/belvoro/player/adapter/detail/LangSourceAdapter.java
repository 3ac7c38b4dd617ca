/*
 * Lists language sources for the player, every row sharing one cover image and showing the
 * source's lid and its formatted duration. The row at selectedPosition gets the highlight color on
 * its time text.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.LangSourceModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

/**
 * 语言源
 */
public class LangSourceAdapter extends BaseRecyclerAdapter<LangSourceModel> {

    private String coverUrl;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public LangSourceAdapter(Context context) {
        super(context);
    }

    public LangSourceAdapter(Context context, List<LangSourceModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lang_source;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.img_cover);
        TextView txtTime = holder.getView(R.id.txt_time);
        TextView txtName = holder.getView(R.id.txt_source_name);
        LangSourceModel model = data.get(position);
        // The same coverUrl goes into every row; setCoverUrl sends no notify.
        ImageLoader2.load(coverUrl, imageView, context);
        txtTime.setText(TimeUtils.formatTime(model.getSec()));
        txtName.setText(model.getLid());
        txtTime.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, position == selectedPosition ? R.color.common_subject1_color : R.color.common_level1_base_color));
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSelectedPosition(int position) {
        // Repeating the current position does nothing. Otherwise the old and new rows are both
        // rebound so the highlight moves; for example, 2 to 5 rebinds rows 2 and 5.
        if (selectedPosition == position) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }
}
