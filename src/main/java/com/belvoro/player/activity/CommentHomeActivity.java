/*
 * Builds the comment home list as one scrolling RecyclerView. initData attaches an empty
 * ConcatAdapter, creates the banner, recommendation and critic adapters once, and then requests
 * the home data. On success the response is stored and renderHome rebuilds the ConcatAdapter from
 * scratch. Only sections whose lists are non-empty are added, and each list section is preceded by
 * its own title row. initViews and initData use the views assigned in initComponents, so that hook
 * must run before them.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.delegate.BannerAdapter;
import com.belvoro.player.adapter.delegate.CriticAdapter;
import com.belvoro.player.adapter.delegate.RecomAdapter;
import com.belvoro.player.adapter.delegate.SectionTitleAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.CommentHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论页
 */

public class CommentHomeActivity extends BaseActivity {

    private TitleView titleView;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private ConcatAdapter delegateAdapter;
    private BannerAdapter bannerAdapter;
    private RecomAdapter recomAdapter;
    private CriticAdapter criticAdapter;

    /**
     * Holds the last successful response; it is written in onSuccess just before rendering.
     */
    private CommentHomeModel homeModel;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_home;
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
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no child adapters, so the list stays blank until the request succeeds and
        // renderHome fills it.
        delegateAdapter = new ConcatAdapter();
        recyclerView.setAdapter(delegateAdapter);

        // These three adapters are created once and reused on every render; renderHome only
        // replaces their data and re-adds them.
        bannerAdapter = new BannerAdapter(activity);
        recomAdapter = new RecomAdapter(activity);
        criticAdapter = new CriticAdapter(activity);

        loadHome();
    }

    private void loadHome() {
        RequestModel requestModel = new RequestModel();

        // Parameters come from a fresh RequestModel, and threading is applied by RxSchedulers.
        // Only onSuccess is overridden here; any other outcome is left to HttpObserver, which is
        // bound to this activity.
        ApiClient.getService().getCommentHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<CommentHomeModel>(this) {
                    @Override
                    protected void onSuccess(CommentHomeModel data) {
                        homeModel = data;
                        renderHome(data);
                    }
                });
    }

    private void renderHome(CommentHomeModel model) {
        // Removes every current child adapter first, so a repeated response replaces the sections
        // instead of stacking duplicates after them.
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> old : delegateAdapter.getAdapters()) {//清空重新设置
            delegateAdapter.removeAdapter(old);
        }

        // Collects the sections in display order, then adds them in one pass at the end. For
        // example, with an empty banner list, three recommendations and no critics, this list ends
        // up as [title(5), recomAdapter].
        List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = new ArrayList<>();
        //轮播图
        if (ListUtils.isNotEmpty(model.getBanner())) {
            bannerAdapter.setData(model.getBanner());
            adapters.add(bannerAdapter);
        }

        //推荐
        if (ListUtils.isNotEmpty(model.getRecoms())) {
            // A new title adapter is created on each render, so the ones removed above are not
            // reused; the integer is passed to SectionTitleAdapter unchanged.
            adapters.add(new SectionTitleAdapter(activity, 5));
            recomAdapter.setData(model.getRecoms());
            adapters.add(recomAdapter);
        }

        //影评
        if (ListUtils.isNotEmpty(model.getCritics())) {
            adapters.add(new SectionTitleAdapter(activity, 6));
            criticAdapter.setData(model.getCritics());
            adapters.add(criticAdapter);
        }

        // Added in list order, so the screen reads: banner, then the recommendation title and
        // list, then the critic title and list.
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : adapters) {
            delegateAdapter.addAdapter(adapter);
        }
    }

    /**
     * Sends an empty bundle, which matches parseIntent reading nothing.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, CommentHomeActivity.class, new Bundle());
    }
}
