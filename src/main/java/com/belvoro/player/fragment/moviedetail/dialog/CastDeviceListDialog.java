/*
 * Bottom dialog listing devices available for casting. afterViews fills the adapter from the
 * shared device list and shows the help link only when a cast-help URL is stored in preferences;
 * addDevice and removeDevice then apply additions and removals while the dialog is visible.
 * Selection goes through an item-touch listener, and closing or cancelling notifies the registered
 * CastDeviceListener through onCancel.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingDeviceList;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.R;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;

import java.util.List;

public class CastDeviceListDialog extends DetailBottomBaseDialog {

    @BindView(R.id.img_refresh_cast)
    ImageView imgRefreshCast;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_cast_tip_staus)
    TextView txtCastTipStaus;
    @BindView(R.id.txt_cast_tip)
    TextView txtCastTip;

    BaseRecyclerAdapter<ClingDevice> adapter = new CastDeviceAdapter(this, context);
    private String webUrl;

    /**
     * Optional; both call sites check it for null before notifying.
     */
    CastDeviceListDialog.CastDeviceListener listener;

    public interface CastDeviceListener{
        void onDeviceSelected(int index, ClingDevice device);
        void onCancel();
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener!=null){
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * dismiss() does not go through onCancel, so the listener is told here explicitly.
     */
    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        dismiss();
        if (listener!=null){
            listener.onCancel();
        }
    }

    @OnClick(R.id.img_refresh_cast)
    public void onImgRefreshCastClicked(View imgView) {
        // The tag acts as a busy flag: while it is set, taps start neither another spin nor
        // another search. The spin is three full turns (1080 degrees) over 2000 ms, and
        // ClearTagAnimatorListener is handed the view.
        if (imgView.getTag() == null) {
            imgView.setTag(new Object());
            imgView.animate().rotationBy(360 * 3).setDuration(2000).setListener(new ClearTagAnimatorListener(this, imgView)).start();
            ClingManager.getInstance().searchDevices();
        }
    }


    @OnClick(R.id.txt_cast_tip)
    public void onTxtCastTipClicked() {
        WebViewActivity.start(context, webUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_detail_cast_device_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void afterViews() {
        // A null or empty value hides the help link, so onTxtCastTipClicked is only reachable with
        // a non-empty URL.
        webUrl = new Preferences(context).openDefaultPrefs("appConfigStore")
                .getString("cast_screen_url");
        if (TextUtils.isEmpty(webUrl)){
            txtCastTip.setVisibility(View.GONE);
        }else {
            txtCastTip.setVisibility(View.VISIBLE);
        }
        // The adapter is only filled when devices were already found; otherwise it starts empty
        // and addDevice adds to it.
        if (ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())) {
            List<ClingDevice> deviceList = (List) ClingDeviceList.getInstance().getClingDeviceList();
            adapter.setData(deviceList);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.addOnItemTouchListener(new CastDeviceClickListener(this));
    }

    //Interaction
    public void addDevice(ClingDevice device){
        //加个判定，需要dialog已显示
        if(isVisible()){
            if (adapter!=null){
                adapter.addItem(device);
            }
        }
    }

    public void removeDevice(ClingDevice device){
        //加个判定，需要dialog已显示
        if(isVisible()){
            if (adapter!=null){
                // indexOf relies on ClingDevice equality; a device not in the list yields -1,
                // which removeItem receives as is.
                int position = adapter.getData().indexOf(device);
                adapter.removeItem(position);
            }
        }
    }

    public void setListener2(CastDeviceListDialog.CastDeviceListener listener) {
        this.listener = listener;
    }
}
