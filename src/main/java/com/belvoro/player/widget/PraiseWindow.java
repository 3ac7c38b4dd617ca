/*
 * Shows a full-screen transparent popup in which three icons, exit, a Lottie like animation and
 * trample, grow out of the centre of a source view and fan out, then fly back and shrink when one
 * is tapped. show() positions the icons and starts animateIn. Each icon's click listener sets
 * selectedType (0 like, 1 trample, 2 exit) and calls animateOut, whose PraiseAnimatorListener
 * toggles the animating flag, dismisses the popup and reports the type to OnPraiseListener.
 * requestPraise is a separate static call that builds a praise request.
 */
package com.belvoro.player.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Size;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DensityUtils;
import io.reactivex.Observable;

public class PraiseWindow extends PopupWindow {
    private Context context;
    private RelativeLayout contentLayout;
    private ImageView exitView, trampleView;
    private LottieAnimationView animationView;
    private int[] location = new int[2];
    /**
     * A fresh ValueAnimator's default duration, used only to stagger the entrance.
     */
    private long animDuration = new ValueAnimator().getDuration();
    /**
     * Offsets of the icons from the source centre; offsetLarge is also the distance each icon
     * travels in and out.
     */
    private int offsetSmall = DensityUtils.dp2px(App.getInstance(), 12.0f);
    private int offsetMedium = DensityUtils.dp2px(App.getInstance(), 20.0f);
    private int offsetLarge = DensityUtils.dp2px(App.getInstance(), 30.0f);
    /**
     * These package-visible fields are shared with the click and animator listeners: listener
     * receives the result, animating blocks taps mid-animation, and selectedType is reported when
     * the exit animation ends.
     */
    OnPraiseListener listener;
    boolean animating = false;
    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    int selectedType = 2;

    /**
     * Icons enter one after another: exit at once while moving down, like after half the default
     * duration while moving up and left, and trample after a full duration while moving up and
     * right. Each grows from scale 0 to 1 as it moves.
     */
    private void animateIn() {
        animateScale(exitView)
                .translationYBy(offsetLarge)
                .start();

        animateScale(animationView)
                .translationXBy(-offsetLarge)
                .translationYBy(-offsetLarge)
                .setStartDelay(animDuration / 2)
                .start();

        animateScale(trampleView)
                .translationXBy(offsetLarge)
                .translationYBy(-offsetLarge)
                .setStartDelay(animDuration)
                .start();
    }

    private void initView() {
        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_praise_view, null);
        exitView = contentLayout.findViewById(R.id.img_exit);
        animationView = contentLayout.findViewById(R.id.img_praise);
        trampleView = contentLayout.findViewById(R.id.img_trample);

        // Progress 0 shows the first frame of the like animation until animateOut plays it.
        animationView.setAnimation("like/like.json");
        animationView.setImageAssetsFolder("like/images");
        animationView.setProgress(0);

        exitView.setOnClickListener(new ExitClickListener(this));
        animationView.setOnClickListener(new LikeClickListener(this));
        trampleView.setOnClickListener(new TrampleClickListener(this));

        // With clipping off the popup's window may extend past the screen edges, and MATCH_PARENT
        // in both directions with a fully transparent background covers the whole window.
        setClippingEnabled(false);
        setContentView(contentLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Returns an animator already set to grow the view to full size with the shared interpolator;
     * callers add movement and delay and must call start().
     */
    private ViewPropertyAnimator animateScale(View targetView) {
        return targetView.animate()
                .setInterpolator(interpolator)
                .scaleX(1)
                .scaleY(1);
    }

    public PraiseWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Each icon is placed at the source centre less its offset and shrunk to scale 0, so animateIn
     * grows it from there. For example, with the centre at (540, 960) and an offsetMedium of 60
     * px, trample starts at (480, 900). A null source view leaves the popup unshown.
     */
    public void show(View srcView) {
        if (srcView == null) return;
        getCenterLocation(srcView, location);

        exitView.setTranslationX(location[0] - offsetSmall);
        exitView.setTranslationY(location[1] - offsetSmall);
        exitView.setScaleX(0);
        exitView.setScaleY(0);

        trampleView.setTranslationX(location[0] - offsetMedium);
        trampleView.setTranslationY(location[1] - offsetMedium);
        trampleView.setScaleX(0);
        trampleView.setScaleY(0);

        animationView.setTranslationX(location[0] - offsetMedium);
        animationView.setTranslationY(location[1] - offsetMedium);
        animationView.setScaleX(0);
        animationView.setScaleY(0);

        showAtLocation(srcView, Gravity.TOP, 0, 0);
        animateIn();
    }


    /**
     * Plays all three exit animators together. For a like, the Lottie animation plays first and
     * the set waits one second before collapsing the icons.
     */
    void animateOut(int selectedType) {
        Animator.AnimatorListener listener = new PraiseAnimatorListener(this);

        ObjectAnimator exitAnimator = createAnimator(selectedType, exitView);
        ObjectAnimator animationAnimator = createAnimator(selectedType, animationView);
        ObjectAnimator trampleAnimator = createAnimator(selectedType, trampleView);

        AnimatorSet set = new AnimatorSet();
        set.addListener(listener);
        set.playTogether(exitAnimator, animationAnimator, trampleAnimator);
        if( selectedType == 0) {
            animationView.playAnimation();
            set.setStartDelay(1*1000);
        }
        set.start();
    }

    /**
     * Each icon moves back by offsetLarge along the path animateIn took: exit up, trample left and
     * down, like right and down. Because the motion starts from the current translation, an exit
     * icon at y = 940 + offsetLarge after animateIn returns to y = 940. The icon matching
     * selectedType (0 like, 1 trample) only moves and keeps full size, while all others also
     * shrink to 0; for type 2 every icon shrinks.
     */
    private ObjectAnimator createAnimator(int selectedType, View targetView) {
        float startX = targetView.getTranslationX();
        float startY = targetView.getTranslationY();
        float endX = 0, endY = 0;
        if (targetView == exitView) {
            endY = startY - offsetLarge;
            endX = startX;
        } else if (targetView == trampleView) {
            endX = startX - offsetLarge;
            endY = startY + offsetLarge;
        } else if (targetView == animationView) {
            endX = startX + offsetLarge;
            endY = startY + offsetLarge;
        }

        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", startX, endX);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", startY, endY);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        ObjectAnimator animator = null;
        switch (selectedType) {
            case 0: {
                if (targetView == animationView) {
                    animator = ObjectAnimator.ofPropertyValuesHolder(targetView, translationX, translationY);
                } else
                    animator = ObjectAnimator.ofPropertyValuesHolder(targetView, translationX, translationY, scaleX, scaleY);
                break;
            }
            case 1: {
                if (targetView == trampleView) {
                    animator = ObjectAnimator.ofPropertyValuesHolder(targetView, translationX, translationY);
                } else
                    animator = ObjectAnimator.ofPropertyValuesHolder(targetView, translationX, translationY, scaleX, scaleY);
                break;
            }
            default: {
                animator = ObjectAnimator.ofPropertyValuesHolder(targetView, translationX, translationY, scaleX, scaleY);
                break;
            }
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * Writes the view's centre in window coordinates into location. A view at (100, 200) sized 45
     * by 30 gives (122, 215), since integer division drops the half pixel. A null view leaves the
     * array untouched.
     */
    public static void getCenterLocation(View view, @Size(2) int[] location) {
        if (view == null) return;
        view.getLocationInWindow(location);
        int w = view.getWidth();
        int h = view.getHeight();
        location[0] += w / 2;
        location[1] += h / 2;
    }

    public void setOnPraiseListener(OnPraiseListener listener) {
        this.listener = listener;
    }

    public interface OnPraiseListener {
        void onSelected(int selectedType);
    }

    /**
     * Builds a request with the video id as mid and the status as typeid and returns the API
     * Observable; the caller subscribes to obtain the response.
     */
    public static Observable<BaseResponseModel<StatusModel>> requestPraise(String videoId, int status) {
        RequestModel model = new RequestModel();
        model.put("mid", videoId);
        model.put("typeid", status);
        return ApiClient.getApi().submitPraise(model.getPriParams());
    }
}
