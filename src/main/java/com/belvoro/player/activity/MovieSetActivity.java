/*
 * Shows a three-column grid of the movies in one set, fetched from the API by the set id. start
 * always passes type 31, which parseIntent reads back and initData hands to the adapter together
 * with the id. It follows the same flow as MovieAreaActivity on the same layout; the difference is
 * that the request sends 'ntid' through getMovieSet, its response goes to MovieSetTitleSubscriber,
 * and no statistics record is saved.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieListAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

public class MovieSetActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled by parseIntent; when the intent has no extras, id and title stay null and type stays
     * 0.
     */
    protected String id;
    protected String title;
    protected int type;
    protected MovieListAdapter adapter;
    protected LoadManager loadManager;

    public static void start(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), id);
        bundle.putString(context.getString(R.string.intent_key_title), title);
        // The type is fixed at 31 here rather than taken from the caller.
        bundle.putInt(context.getString(R.string.intent_key_type), 31);
        ActivityNavigator.start(context, MovieSetActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        // Shares act_movie_area with MovieAreaActivity, so that layout must keep both the
        // title_view and recycler_view ids.
        return R.layout.act_movie_area;
    }

    @Override
    protected void initData() {
        adapter = new MovieListAdapter(activity);
        adapter.setListTag(id);
        adapter.setListType(type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 8), true));
        recyclerView.setAdapter(adapter);

        loadMovies();
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString(getString(R.string.intent_key_id));
            title = bundle.getString(getString(R.string.intent_key_title));
            type = bundle.getInt(getString(R.string.intent_key_type));
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.setTitle(title);
        loadManager = LoadManager.wrap(recyclerView, new MovieSetClickListener(this));
    }


    /**
     * Sends the set id under 'ntid'; protected so it can be called again to reload, and the
     * subscriber receives this activity in both arguments.
     */
    protected void loadMovies() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("ntid", id);
        ApiClient.getApi()
                .getMovieSet(requestModel.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new MovieSetTitleSubscriber(this, this));
    }
}
