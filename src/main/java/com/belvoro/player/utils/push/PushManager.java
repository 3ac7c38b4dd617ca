/*
 * Sets up the push SDK and routes notification taps to app screens. initPush initializes the SDK
 * with the manifest push secret, registers the device, requests enabling, installs
 * PushMessageHandler and PushClickHandler, and registers the vendor channels. The enable and
 * disable callbacks write the static pushEnabled flag that isPushEnabled reports. On a tap,
 * PushClickHandler passes a JSON string to openFromPush, whose jump_type value selects the
 * activity, while PushMessageHandler builds notifications on the channel from
 * createNotificationChannel.
 */
package com.belvoro.player.utils.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.MovieSetActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.FeedbackRecordActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.RentPayHuaweiActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ViewUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    /**
     * These are the jump_type values read by openFromPush; 3 has no constant, so it falls to the
     * default branch and opens HomeActivity like any unknown value.
     */
    public static final int JUMP_TYPE_URL = 0;//外部链接
    public static final int JUMP_TYPE_CONTENT= 1;//电影详情
    public static final int JUMP_TYPE_HOME = 2;//首页
    public static final int JUMP_TYPE_FEEDBACK = 4;//通知
    public static final int JUMP_TYPE_MOVIE_SET = 5;//系列详情
    public static final int JUMP_TYPE_RENT_PAY = 6;//支付订单

    /**
     * Written only by PushEnableCallback and PushDisableCallback, so it stays false until the SDK
     * confirms enabling; as a static field it is not kept across process restarts.
     */
    static boolean pushEnabled;

    public PushManager() {

    }

    /**
     * 初始化推送
     */
    public static void initPush(Context context) {
        //初始化SDK
        UMConfigure.init(context, "", ViewUtils.getChannelName(), 1, readMetaData(context, "UMENG_MESSAGE_SECRET"));
        //日志开关
        UMConfigure.setLogEnabled(false);
        //进行推送注册
        getPushAgent().register(new PushRegisterCallback());
        // Enabling is requested here without waiting for registration; PushRegisterCallback
        // requests it again once a device token arrives, so a successful registration asks twice.
        enablePush();
        //初始化推送
        initMessageHandler();
        //设置消息点击
        initClickHandler();

        //小米相关
        MiPushRegistar.register(context, context.getString(R.string.xiaomi_appId),
                context.getString(R.string.xiaomi_key));

        HuaWeiRegister.register(App.getInstance());

        OppoRegister.register(context, context.getString(R.string.oppo_appkey),
                context.getString(R.string.oppo_secret));
        VivoRegister.register(App.getInstance());
    }

    public static PushAgent getPushAgent() {
        return PushAgent.getInstance(App.getInstance());
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * 设置消息处理器
     */
    private static void initMessageHandler() {
        getPushAgent().setMessageHandler(new PushMessageHandler());
    }

    /**
     * 设置消息点击处理器
     */
    private static void initClickHandler() {
        getPushAgent().setNotificationClickHandler(new PushClickHandler());
    }

    /**
     * Needed on API 26 and later, where a notification must name an existing channel; the id is
     * the simple class name, which matches the id PushMessageHandler gives its builder. It runs
     * before every notification, and creating an existing channel again does not reset the user's
     * settings.
     */
    static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(PushManager.class.getSimpleName(),
                    "系统通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Returns the trimmed manifest meta-data string for label, or null when the key is absent or
     * anything throws. With no meta-data at all, metaData is null, and the resulting
     * NullPointerException is caught and also gives null.
     */
    public static String readMetaData(Context context, String label){
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                String liceseKey = appInfo.metaData.getString(label);
                return liceseKey != null ? liceseKey.trim() : null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static void removeAlias(String alias) {
        getPushAgent().deleteAlias(alias, "com.belvoro.mvmplayer", new DeleteAliasCallback());
    }

    public static void disablePush() {
        getPushAgent().disable(new PushDisableCallback());
    }

    /**
     * Parses extra as a JSON object and throws JSONException if it is not one. NEW_TASK lets this
     * start an activity from a context that is not an activity, and CLEAR_TOP drops screens above
     * an existing instance of the target. A missing jump_type becomes -1 and opens HomeActivity.
     */
    public static void openFromPush(Context context, String extra) throws JSONException {
        JSONObject jsonObject = new JSONObject(extra);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int jumpType = jsonObject.optInt("jump_type", -1);
        switch (jumpType) {
            case JUMP_TYPE_URL:
                //外部链接
                if (!TextUtils.isEmpty(jsonObject.optString("app_url"))) {
                    bundle.putString(context.getString(R.string.intent_key_url), jsonObject.optString("app_url"));
                    intent.setClass(context, WebViewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case JUMP_TYPE_CONTENT:
                //电影详情
                if (!TextUtils.isEmpty(jsonObject.optString("content_id"))) {
                    bundle.putString(context.getString(R.string.intent_key_id), jsonObject.optString("content_id"));
                    bundle.putInt(context.getString(R.string.intent_key_type), 13);
                    if (!TextUtils.isEmpty(jsonObject.optString("ntid"))) {
                        bundle.putString(context.getString(R.string.intent_key_data), jsonObject.optString("ntid"));
                    }
                    intent.setClass(context, MovieDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case JUMP_TYPE_HOME:
                //首页
                intent.setClass(context, HomeActivity.class);
                context.startActivity(intent);
                break;
            case JUMP_TYPE_FEEDBACK:
                //通知
                intent.setClass(context, FeedbackRecordActivity.class);
                context.startActivity(intent);
                break;
            case JUMP_TYPE_MOVIE_SET:
                //系列详情
                if (!TextUtils.isEmpty(jsonObject.optString("ntid"))) {
                    bundle.putString(context.getString(R.string.intent_key_id), jsonObject.optString("ntid"));
                    bundle.putString(context.getString(R.string.intent_key_title), "");
                    bundle.putInt(context.getString(R.string.intent_key_type), 31);
                    intent.setClass(context, MovieSetActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case JUMP_TYPE_RENT_PAY:
                //支付订单
                if (ViewUtils.isHuaweiChannel()) {
                    intent.setClass(context, RentPayHuaweiActivity.class);
                } else {
                    intent.setClass(context, RentPayActivity.class);
                }
                context.startActivity(intent);
                break;
            default:
                //默认打开首页
                intent.setClass(context, HomeActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    public static void addAlias2(String alias) {
        // Null or empty aliases are skipped before reaching the SDK.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // removeAlias uses the same alias type string.
        getPushAgent().addAlias(alias, "com.belvoro.mvmplayer", new AddAliasCallback());
    }

    public static void enablePush() {
        getPushAgent().enable(new PushEnableCallback());
    }
}
