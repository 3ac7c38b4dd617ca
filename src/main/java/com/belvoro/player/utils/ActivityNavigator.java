/*
 * Starts Activities with an optional Bundle of extras. Each public method ends up in start or
 * startForResult, and both build the Intent through buildIntent. startActivity, navigate and
 * startActivityForResult are plain aliases with the same behaviour.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动Activity, bundle作为extras传入
 */
public class ActivityNavigator {

    /**
     * Throws ActivityNotFoundException if cls is not declared in the manifest.
     */
    public static void start(Context context, Class<? extends Activity> cls, Bundle bundle) {
        context.startActivity(buildIntent(context, cls, bundle));
    }

    public static void start(Context context, Class<? extends Activity> cls) {
        start(context, cls, null);
    }

    /**
     * An alias of start(context, cls, bundle), with the same results.
     */
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        start(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        start(context, cls, null);
    }

    public static void navigate(Context context, Class<? extends Activity> cls, Bundle bundle) {
        start(context, cls, bundle);
    }

    /**
     * context不是Activity时无法接收结果, 按普通方式启动
     */
    public static void startForResult(Context context, Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        // Only an Activity can receive onActivityResult. Any other context is started normally,
        // and requestCode is then dropped.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(buildIntent(context, cls, bundle), requestCode);
        } else {
            start(context, cls, bundle);
        }
    }

    /**
     * An alias of startForResult.
     */
    public static void startActivityForResult(Context context, Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        startForResult(context, cls, bundle, requestCode);
    }

    private static Intent buildIntent(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            // A null bundle adds no extras.
            intent.putExtras(bundle);
        }
        // 非Activity的context启动时需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
