/*
 * Shows movie tags in a three-column grid and saves the user's choice. initViews wires the title's
 * skip button, the next button and grid item touches to helper listeners, and starts with next
 * disabled. initData sets up the grid and calls loadMovieTypes, whose UserMovieTypeListCallback
 * receives the tags. tagSelection holds a true or false flag per tag key. submitSelection joins
 * the true keys into a tags parameter for saveMovieTypes. Both requests go through
 * RxSchedulers.applySchedulers and report to callbacks built on this activity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieTypeAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.Map;

/**
 * Describe:
 * 加载电影分类标签，选择标签后点击底部按钮调用保存接口
 */
public class UserMovieTypeActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;

    private GridLayoutManager layoutManager;
    MovieTypeAdapter adapter;
    /**
     * 已选择的Tag
     */
    Map<String, Boolean> tagSelection;

    /**
     * 启动Activity
     *
     * @param context Activity
     */
    public static void start(Context context) {
        // The bundle is empty because the screen reads no extras, which matches the empty
        // parseIntent.
        Bundle bundle = new Bundle();
        ActivityNavigator.startActivity(context, UserMovieTypeActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_movie_type;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        // The color is applied as part of this check, so it is set each time the method is called.
        // The method then returns false.
        setStatusBarColor(ContextCompat.getColor(activity, R.color.c_80000000));
        return false;
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.setRightBtnTxt(getString(R.string.skip), new UserMovieTypeBackClickListener(UserMovieTypeActivity.this));
        btnNext.setOnClickListener(new UserMovieTypeNextClickListener(UserMovieTypeActivity.this));
        recyclerView.addOnItemTouchListener(new UserMovieTypeItemClickListener(UserMovieTypeActivity.this));
        btnNext.setEnabled(false);
    }

    @Override
    protected void initData() {
        adapter = new MovieTypeAdapter(activity);
        // The layout manager and the decoration are each told 3 columns separately, so changing
        // one means changing the other.
        layoutManager = new GridLayoutManager(activity, 3);
        GridSpacingDecoration gItemDecor = new GridSpacingDecoration()
                .setSpanCount(3)
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 16.0F))
                .setVerticalSpacing(DensityUtils.dp2px(activity, 16.0F))
                .setIncludeEdge(true);
        recyclerView.addItemDecoration(gItemDecor);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadMovieTypes();
    }

    /**
     * 获取电影分类标签接口
     */
    private void loadMovieTypes() {
        RequestModel dto = new RequestModel();
        // Asks for page 1 with a page size of 1000, so up to 1000 tags arrive in one request and
        // no further page is fetched here.
        dto.put("page", 1);
        dto.put("pageSize", 1000);
        ApiClient.getService().getMovieTypes(dto.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserMovieTypeListCallback(UserMovieTypeActivity.this, UserMovieTypeActivity.this));
    }

    /**
     * 提交用户选中的电影标签
     */
    final void submitSelection() {
        // No request is sent while tagSelection or the adapter data is empty, so nothing can be
        // saved before tags have loaded.
        if (ListUtils.isEmpty(tagSelection))
            return;
        if (adapter == null || ListUtils.isEmpty(adapter.getData()))
            return;

        StringBuilder selectSb = new StringBuilder();
        for (Map.Entry<String, Boolean> entry : tagSelection.entrySet()) {
            // Only keys mapped to true are joined, in the map's iteration order. For example,
            // a=true, b=false, c=true gives "a,c" once the trailing comma is trimmed.
            if (entry.getValue()) {
                selectSb.append(entry.getKey()).append(",");
            }
        }
        if (selectSb.length() > 0 && selectSb.lastIndexOf(",") == selectSb.length() - 1) {
            selectSb.deleteCharAt(selectSb.lastIndexOf(","));
        }
        submitTags(selectSb);
    }

    void submitTags(StringBuilder selectSb) {
        RequestModel dto = new RequestModel();
        // When no tag is true the builder is empty, so the request goes out with no tags key at
        // all rather than an empty value.
        if (!TextUtils.isEmpty(selectSb))
            dto.put("tags", selectSb);
        ApiClient.getService().saveMovieTypes(dto.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserMovieTypeStatusCallback(UserMovieTypeActivity.this, this));
    }
}
