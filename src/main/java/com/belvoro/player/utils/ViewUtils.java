/*
 * Static helpers for views, text input and device or channel checks. The edit-text binders attach
 * watchers and click listeners, and use view tags as flags so each watcher type is added to a
 * field only once. Animated tips use OscillateInterpolator to shake a TextView sideways. Channel
 * lookups read the packaging channel through ChannelReaderUtil and map it to a number. Many of the
 * later methods are one-line aliases of earlier ones.
 */
package com.belvoro.player.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.leon.channel.helper.ChannelReaderUtil;
import com.belvoro.player.R;
import com.belvoro.player.config.App;

public class ViewUtils {

    /**
     * Resource entry name of the decor child that hasNavigationBar looks for.
     */
    private static final String NAVIGATION_BAR_BACKGROUND = "navigationBarBackground";

    /**
     * Nothing happens when either view is null.
     */
    public static void bindFocusWatcher(View editFieldContainer, EditText edit) {
        if (editFieldContainer == null) {
            return;
        }
        if (edit != null) {
            // Tag key view_edit_flag_1 is separate from the view_edit_flag key used by
            // bindClearWatcher, so a field can carry one watcher of each kind. Once the tag is
            // set, later calls for the same field add nothing.
            Object flag = edit.getTag(R.id.view_edit_flag_1);
            if (flag == null) {
                edit.setTag(R.id.view_edit_flag_1, true);
                edit.addTextChangedListener(new EditTextFocusWatcher(editFieldContainer));
            }
        }
    }

    /**
     * Uses the same once-per-field guard as bindFocusWatcher, keyed on view_edit_flag.
     */
    public static void bindClearWatcher(View clearBtn, EditText edit) {
        if (clearBtn == null) {
            return;
        }
        if (edit != null) {
            Object flag = edit.getTag(R.id.view_edit_flag);
            if (flag == null) {
                edit.setTag(R.id.view_edit_flag, true);
                edit.addTextChangedListener(new EditTextClearWatcher(clearBtn));
            }
        }
    }

    /**
     * The container is passed to setClearOnClick as the clear button, so a click on the container
     * empties the field.
     */
    public static void bindEditText(View editFieldContainer, EditText edit) {
        bindFocusWatcher(editFieldContainer, edit);
        setClearOnClick(editFieldContainer, edit);
    }

    public static void setClearOnClick(View clearBtn, final EditText edit) {
        if (edit == null) {
            return;
        }
        if (clearBtn != null) {
            // setOnClickListener replaces any listener already on the button.
            clearBtn.setOnClickListener(new ClearTextClickListener(edit));
        }
    }


    public static boolean isHuaweiAndroid7Plus() {
        // SDK 24 is Android 7.0. The brand test ignores case and also accepts any brand that
        // merely contains HUAWEI.
        return Build.BRAND.toUpperCase().contains("HUAWEI") && Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isHuaweiChannel() {
        // Needs both a Huawei or Honor brand and a channel string exactly equal to 华为.
        return (Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor"))
                && "华为".equals(ChannelReaderUtil.getChannel(App.getInstance()));
    }

    public static boolean isAuditConfig() {
        return new Preferences(App.getInstance()).openDefaultPrefs("appConfigStore").getBoolean("APP_CONFIG_FOR_AUDIT");
    }

    /**
     * Shared by isDoubleClick and its aliases across all callers, so taps on two different buttons
     * within 500 ms also count as a double click.
     */
    private static long lastClickTime;

    /**
     * Example: taps at 1000 and 1300 ms differ by 300, which is at most 500, so the second tap
     * returns true. The time is stored either way, so taps every 400 ms keep returning true. The
     * first call compares with 0 and returns false.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 500) {
            lastClickTime = time;
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 抖动显示文本
     */
    public static void showAnimatedText(String text, TextView textView) {
        // A null view, or null or empty text, leaves the view unchanged.
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        // translationX is 50 px times the interpolated fraction. The interpolator stays within
        // ±0.8, so the text moves at most 40 px to either side.
        PropertyValuesHolder fadePropertyValuesHolder = PropertyValuesHolder.ofFloat("translationX", 0f, 50f);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(textView, fadePropertyValuesHolder);
        fadeAnimator.setDuration(500);
        fadeAnimator.setRepeatCount(0);//重复次数
        fadeAnimator.setInterpolator(new OscillateInterpolator());//往复摆动
        // Visibility and text are set before start so the shake runs on the new text.
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        fadeAnimator.start();
    }

    /**
     * 检测是否有底部虚拟按键
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {

        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Each child of the decor view is checked, and only a visible one whose entry name is
            // navigationBarBackground counts.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The id test skips views without an id (-1), which have no resource entry name to
                // look up.
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION_BAR_BACKGROUND.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))
                        && vp.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前渠道名
     */
    public static String getChannelName() {
        String channelName = ChannelReaderUtil.getChannel(App.getInstance());
        // A null or empty channel falls back to website.
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        return "website";
    }


    /**
     * 设置输入框可用状态
     */
    public static void setEditEnabled(EditText editText, boolean editEnabled) {
        // All three settings change together so a disabled field cannot gain focus by touch or
        // key. Focus is requested only when enabling.
        editText.setEnabled(editEnabled);
        editText.setFocusable(editEnabled);
        editText.setFocusableInTouchMode(editEnabled);
        if (editEnabled) {
            editText.requestFocus();
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // With no focused view, a new View stands in for the window token. Any exception, such
            // as one from a null activity, is printed and then ignored.
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTextIfNotNull(TextView textView, CharSequence txt) {
        if (textView != null && txt != null) {
            textView.setText(txt);
        }
    }

    public static void setCustomTypeface(TextView textView) {
        if (textView != null) {
            // A new Typeface is loaded from the asset file on each call.
            textView.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HYYaKuHeiW.otf"));
        }
    }

    public static void setProgress(ProgressBar progressBar, int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    public static void setImageResourceSafe(ImageView imageView, @DrawableRes int id) {
        if (imageView != null) {
            imageView.setImageResource(id);
        }
    }

    public static void setVisibilitySafe(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static int getChannelId() {
        String channelName = ViewUtils.getChannelName();
        if (TextUtils.isEmpty(channelName)) {
            channelName = "website";
        }
        // Matching is exact and case-sensitive, and any name not listed maps to 1, the same as
        // website. For example, vivo gives 10 and OPPO in capitals gives 1.
        switch (channelName) {
            case "website":
                return 1;
            case "oppo":
                return 3;
            case "vivo":
                return 10;
            case "小米":
                return 2;
            case "华为":
                return 4;
            case "魅族":
                return 8;
            case "联想":
                return 7;
            case "百度手机助手":
                return 5;
            case "360":
                return 9;
            case "搜狗助手":
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Adds the clear watcher once per field, but sets the button's click listener on every call.
     */
    public static void bindClearButton(View clearBtn, EditText edit) {
        bindClearWatcher(clearBtn, edit);
        setClearOnClick(clearBtn, edit);
    }

    public static void bindCleanButton(View clearBtn, EditText edit) {
        bindClearButton(clearBtn, edit);
    }

    /**
     * 输入时隐藏错误提示
     */
    public static void bindErrorTip(TextView errorTip, EditText edit) {
        if (errorTip != null && edit != null) {
            // There is no tag guard here, so each call adds another ErrorTipWatcher.
            edit.addTextChangedListener(new ErrorTipWatcher(errorTip));
        }
    }

    public static void clearErrorTipOnInput(TextView errorTip, EditText edit) {
        bindErrorTip(errorTip, edit);
    }

    public static void showErrorTip(String text, TextView textView) {
        showAnimatedText(text, textView);
    }

    public static void showTip(String text, TextView textView) {
        showAnimatedText(text, textView);
    }

    public static void showMessage(String text, TextView textView) {
        showAnimatedText(text, textView);
    }

    public static void showText(String text, TextView textView) {
        showAnimatedText(text, textView);
    }

    public static void setText(TextView textView, CharSequence txt) {
        setTextIfNotNull(textView, txt);
    }

    public static void setVisibility(View view, int visibility) {
        setVisibilitySafe(view, visibility);
    }

    public static void setImageResource(ImageView imageView, @DrawableRes int id) {
        setImageResourceSafe(imageView, id);
    }

    public static void setInputEnabled(EditText editText, boolean editEnabled) {
        setEditEnabled(editText, editEnabled);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Only hides the soft keyboard.
     */
    public static void showProgress(Activity activity) {
        hideKeyboard(activity);
    }

    public static boolean isNavigationBarShown(@NonNull Activity activity) {
        return hasNavigationBar(activity);
    }

    public static boolean isFastClick() {
        return isDoubleClick();
    }

    public static boolean isFastDoubleClick() {
        return isDoubleClick();
    }

    public static boolean isHuawei() {
        return isHuaweiChannel();
    }

    public static boolean isHuaweiDevice() {
        return isHuaweiAndroid7Plus();
    }

    public static String getChannel() {
        return getChannelName();
    }

    /**
     * 应用市场(渠道)编号
     */
    public static int getMarket() {
        return getChannelId();
    }

    /**
     * Applies the asset typeface through setCustomTypeface, not a bold style.
     */
    public static void setBold(TextView textView) {
        setCustomTypeface(textView);
    }

    public static void applyTextStyle(TextView textView) {
        setCustomTypeface(textView);
    }

    /**
     * 系统设置里关闭了动画(动画时长缩放为0)
     */
    public static boolean isAnimationDisabled() {
        // A missing setting reads as 1, so only an explicit scale of 0 counts as disabled.
        return Settings.Global.getFloat(App.getInstance().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }

    /**
     * 全面屏: 屏幕长宽比不小于1.97(如18:9以上)
     */
    public static boolean isFullScreen() {
        android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // Example: 1080x2160 gives 2.0 and returns true, while 1080x1920 gives about 1.78 and
        // returns false. A zero short side returns false before any division.
        return shortSide > 0 && (float) longSide / shortSide >= 1.97f;
    }

    /**
     * 刘海屏: 系统配置了内置屏幕的挖孔区域
     */
    public static boolean hasNotch() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        // Looks up the framework string config_mainBuiltInDisplayCutout by name. An id of 0 or an
        // empty value means no notch.
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id > 0 && !TextUtils.isEmpty(res.getString(id));
    }
}
