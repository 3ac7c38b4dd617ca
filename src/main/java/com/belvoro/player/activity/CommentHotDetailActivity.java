/*
 * Shows a paged list of comments under a cover image. The id comes from the intent, and
 * autoRefresh in initData starts the first load through CommentHotRefreshListener. loadPage passes
 * each response to CommentHotObserver. showData reloads the cover and then resets the list on page
 * 1 or appends on later pages. The title bar's right button shows the most_point text and is
 * handled by CommentHotSortListener.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CommentHotAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CommentHotDetailModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentHotDetailActivity extends BaseActivity {
    private TitleView titleView;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AspectRatioImageView coverImage;

    PageInfoModel pageInfo = new PageInfoModel();

    CommentHotAdapter adapter;
    /**
     * Read from the intent extras and sent to the server under the "mid" key.
     */
    String commentId;
    CommentHotDetailModel detail;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_hot_detail;
    }

    @Override
    protected void initComponents() {
        titleView = (TitleView) findViewById(R.id.title_view);
        coverImage = (AspectRatioImageView) findViewById(R.id.img_content);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        adapter = new CommentHotAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The spacing value 10 is passed without dp conversion.
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(adapter);
        //加载数据
        refreshLayout.autoRefresh();
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // The right text is made white before its content and click listener are set.
        titleView.txtRight.setTextColor(Color.WHITE);
        titleView.setRightBtnTxt(this.getString(R.string.most_point), new CommentHotSortListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new CommentHotRefreshListener(this));
    }

    /**
     * 加载页面
     * @param page
     */
    void loadPage(int page){
        RequestModel requestModel=new RequestModel();
        requestModel.put("mid", commentId);
        requestModel.put("page", page);
        ApiClient.getApi().getHotCommentDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentHotObserver(this, this, false, true));
    }

    /**
     * 显示加载的数据
     * @param model
     */
    void showData(CommentHotDetailModel model){
        // The cover is loaded again on every page, not only on the first one.
        ImageLoader2.display(model.getCover(), coverImage, activity);
        // The server's current page decides whether to reset: 1 clears the list, and anything else
        // appends to it.
        if (model.getPaging().getCur() == 1) {
            adapter.clear();
        }
        adapter.addAll(model.getCritics());
    }


    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String id){
        // The id is stored without a check, so a null id still opens the page.
        final Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), id);
        ActivityNavigator.start(context, CommentHotDetailActivity.class, bundle);
    }
}
