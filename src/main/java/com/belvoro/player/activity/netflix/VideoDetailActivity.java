/*
 * Shows one video's image, name and description, taken from a Parcelable in the launching intent.
 * Below them is a three-column grid of images fetched from the video list service.
 * startWithTransition packs the model into a bundle. On Lollipop and later it starts this activity
 * with a shared-element transition, keyed by a transition name that initData also sets on the
 * header image; older versions start it plainly. parseIntent must run before initData, which reads
 * the video fields.
 */
package com.belvoro.player.activity.netflix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.NetVideoModel;
import com.belvoro.player.model.VideoListModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;

/**
 * 电影详情 Activity
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * This default object is what initData reads when the intent carries no extras. A bundle that
     * is present replaces it with whatever getParcelable returns, so callers must put the model
     * under the key.
     */
    private NetVideoModel video = new NetVideoModel();

    private AspectRatioImageView imageView;
    private TextView nameText, desText;
    private RecyclerView recyclerView;
    private TitleView titleView;

    private VideoAdapter videoAdapter;

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the same R.string.intent_key_parcelable key that startWithTransition writes.
            video = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_detail;
    }

    @Override
    protected void initViews() {
        imageView = findViewById(R.id.img_detail);
        nameText = findViewById(R.id.txt_name);
        desText = findViewById(R.id.txt_des);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.title_view);

        initListeners();
    }

    protected void initListeners() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player without passing any data from this screen.
                ActivityNavigator.startActivity(activity, VideoPlayerActivity.class);

            }
        });

    }

    @Override
    protected void initData() {
        // Both title bar colors have zero alpha, so the bar's backgrounds are fully transparent.
        titleView.setBgColor(Color.parseColor("#00000000"),
                Color.parseColor("#00000000"));
        titleView.setLeftBtnImg(R.drawable.ic_arrow_back_black_24dp);
        titleView.setRightBtnImg(R.drawable.ic_find_in_page_black_24dp);

        ImageLoader2.display(video.getImg(), imageView, activity);
        nameText.setText(video.getName());
        desText.setText(video.getDes());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must equal the name given to the Pair in startWithTransition; otherwise the shared
            // element has no match and the image does not animate between screens.
            ViewCompat.setTransitionName(imageView, "ABC123456");
        }

        videoAdapter = new VideoAdapter(activity);
        // Uses a vertical grid of three columns, without reversed layout.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(videoAdapter);

        ApiClient.getVideoService().getVideoList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ArrayList<NetVideoModel>>(this) {
                    @Override
                    protected void onSuccess(ArrayList<NetVideoModel> data) {
                        // Clears the adapter first, so a repeated response replaces the grid
                        // instead of appending to it. Each NetVideoModel becomes a VideoListModel
                        // carrying only its image URL.
                        videoAdapter.clear();
                        for (NetVideoModel item : data) {
                            VideoListModel video = new VideoListModel();
                            video.imgUrl = item.getImg();
                            videoAdapter.addItem(video);
                        }
                    }
                });
    }

    /**
     * On Lollipop and later, context must be an Activity because it is cast for
     * makeSceneTransitionAnimation. targetView is the view in the calling screen that animates
     * into this screen's header image.
     */
    public static void startWithTransition(Context context, NetVideoModel model, View targetView) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), model);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pairs the source view with the transition name that initData assigns to imageView.
            Pair pair = new Pair<>(targetView, "ABC123456");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,pair);

            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtras(bundle);
            // Starts the activity with the transition options bundle, so the scene animation runs
            // alongside the same extras.
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            // Before Lollipop, the same bundle goes through ActivityNavigator with no
            // shared-element animation.
            ActivityNavigator.start(context, VideoDetailActivity.class, bundle);
        }

    }

}
