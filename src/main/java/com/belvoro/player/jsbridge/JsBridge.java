/*
 * Exposes methods that a WebView page calls from JavaScript through @JavascriptInterface. Most act
 * only when the hosting activity is a WebViewActivity: the String methods return "1" on success
 * and "0" otherwise, and the void methods simply do nothing. The share calls read the uuid from
 * the activity's cached user-center model, and link sharing also reads the title and summary from
 * it, then opens ShareCustomModelActivity. The account-destroy call sends a request whose success
 * is handled by LogoutObserver.
 */
package com.belvoro.player.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class JsBridge {
    /**
     * Name assigned by the one-argument constructor.
     */
    private static final String TAG = "App";
    private String name;
    /**
     * Package-private so LogoutObserver can navigate from the same activity after logout.
     */
    Activity activity;

    public JsBridge(Activity activity) {
        this(TAG, activity);
    }

    public JsBridge(String name, Activity activity) {
        this.name = name;
        this.activity = activity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JavascriptInterface
    public String req_rent_pay() {
        // Records a statistics event before opening the rent-pay screen; "1" tells the page the
        // call was handled, and "0" means the host is not a WebViewActivity.
        if (activity instanceof WebViewActivity) {
            DaoManager.saveStatistics(StatisticsParams.create(
                    "scene_id", "12.1",
                    "type", "5"));
            RentPayActivity.start(activity);
            return "1";
        }
        return "0";
    }

    @JavascriptInterface
    public String req_share_third(String data) {
        if (activity instanceof WebViewActivity) {
            // Null or empty data is rejected with "0" before anything else runs.
            if (TextUtils.isEmpty(data)) {
                return "0";
            }
            try {
                // data is only parsed and logged here; its value has no effect on what is shared.
                LogUtils.d(TimeUtils.toInt(data));
                String title = "我邀请你去大视界赏精彩大片，极致观影，等你来看";
                String info = "影视大全人人享，无广告看高清片源";

                // The built-in title and summary stay unless the cached model has both a non-empty
                // subject and a non-empty summary; having only one of them keeps both defaults.
                String uuid = "";
                UserCenterActivityModel cacheModel = ((WebViewActivity) activity).getUserCenterModel();
                if (cacheModel != null
                        && !TextUtils.isEmpty(cacheModel.getSubject())
                        && !TextUtils.isEmpty(cacheModel.getSummary())) {
                    title = cacheModel.getSubject();
                    info = cacheModel.getSummary();
                }
                // The uuid is taken whenever a model exists, even when its subject or summary is
                // empty.
                if (cacheModel != null) {
                    uuid = cacheModel.getUuid();
                }
                ShareCustomModelActivity.startShareLink(activity, title, info, "", "", uuid);
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "0";
        }
        return "0";
    }

    @JavascriptInterface
    public void app_renew_questionnaire_done(String data) {
        // The done and skipped calls end the same way, with RESULT_OK and finish, so the caller
        // cannot tell them apart by result code; data is ignored.
        if (activity instanceof WebViewActivity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void app_renew_questionnaire_skipped(String data) {
        if (activity instanceof WebViewActivity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void showCookieTest(String cookie) {
        // Only logs the text; nothing is returned to the page.
        LogUtils.d("cookie", cookie);
    }

    @JavascriptInterface
    public void req_share_flaunt(String base64) {
        if (activity instanceof WebViewActivity) {
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            try {
                // Strips a data-URI prefix: for "data:image/png;base64,AAAA" the marker is found
                // at 15, and 15 + 7 = 22 keeps "AAAA".
                base64 = base64.substring(base64.indexOf("base64,") + "base64,".length());

                // 截图文件名
                String imageName = "IMG_" + TimeUtils.getNowString(
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()))
                        + "_award.png";

                // 截图文件路径
                String imagePath = FileUtil.getDirPath("shareImage") + File.separator + imageName;
                FileUtil.createFile(imagePath);

                // Decoded with NO_WRAP and written with append set to false, which replaces any
                // earlier content at that path.
                byte[] decode = Base64.decode(base64, Base64.NO_WRAP);
                FileIOUtils.writeFileFromBytesByStream(imagePath, decode, false);

                // The uuid stays empty when the activity has no cached model.
                String uuid = "";
                UserCenterActivityModel cacheModel = ((WebViewActivity) activity).getUserCenterModel();
                if (cacheModel != null) {
                    uuid = cacheModel.getUuid();
                }
                ShareCustomModelActivity.startShareImage(activity, imagePath, uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void app_account_destroy_done(String data) {
        LogUtils.d("app_account_destroy_done");
        RequestModel requestModel = new RequestModel();
        // The timestamp in whole seconds (milliseconds divided by 1000) is put in before
        // encryptParam, and getPriParams supplies the parameters that are sent.
        requestModel.put("stamps", System.currentTimeMillis() / 1000);
        requestModel.encryptParam();
        // Thread scheduling comes from RxSchedulers.applySchedulers; on success LogoutObserver
        // clears local account state.
        ApiClient.getApi().destroyAccount(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LogoutObserver(this, (LoadingListener) activity));
    }

    @JavascriptInterface
    public void app_account_destroy_cancel(String data) {
        LogUtils.d("app_account_destroy_cancel");
        // Cancelling only closes the web page; no request is sent.
        if (activity instanceof WebViewActivity) {
            activity.finish();
        }
    }
}
