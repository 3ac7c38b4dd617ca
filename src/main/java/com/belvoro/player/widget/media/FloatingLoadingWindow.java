/*
 * Keeps one floating overlay button, a looping Lottie animation, above other apps. It holds the
 * movie id, detail, video info, position, state, subtitle and play URL that the button's tap
 * handler reads. show() checks overlay permission, builds the view once and adds it through the
 * WindowManager. When the add works, it seeds the started-activity count and registers for
 * activity lifecycle callbacks; release() removes the view and unregisters. While registered, the
 * count shows the button when an app activity starts from zero and hides it when the last one
 * stops.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.push.PlayerSettings;
import androidx.core.view.ViewCompat;

public class FloatingLoadingWindow implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile FloatingLoadingWindow instance;
    String movieId;
    private String subtitle;
    MovieDetailModel movieDetail;
    VideoBaseInfoModel videoInfo;
    /**
     * Set to -1 by reset; setMovieInfo declares a range of 0 to 10.
     */
    private int position;
    private String playUrl;
    private LottieAnimationView loadingView;
    /**
     * Number of app activities between onActivityStarted and onActivityStopped. show() seeds it
     * from PlayerSettings, because activities started before registration were never counted here.
     */
    private int startedActivityCount;
    /**
     * Starts at 3, becomes 0 on reset, and otherwise holds whatever setMovieInfo passed; it is
     * only read back through getState.
     */
    private int state;

    private FloatingLoadingWindow() {
        state = 3;
        this.startedActivityCount = 0;
    }

    /**
     * From API 23 the answer comes from Settings.canDrawOverlays alone. On 19 to 22 it is true
     * when the system-alert-window app op is MODE_ERRORED or AppConfig's overlayBlocked flag is
     * set, and an exception there counts as permitted. Below 19 it returns false.
     */
    public static boolean lacksOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            return !Settings.canDrawOverlays(getAppContext());
        }

        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsMgr = (AppOpsManager) getAppContext()
                    .getSystemService(Context.APP_OPS_SERVICE);

            try {
                if (appOpsMgr.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        Process.myUid(), getAppContext()
                                .getPackageName()) == AppOpsManager.MODE_ERRORED) {
                    return true;
                }
                if (AppConfig.getInstance().overlayBlocked) {
                    return true;
                }
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * All window and permission calls go through the application instance rather than an activity.
     */
    private static Context getAppContext() {
        return App.getInstance();
    }

    /**
     * Builds the animation view only on the first call and reuses it after that, so every show()
     * shares one view and one click listener. The animation starts playing at creation, loops
     * without end and restarts on each loop.
     */
    private void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new LottieAnimationView(getAppContext());
            loadingView.setAnimation("tou_ping/tou_ping.json");
            loadingView.setImageAssetsFolder("tou_ping/images/");
            loadingView.setRepeatCount(LottieDrawable.INFINITE);
            loadingView.setRepeatMode(LottieDrawable.RESTART);
            loadingView.playAnimation();
            loadingView.setOnClickListener(new MovieDetailOpenListener(this));
        }
    }

    public String getMovieId() {
        return movieId;
    }

    public MovieDetailModel getMovieDetail() {
        return movieDetail;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getState() {
        return state;
    }

    /**
     * Removal and unregistering both run only when ViewCompat.isAttachedToWindow(loadingView) is true.
     */
    public void release() {
        if (loadingView != null && ViewCompat.isAttachedToWindow(loadingView)) {
            removeView2(loadingView);
            App.getInstance().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Clears the movie data to empty strings, null and -1, and sets state to 0. The view and the
     * lifecycle registration are left as they are. Afterwards a tap on the button does nothing,
     * because MovieDetailOpenListener needs a non-empty id and non-null detail and video info.
     */
    public void reset() {
        this.movieId = "";
        this.subtitle = "";
        this.movieDetail = null;
        this.videoInfo = null;
        this.position = -1;
        this.state = 0;
        this.playUrl = "";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivityCount++;
        // Only the step from 0 to 1 started activities shows the button.
        if (this.startedActivityCount == 1) {
            setLoadingVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivityCount--;
        // Hides the button when the count reaches zero or goes below it.
        if (this.startedActivityCount <= 0) {
            setLoadingVisibility(View.GONE);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Updates the overlay's layout; any exception, such as the view not being attached, is
     * swallowed without logging.
     */
    public static void updateView(View view, WindowManager.LayoutParams layoutParams) {
        try {
            ((WindowManager) getAppContext().getSystemService("window")).updateViewLayout(view, layoutParams);
        } catch (Throwable th) {

        }
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static FloatingLoadingWindow getInstance() {
        if (instance == null) {
            synchronized (FloatingLoadingWindow.class) {
                if (instance == null) {
                    instance = new FloatingLoadingWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false without overlay permission. Returns true without adding the view again when
     * ViewCompat.isAttachedToWindow(loadingView) already holds.
     */
    public boolean show() {
        if (!lacksOverlayPermission()) {
            ensureLoadingView();
            if (ViewCompat.isAttachedToWindow(loadingView)) {
                return true;
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The button is 70 dp square and sits in the bottom end corner, 50 px in from the side
            // and raised by its own height.
            int buttonSize = DensityUtils.dpToPx(getAppContext(), 70.0f);
            layoutParams.width = buttonSize;
            layoutParams.height = buttonSize;
            // Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26 on; earlier releases
            // use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT < 26) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // Not focusable, so key input stays with the window underneath while the button still
            // takes touches.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.x = 50;
            layoutParams.y = buttonSize;
            boolean addSuccess = addView2(loadingView, layoutParams);
            if (addSuccess) {
                // Seeding and registration happen only after a successful add. A failed add leaves
                // the callbacks unregistered and returns false.
                this.startedActivityCount = PlayerSettings.getInstance().getStartedCount();
                App.getInstance().registerActivityLifecycleCallbacks(this);
            }
            return addSuccess;
        }
        return false;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public VideoBaseInfoModel getVideoInfo() {
        return videoInfo;
    }

    /**
     * This is a no-op unless the view exists and ViewCompat.isAttachedToWindow(loadingView) is true.
     */
    public void setLoadingVisibility(int visibility) {
        if (loadingView != null && ViewCompat.isAttachedToWindow(loadingView)) {
            ViewUtils.setVisibility(loadingView, visibility);
        }
    }

    /**
     * Removal failures are printed and otherwise ignored, so calling this for a view that was
     * never added does not throw.
     */
    public static void removeView2(View view) {
        try {
            ((WindowManager) getAppContext().getSystemService("window")).removeView(view);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Checks permission again before adding, so a direct call without permission returns false. If
     * addView throws, it prints the error, tries to remove the view and returns false.
     */
    public static boolean addView2(View view, WindowManager.LayoutParams layoutParams) {
        try {
            if (lacksOverlayPermission()) {
                return false;
            }
            ((WindowManager) getAppContext().getSystemService("window")).addView(view, layoutParams);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            removeView2(view);
            return false;
        }
    }

    /**
     * Acts only on API 23 and above when permission is missing. It opens the system
     * overlay-permission screen for this package with request code 29, which comes back to the
     * calling activity's onActivityResult. If no screen handles the intent, the error is printed.
     * Below 23 it does nothing.
     */
    public static void requestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(getAppContext())) {
                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + getAppContext().getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(intent, 29);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * Replaces all stored movie data in one call; the annotations state the nullability and the 0
     * to 10 position range, but nothing here enforces them.
     */
    public void setMovieInfo(@NonNull String movieId, @Nullable String subtitle,
                             @NonNull MovieDetailModel movieDetail,
                             @NonNull VideoBaseInfoModel videoInfo,
                             @IntRange(from = 0, to = 10) int position,
                             int state,
                             @Nullable String playUrl) {
        this.movieId = movieId;
        this.subtitle = subtitle;
        this.movieDetail = movieDetail;
        this.videoInfo = videoInfo;
        this.position = position;
        this.state = state;
        this.playUrl = playUrl;
    }
}
