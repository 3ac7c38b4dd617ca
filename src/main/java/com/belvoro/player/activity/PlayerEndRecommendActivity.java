/*
 * Lists movies related to one movie in a three-column grid. The movie id comes in through start,
 * is read back in parseIntent, and is sent as "mid" in initData. The answer goes to
 * RecommendListCallback, which writes the list into the adapter built in initViews.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * 播放结束后推荐的相关影片，点击后直接播放
 */
public class PlayerEndRecommendActivity extends BaseActivity {

    PlayerEndRecommendAdapter adapter;
    String movieId;

    public static void start(Context context, String movieId) {
        Bundle bundle = new Bundle();
        // The key is a string resource, and parseIntent reads the same resource, so the two sides
        // always use one key.
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        ActivityNavigator.startActivity(context, PlayerEndRecommendActivity.class, bundle);
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, movieId stays null and the request is sent with that null "mid".
            movieId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_player_end_recommend;
    }

    @Override
    protected void initViews() {
        TitleView titleView = findViewById(R.id.title_view);
        titleView.setTitle("相关推荐");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter must exist before the request answers, because RecommendListCallback writes
        // straight into activity.adapter.
        adapter = new PlayerEndRecommendAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        // The answer is delivered to RecommendListCallback, which replaces the grid's contents
        // with the returned list.
        ApiClient.getService().getRelatedMovies(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new RecommendListCallback(this));
    }
}
