package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.TitleView;

/**
 * 二维码扫码页面
 */
public class ScanAuthActivity extends BaseActivity {
    /**
     * 二维码规定前缀
     */
    public static final String SCAN_PREFIX = "mvm_scan://";
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_unsupport)
    LinearLayout llUnsupport;

    /**
     * 扫码结果，前缀之后为设备id(did)
     */
    private String scanUrl;
    private CountdownHelper tipDialog;

    /**
     * Creates the tip dialog once with 500 and reuses it. Each call starts it again.
     */
    final void startPolling() {
        if (tipDialog == null) {
            tipDialog = new CountdownHelper(activity, 500);
            // The listener is attached only when the helper is first built, so repeated calls keep
            // a single dismiss listener.
            tipDialog.setOnDismissListener(new ScanAuthDismissListener(this));
        }
        tipDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_auth;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key comes from the same string resource that start writes under. A missing
            // bundle leaves scanUrl null, which initData treats as unsupported.
            scanUrl = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected void initData() {
        boolean isParseSuccess = false;
        if (!TextUtils.isEmpty(scanUrl) && scanUrl.startsWith(SCAN_PREFIX) && !TextUtils.isEmpty(scanUrl.substring(SCAN_PREFIX.length()))) {
            isParseSuccess = true;
        }
        if (isParseSuccess) {
            rlContent.setVisibility(View.VISIBLE);
        } else {
            llUnsupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        // 设置返回按钮
        titleView.setLeftBtnImg();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // 确认登陆
        if (TextUtils.isEmpty(scanUrl) || !scanUrl.startsWith(SCAN_PREFIX)) {
            return;
        }
        String scanStr = scanUrl.substring(SCAN_PREFIX.length());
        if (TextUtils.isEmpty(scanStr)) {
            return;
        }
        // The same millisecond value is sent as the timestamp parameter and passed to
        // encryptParam, so the two always agree.
        long timeStamp = System.currentTimeMillis();
        RequestModel requestModel = new RequestModel();
        requestModel.put("did", scanStr);
        requestModel.put("timestamp", timeStamp);
        requestModel.encryptParam(String.valueOf(timeStamp));
        // Only getPriParams is sent. The call runs through applySchedulers and reports to
        // ScanAuthConfirmCallback, which is given this activity twice.
        ApiClient.getApi().confirmScanLogin(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ScanAuthConfirmCallback(this, this));
    }

    @OnClick(R.id.txt_cancel)
    public void onTxtCancelClicked() {
        finish();
    }

    /**
     * 跳转到手机扫码页面
     *
     * @param context 上下文
     * @param scanUrl 请求数据
     */
    public static void start(Context context, String scanUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), scanUrl);
        // Request code 28 has to stay equal to the value ScanActivity.onActivityResult checks.
        ActivityNavigator.startActivityForResult(context, ScanAuthActivity.class, bundle, 28);
    }

}
