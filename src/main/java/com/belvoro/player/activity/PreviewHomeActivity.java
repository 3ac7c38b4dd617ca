/*
 * Builds the preview home list with vlayout: a VirtualLayoutManager drives the RecyclerView, and a
 * DelegateAdapter stacks one child adapter per section. initData creates the layout manager, the
 * delegate and three reusable section adapters, then requests the home data. On success the
 * response is stored and renderHome clears the delegate and rebuilds it. Only sections with
 * non-empty lists are included, each list preceded by a title row. The views set in initComponents
 * must exist before initViews and initData use them.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belvoro.player.R;
import com.belvoro.player.adapter.PreviewVideoAdapter;
import com.belvoro.player.adapter.delegate.BannerAdapter;
import com.belvoro.player.adapter.detail.PreviewAdapter;
import com.belvoro.player.adapter.delegate.SectionTitleAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.PreviewHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预告页
 */

public class PreviewHomeActivity extends BaseActivity {

    private TitleView titleView;
    private RecyclerView recyclerView;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * The banner, video and preview adapters are created once in initData and re-added on each
     * render with fresh data.
     */
    private BannerAdapter bannerAdapter;
    private PreviewVideoAdapter videoComAdapter;
    private PreviewAdapter videoWantAdapter;

    /**
     * Holds the last successful response, assigned in onSuccess before rendering.
     */
    private PreviewHomeModel homeModel;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_preview_home;
    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.recycler_view);

    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C),
                getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);

    }

    @Override
    protected void initData() {
        layoutManager = new VirtualLayoutManager(activity);
        // The recycle offset of 300 is handed to VirtualLayoutManager unchanged.
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        // Must be built on the same VirtualLayoutManager that the RecyclerView uses, because
        // vlayout lays out each child adapter through that manager.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        bannerAdapter = new BannerAdapter(activity);
        videoComAdapter = new PreviewVideoAdapter(activity);
        videoWantAdapter = new PreviewAdapter(activity);

        loadHome();
    }

    private void loadHome() {
        RequestModel requestModel = new RequestModel();

        // Parameters come from a fresh RequestModel, and threads are set by RxSchedulers. Only the
        // success callback is overridden here; other outcomes stay with HttpObserver.
        ApiClient.getService().getPreviewHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<PreviewHomeModel>(this) {
                    @Override
                    protected void onSuccess(PreviewHomeModel data) {
                        homeModel = data;
                        renderHome(data);
                    }
                });
    }

    private void renderHome(PreviewHomeModel model) {
        // Dropping all child adapters first keeps a repeated response from stacking sections below
        // the old ones.
        delegateAdapter.clear();//清空重新设置

        // Sections are gathered here in display order and installed with a single setAdapters call
        // at the end.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        //轮播图
        if (ListUtils.isNotEmpty(model.getBanner())) {
            bannerAdapter.setData(model.getBanner());
            adapters.add(bannerAdapter);
        }

        if (ListUtils.isNotEmpty(model.getVideosCom())) {
            // Each title adapter is new per render; the integers 8 and 9 are passed to
            // SectionTitleAdapter as they stand.
            adapters.add(new SectionTitleAdapter(activity, 8));
            videoComAdapter.setData(model.getVideosCom());
            adapters.add(videoComAdapter);
        }

        if (ListUtils.isNotEmpty(model.getVideosWant())) {
            adapters.add(new SectionTitleAdapter(activity, 9));
            // videoWantAdapter is the same PreviewAdapter class that the detail screen fills with
            // addAll; here setData supplies the list instead.
            videoWantAdapter.setData(model.getVideosWant());
            adapters.add(videoWantAdapter);
        }

        // Replaces the delegate's adapter list in one step. For example, with no banners but both
        // video lists present, the order becomes title(8), video list, title(9), preview grid.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Sends an empty bundle, since parseIntent reads nothing.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, PreviewHomeActivity.class,new Bundle());
    }
}
