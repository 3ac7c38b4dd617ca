/*
 * Builds a recommendation page from stacked sections on a virtual layout: a banner, a titled movie
 * row and a titled playlist row. Each section is added only when its list in the response is
 * non-empty. setupViews creates the layout manager, delegate adapter and section adapters once.
 * Every loadData response then clears the delegate adapter and refills it in bindData, reusing the
 * same section adapters with new data.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.MovieListInfoAdapter;
import com.belvoro.player.adapter.MovieListMovieAdapter;
import com.belvoro.player.adapter.delegate.BannerAdapter;
import com.belvoro.player.adapter.delegate.SectionTitleAdapter;
import com.belvoro.player.adapter.recommend.PlaylistAdapter;
import com.belvoro.player.adapter.recommend.SpacerAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.RecommendHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */

public class RecommendFragment extends BaseLazyFragment {



    private TitleView titleView;
    private RecyclerView recyclerView;


    //解析的数据Model
    private RecommendHomeModel homeModel;

    /**
     * Shared between the RecyclerView and the delegate adapter, which lays out each section
     * through it.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;


    /**
     * Created once in setupViews and given new data on each bind.
     */
    private BannerAdapter bannerAdapter;
    private MovieListMovieAdapter movieAdapter;
    private PlaylistAdapter playlistAdapter;
    private MovieListInfoAdapter infoAdapter;
    private SpacerAdapter spacerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recommend;
    }

    @Override
    public void findViews() {
        titleView = rootView.findViewById(R.id.title_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public void initListeners() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setRightBtnImg(R.mipmap.ic_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMovieActivity.start(context, v);
            }
        });
    }

    @Override
    protected void readArguments() {
    }

    @Override
    public void setupViews() {
        // The title view from findViews must already be set, as initListeners uses it.
        initListeners();
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);


        bannerAdapter = new BannerAdapter(context);
        movieAdapter = new MovieListMovieAdapter(context);
        playlistAdapter = new PlaylistAdapter(context);
        infoAdapter = new MovieListInfoAdapter(context);
        spacerAdapter = new SpacerAdapter(context);
    }

    @Override
    protected void loadData() {
        // The request carries only the parameters a fresh RequestModel builds.
        RequestModel model = new RequestModel();
        ApiClient.getApi().getRecommendHome(model.getPriParams()).compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<RecommendHomeModel>(this) {
                    @Override
                    protected void onSuccess(RecommendHomeModel model) {
                        // Stored so the latest response stays available in the fragment.
                        homeModel = model;
                        bindData(model);
                    }
                });
    }

    private void bindData(RecommendHomeModel model) {
        // Clearing first means a repeated load replaces the sections rather than appending a
        // second set.
        delegateAdapter.clear();
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

        if (ListUtils.isNotEmpty(model.getBanner())) {
            bannerAdapter.setData(model.getBanner());
            adapterList.add(bannerAdapter);
        }

        if (ListUtils.isNotEmpty(model.getMovlist())) {
            // Each section title gets a fresh adapter built with a fixed number for its section,
            // placed directly before that section's items.
            adapterList.add(new SectionTitleAdapter(context, 1));
            movieAdapter.setData(model.getMovlist());
            adapterList.add(movieAdapter);
        }

        if (ListUtils.isNotEmpty(model.getPlist())) {
            adapterList.add(new SectionTitleAdapter(context, 3));
            playlistAdapter.setData(model.getPlist());
            adapterList.add(playlistAdapter);
        }

        // Example: no banner, four movies and two playlists give a title, the movie row, a title
        // and the playlist row, in that order. A response with every list empty leaves the page
        // empty.
        delegateAdapter.addAdapters(adapterList);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // The data is fetched again each time the page shows again, on top of the first load, so
        // the sections always follow the latest response.
        loadData();
    }
}
