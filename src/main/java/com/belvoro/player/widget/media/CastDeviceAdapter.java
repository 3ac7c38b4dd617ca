/*
 * Binds each ClingDevice in the adapter's data list to a cast-device row. The row shows the
 * device's friendly name, and the selected device is marked with a selected text state and a green
 * icon.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;

class CastDeviceAdapter extends BaseRecyclerAdapter<ClingDevice> {
    final CastControlView castControlView;

    CastDeviceAdapter(CastControlView castControlView, Context context) {
        super(context);

        this.castControlView = castControlView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.img_cast_status);
        TextView textView = holder.getView(R.id.txt_name);
        ClingDevice d = this.data.get(position);
        // An entry whose device object is null still gets a row, labelled with a fixed placeholder
        // text instead of a friendly name.
        if (d.getDevice() != null) {
            textView.setText(d.getDevice().getDetails().getFriendlyName());
        } else {
            textView.setText("未知设备");
        }
        // The same isSelected flag drives both the text state and the icon, so the two always
        // change together.
        textView.setSelected(d.isSelected());
        img.setImageResource(d.isSelected() ? R.mipmap.movie_player_equipment_green : R.mipmap.movie_player_equipment);
    }

    /**
     * Every position uses the same row layout.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.item_video_play_cast;
    }
}
