/*
 * Shows a category's movies in a horizontal gallery and, for the selected one, a cover background
 * and a tabbed pager of detail pages. The launch extras give the category and the starting index.
 * initData draws that movie and requests its detail. Each later gallery selection updates the
 * shared position field, the cover and the adapter highlight, then requests again. A detail
 * response is applied only if position has not moved since its request; it then rebuilds the pager
 * and restyles the tabs, while tapping a gallery item plays that movie instead of selecting it.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.MovieDetailFragmentAdapter;
import com.belvoro.player.adapter.MovieGalleryAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.GalleryItemTransformer;
import com.belvoro.player.widget.GalleryLayoutManager;
import com.belvoro.player.widget.ShareItemDialog;
import com.belvoro.player.widget.TitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 影视列表和detail
 */
public class MovieDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private AspectRatioImageView backImage;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TitleView titleView;
    private MovieGalleryAdapter movieAdapter;
    /**
     * Index of the selected movie in category.getMovlist(). It is set from the intent, changed
     * only by the gallery listener, and compared in loadDetail's callback to drop stale responses.
     */
    private int position;
    /**
     * Category from the launch extras; its movie list backs the gallery adapter and every lookup
     * by position.
     */
    private MovieCategoryModel category;
    private GalleryLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_detail;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarTranslucent(this, true);
        recyclerView = findViewById(R.id.banner_recycler_view);
        backImage = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        titleView = findViewById(R.id.title_view);
        // the current detail screen shares the layout and keeps these hidden
        recyclerView.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        bindEvents();
    }

    private void bindEvents() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(0, getResources().getColor(R.color.c_E40000));
        // The share button opens ShareItemDialog built with true, where MovieListDetailActivity
        // passes false.
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareItemDialog.newInstance(true).show(getSupportFragmentManager());
            }
        });

        // A tap starts playback of the tapped movie with its mid, vid and name and leaves the
        // selection unchanged; null items are skipped and long presses do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Here position is the tapped adapter index, which shadows the field of the same
                // name.
                MovieListItemModel movieListItemModel = movieAdapter.getData().get(position);
                if (movieListItemModel != null) {
                    VideoPlayerActivity.start(MovieDetailActivity.this.activity, movieListItemModel.getMid(),
                            movieListItemModel.getVid(), movieListItemModel.getMname());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras, category stays null and position stays 0. initData
            // dereferences category, so callers should launch through start or startSingle, which
            // always put both extras.
            category = bundle.getParcelable(getString(R.string.intent_key_parcelable));
            position = bundle.getInt(getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void initData() {
        // The manager is attached with the intent's index before the adapter is set, so the
        // gallery starts on the movie that initData draws below.
        layoutManager = new GalleryLayoutManager(0);
        layoutManager.attach(recyclerView, position);
        layoutManager.setItemTransformer(new GalleryItemTransformer());
        // Inside, the field is updated before loadDetail runs, because loadDetail captures the
        // field, not its argument, as the request's index.
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Re-selecting the index already shown is ignored, so the same movie is not loaded
                // a second time on top of the load in initData.
                if (MovieDetailActivity.this.position != position) {
                    MovieDetailActivity.this.position = position;
                    ImageLoader2.display(category.getMovlist().get(position).getVcover(), backImage, activity);
                    if (movieAdapter != null) {
                        movieAdapter.setSelectedPosition(position);
                    }
                    loadDetail(category.getMovlist().get(position).getMid());
                }
            }
        });
        // The first selection is drawn here directly rather than through the listener: highlight,
        // cover and detail request. position must be a valid index into the movie list or get
        // throws; startSingle, for example, gives a one-item list and index 0.
        movieAdapter = new MovieGalleryAdapter(activity, category.getMovlist());
        movieAdapter.setSelectedPosition(position);
        recyclerView.setAdapter(movieAdapter);
        ImageLoader2.display(category.getMovlist().get(position).getVcover(), backImage, activity);
        loadDetail(category.getMovlist().get(position).getMid());
    }

    /**
     * Requests detail for mid and records the index that was selected at call time. Example:
     * select 2, then 5 before the reply for 2 arrives; that reply sees requestPosition 2 != 5 and
     * is dropped, so only the reply for 5 builds the pager.
     */
    private void loadDetail(String mid) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", mid);
        final int requestPosition = position;
        ApiClient.getApi().getMovieDetail(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<MovieDetailModel>(this, false, true) {
                    @Override
                    protected void onSuccess(MovieDetailModel movieDetailModel) {
                        // Each successful response for the movie still selected replaces the pager
                        // adapter and relinks the tabs. Responses for an earlier selection are dropped.
                        if (requestPosition != position) {
                            return;
                        }
                        if (movieAdapter != null) {
                            movieAdapter.setCurrentInfo(movieDetailModel.getVcover(), movieDetailModel.getRank(),
                                    movieDetailModel.getVid());
                        }
                        // The background is reloaded with the detail cover, which replaces the
                        // list-item cover shown when the movie was selected.
                        ImageLoader2.display(movieDetailModel.getVcover(), backImage, MovieDetailActivity.this.activity);
                        // The pager gets a new adapter built from the response's tab list, the
                        // whole model and the index. setupWithViewPager then recreates the tabs
                        // from it, so styleTabs has to run after it.
                        viewPager.setAdapter(new MovieDetailFragmentAdapter(getSupportFragmentManager(), movieDetailModel.getTablist(),
                                movieDetailModel, position));
                        tabLayout.setupWithViewPager(viewPager);
                        styleTabs(tabLayout);
                    }
                });
    }

    /**
     * Packs the category and index under the keys parseIntent reads. On API 21 and later the
     * screen scales up from the tapped view, so view must not be null there; the start rectangle
     * is offset by half the view's size, e.g. (100, 150) for a 200×300 view, at the view's full
     * size. Older versions go through ActivityNavigator with the same bundle.
     */
    public static void start(Context context, MovieCategoryModel movieCategoryModel, int position, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), movieCategoryModel);
        bundle.putInt(context.getString(R.string.intent_key_integer), position);
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth()/2, view.getHeight()/2, view.getWidth(), view.getHeight());
            Intent intent = new Intent(context, MovieDetailActivity.class);
            intent.putExtras(bundle);
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            ActivityNavigator.startActivity(context, MovieDetailActivity.class, bundle);
        }
    }

    /**
     * 单个影视的展示
     */
    public static void startSingle(Context context, String mid, String vcover) {
        // Wraps one movie in a one-item category that carries only mid and vcover, at index 0.
        // With one item the gallery can only report index 0, which the listener ignores, so only
        // initData's request runs. No transition animation is used.
        MovieListItemModel model = new MovieListItemModel();
        model.setMid(mid);
        model.setVcover(vcover);
        List<MovieListItemModel> modelList = new ArrayList<>();
        modelList.add(model);
        MovieCategoryModel categoryModel = new MovieCategoryModel();
        categoryModel.setMovlist(modelList);
        Bundle bundle = new Bundle();
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), categoryModel);
        bundle.putInt(context.getString(R.string.intent_key_integer), 0);
        if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent(context, MovieDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ActivityNavigator.startActivity(context, MovieDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initData created the adapter.
        if (movieAdapter != null) {
            movieAdapter.release();
        }
        super.onDestroy();
    }

    public void styleTabs(final TabLayout tabLayout) {
        // Posted so that the work runs on a later message loop pass, after the tabs added by
        // setupWithViewPager exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout linearTab = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10.0F);
                    for (int i = 0; i < linearTab.getChildCount(); i++) {
                        View tabView = linearTab.getChildAt(i);
                        // Each tab's private mTextView is read by reflection. The tab loses its
                        // padding and takes the text's width, with dp10 as its left and right
                        // margin; if dp10 is 30 px, a 120 px label gives a 120 px tab and 180 px
                        // in all.
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out. measure(0, 0) passes
                        // UNSPECIFIED specs, so the text reports its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
