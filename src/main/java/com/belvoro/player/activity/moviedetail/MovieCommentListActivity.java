/*
 * Shows one movie's details with its critic reviews and a paged list of comments, fetched by the
 * movie id from the launching bundle. initData sets up both lists and calls autoRefresh on the
 * refresh layout, whose refresh and load-more events go to MovieCommentRefreshListener.
 * loadComments asks the server for a page, and MovieCommentObserver gets the response. bindMovie
 * fills the movie header, replaces the critic list each time, and appends comments, clearing them
 * first only for page 1.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.moviedetail.CommentListAdapter;
import com.belvoro.player.adapter.moviedetail.CriticAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MovieCommentListModel;
import com.belvoro.player.model.MovieListDetailItemModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieCommentListActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_cover)
    AspectRatioImageView imgCover;
    @BindView(R.id.img_cover_vert)
    ImageView imgCoverVert;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_name_en)
    TextView txtNameEn;
    @BindView(R.id.txt_director)
    TextView txtDirector;
    @BindView(R.id.txt_actor)
    TextView txtActor;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_intro_tip)
    TextView txtIntroTip;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null if the activity was started without extras; loadComments then sends it as mid as it
     * stands.
     */
    private String movieId;
    PageInfoModel pageInfo = new PageInfoModel();
    MovieCommentListModel commentModel;
    private CriticAdapter criticAdapter;
    private CommentListAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_comment_list;
    }

    @Override
    protected void initData() {
        criticAdapter = new CriticAdapter(activity);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(activity));
        // Each critic row gets 10dp spacing, converted to pixels for the device, with a single
        // column and edges included.
        recyclerViewComment.addItemDecoration(new GridSpacingDecoration().setSpanCount(1).setSpacing(DensityUtils.dp2px(activity, 10.0F)).setIncludeEdge(true));
        recyclerViewComment.setAdapter(criticAdapter);

        commentAdapter = new CommentListAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(commentAdapter);

        // Comes last, after both adapters are created, as bindMovie writes into both.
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
        titleView.setBgColor(getResources().getColor(R.color.c_323232), getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);


        refreshLayout.setOnRefreshLoadMoreListener(new MovieCommentRefreshListener(this));
    }

    /**
     * Builds the request from the given page number and the movie id; results arrive in
     * MovieCommentObserver, not here.
     */
    void loadComments(int page) {

        RequestModel request = new RequestModel();
        request.put("page", page);
        request.put("mid", movieId);
        ApiClient.get()
                .getMovieCriticList(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieCommentObserver(this, this, false, true));
    }

    void bindMovie(MovieCommentListModel model) {
        // Without a movie object the header stays untouched, but both lists are still updated.
        if (model.getMovie() != null) {
            MovieListDetailItemModel movie = model.getMovie();
            // Title and intro label add a fixed Chinese suffix to the movie's Chinese name.
            titleView.setTitle(movie.getNameChs() + "的影评");
            ImageLoader2.display(movie.getCover(), imgCover, activity);
            ImageLoader2.display(movie.getVcover(), imgCoverVert, activity);
            txtName.setText(movie.getNameChs());
            txtNameEn.setText(movie.getNameEn());
            txtDirector.setText(movie.getDirector());
            txtActor.setText(movie.getActors());
            // txtType is left as it was when ListUtils reports no tags.
            if (ListUtils.isNotEmpty(movie.getTag())) {
                SpannableStringBuilder sb = new SpannableStringBuilder();

                for (MovieTagModel tag : movie.getTag()) {
                    if (TextUtils.isEmpty(tag.getTname())) {
                        continue;
                    }
                    sb.append(tag.getTname());
                    sb.append(',');
                }
                // Drops the trailing comma, e.g. tags A, an empty name and B build A,B, and end as
                // A,B; if every name is empty the text is empty and nothing is deleted.
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
                    sb.delete(sb.length() - 1, sb.length());
                }
                txtType.setText(sb);
            }
            txtContent.setText(movie.getSummary());
            txtIntroTip.setText(movie.getNameChs() + "的剧情简介");

        }
        // Critic reviews are replaced on every response, whatever the page.
        criticAdapter.clear();
        criticAdapter.addAll(model.getCriticList());
        // Page 1 starts the comment list over; later pages append, e.g. cur 2 adds its comments
        // below those from page 1.
        if (model.getPaging().getCur() == 1) {
            commentAdapter.clear();
        }
        commentAdapter.addAll(model.getCriticComList());

    }

    /**
     * Stores movieId under the key parseIntent reads.
     */
    public static void start(Context ctx, String movieId) {
        Bundle bundle = new Bundle();
        bundle.putString(ctx.getString(R.string.intent_key_id), movieId);
        ActivityNavigator.start(ctx, MovieCommentListActivity.class, bundle);
    }
}
