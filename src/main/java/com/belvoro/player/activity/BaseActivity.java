/*
 * Gives the app's activities one shared lifecycle. onCreate reads the intent, inflates
 * getLayoutId(), binds views with ButterKnife and tints the status bar. It then runs
 * initComponents, initViews and initData in that order and finally asks for phone-state and
 * storage permissions. As a LoadingListener it owns one lazily created LoadingDialog and one
 * CompositeDisposable, which request code fills through addDisposable and which onCancel2 and
 * onDestroy clear. onResume and onPause report the page to MobclickAgent.
 */
package com.belvoro.player.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.belvoro.player.R;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Activity基类<br>
 * 统一处理布局绑定、状态栏颜色、加载框、请求订阅的取消、权限申请和页面统计
 */
@RuntimePermissions
public abstract class BaseActivity extends AppCompatActivity implements LoadingListener {

    /**
     * Set to this at the start of onCreate; until then showLoading does nothing.
     */
    public Activity activity;

    protected LoadingDialog loadingHelper;

    /**
     * Stays null until the first non-null addDisposable call, which onCancel2 and onDestroy
     * tolerate.
     */
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * 是否设置状态栏颜色
     *
     * @return 默认设置
     */
    protected boolean isStatusBarColorEnabled() {
        return true;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null disposable is dropped without creating the container.
        if (disposable == null) {
            return;
        }
        // The container is built lazily and seeded with the first disposable; later ones are added
        // to it.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable(disposable);
        } else {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(String msg) {
        if (activity != null) {
            // One dialog is created per activity and reused by later calls; hideLoading dismisses
            // that same instance.
            if (loadingHelper == null) {
                loadingHelper = new LoadingDialog(activity);
            }

            loadingHelper.show(msg, true);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void onCancel2() {
        // clear() disposes every subscription held so far but leaves the container usable, so
        // requests added afterwards are still tracked.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 设置状态栏颜色，仅在Android 5.0及以上生效
     */
    public void setStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window must draw the system bar background, or setStatusBarColor has no visible
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @AnimRes
    public int getEnterAnimation() {
        return R.anim.right_enter; //默认右进
    }

    @AnimRes
    public int getExitAnimation() {
        return R.anim.left_exit;//默认左出
    }

    @Override
    public void finish() {
        super.finish();
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Replaces the default AppCompat delegate with the one SkinAppCompatDelegateImpl returns
        // for this activity.
        return androidx.appcompat.app.SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //1. 解析传入的参数
        activity = this;
        // parseIntent runs before setContentView, so fields filled from the extras are ready for
        // getLayoutId, initViews and initData.
        parseIntent();
        //2. 绑定布局
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; the @BindView
        // fields are null before this line.
        ButterKnife.bind(this);
        if (isStatusBarColorEnabled()) {
            // Runs only while isStatusBarColorEnabled() returns true, its default; the colour is
            // resolved through the skin library's resources.
            setStatusBarColor(skin.support.content.res.SkinCompatResources.getColor(this, R.color.common_subject_color));
        }
        //3. 初始化各种Component
        initComponents();
        //4. 初始化View
        initViews();
        //5. 初始化数据内容
        initData();

        // Permissions are requested last, after the page is fully built.
        checkPermissions();

    }

    protected abstract void parseIntent();

    /**
     * 获取当前的布局ID
     *
     * @return 布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 手机权限申请
     */
    protected void checkPermissions() {
        // Subclasses may override this to request something else or nothing; the default hands
        // this activity to PhoneStoragePermissions.
        PhoneStoragePermissions.requestPermissions(this);
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionGranted() {
    }

    @OnShowRationale({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhoneStateRationale(final PermissionRequest request) {
        // Both buttons receive the PermissionRequest, so the user's choice can be passed back to
        // it.
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(R.string.permission_read_phone_rationale)
                .setPositiveButton(R.string.confirm, new PermissionProceedListener(this, request))
                .setNegativeButton(R.string.cancel, new PermissionCancelListener(this, request))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework handles the result, the request code and grant results are forwarded
        // to PhoneStoragePermissions.
        PhoneStoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 初始化各种组件，默认不做处理
     */
    protected void initComponents() {
    }

    /**
     * 初始化界面上的View
     */
    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call, so MobclickAgent sees each foreground period of this
        // page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码858成功返回时发送安装广播
        if (requestCode == 858 && resultCode == RESULT_OK) {
            // Any other request code or result sends nothing; the intent carries only the action,
            // with no extras or target component.
            Intent intent = new Intent();
            intent.setAction("broadcast_filters_action_install");
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before teardown, so no request added through addDisposable
        // keeps running against this activity.
        onCancel2();
        super.onDestroy();
    }
}
