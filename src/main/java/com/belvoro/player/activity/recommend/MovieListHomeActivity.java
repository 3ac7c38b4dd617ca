/*
 * Home of the movie lists. One request with type "limit" returns banners and a favourite-list set,
 * which fill a banner carousel and a vertical list. initData sets up the list and its empty
 * adapter before loading, so the response only has to fill them. The "more" text opens
 * MovieListAllActivity.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.recommend.MovieListAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieHomeListModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.BannerNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.BannerLayout;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影单首页
 */
public class MovieListHomeActivity extends BaseActivity {
    private TitleView titleView;
    private BannerLayout bannerLayout;
    private TextView nameText;
    private TextView moreText;
    private RecyclerView recyclerView;
    private MovieListAdapter listAdapter;
    private MovieHomeListModel homeModel;

    /**
     * Takes no extras; start passes an empty bundle.
     */
    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_list_home;
    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        bannerLayout = findViewById(R.id.banner_layout);
        nameText = findViewById(R.id.txt_name);
        moreText = findViewById(R.id.txt_more);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieListAllActivity.start(activity);
            }
        });
        // The list's rows open the tapped list's detail themselves (MovieListAdapter).
    }

    @Override
    protected void initData() {
        nameText.setText(R.string.hot_movie_list);
        moreText.setText(R.string.all_movie_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Rows are separated by a 25dp spacing decoration. The adapter starts empty and is filled
        // by bindData.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 25.0F)));
        listAdapter = new MovieListAdapter(activity);
        recyclerView.setAdapter(listAdapter);
        loadData();
    }

    private void loadData() {
        RequestModel model = new RequestModel();
        model.put("type", "limit");
        ApiClient.getApi().getMovieListIndex(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<MovieHomeListModel>(this) {
                    @Override
                    protected void onSuccess(MovieHomeListModel movieHomeListModel) {
                        homeModel = movieHomeListModel;
                        bindData(movieHomeListModel);
                    }
                });
    }

    private void bindData(MovieHomeListModel model) {
        // The banner is set up only when the response has banners; with none, the banner layout is
        // left as initialised and the list is still filled.
        if (ListUtils.isNotEmpty(model.getBanner())) {
            List<String> viewUrls = new ArrayList<>();
            for (int i = 0; i < model.getBanner().size(); i++) {
                viewUrls.add(model.getBanner().get(i).getCover());
            }
            // Auto-play needs at least three banners, so two covers stay still and three or more
            // rotate. The layout gets only the cover URLs and the click listener gets the full
            // banner models. Both are in the same order, so an index in one matches the other.
            bannerLayout.setAutoPlay(viewUrls.size() >= 3 ? true : false);
            bannerLayout.setViewUrls(viewUrls);
            BannerNavigator.setBannerClickListener(bannerLayout, model.getBanner());
        }
        // Clearing before addAll makes a later response replace the rows instead of appending to
        // them.
        listAdapter.clear();
        listAdapter.addAll(model.getFavList());
    }


    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MovieListHomeActivity.class, new Bundle());
    }
}
