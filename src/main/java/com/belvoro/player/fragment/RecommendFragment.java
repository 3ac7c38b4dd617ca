package com.belvoro.player.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.recommend.BannerAdapter;
import com.belvoro.player.adapter.recommend.InfoAdapter;
import com.belvoro.player.adapter.recommend.MovieAdapter;
import com.belvoro.player.adapter.recommend.PlaylistAdapter;
import com.belvoro.player.adapter.recommend.SectionHeaderAdapter;
import com.belvoro.player.adapter.recommend.SpacerAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.RecommendHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.CollectionUtils;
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

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;


    private BannerAdapter bannerAdapter;
    private MovieAdapter movieAdapter;
    private PlaylistAdapter playlistAdapter;
    private InfoAdapter infoAdapter;
    private SpacerAdapter spacerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recommend;
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.title_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListeners() {
        titleView.setColors(u().getColor(R.color.c_1C1C1C), u().getColor(R.color.c_E40000));
        titleView.setRightButton(R.mipmap.ic_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMovieActivity.start(context);
            }
        });
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    protected void setupRecycler() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);


        bannerAdapter = new BannerAdapter(context);
        movieAdapter = new MovieAdapter(context);
        playlistAdapter = new PlaylistAdapter(context);
        infoAdapter = new InfoAdapter(context);
        spacerAdapter = new SpacerAdapter(context);

        loadData();

    }

    private void loadData() {
        RequestModel model = new RequestModel();
        ApiClient.getApi().getRecommendHome(model.getPriParams()).a(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<RecommendHomeModel>(this) {
                    @Override
                    protected void onSuccess(RecommendHomeModel model) {
                        // Only a successful response replaces homeModel. A failed request leaves
                        // both the previous model and the current sections in place.
                        homeModel = model;
                        bindData(model);
                    }
                });
    }

    private void bindData(RecommendHomeModel model) {
        delegateAdapter.g();
        // The section list is rebuilt on every load and handed over whole at the end. A section
        // missing from a new response therefore disappears from the screen.
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

        // An empty or missing section is skipped entirely, including its header.
        if (CollectionUtils.isNotEmpty(model.getBanner())) {
            bannerAdapter.setData(model.getBanner());
            adapterList.add(bannerAdapter);
        }

        if (CollectionUtils.isNotEmpty(model.getMovlist())) {
            // A fresh header adapter is created on each load, while the section adapters are
            // reused and refilled.
            adapterList.add(new SectionHeaderAdapter(context, 1));
            movieAdapter.setData(model.getMovlist());
            adapterList.add(movieAdapter);
        }

        if (CollectionUtils.isNotEmpty(model.getPlist())) {
            adapterList.add(new SectionHeaderAdapter(context, 3));
            playlistAdapter.setData(model.getPlist());
            adapterList.add(playlistAdapter);
        }

        delegateAdapter.c(adapterList);
    }

    @Override
    public void onLazyResume() {
        super.onLazyResume();

        // The data is fetched again on every lazy resume, on top of the load in setupRecycler, so
        // the sections always follow the latest response.
        loadData();
    }
}
