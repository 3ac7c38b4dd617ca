/*
 * Shows each ClingDevice as a row in the cast device list dialog. A row gets the device's friendly
 * name, or a fixed placeholder label when no underlying device is attached, and it is highlighted
 * when the device is selected.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;

class CastDeviceAdapter extends BaseRecyclerAdapter<ClingDevice> {

    final CastDeviceListDialog dialog;

    CastDeviceAdapter(CastDeviceListDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cast_device_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View view = viewHolder.getView(R.id.line);
        TextView name = viewHolder.getView(R.id.txt_name);
        // The position indexes the inherited data list directly, so it must be within that list's
        // bounds when the row is bound.
        ClingDevice device = data.get(position);
        if (device.getDevice() != null) {
            name.setText(device.getDevice().getDetails().getFriendlyName());
        } else {
            name.setText("未知设备");
        }
        // setSelected lets the row's text appearance follow the device's selected flag.
        name.setSelected(device.isSelected());
        // The last row hides its divider.
        view.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
