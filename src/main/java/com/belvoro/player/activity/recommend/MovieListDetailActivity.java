/*
 * Shows one movie list, identified by an id from the launch extras, in a single vlayout
 * RecyclerView. initData wires a VirtualLayoutManager to a DelegateAdapter and creates the info,
 * movie and random-pick adapters once. loadData then fetches the list by favid, and bindData
 * rebuilds the adapter chain from each successful response. Until a response arrives, no sections
 * are shown.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.MovieListInfoAdapter;
import com.belvoro.player.adapter.MovieListMovieAdapter;
import com.belvoro.player.adapter.delegate.SectionTitleAdapter;
import com.belvoro.player.adapter.recommend.PlaylistAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieListDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.ShareItemDialog;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影单详情
 */
public class MovieListDetailActivity extends BaseActivity {
    private TitleView titleView;
    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Id of the list to show, read under intent_key_id and sent as the favid parameter; it stays
     * null when the activity starts without extras.
     */
    private String favId;
    private MovieListInfoAdapter favInfoAdapter;
    private MovieListMovieAdapter movieListAdapter;
    private PlaylistAdapter randomAdapter;
    private MovieListDetailModel detailModel;

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            favId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_list_detail;
    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void initViews() {
        // Uses titleView found in initComponents, so that method must run first. Its share button
        // opens ShareItemDialog built with false.
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareItemDialog.newInstance(false).show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void initData() {
        layoutManager = new VirtualLayoutManager(activity);
        // The DelegateAdapter is built on this layout manager, so the manager is created and set
        // on the RecyclerView before the adapter is attached.
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        // These three adapters live as long as the activity and are refilled by bindData. The
        // section title adapter is the only one created anew on every bind.
        favInfoAdapter = new MovieListInfoAdapter(activity);
        movieListAdapter = new MovieListMovieAdapter(activity);
        randomAdapter = new PlaylistAdapter(activity);

        loadData();
    }

    private void loadData() {
        RequestModel model = new RequestModel();
        model.put("favid", favId);
        ApiClient.getApi().getMovieListDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<MovieListDetailModel>(this) {
                    @Override
                    protected void onSuccess(MovieListDetailModel movieListDetailModel) {
                        detailModel = movieListDetailModel;
                        bindData(movieListDetailModel);
                    }
                });
    }

    private void bindData(MovieListDetailModel detailModel) {
        // Clearing first makes a repeated bind replace the sections instead of stacking them. Each
        // reused adapter is cleared before addAll for the same reason, so a second response does
        // not duplicate movies.
        delegateAdapter.clear();
        // List order is screen order: list info, its movies, the type 10 section title, then the
        // random picks.
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        favInfoAdapter.setFavInfo(detailModel.getFavInfo());
        adapterList.add(favInfoAdapter);
        movieListAdapter.clear();
        movieListAdapter.addAll(detailModel.getMovieList());
        adapterList.add(movieListAdapter);
        adapterList.add(new SectionTitleAdapter(activity, 10));
        randomAdapter.clear();
        randomAdapter.addAll(detailModel.getRandomList());
        adapterList.add(randomAdapter);
        delegateAdapter.setAdapters(adapterList);
    }

    /**
     * Passes the list id under the same key parseIntent reads.
     */
    public static void start(Context context, String fid) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), fid);
        ActivityNavigator.startActivity(context, MovieListDetailActivity.class, bundle);
    }
}
