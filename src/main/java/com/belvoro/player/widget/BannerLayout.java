/*
 * A carousel built from a ViewPager whose LoopAdapter repeats the real pages LOOP_COUNT times,
 * with a row of dots at the bottom and a Handler that drives auto play. setViewUrls or setViews
 * fills the page source and fixes itemCount, then setup rebuilds the dots and the adapter and
 * jumps to a middle start position. Pager positions are mapped back to real pages by realPosition,
 * which takes the position modulo itemCount. The auto-play message is cancelled on detach and
 * rescheduled on attach and after every setup.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 循环翻页，底部圆点指示器，可自动播放
 */
public class BannerLayout extends FrameLayout {

    /**
     * The message what value used to schedule and cancel auto play.
     */
    final int autoPlayWhat = 1000;
    long autoPlayDelay = 3000;
    boolean isAutoPlay;
    ViewPager viewPager;
    /**
     * Messages on this main-looper handler are handled by BannerAutoScrollCallback, which is given
     * this banner.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new BannerAutoScrollCallback(this));

    private final LinearLayout indicatorContainer;
    private final List<View> pages = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    /**
     * The number of real pages. It drives the dot count, the adapter count and the modulo in
     * realPosition.
     */
    private int itemCount;
    /**
     * The value from setItemCount, which setViews uses to show only the first n views.
     */
    private int requestedItemCount;
    private ImageLoader imageLoader;
    private OnBannerClickListener onBannerClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorContainer, params);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
    }

    /**
     * 用图片地址作为轮播页
     */
    public void setViewUrls(List<String> urls) {
        // Both sources are cleared, because getPage picks image mode whenever urls is non-empty
        // and stale urls would hide the views.
        this.urls.clear();
        this.pages.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        itemCount = this.urls.size();
        setup();
    }

    /**
     * 用给定的 View 作为轮播页
     */
    public void setViews(List<View> views) {
        this.urls.clear();
        this.pages.clear();
        if (views != null) {
            this.pages.addAll(views);
        }
        // Example: with 5 views, a requested count of 3 shows 3 pages, while a requested count of
        // 0 or 7 falls back to 5.
        itemCount = requestedItemCount;
        if (itemCount <= 0 || itemCount > pages.size()) {
            itemCount = pages.size();
        }
        setup();
    }

    /**
     * itemCount changes at once, but the dots and adapter are only rebuilt on the next set call.
     * setViewUrls overwrites itemCount with the url count.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        this.requestedItemCount = itemCount;
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorContainer.setVisibility(visibility);
    }

    /**
     * Any pending message is removed first, so repeated calls never stack two timers. With zero or
     * one page nothing is scheduled.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
        handler.removeMessages(autoPlayWhat);
        if (autoPlay && itemCount > 1) {
            handler.sendEmptyMessageDelayed(autoPlayWhat, autoPlayDelay);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    private void setup() {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicatorContainer.addView(dot, lp);
        }
        viewPager.setAdapter(new LoopAdapter(this));
        // 从中间开始，左右都能循环滑动
        int start = itemCount > 1 ? (LoopAdapter.LOOP_COUNT / 2) * itemCount : 0;
        viewPager.setCurrentItem(start, false);
        // Because start is a multiple of itemCount, dot 0 matches the page shown.
        updateIndicator(0);
        setAutoPlay(isAutoPlay);
    }

    /**
     * Each dot gets a new oval drawable, opaque white when selected and half-transparent white
     * otherwise. An index out of range leaves every dot dim.
     */
    void updateIndicator(int position) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    int realPosition(int position) {
        // The zero check avoids a modulo by zero when there are no pages.
        return itemCount == 0 ? 0 : position % itemCount;
    }

    /**
     * In URL mode a new ImageView is built on every call. In view mode the same instance is
     * returned and detached from its old parent first, since the loop adapter can ask for one real
     * page at several pager positions.
     */
    View getPage(int realPosition) {
        if (!urls.isEmpty()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = urls.get(realPosition);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), url, imageView);
            } else {
                Glide.with(imageView).load(url).into(imageView);
            }
            return imageView;
        }
        View page = pages.get(realPosition);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        return page;
    }

    void onPageClick(int realPosition) {
        if (onBannerClickListener != null) {
            onBannerClickListener.onBannerClick(realPosition);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. Example: 6 dp at density 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlay(isAutoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The message is removed before the view leaves the window, so auto play does not fire on
        // a detached banner.
        handler.removeMessages(autoPlayWhat);
        super.onDetachedFromWindow();
    }

    /**
     * 图片加载
     */
    public interface ImageLoader {
        void displayImage(Context context, String url, ImageView imageView);
    }

    /**
     * 轮播页点击，position 为实际位置
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    static class LoopAdapter extends PagerAdapter {
        static final int LOOP_COUNT = 1000;
        final BannerLayout banner;

        LoopAdapter(BannerLayout banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            // With one item the count is 1 and there is no looping. With zero items the pager is
            // empty.
            return banner.itemCount > 1 ? banner.itemCount * LOOP_COUNT : banner.itemCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = banner.realPosition(position);
            View page = banner.getPage(realPosition);
            // The listener keeps the real position, so a click reports 0 to itemCount-1 whichever
            // looped copy was tapped.
            page.setOnClickListener(new PageClickListener(banner, realPosition));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    static class PageClickListener implements View.OnClickListener {
        final BannerLayout banner;
        final int position;

        PageClickListener(BannerLayout banner, int position) {
            this.banner = banner;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            banner.onPageClick(position);
        }
    }

    static class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
        final BannerLayout banner;

        IndicatorPageListener(BannerLayout banner) {
            this.banner = banner;
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the looped pager position to its dot index.
            banner.updateIndicator(banner.realPosition(position));
        }
    }
}
