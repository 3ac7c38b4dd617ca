/*
 * Shows a web page in a WebView whose behaviour depends on a page type passed in the launch
 * bundle. The static start methods pack the url, the type and optional extras, and parseIntent
 * reads them back. initViews builds the title buttons and web clients; initData configures the
 * WebView, extends the url for type 1, injects login cookies and loads the page. Back first walks
 * the WebView history, and result launches report through finishWithResult or a cancel on back.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.jsbridge.JsBridge;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.ScrollWebView;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    ScrollWebView webView;
    @BindView(R.id.img_top)
    ImageView imgTop;

    /**
     * 页面地址
     */
    String url;

    /**
     * 页面类型
     */
    int pageType;

    /**
     * 用户中心模块
     */
    private UserCenterActivityModel userCenterModel;


    /**
     * js交互
     */
    private JsBridge jsBridge;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;

    /**
     * Checked on back for type 2 pages: while false, RESULT_CANCELED is set before finishing.
     */
    boolean resultSet = false;
    /**
     * Read only for type 4 pages; it stays null for other types.
     */
    String id;


    /**
     * Opens a plain page: type 0 with no parcelable.
     */
    public static void start(Context context, String url) {
        start(context, url, 0, null);
    }

    /**
     * 打开webview
     */
    public static void start(Context context, String url, int pageType, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), pageType);
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), parcelable);

        //跳转到加载webView的activity
        ActivityNavigator.start(context, WebViewActivity.class, bundle);
    }


    /**
     * Type 2 launch expecting a result under request code 1025; onBackPressed sets RESULT_CANCELED
     * for this type unless resultSet is true.
     */
    public static void startWithResult(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), 2);

        ActivityNavigator.startForResult(context, WebViewActivity.class, bundle, 1025);
    }


    /**
     * Type 3 launch: a plain page, but backing out opens HomeActivity when HomeActivity is not
     * already on the activity stack.
     */
    public static void startType3(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), 3);
        ActivityNavigator.start(context, WebViewActivity.class, bundle);
    }


    /**
     * Type 4 launch carries an id and adds a share button to the title bar.
     */
    public static void startWithId(Context context, String url, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), 4);
        bundle.putString(context.getString(R.string.intent_key_id), id);
        ActivityNavigator.start(context, WebViewActivity.class, bundle);
    }

    /**
     * Unlike startWithResult, this uses type 0 with request code 30, so back sets no result of its
     * own and never opens HomeActivity.
     */
    public static void startForResult(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), 0);

        ActivityNavigator.startForResult(context, WebViewActivity.class, bundle, 30);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void parseIntent() {
        // Without extras, url stays null and pageType keeps 0. The parcelable is read only for
        // type 1 and the id only for type 4.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(getString(R.string.intent_key_url));
            pageType = bundle.getInt(getString(R.string.intent_key_type), 0);

            if (pageType == 1) {
                userCenterModel = (UserCenterActivityModel) bundle.getParcelable(getString(R.string.intent_key_parcelable));
            } else if (pageType == 4) {
                id = bundle.getString(getString(R.string.intent_key_id));
            }
        }
    }

    @Override
    protected void initViews() {
        //顶部title
        titleView.setLeftBtnImg(new BackClickListener(this));

        if (pageType == 4) {
            titleView.setRightBtnImg(R.mipmap.ic_nav_share, new ShareClickListener2(this));
        }

        // This setter is static, so remote debugging of WebView contents is switched off for the
        // whole process.
        WebView.setWebContentsDebuggingEnabled(false);

        // Clients are only created here; initData attaches them, and would attach null if it ran
        // first.
        webViewClient = new WebViewUrlClient(this);
        webChromeClient = new VideoWebChromeClient(this);
    }

    @Override
    protected void initData() {
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        // The bridge is registered under its getName() value, the object name page scripts use to
        // call it; JavaScript must be enabled for that.
        jsBridge = new JsBridge(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.addJavascriptInterface(jsBridge, jsBridge.getName());

        // Worked case: for type 1, a url P becomes P?result= followed by the URL-encoded JSON. The
        // JSON holds device 2, token and origin_uid when logged in, aid when the model has a uuid,
        // and flaunt 1. If encoding or a put fails, the url keeps a bare P?result=.
        if (pageType == 1) {
            StringBuilder sb = new StringBuilder(this.url);
            sb.append("?");
            try {
                sb.append("result=");

                JSONObject jsonObject = StatisticsParams.createJson("device", "2");

                UserEntity loginUser = DaoManager.getLoginUser();
                if (loginUser != null) {
                    jsonObject.put("token", loginUser.getToken());
                    jsonObject.put("origin_uid", loginUser.getUid());
                }

                if (userCenterModel != null && !TextUtils.isEmpty(userCenterModel.getUuid())) {
                    jsonObject.put("aid", userCenterModel.getUuid());
                }

                jsonObject.put("flaunt", 1);

                sb.append(URLEncoder.encode(jsonObject.toString(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.url = sb.toString();
        }
        // Appends a fixed marker to the default user agent so the page can tell it runs inside
        // this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " belvoro_android_v1");

        //注入cookie
        try {
            // Cookies are set per host and only for a logged-in user; an unparsable url skips them
            // without stopping the load.
            URL urlObj = new URL(this.url);

            UserEntity loginUser = DaoManager.getLoginUser();
            if (loginUser != null) {
                CookieManager.getInstance().setCookie(urlObj.getHost(), "port=2");
                CookieManager.getInstance().setCookie(urlObj.getHost(), "uid=" + loginUser.getUid());
                CookieManager.getInstance().setCookie(urlObj.getHost(), "token=" + loginUser.getToken());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(this.url)) {
            webView.loadUrl(this.url);
        }

        com.blankj.utilcode.util.LogUtils.d(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from this page can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Types 0 and 2 return to their caller; other types first open HomeActivity when it is
            // not on the stack.
            if (pageType != 0 && pageType != 2) {
                if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
                    HomeActivity.start(activity);
                }
            }

            if (pageType == 2) {
                // A result already recorded takes priority over the cancel.
                if (!resultSet) {
                    setResult(RESULT_CANCELED);
                }
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's hold on this activity before destruction.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // Loading about:blank and clearing both clients before destroy stops page work and
        // callbacks into this activity. webView is then nulled, so loadUrl and onBackPressed,
        // which check it, skip it afterwards.
        super.onDetachedFromWindow();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    public void loadUrl(String url) {
        if (webView != null) {
            // Posting queues the load on the view's UI thread, so callers on other threads can use
            // this method.
            webView.post(() -> {
                webView.loadUrl(url);
            });
        }
    }

    @Nullable
    public UserCenterActivityModel getUserCenterModel() {
        return userCenterModel;
    }

    /**
     * Puts result "succ" and the data string as RESULT_OK extras, then leaves through
     * onBackPressed, so the back rules above apply.
     */
    final void finishWithResult(String data) {
        Intent intent = new Intent();
        intent.putExtra("result", "succ");
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);

        onBackPressed();
    }
}
