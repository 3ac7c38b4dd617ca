/*
 * Shows an article page whose launch extras drive two independent loads: the URL goes into a
 * JavaScript-enabled web view, and the article id goes into an API request for the article's
 * linked movies. initData reads the two fields that parseIntent fills, so parseIntent must run
 * first, and start must build the extras under the same resource-string keys. showArticleMovies
 * takes an article model and inflates either a single-movie card or a horizontal movie list into
 * the view stub above the bottom bar. Back presses use up the web view's history before the
 * activity closes, and the web view is torn down when the activity leaves the window.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.widget.ScrollWebView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.drawable.GradientBackgroundBuilder;
import com.belvoro.player.widget.drawable.InsetBackgroundDrawable;

/*文章详情*/
public class ArticleDetailActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    ScrollWebView webView;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_suspend)
    ImageView imgSuspend;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Page address for the web view; when it is null or empty, nothing is loaded into the web
     * view.
     */
    String url;
    /**
     * Article id sent as the "arid" request parameter; when it is null or empty, the movie request
     * is skipped entirely.
     */
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.act_article_detail;
    }

    @Override
    protected void parseIntent() {
        // getExtras returns null for an intent without extras, which leaves both fields null, so
        // initData loads neither the page nor the movies.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            url = bundle.getString(getString(R.string.intent_key_url));
            id = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initData() {
        // Both clients are installed before loadUrl, so the very first page load already goes
        // through them.
        ArticleWebViewClient client = new ArticleWebViewClient(this);
        ArticleWebChromeClient chromeClient = new ArticleWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(client);
        WebSettings settings = webView.getSettings();
        // These settings are applied before loadUrl so the first page already runs with scripts,
        // DOM storage and script-opened windows allowed.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The two loads do not depend on each other: an intent with only an id still fetches the
        // movies, and one with only a URL shows just the page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        if (!TextUtils.isEmpty(id)) {
            loadArticle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history, and only when there is no earlier page does
        // the activity close; the null check covers back presses after the view was destroyed on
        // detach.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (null != webView) {
                // Teardown order: remove the children, replace the page with a blank one, stop
                // loading, detach both clients so they drop their reference to this activity, then
                // destroy; the field is set to null so later calls can see the view is gone.
                webView.removeAllViews();
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            // Any failure during teardown is printed and swallowed so that detaching itself never
            // throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause, and in onResume it is resumed
        // before the activity's own resume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void initViews() {
        // Each listener receives this activity so it can act on the activity's views from its own
        // class.
        titleView.setLeftBtnImg(new ArticleBackClickListener(this));
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new ArticleShareClickListener(this));
        imgSuspend.setOnClickListener(new SuspendShowListener(this));
        imgClose.setOnClickListener(new SuspendHideListener(this));
    }


    /*获取文章数据*/
    private void loadArticle() {
        // The request carries a single "arid" parameter, and getPriParams builds the parameter map
        // that is actually sent.
        RequestModel requestModel = new RequestModel();
        requestModel.put("arid", id);
        ApiClient.getService()
                .getArticleInfo(requestModel.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ArticleInfoCallback(this, this));
    }

    //显示关联影片
    void showArticleMovies(final ArticleInfoModel articleInfoModel) {
        // With an empty movie list nothing is changed: the floating image and the stub keep
        // whatever state the layout gave them.
        if (ListUtils.isEmpty(articleInfoModel.getMovie())) return;
        imgSuspend.setVisibility(View.VISIBLE);
        // The bottom bar gets an inset background that layers a half-transparent light-gray
        // gradient shape under an opaque white fill.
        GradientBackgroundBuilder builder = new GradientBackgroundBuilder()
                .setColor(0x80D9D9D9)
                .setShape(2)
                .setRadius(16)
                .setOffset(5)
                ;

        InsetBackgroundDrawable drawable = new InsetBackgroundDrawable(builder, 0xffffffff, 0, 0);
        androidx.core.view.ViewCompat.setBackground(llBottom,drawable);


        // Exactly one movie selects the single-card layout; two or more select the scrolling list.
        if (articleInfoModel.getMovie().size() == 1) {
            //单条样式
            final ArticleInfoModel.MovieModel movieModel = articleInfoModel.getMovie().get(0);

            // setLayoutResource must come before setVisibility(VISIBLE), which inflates the stub;
            // the findViewById calls then locate views inside the inflated card.
            viewStub.setLayoutResource(R.layout.item_article_signle);
            viewStub.setVisibility(View.VISIBLE);
            ImageView imgCover = findViewById(R.id.img_cover);
            TextView txtName = findViewById(R.id.txt_name);
            TextView txtSeasonCount = findViewById(R.id.txt_season_count);
            TextView txtType = findViewById(R.id.txt_type);
            RatingBar grade = findViewById(R.id.rtb_grade);
            TextView txtScore = findViewById(R.id.txt_score);
            Button btnNext = findViewById(R.id.btn_next);

            ImageLoader2.display(movieModel.getVcover(), imgCover, activity);
            txtName.setText(movieModel.getNameChs());
            // The episode total is shown with the "集" suffix, so a total of 24 displays as "24集".
            txtSeasonCount.setText(movieModel.getTotal() + "集");
            txtType.setText(movieModel.getTag());
            // The same rank value feeds both the star rating and the numeric score text.
            grade.setRating(TimeUtils.parseRating(movieModel.getRank()));
            txtScore.setText(TimeUtils.formatScore(movieModel.getRank()));
            btnNext.setOnClickListener(new ArticleMovieClickListener(this ,movieModel ));
        } else {
            //列表内容
            viewStub.setLayoutResource(R.layout.item_article_mulit);
            viewStub.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            // The list is horizontal and not reversed, with 8 dp between items and no spacing at
            // the outer edges.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            GridSpacingDecoration decoration = new GridSpacingDecoration()
                    .setEdgeSpacing(0)
                    .setSpacing(DensityUtils.dp2px(activity, 8));
            recyclerView.addItemDecoration(decoration);

            // The adapter receives this activity, a context and the full movie list.
            recyclerView.setAdapter(new ArticleMovieAdapter(this, activity, articleInfoModel.getMovie()));

        }


    }

    /**
     * The extras use the same resource-string keys that parseIntent reads, so the two stay in
     * step; either argument may be null, and the matching load is then skipped.
     */
    public static void start(Context context, String url, String id ) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putString(context.getString(R.string.intent_key_id), id);
        ActivityNavigator.start(context, ArticleDetailActivity.class, bundle);
    }
}
