/*
 * Shows a three-column grid of movies for one area id, fetched from the API by that id. start
 * packs id, title and type into a Bundle under string-resource keys, and parseIntent reads them
 * back into fields. initViews uses the title and initData uses the id and type, so those values
 * are only present if parseIntent has run before them. initData builds the adapter and grid,
 * starts the request and saves a statistics record; the response goes to MovieAreaListCallback,
 * which is given this activity.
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
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

public class MovieAreaActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    protected String id;
    protected String title;
    protected int type;
    protected MovieListAdapter adapter;
    protected LoadManager loadManager;

    /**
     * Keys are looked up from string resources through the caller's context, the same resources
     * parseIntent reads with, so both sides agree on the key names.
     */
    public static void start(Context context, String id, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), id);
        bundle.putString(context.getString(R.string.intent_key_title), title);
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        ActivityNavigator.start(context, MovieAreaActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_area;
    }

    @Override
    protected void initData() {
        // The intent's id and type are handed to the adapter; when the extras were missing, id is
        // null and type is 0.
        adapter = new MovieListAdapter(activity);
        adapter.setListTag(id);
        adapter.setListType(type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Both gaps are 8dp converted to pixels for the current screen density, and the first
        // argument, 3, matches the layout manager's column count.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 8), true));
        recyclerView.setAdapter(adapter);

        loadMovies();
        // The statistics record (scene 4.4 with this id) is saved right after the request is
        // started, not after it completes, so it is written even if loading fails.
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "4.4", "id", id));
    }

    @Override
    protected void parseIntent() {
        // With no extras the fields keep their defaults: id and title null, type 0.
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
        loadManager = LoadManager.wrap(recyclerView, new MovieAreaClickListener(this));
    }


    /**
     * Sends the area id under the 'trid' key through RequestModel's private params, and
     * MovieAreaListCallback receives this activity in both arguments; protected, so subclasses can
     * call it again to reload or override it.
     */
    protected void loadMovies() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("trid", id);
        ApiClient.getApi()
                .getAreaMovies(requestModel.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new MovieAreaListCallback(this, this));
    }
}
