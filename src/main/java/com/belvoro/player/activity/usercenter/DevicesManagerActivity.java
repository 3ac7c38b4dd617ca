/*
 * Lists the logged-in user's devices and lets them be removed. initViews builds the item listener
 * and the LoadManager wrapper, then initData builds the adapter with the user's token and calls
 * loadDevices, whose reply goes to DevicesListCallback. deleteDevice records the row in
 * pendingPosition before sending the remove request. A later request-code-20 RESULT_OK in
 * onActivityResult runs the delete again for that same row. itemListener must be set before
 * initData reads it.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.DeviceManagerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.DeviceInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

/**
 * <p/>
 * 设备列表
 */
public class DevicesManagerActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    DeviceManagerAdapter deviceAdapter;

    LoadManager loadManager;

    /**
     * Created in initViews and handed to the adapter in initData; if initData ran first, the
     * adapter would get null.
     */
    private DeviceManagerAdapter.OnDeviceClickListener itemListener;
    /**
     * Written by deleteDevice and read back in onActivityResult; it starts at 0.
     */
    private int pendingPosition;

    /**
     * Token of the logged-in user, passed to the adapter; stays null when no user is logged in.
     */
    String deviceToken;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.start(context, DevicesManagerActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_devices_manager;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        if (DaoManager.getLoginUser() != null) {
            deviceToken = DaoManager.getLoginUser().getToken();
        }

        // A 10 dp gap between items, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(activity, 10.0f)));
        deviceAdapter = new DeviceManagerAdapter(activity, deviceToken);
        deviceAdapter.setItemClickListener(itemListener);
        recyclerView.setAdapter(deviceAdapter);

        loadDevices();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 with RESULT_OK acts. The bounds check skips the delete if the list
        // is now empty or shorter than pendingPosition, for example position 3 in a list of 2.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                if (deviceAdapter != null && pendingPosition >= 0 && pendingPosition < deviceAdapter.getData().size()) {
                    // This local deviceToken shadows the field; it is the selected row's token,
                    // not the user's.
                    String deviceToken = ((DeviceInfoModel) deviceAdapter.getData().get(pendingPosition)).getToken();
                    deleteDevice(pendingPosition, deviceToken);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        itemListener = new DevicesItemClickListener(this);
        // Wraps the recycler view with DevicesEmptyHolder, so the callbacks can swap what the list
        // area shows.
        loadManager = LoadManager.wrap(recyclerView, new DevicesEmptyHolder(this));
    }

    /**
     * 加载设备列表
     */
    final void loadDevices() {
        RequestModel model = new RequestModel();
        // The reply goes to DevicesListCallback, which gets this activity both as target and as
        // loading listener.
        ApiClient.getApi()
                .getDeviceList(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DevicesListCallback(this, this));
    }


    /**
     * 删除设备
     */
    final void deleteDevice(int position, String ownerToken) {
        // Stored before the request is sent, so onActivityResult can find the same row later.
        pendingPosition = position;
        RequestModel model = new RequestModel();
        // The device's own token is sent as owner_token; the user's token is not used here.
        model.put("owner_token", ownerToken);
        ApiClient.getApi()
                .removeDevice(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DevicesRemoveCallback(this, this, position));
    }
}
