/*
 * Shows one movie's audience comments below a header with poster, name, summary and a credits
 * line. The movie id comes from the intent, and autoRefresh in initData starts the first load
 * through CommentAudienceRefreshListener. loadPage sends the id and page number and passes the
 * result to CommentAudienceObserver. showData rebuilds the header whenever the response has movie
 * data. It then clears the comment list on page 1 and appends on other pages.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CommentAudienceAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CommentAudienceModel;
import com.belvoro.player.model.MovieListDetailItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.RoleListModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAudienceActivity extends BaseActivity {
    private TitleView titleView;
    SmartRefreshLayout refreshLayout;
    private AspectRatioImageView moviePoster;
    private TextView movieNameText;
    private TextView movieInfoText;
    private ExpandableTextView movieSummaryText;
    private RecyclerView recyclerView;

    /**
     * showData reads the staff list from this field rather than from its argument, so it must hold
     * the current movie before showData runs with a movie; this class never assigns it.
     */
    CommentAudienceModel detail;
    PageInfoModel pageInfo = new PageInfoModel();
    /**
     * Stays null if the intent has no extras, and is then sent as is in every request.
     */
    private String movieId;
    private CommentAudienceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_audience;
    }

    @Override
    protected void initComponents() {
        titleView = (TitleView) findViewById(R.id.title_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        moviePoster = (AspectRatioImageView) findViewById(R.id.img_header);
        movieNameText = (TextView) findViewById(R.id.txt_name);
        movieInfoText = (TextView) findViewById(R.id.txt_info);
        movieSummaryText = (ExpandableTextView) findViewById(R.id.txt_des);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        adapter = new CommentAudienceAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The spacing value 12 is passed without dp conversion.
        recyclerView.addItemDecoration(new GridSpacingDecoration(12));
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            movieId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // The share button's click is handled by a listener that keeps a reference to this
        // activity.
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new CommentAudienceShareListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new CommentAudienceRefreshListener(this));
    }

    void loadPage(int page){

        RequestModel requestModel=new RequestModel();
        // The movie id goes under "mid" next to the page number, so each page is scoped to one
        // movie.
        requestModel.put("mid", movieId);
        requestModel.put("page", page);
        ApiClient.getApi().getAudienceComments(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentAudienceObserver(this, this, false, true));
    }

    /**
     * The header is rebuilt only when the response carries movie data; otherwise only the comment
     * list changes.
     */
    void showData(CommentAudienceModel model){
        if (model.getMovies() != null) {
            MovieListDetailItemModel mv = model.getMovies();
            //显示数据
            ImageLoader2.display(mv.getCover(), moviePoster, activity);
            movieNameText.setText(mv.getNameChs());
            movieSummaryText.setText(mv.getSummary());
            SpannableStringBuilder msg = new SpannableStringBuilder();

            //显示导演名字
            msg.append(getString(R.string.director_part));
            if (ListUtils.isNotEmpty(detail.getMovies().getStaffList())) {
                for (RoleListModel role : detail.getMovies().getStaffList()) {
                    // Roles with an empty name are skipped. Per the comments above, role id "1"
                    // marks directors and "3" marks lead actors, and the ids are compared as
                    // strings.
                    if (!TextUtils.isEmpty(role.getNameChs()) && "1".equals(role.getRoleid())) {
                        int startIndex = msg.length();
                        msg.append(role.getNameChs());
                        // The span covers exactly the name just appended, from its start index to
                        // the current length, so the comma after it is not tappable.
                        msg.setSpan(new DirectorSpanListener(this, role), startIndex, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg.append(',');
                    }
                }
                // Removes the comma left after the last name. For example, "A,B," becomes "A,B".
                // If no role matched, the text ends with the label instead, and this removes a
                // comma only if the label itself ends with one.
                if (msg.length() > 0 && msg.charAt(msg.length() - 1) == ',') {
                    msg.delete(msg.length() - 1, msg.length());
                }
            }
            // A newline puts the actors on a second line after the directors.
            msg.append("\n");
            msg.append(getString(R.string.actor_part));
            //显示主演名字
            if (ListUtils.isNotEmpty(detail.getMovies().getStaffList())) {
                for (RoleListModel role : detail.getMovies().getStaffList()) {
                    if (!TextUtils.isEmpty(role.getNameChs()) && "3".equals(role.getRoleid())) {
                        int startIndex = msg.length();
                        msg.append(role.getNameChs());
                        msg.setSpan(new ActorSpanListener(this, role), startIndex, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg.append(',');
                    }
                }
                if (msg.length() > 0 && msg.charAt(msg.length() - 1) == ',') {
                    msg.delete(msg.length() - 1, msg.length());
                }
            }
            movieInfoText.setText(msg);
            // LinkMovementMethod is needed for the clickable spans to get taps; without it the
            // names show but do nothing.
            movieInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Page 1 replaces the list and later pages append; getPaging must not be null.
        if(model.getPaging().getCur()==1){
            adapter.clear();
        }
        adapter.addAll(model.getCritics());
    }


    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String movieId){
        // movieId is stored without a check, so a null or empty id still opens the page.
        final Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        ActivityNavigator.start(context, CommentAudienceActivity.class, bundle);
    }
}
