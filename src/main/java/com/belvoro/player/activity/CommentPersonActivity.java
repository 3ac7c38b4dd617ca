/*
 * Shows a person's header with cover, names and summary, a horizontal row of recommended items and
 * a paged comment list. The person id comes from the intent, and autoRefresh in initData starts
 * loading through CommentPersonRefreshListener. Each response goes to CommentPersonObserver.
 * showData updates the header when staff data is present and replaces the recommendations when
 * they are non-empty. It then resets or extends the comments by page. The recommendation row also
 * has a scroll listener bound to this activity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.comment.CommentPersonAdapter;
import com.belvoro.player.adapter.staff.PersonRecommendAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CommentPersonDetailModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StaffDetailModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPersonActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_content)
    AspectRatioImageView imgContent;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_name_en)
    TextView txtNameEn;
    @BindView(R.id.txt_des)
    TextView txtDes;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;

    /**
     * Read from the intent extras under intent_key_id, and sent as "stfid" on every page request.
     */
    private String staffId;
    private CommentPersonAdapter commentAdapter;
    PersonRecommendAdapter recommendAdapter;
    CommentPersonDetailModel detail;
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_person;
    }

    @Override
    protected void initData() {
        commentAdapter = new CommentPersonAdapter(activity);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(activity));
        // The comment list spaces its items by 10dp converted to pixels, using the no-argument
        // decoration with setSpacing.
        recyclerViewComment.addItemDecoration(
                new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(activity, 10.0F)));
        recyclerViewComment.setAdapter(commentAdapter);

        recommendAdapter = new PersonRecommendAdapter(activity);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The recommendation row is one horizontal row with the same 10dp spacing between items.
        recyclerViewRecommend.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dp2px(activity, 10.0F), 0, true, 0));
        recyclerViewRecommend.setAdapter(recommendAdapter);

        // The first load runs through the refresh listener set in initViews, not through a direct
        // loadPage call.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            staffId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_323232),
                getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new CommentPersonShareListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new CommentPersonRefreshListener(this));
        // The scroll listener is attached only to the recommendation row, not to the comment list.
        recyclerViewRecommend.addOnScrollListener(new CommentPersonScrollListener(this));
    }


    void loadPage(int page) {

        RequestModel requestModel = new RequestModel();
        requestModel.put("stfid", staffId);
        // Uses the same "stfid" key as the actor page, but with flag 2 and a caller-supplied page
        // instead of flag 1 and page 0.
        requestModel.put("flag", 2);
        requestModel.put("page", page);
        ApiClient.getApi().getPersonCommentDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentPersonObserver(this, this, false, true));
    }


    /**
     * The header is left as it was when the response has no staff detail.
     */
    void showData(CommentPersonDetailModel model) {
        if (model.getStaffDetail() != null) {
            StaffDetailModel staff = model.getStaffDetail();
            //显示数据
            ImageLoader2.display(staff.getCover(), imgContent, activity);
            txtName.setText(staff.getNameChs());
            txtNameEn.setText(staff.getNameEn());
            txtDes.setText(staff.getSummary());
        }

        // Recommendations are replaced only when the response has some. An empty or missing list
        // keeps the items already shown, so a later page without movies does not wipe the row.
        if (ListUtils.isNotEmpty(model.getMovies())) {
            recommendAdapter.clear();
            recommendAdapter.addAll(model.getMovies());
        }
        // The server's page number decides: on page 1 the comments are cleared and replaced, and
        // on page 2 or later they are appended.
        if (model.getPaging().getCur() == 1) {
            commentAdapter.clear();
        }
        commentAdapter.addAll(model.getCritics());
    }

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String staffId){
        // staffId is stored without a check, so an empty id still opens the page.
        final Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), staffId);
        ActivityNavigator.start(context, CommentPersonActivity.class, bundle);
    }
}
