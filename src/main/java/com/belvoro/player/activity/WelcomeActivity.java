/*
 * Runs the first-launch guide screen. initData builds the indicator dot styles, requests pri data,
 * records scene 27, starts the storage permission request and asks for install parameters. Phone
 * info for one-key login is fetched only once onPermissionGranted runs. Both buttons record a
 * scene, theme the one-key login page through showOneKeyDialog and then open it with this activity
 * as both listeners. The two status callbacks then either fall back to LoginActivity, hide the
 * loading view, or hand the login result to verifyToken, which posts the token together with any
 * stored origin info.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次启动页
 */
public class WelcomeActivity extends BaseActivity implements OpenLoginAuthListener,
        OneKeyLoginListener {

    @BindView(R.id.banner_view)
    BannerLayout bannerView;
    @BindView(R.id.btn_try)
    Button btnTry;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;

    /**
     * Indicator 选中状态样式（白色胶囊）。
     */
    GradientDrawable selectedDot;

    /**
     * Indicator 未选中状态样式（半透白圆点）。
     */
    GradientDrawable unselectedDot;


    /**
     * Built-in guide images that initBanner uses when no remote URLs are given. Their count, 4,
     * then becomes the banner's item count.
     */
    private int[] guideImages = new int[]{R.mipmap.guidepage1, R.mipmap.guidepage2,
            R.mipmap.guidepage3, R.mipmap.guidepage4};

    /**
     * 是否已显示过引导页
     * @return 是否已显示过引导页
     */
    public static boolean hasShown(){
        // Reads key hasShow from the preferences file named WelcomeActivity.
        return new Preferences().openDefaultPrefs("WelcomeActivity").getBoolean("hasShow");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void parseIntent() {

    }

    /**
     * 根据当前页索引更新底部 Indicator 的选中与未选中样式。
     *
     * @param position 当前选中的轮播图索引（0-based）。
     */
    private void updateIndicator(int position) {
        // Every child of the indicator container is treated as an ImageView. A position outside
        // 0..childCount-1 leaves every dot unselected.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorContainer.getChildAt(i);
            dot.setImageDrawable(i == position ? selectedDot : unselectedDot);
        }
    }

    /**
     * 初始化轮播图，URL 列表为空时回退到内置引导页图片。
     *
     * @param urls 轮播图 URL 列表。
     */

    final void initBanner(@androidx.annotation.Nullable List<String> urls) {
        // When the URL list check fails, the four built-in images are used instead. For example,
        // three URLs give a count of 3, and none gives 4.
        final boolean useRemote = ListUtils.isNotEmpty(urls);
        final int count = useRemote ? urls.size() : guideImages.length;


        if (useRemote) {
            bannerView.setViewUrls(urls);
            // The banner's own indicator is hidden on both branches.
            bannerView.setIndicatorVisibility(View.GONE);
        } else {
            List<View> views = new ArrayList<>();
            // Each built-in image becomes a CENTER_CROP ImageView. guideImages[i] stays in range
            // because count equals guideImages.length on this branch.
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(guideImages[i]);
                views.add(imageView);
            }
            // The item count is set before the views are handed to the banner.
            bannerView.setItemCount(count);
            bannerView.setViews(views);
            bannerView.setIndicatorVisibility(View.GONE);
        }
    }

    private void loadPriData() {

        RequestModel requestModel = new RequestModel();
        // The request goes through RxSchedulers.applySchedulers(), and its result goes to
        // WelcomeTagsCallback, which gets this activity for both constructor arguments.
        ApiClient.getInstance().getPriData(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WelcomeTagsCallback(this, this));

    }

    @Override
    protected void initData() {


        // Selected dot: a white rectangle 24dp wide and 8dp tall. Its 4dp corner radius is half
        // the height, so the ends are fully round, like a pill.
        selectedDot = new GradientDrawable();
        selectedDot.setShape(GradientDrawable.RECTANGLE);
        selectedDot.setColor(Color.WHITE);
        selectedDot.setCornerRadius(DensityUtils.dp2px(activity, 4));
        selectedDot.setSize(DensityUtils.dp2px(activity, 24), DensityUtils.dp2px(activity, 8));

        // 创建未选中样式
        unselectedDot = new GradientDrawable();
        // Unselected dot: an 8dp white circle at alpha 0x66, which is 102/255, about 40% opacity.
        unselectedDot.setShape(GradientDrawable.OVAL);
        unselectedDot.setColor(0x66FFFFFF);
        unselectedDot.setSize(DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 8));

        loadPriData();

        // Records scene 27 together with the channel from ViewUtils.getChannel().
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27",
                "channel", ViewUtils.getChannel()));


        // onPermissionGranted below is the step that goes on to fetch phone info for one-key
        // login.
        PhoneStoragePermissions.requestPermissions(this);
        // Install parameters are delivered to WelcomeInstallListener, which is given this
        // activity.
        com.sh.sdk.shareinstall.ShareInstall.getInstance().getInstallParams(new WelcomeInstallListener(this));

    }

    @Override
    void onPermissionGranted() {
        // Phone info is fetched only from this grant callback, with WelcomePhoneInfoListener
        // holding this activity.
        OneKeyLoginManager.getInstance().getPhoneInfo(new WelcomePhoneInfoListener(this));
    }

    @Override
    protected void initViews() {
        // Colour 0 is ARGB 0x00000000, a fully transparent status bar.
        BarUtils.setStatusBarColor(activity, 0);
    }



    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        // Scene 27.2 marks the login button. The try button records 27.1 and otherwise runs the
        // same steps.
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.2"));

        // showOneKeyDialog hands its config over before the next call, which passes this activity
        // for both the open-page and the login callback.
        showOneKeyDialog(activity);

        OneKeyLoginManager.getInstance().openLoginAuth(false, this,this);
    }

    /**
     * 立即体验
     */
    @OnClick(R.id.btn_try)
    public void onBtnTryClicked() {
        // Only the scene id differs from onBtnLoginClicked, so both buttons open the same one-key
        // login page.
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.1"));
        showOneKeyDialog(activity);
        OneKeyLoginManager.getInstance().openLoginAuth(false, this,this);

    }

    /**
     * Builds the theme for the one-key login page and installs it on the OneKeyLoginManager
     * instance. It needs only a Context, and both click handlers call it before openLoginAuth.
     */
    public static void showOneKeyDialog(Context context){
        // Agreement and privacy URLs come from the appConfigStore preferences. An empty stored
        // value falls back to the built-in page address.
        String agreement = new Preferences().openDefaultPrefs("appConfigStore")
                .getString("user_agreement");
        String agreementUrl = TextUtils.isEmpty(agreement) ?
                "https://m.app.example/h5/common/terms.html":agreement;

        String protection = new Preferences().openDefaultPrefs("appConfigStore")
                .getString("privacy_protection");
        String proUrl = TextUtils.isEmpty(protection) ?
                "https://m.app.example/h5/common/agreement.html":protection;


        // Extra button for logging in with another number. It is 110dp narrower than the screen,
        // 36dp tall and 447dp from the top, and its clicks go to OneKeyLoginAuthListener. The
        // config offsets run from the top: logo 190, number 225, slogan 255 and login button 394.
        // The login button ends at 394 + 36 = 430, so this button sits 17dp below it.
        Button btnMore = new Button(context.getApplicationContext());
        btnMore.setBackgroundResource(R.drawable.btn_solid_4d6c6c6c_radius_2);
        btnMore.setText("其它手机号验证码登录");
        btnMore.setTextSize(14);
        btnMore.setTextColor(ContextCompat.getColor(context, R.color.c_E5EAEE));

        RelativeLayout.LayoutParams loginbtnParams1 = new RelativeLayout.LayoutParams(DensityUtils.screenWidth(context
                )- DensityUtils.dp2px(context, 110), DensityUtils.dp2px(context, 36));
        loginbtnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginbtnParams1.setMargins(0, DensityUtils.dp2px(context, 447), 0, 0);

        btnMore.setLayoutParams(loginbtnParams1);

        // The loading layout is inflated from the application context, centred in its parent and
        // passed to setLoadingView.
        View loadingView = View.inflate(context.getApplicationContext(), R.layout.dialog_loading, null);

        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingView.setLayoutParams(loadingParams);

        // The login button width repeats btnMore's width in dp. For example, a 360dp-wide screen
        // gives 360 − 110 = 250.
        ShanYanUIConfig config = new ShanYanUIConfig.Builder()
                //导航栏
                //设置整个界面背景
                .setAuthBGImgPath(ContextCompat.getDrawable(context, R.mipmap.login_bg))
                .setNavColor(Color.TRANSPARENT)
                .setNavText("")
                //设置导航栏返回按钮图片
                .setNavReturnImgPath(ContextCompat.getDrawable(context, R.mipmap.icon_back_exit))
                .setNavReturnBtnOffsetX(15)

                .setAuthNavTransparent(true)
                .setNavReturnBtnWidth(20)


                //logo
                .setLogoWidth(142)
                .setLogoOffsetY(190)
                //设置logo图片
                .setLogoImgPath(ContextCompat.getDrawable(context, R.mipmap.icon_logo))

                //手机号码
                .setNumberColor(ContextCompat.getColor(context, R.color.c_E5EAEE))
                .setNumberSize(15)
                .setNumFieldOffsetY(225)

                //登录按钮
                .setSloganTextColor(ContextCompat.getColor(context, R.color.c_99E5EAEE))
                .setSloganTextSize(12)
                .setSloganOffsetY(255)
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(14)
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.c_E5EAEE))
                .setLogBtnImgPath(ContextCompat.getDrawable(context, R.drawable.btn_solid_subject2_radius_2))
                .setLogBtnWidth((int) DensityUtils.px2dp(context, DensityUtils.screenWidth(context)) - 110)
                .setLogBtnHeight(36)
                .setLogBtnOffsetY(394)


                //协议栏
                .setAppPrivacyOne("用户协议",agreementUrl)
                .setAppPrivacyTwo("隐私保护政策",proUrl)
                .setPrivacyTextSize(11)
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.c_7F7F7F),
                        ContextCompat.getColor(context, R.color.c_E5EAEE))
                .setPrivacyOffsetBottomY(23)
                .setPrivacyState(true)
                .setPrivacyText("登录即同意", "和", "以及", "", "")

                .addCustomView(btnMore,true,false,new OneKeyLoginAuthListener())

               .setLoadingView(loadingView)
                .build();

        // The theme is set on the OneKeyLoginManager instance; both click handlers call
        // openLoginAuth only after this.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(config);
    }


    /**
     * Only code 1000 counts as success. Any other code opens LoginActivity and closes the
     * authorisation page. Scene "27.17" is recorded either way, with succ set to 1 or 0.
     */
    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        LogUtils.d("getOpenLoginAuthStatus", code, result);
        boolean success = (code == 1000);
        if (!success) {
            // LoginActivity is started first, and the authorisation page is closed right after.
            LoginActivity.start(activity);
            OneKeyLoginManager.getInstance().finishAuthActivity();

        }
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id",
                "27.17", "code", String.valueOf(code), "succ", success ? "1" : "0"));
    }


    /**
     * Sends the one-key login token to the server for verification. result must be a JSON object;
     * empty or unparsable input returns without any request. The context is used both to start the
     * call's callback and, when it implements LoadingListener, to show loading.
     */
    public static void verifyToken(String result, Context context){
        if (TextUtils.isEmpty(result)) {
            return;
        }

        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(resultJson == null){
            return;
        }

        RequestModel requestModel = new RequestModel();
        // optString gives an empty string when token is absent, and the request is still sent.
        requestModel.put("token", resultJson.optString("token"));

        // When originInfo parses as JSON, origin_uid is always added, even if empty, while mid,
        // aid and guid are added only when non-empty. For example, {"uid":"7","aid":""} adds only
        // origin_uid=7.
        if (!TextUtils.isEmpty(AppConfig.getInstance().originInfo)) {
            JSONObject originJson = null;
            try {
                originJson = new JSONObject(AppConfig.getInstance().originInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (originJson != null) {
                requestModel.put("origin_uid", originJson.optString("uid"));
                if (!TextUtils.isEmpty(originJson.optString("mid"))) {
                    requestModel.put("mid", originJson.optString("mid"));
                }

                if (!TextUtils.isEmpty(originJson.optString("aid"))) {
                    requestModel.put("aid", originJson.optString("aid"));
                }

                if (!TextUtils.isEmpty(originJson.optString("guid"))) {
                    requestModel.put("guid", originJson.optString("guid"));
                }

            }
        }

        // Base info and market are added after the token and origin fields. setApiVersion(2) is
        // applied before getPriParams builds the parameters.
        requestModel.putBaseInfo();
        requestModel.put("market", ViewUtils.getMarket());
        requestModel.setApiVersion(2);

        // The context acts as LoadingListener only when it implements that interface; otherwise
        // null is passed.
        ApiClient.getInstance().oneKeyVerify(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new OneKeyLoginCallback( context instanceof LoadingListener? (LoadingListener)context:null, context));

    }

    /**
     * Code 1000 passes result to verifyToken; any other code hides the page's loading view. Scene
     * "27.18" is recorded in both cases.
     */
    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        // result 含登录 token，不写入日志
        LogUtils.d("getOneKeyLoginStatus", code);
        boolean success = (code == 1000);
        if (success) {
            //一键登录成功后校验 token
            verifyToken(result, activity);
        } else {
            // On failure only the loading view is hidden. This method doesn't close the
            // authorisation page.
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        }
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id",
                "27.18", "code", String.valueOf(code), "succ", success ? "1" : "0"));
    }

}
