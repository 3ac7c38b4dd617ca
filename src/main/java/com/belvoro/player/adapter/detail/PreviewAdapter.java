/*
 * Shows preview items with a cover, a time and a subject, and highlights the subject of one
 * selected row. selectPosition moves the highlight and redraws only the old and new rows.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.PreviewItemModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import skin.support.content.res.SkinCompatResources;

public class PreviewAdapter extends BaseRecyclerAdapter<PreviewItemModel> {

    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public PreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView view_content = holder.getView(R.id.img_content);
        TextView view_time = holder.getView(R.id.txt_time);
        TextView view_subject = holder.getView(R.id.txt_subject);

        PreviewItemModel item = data.get(position);
        ImageLoader2.displayPreview(item.getCover(), view_content, context);
        // The time text appears only when the parsed seconds are positive. Otherwise it is
        // cleared, so a recycled row shows no stale time.
        if (TimeUtils.parseNumber(item.getSec()) > 0) {
            view_time.setText(TimeUtils.formatTime(item.getSec()));
        } else {
            view_time.setText("");
        }
        view_subject.setText(item.getSubject());
        // The color is resolved through the skin library, so both the selected and normal colors
        // follow the current skin.
        view_subject.setTextColor(SkinCompatResources.getColor(context,
                position == selectedPosition ? R.color.common_subject1_color : R.color.common_level1_base_color));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_preview_info;
    }

    /**
     * Choosing the same position does nothing. Otherwise both rows are notified; moving from 2 to
     * 5 redraws rows 2 and 5.
     */
    public void selectPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        int temp = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(temp);
        notifyItemChanged(position);
    }
}
