/*
 * Shows a screen with a cover image, a title and comment text, two horizontal staff rows and a
 * vertical critics list. initData gives each of the three lists its adapter and spacing, then
 * sends one request. The response comes back through the static onDataLoaded hook, which callback
 * classes in this package can call, and goes to the private showData. Because showData only
 * appends to the adapters, they must exist before any response arrives.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.recommend.CriticAdapter;
import com.belvoro.player.adapter.recommend.MovieStaffAdapter;
import com.belvoro.player.adapter.recommend.StaffAdapter;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CommentHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

/**
 * Screen with a top recommendation (cover, title, comment, two horizontal staff rows) above a
 * vertical critics list. All of it comes from the single request started in initData.
 */
public class CommentHomeActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_cover)
    AspectRatioImageView imgCover;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.txt_title_)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.recycler_view_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MovieStaffAdapter movieStaffAdapter;
    private StaffAdapter recomStaffAdapter;
    private CriticAdapter criticAdapter;

    CommentHomeModel commentHomeModel;

    /**
     * Opens the screen with an empty Bundle; parseIntent reads nothing from it.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, CommentHomeActivity.class, new Bundle());
    }

    // 供请求回调类调用
    static void onDataLoaded(CommentHomeActivity activity, CommentHomeModel model) {
        // Static and package-private, so a callback object in this package can pass the response
        // in without reaching the private showData directly.
        activity.showData(model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_home;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        // recyclerViewComment holds the movie staff row, not the critics. Orientation 0 is
        // LinearLayoutManager.HORIZONTAL, matching the manager, with 6dp between items and 5dp at
        // the edges and the end.
        movieStaffAdapter = new MovieStaffAdapter(activity);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewComment.addItemDecoration(new GridSpacingDecoration().setOrientation(0).setSpacing(DensityUtils.dp2px(activity, 6.0F)).setEdgeSpacing(DensityUtils.dp2px(activity, 5.0F)).setIncludeEdge(true).setEndSpacing(DensityUtils.dp2px(activity, 5.0F)));
        recyclerViewComment.setAdapter(movieStaffAdapter);

        recomStaffAdapter = new StaffAdapter(activity);
        // The recommended staff row has wider gaps: 12dp between items and 10dp at the edges.
        // Unlike the row above, it sets no end spacing.
        recyclerViewPerson.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewPerson.addItemDecoration(new GridSpacingDecoration().setOrientation(0).setSpacing(DensityUtils.dp2px(activity, 12.0F)).setEdgeSpacing(DensityUtils.dp2px(activity, 10.0F)).setIncludeEdge(true));
        recyclerViewPerson.setAdapter(recomStaffAdapter);

        criticAdapter = new CriticAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Orientation 1 matches the vertical default of LinearLayoutManager(activity). Spacing is
        // 10dp between critics and 15dp at the edges.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setOrientation(1).setSpacing(DensityUtils.dp2px(activity, 10.0F)).setEdgeSpacing(DensityUtils.dp2px(activity, 15.0F)).setIncludeEdge(true));
        recyclerView.setAdapter(criticAdapter);

        // The request goes out last, after all three adapters exist, because showData fills them
        // as soon as the response is delivered.
        requestData();
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_323232), getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // A separate listener object holds this activity and handles cover clicks.
        imgCover.setOnClickListener(new CoverClickListener(this));
    }

    protected void onReleaseResources() {

    }

    private void requestData() {
        RequestModel requestModel = new RequestModel();
        // Device set to 2 is the only parameter added before getPriParams builds the request map.
        requestModel.put("device", 2);
        ApiClient.getApiService()
                .getCommentHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentHomeObserver(this, this));
    }

    // 显示数据
    private void showData(CommentHomeModel commentHomeModel) {
        // A null response leaves the screen as laid out.
        if (commentHomeModel == null) return;
        // If the top block is missing, the cover, title, comment and both staff rows stay empty,
        // but the critics are still added below.
        if (commentHomeModel.getTopRecomList() != null) {
            CommentHomeModel.TopRecomListModel topRecomListModel = commentHomeModel.getTopRecomList();
            ImageLoader2.display(topRecomListModel.getCover(), imgCover, activity);
            txtTitle.setText(topRecomListModel.getTitle());
            txtContent.setText(topRecomListModel.getComment());
            // A missing or empty staff list leaves its adapter untouched. Nothing is cleared
            // first, so each call appends to what the rows already show.
            if (ListUtils.isNotEmpty(topRecomListModel.getMovieStfArr())) {
                movieStaffAdapter.addAll(topRecomListModel.getMovieStfArr());
            }
            if (ListUtils.isNotEmpty(topRecomListModel.getRecomStfArr())) {
                recomStaffAdapter.addAll(topRecomListModel.getRecomStfArr());
            }
        }
        // Critics follow the same rule: they are skipped when empty and otherwise appended, never
        // replaced.
        if (ListUtils.isNotEmpty(commentHomeModel.getCritics())) {
            criticAdapter.addAll(commentHomeModel.getCritics());
        }
    }

}
