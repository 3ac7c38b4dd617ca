/*
 * Hosts a tab strip bound to a ViewPager of category pages, a search box whose hint text rotates,
 * and a filter button. loadData requests the category set. initNavigator builds the navigator and
 * pager from tags and does nothing while tags is empty. refresh reloads the hint words and, if an
 * EventBus event set pendingRefresh, recolours the tab titles. The hint rotation is an RxJava
 * interval held in subscription: a new hint list replaces it, and stopAutoScroll stops it.
 */
package com.belvoro.player.fragment;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategorySetModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipRoundPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

public class CategoryListSetFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.txt_search_default)
    TextView txtSearchDefault;
    @BindView(R.id.rl_fake_search)
    RelativeLayout rlFakeSearch;

    /**
     * One tab and one pager page per tag; initNavigator sizes pageFragments to this count.
     */
    List<MovieTagModel> tags;

    /**
     * Indexed by pager position, and refreshCurrentPage looks up the visible page here. It stays
     * null until initNavigator runs with tags.
     */
    SparseArray<Fragment> pageFragments;

    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;

    static final String CATEGORY_API_PATH = "m=movlib&c=mainpage&a=category&edition=3";

    CategorySetModel categorySet;

    /**
     * Set by event code 14 and consumed by the next refresh call, so each event causes one
     * recolouring.
     */
    private boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        // Registration happens when the layout id is fetched; onDestroyView undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return R.layout.frag_category_list_set;
    }

    @Override
    public void bindEvents() {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(rlFakeSearch);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgFilter);
        // initNavigator hands this adapter to the navigator, so bindEvents must run before it.
        navigatorAdapter = new CategoryTabAdapter(this);
    }

    @Override
    protected void loadData() {
        loadCategorySet();
    }

    @Override
    protected void initViews() {
    }

    /**
     * Requests the search-box default words with API version 2; SearchDefaultWordCallback2 handles
     * the reply.
     */
    private void loadTabs() {
        RequestModel model = new RequestModel();
        model.setApiVersion(2);
        ApiClient.getApi().getSearchDefaultWords(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new SearchDefaultWordCallback2(this, this));
    }

    /**
     * Requests the category set with API version 3; CategoryListSetLoadCallback receives the
     * result.
     */
    private void loadCategorySet() {
        RequestModel model = new RequestModel();
        model.setApiVersion(3);
        ApiClient.getApi().getCategorySet(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CategoryListSetLoadCallback(this, this));
    }

    final void initNavigator() {
        if (ListUtils.isEmpty(tags)) return;
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setLeftPadding(DensityUtils.dp2px(context, 10.0F));
        // The pivot of 0.25 places the selected tab about a quarter of the strip width from the
        // left when the strip scrolls.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        pageFragments = new SparseArray<>(tags.size());
        viewPager.setAdapter(new CategoryListPagerAdapter(this, getChildFragmentManager(), 1));
        // Binding makes pager swipes and page changes move the indicator.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void refreshCurrentPage() {
        int pos = viewPager.getCurrentItem();
        // instanceof is also false for an empty slot, so only loaded CategoryListFragment pages
        // are asked to refresh.
        if (pageFragments.get(pos) instanceof CategoryListFragment) {
            ((CategoryListFragment) pageFragments.get(pos)).scrollToTopAndRefresh();
        }
    }

    public void stopAutoScroll() {
        //清除自动切换搜索框内容
        cancelSubscription();
    }

    public void refresh() {
        loadTabs();
        // Hints are reloaded on every call. The gradient is reapplied only when a flagged event
        // arrived since the last call.
        if (pendingRefresh) {
            pendingRefresh = false;
            applyGradientToTitles();
        }
    }

    @Override
    public void onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.img_filter)
    public void onImgFiltersClicked() {
        if (getFragmentManager() != null) {
            // The filter screen receives the category set, the current tab index, and the hint
            // text (an empty string when the box is empty).
            Fragment fragment = MovieFiltersFragment.newInstance(categorySet, viewPager.getCurrentItem(), TextUtils.isEmpty(txtSearchDefault.getText()) ? "" : txtSearchDefault.getText().toString());
            if (fragment != null) {
                // Below API 21 the slide uses custom animations; from 21 on, a Slide enter
                // transition from the end edge is used. Both paths add the new fragment to the
                // container and hide this one rather than replace it.
                if (Build.VERSION.SDK_INT < 21) {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.right_enter, R.anim.left_exit)
                            .add(R.id.container, fragment).hide(this).commit();
                } else {
                    fragment.setEnterTransition(new Slide(Gravity.END));
                    getFragmentManager().beginTransaction()
                            .add(R.id.container, fragment).hide(this).commit();
                }
            }
        }
    }

    @OnClick(R.id.rl_fake_search)
    public void onRlFakeSearchClicked(View view) {
        SearchMovieActivity.start(context, view);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Only code 14 is handled; other codes are ignored.
        switch (EventFactory.getEventCode(bundle)) {
            case 14:
                pendingRefresh = true;
                break;
        }
    }

    private void applyGradientToTitles() {
        if (magicIndicator == null) return;
        LinearLayout linearLayout = magicIndicator.findViewById(R.id.title_container);
        if (linearLayout == null) return;
        // A vertical gradient over the first 36dp, using colours from the current skin. CLAMP
        // repeats the end colours beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                DensityUtils.dp2px(context, 36.0F),
                skin.support.content.res.SkinCompatResources.getColor(context, R.color.gradient_start_color), skin.support.content.res.SkinCompatResources.getColor(context, R.color.gradient_end_color), Shader.TileMode.CLAMP);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof ClipRoundPagerTitleView) {
                ClipRoundPagerTitleView clipPagerTitleView = (ClipRoundPagerTitleView) linearLayout.getChildAt(i);
                clipPagerTitleView.setLinearGradient(linearGradient);
                clipPagerTitleView.setTextColor(skin.support.content.res.SkinCompatResources.getColor(getContext(), R.color.common_level1_base_color));//设置Title颜色
                clipPagerTitleView.setClipColor(skin.support.content.res.SkinCompatResources.getColor(getContext(), R.color.common_gray5_color));
                // Only the title at the current pager position is invalidated here.
                if (i == viewPager.getCurrentItem()) {
                    clipPagerTitleView.postInvalidate();
                }
            }
        }
    }

    //显示搜索词汇
    final void showSearchHints(List<String> hints) {
        // Empty input returns early and leaves any running ticker untouched. A single hint is also
        // shown at once.
        if (ListUtils.isEmpty(hints)) return;
        if (hints.size() == 1) txtSearchDefault.setText(hints.get(0));
        // The old ticker is disposed first, so two intervals do not write to the box at the same
        // time.
        cancelSubscription();
        // The first tick comes after 1 second, then one every 6 seconds. Ticks are counted on the
        // computation scheduler, and each runs CouponTickerTask on the main thread.
        subscription = io.reactivex.Observable.interval(1L, 6L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new CouponTickerTask(this, hints))
                .subscribe();
        addDisposable(subscription);
    }

    /**
     * Disposes the ticker only if it is still active, then clears the field, so a second call does
     * nothing.
     */
    private void cancelSubscription() {
        if (subscription != null) {
            if (!subscription.isDisposed()) subscription.dispose();
            subscription = null;
        }
    }

    private io.reactivex.disposables.Disposable subscription;
}
