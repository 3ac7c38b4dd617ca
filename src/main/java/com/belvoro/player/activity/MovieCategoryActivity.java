/*
 * Lists movie categories in a recycler view under a dark title bar. The title bar and list are
 * @BindView fields for ButterKnife. initData colours the status bar, moves the title bar below it,
 * sets up spacing and a CategoryAdapter, and then requests the category set.
 * MovieCategorySubscriber receives the reply together with this activity. initViews adds a scroll
 * listener that is also given this activity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.CategoryAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class MovieCategoryActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CategoryAdapter adapter;

    @Override
    protected void initData() {

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_151515));
        // Adds a top margin equal to the status bar height so the title bar sits below the
        // coloured status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);

        // Uses the same c_151515 colour passed to setStatusBarColor above, with white as the second colour to
        // match the white back icon.
        titleView.setBgColor(ContextCompat.getColor(activity, R.color.c_151515), ContextCompat.getColor(activity, R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);

        // The spacing is 16 dp converted to pixels, with the include-edge flag set on the
        // decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 16)).setIncludeEdge(true));
        adapter = new CategoryAdapter(activity);
        // The adapter is attached before loadCategories runs, so the subscriber has a list to fill
        // when the reply arrives.
        recyclerView.setAdapter(adapter);

        loadCategories();
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        recyclerView.addOnScrollListener(new MovieCategoryScrollListener(this));
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, MovieCategoryActivity.class, paras);
    }

    private void loadCategories() {
        // No values are put, so the request carries only what getPriParams() returns for an empty
        // model.
        RequestModel requestModel = new RequestModel();
        ApiClient.getApi().getCategorySet(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieCategorySubscriber(this, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_category;
    }
}
