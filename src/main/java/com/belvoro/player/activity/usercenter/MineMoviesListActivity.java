/*
 * Shows the movie collection, requested with position 1, as a plain RecyclerView with no header,
 * swipe menu or empty view. initViews sets the back button and adds a MoviesScrollListener built
 * on this activity. initData sets the layout manager, spacing and adapter and starts loadMovies,
 * whose MoviesLoadObserver receives the response. bindMovies replaces every row with the list it
 * is given.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.CollectListAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.List;

/**
 * 影视列表
 */
public class MineMoviesListActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CollectListAdapter movieAdapter;
    List<MineCollectListItem> movies;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_movies_list;
    }

    @Override
    protected void initData() {
        movieAdapter = new CollectListAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 10.0F)));
        recyclerView.setAdapter(movieAdapter);
        // Loads once during setup. Unlike MineMovieListActivity, this screen does not reload on
        // resume.
        loadMovies();
    }

    /**
     * 加载影视列表
     */
    private void loadMovies() {
        RequestModel requestModel = new RequestModel();
        // Same request as MineMovieListActivity: position 1 to getCollectList.
        requestModel.put("position", 1);
        ApiClient.getService().getCollectList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MoviesLoadObserver(this, this));
    }

    /**
     * 绑定影视列表
     */
    final void bindMovies(List<MineCollectListItem> movies) {
        // Replaces rather than appends. The adapter is cleared before the new rows go in, and
        // there is no check for an empty list.
        movieAdapter.clear();
        movieAdapter.addAll(movies);
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initViews() {
        bindListeners();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        titleView.setLeftBtnImg();
        recyclerView.addOnScrollListener(new MoviesScrollListener(this));
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineMoviesListActivity.class, new Bundle());
    }
}
