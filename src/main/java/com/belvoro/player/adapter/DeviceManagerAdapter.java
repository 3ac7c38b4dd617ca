/*
 * Lists devices and marks the one whose token equals the token given at construction as the local
 * device; the others get a delete icon. Row clicks go through DeviceItemClickListener to the
 * registered OnDeviceClickListener.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.DeviceInfoModel;

public class DeviceManagerAdapter extends BaseRecyclerAdapter<DeviceInfoModel> {
    /**
     * Package-private so DeviceItemClickListener can read it; while it is null, row clicks do
     * nothing.
     */
    OnDeviceClickListener itemClickListener;
    private String token;

    public DeviceManagerAdapter(Context context, String token) {
        super(context);
        this.token = token;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtDeviceName = holder.getView(R.id.txt_device_name);
        TextView txtTime = holder.getView(R.id.txt_time);
        TextView txtSymbol = holder.getView(R.id.txt_symbol);
        DeviceInfoModel model = data.get(position);
        txtDeviceName.setText(model.getIdentifier());
        txtTime.setText(model.getModifyAt());
        // equals is called on the constructor's token, so that token must be non-null. A null
        // model token simply counts as another device.
        updateSymbol(txtSymbol, token.equals(model.getToken()) ? 1 : 0);
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, model));
    }

    /**
     * Type 1 shows the local-device text with no drawable. Type 0 clears the text and puts the
     * delete icon on the right.
     */
    private void updateSymbol(TextView txtSymbol, int type) {
        if (type == 0) {
            txtSymbol.setText("");
            txtSymbol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_delete, 0);
        } else if (1 == type) {
            txtSymbol.setText("本机");
            txtSymbol.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_device_manager;
    }

    public void setItemClickListener(OnDeviceClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(int position, DeviceInfoModel item);
    }
}
