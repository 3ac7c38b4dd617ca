package com.belvoro.player.activity.netflix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.NetVideoModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;

/**
 * 电影详情 Activity
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * Defaults to a new model, which is kept when the intent carries no extras.
     */
    private NetVideoModel video = new NetVideoModel();

    private AspectRatioImageView imageView;
    private TextView nameText, desText;
    private RecyclerView recyclerView;
    private TitleView titleView;

    private VideoAdapter videoAdapter;

    @Override
    protected void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key is a string resource. It is read here with getString and written in
            // startWithTransition with context.getString, so both sides resolve the same key.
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

    }

    @Override
    protected void initListeners() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(context, VideoPlayerActivity.class);

            }
        });

    }

    @Override
    protected void initData() {
        // Both colours are #00000000, with alpha zero, so the title bar draws no colour of its own
        // over the image.
        titleView.setColors(Color.parseColor("#00000000"),
                Color.parseColor("#00000000"));
        titleView.setLeftBtnImg(R.drawable.ic_arrow_back_black_24dp);
        titleView.setRightBtnImg(R.drawable.ic_find_in_page_black_24dp);
        titleView.setDividerLine(View.GONE);

        ImageLoader.display(video.getImg(), imageView, context);
        nameText.setText(video.getName());
        desText.setText(video.getDes());

        // Transition names need API 21. This name must equal the one paired with targetView in
        // startWithTransition, or the shared element has no match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(imageView, "ABC123456");
        }

        videoAdapter = new VideoAdapter(context);
        // Three columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(videoAdapter);

        ApiClient.getVideoService().getVideoList()
                .a(RxUtils.applySchedulers())
                .e(new HttpObserver<ArrayList<NetVideoModel>>(this) {
                    @Override
                    protected void onSuccess(ArrayList<NetVideoModel> data) {
                        videoAdapter.clearData();
                    }
                });
    }

    /**
     * Opens the detail screen for model, using targetView on the calling screen as the shared
     * element.
     */
    public static void startWithTransition(Context context, NetVideoModel model, View targetView) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), model);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair pair = new Pair<>(targetView, "ABC123456");
            // context must be an Activity, or this cast throws ClassCastException. The fallback
            // branch below has no such requirement.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,pair);

            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtras(bundle);
            ActivityCompat.startActivity(context, intent, options.d());
        } else {
            // Below API 21 the screen opens with the same bundle but without the shared-element
            // animation.
            IntentUtils.startActivityWithExtras(context, VideoDetailActivity.class, bundle);
        }

    }

}
