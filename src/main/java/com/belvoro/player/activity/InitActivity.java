/*
 * Runs the launch screen. It registers the device once and shows a cached splash image if one is
 * on disk. A logged-in user is then handed to loadSplashAd; anyone else gets a short countdown
 * whose end calls goNext. showLocalSplash must run before startCountdown, because splashShown sets
 * the countdown length and decides whether the image is clickable. The sync and error-log services
 * start only when the network is connected and they are not already running.
 */
package com.belvoro.player.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.ErrorLogService;
import com.belvoro.player.service.SyncDataService;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.netstate.TANetWorkUtil;
import com.belvoro.player.utils.push.PushManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class InitActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    @BindView(R.id.img_huawei_logo)
    ImageView imgHuaweiLogo;

    /**
     * Set only by showLocalSplash once a cached image is loaded; read by startCountdown.
     */
    boolean splashShown=false;
    /**
     * When true, goNext and InitSkipClickListener send even a logged-in user to WelcomeActivity.
     */
    boolean skipClicked=false;
    @Override
    protected void parseIntent() {

    }

    /**
     * The request is skipped once runRecordStore holds a non-empty activeDeviceCode, so it is sent
     * on every launch until then; the same device id fills both uuid and identify.
     */
    private void requestActiveDevice(){
        final Preferences oPreferences=new Preferences().openDefaultPrefs("runRecordStore");
        boolean activeDone=oPreferences.contains("activeDeviceCode") && !TextUtils.isEmpty(oPreferences.getString("activeDeviceCode"));
        if(!activeDone){
            RequestModel requestModel=new RequestModel();
            String uuid=com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
            requestModel.put("uuid",uuid);
            requestModel.put("os",2);
            requestModel.put("identify",uuid);
            requestModel.put("channel",ViewUtils.getChannel());
            ApiClient.getInstance().activeDevice(requestModel.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new IdRequestCallback(this,null,false,false));
        }
    }

    private void loadSplashAd(){
        RequestModel requestModel=new RequestModel();
        ApiClient.getInstance().splashAd(requestModel.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new LoginCallback(this,this));
    }

    /**
     * The stored splash URL is reduced to a file name and looked up in the splash pictures
     * directory; nothing happens if the URL is empty or that name is not an existing regular file.
     */
    private void showLocalSplash(){
        Preferences preferences=new Preferences(App.getInstance());
        Preferences oPreferences= preferences.openDefaultPrefs("appConfigStore");
        String url=oPreferences.getString("splash_local_path");
        if(!TextUtils.isEmpty(url)){
            File splashDir=new File(DirectoryUtil.getDirectory(activity,"splash",Environment.DIRECTORY_PICTURES));
            File localFile=new File(splashDir,FileUtil.getFileName(url));
            if(localFile.exists()&&localFile.isFile()) {
                ImageLoader2.load(localFile.getAbsolutePath(),activity).into(img);
                splashShown=true;
            }
        }
    }

    /**
     * A user counts as logged in only with a non-null entity holding both a non-empty uid and
     * token; only that path finishes this activity and registers the push alias.
     */
    final void goNext(){
        UserEntity userEntity= DaoManager.getLoginUser();
        if(userEntity==null
                ||(TextUtils.isEmpty(userEntity.getUid())
                ||TextUtils.isEmpty(userEntity.getToken()))
                ||skipClicked){
            ActivityNavigator.startActivity(activity, WelcomeActivity.class);
        }else{
            HomeActivity.start(activity);
            finish();
            PushManager.addAlias2(userEntity.getUserId());
        }
    }

    final void startCountdown(){
        int countdownTime=2;
        int initialDelay=0;
        // a shown splash image gets a longer countdown and becomes clickable
        if(splashShown){
            countdownTime=5;
            initialDelay=1;
            img.setOnClickListener(new InitSkipClickListener(this));
        }
        // intervalRange emits countdownTime ticks starting at 0, the first after initialDelay
        // seconds and then one per second, and completes right after the last one. Without a
        // splash the ticks fall at 0 s and 1 s, so the jump comes about 1 s in; with one they fall
        // at 1 s through 5 s, so it comes about 5 s in. Results move to the main thread because
        // the listener and the action touch views and start activities.
        addDisposable(io.reactivex.Observable.intervalRange(0L, countdownTime, initialDelay, 1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new SkipCountdownListener(this)).doOnComplete(new InitJumpAction(this)).subscribe());
    }

    /**
     *阻止返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back, home and menu, so those keys cannot leave the launch screen before goNext
        // runs; other keys get the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME||keyCode==KeyEvent.KEYCODE_MENU)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void checkPermissions() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_init;
    }

    private void showAsciiArt() {
        StringBuilder sBuffer=new StringBuilder();
        for (float y = 1.5f; y > -1.5f; y -= .1f)
        {
            for (float x = -2f; x < 2f; x += .05f)
            {
                float a = x * x + y * y - 1;
                float b = a*a*a - x*x * y*y*y;
                sBuffer.append(b <= 0.f ? ".:**:.*:.".charAt((int)(-8 * b)) : ' ');
            }
            sBuffer.append('\n');
        }
        com.blankj.utilcode.util.LogUtils.d(sBuffer);
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarTransparent(this);
    }

    @Override
    protected void initData() {
        requestActiveDevice();
        showLocalSplash();
        // Uses the same uid-and-token test as goNext: a logged-in user goes to loadSplashAd and
        // the countdown is not started here, while anyone else gets the countdown at once.
        UserEntity userEntity= DaoManager.getLoginUser();
        if(userEntity!=null
                && !TextUtils.isEmpty(userEntity.getUid())
                && !TextUtils.isEmpty(userEntity.getToken())){
            loadSplashAd();
        } else {
            startCountdown();
        }

        if(TANetWorkUtil.isConnected(activity)) {
            if (!com.blankj.utilcode.util.ServiceUtils.isServiceRunning(SyncDataService.class.getName())) {
                SyncDataService.start(activity, false);
            }
            if (!com.blankj.utilcode.util.ServiceUtils.isServiceRunning(ErrorLogService.class.getName())) {
                ErrorLogService.start(activity);
            }
        }
    }

    @OnClick(R.id.txt_skip)
    public void onViewClicked() {
        // ends the countdown, or its end would open the next screen a second time
        onCancel2();
        goNext();
    }
}
