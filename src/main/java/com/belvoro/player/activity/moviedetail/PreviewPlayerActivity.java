/*
 * Full-screen player page for one preview clip of a movie. start puts the movie id and the preview
 * item into a bundle, and parseIntent reads them back. initViews sets up the player's title, back
 * button and full-screen mode, and initData starts playback and records a view statistic. Pause
 * and resume pass on to the player, and the system bars are hidden for immersive viewing.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.PreviewItemModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.media.InsightPlayer;

public class PreviewPlayerActivity extends BaseActivity {
    @BindView(R.id.video_player)
    InsightPlayer player;
    private String movieId;
    private PreviewItemModel previewItem;

    public static void start(Context context, String movieId, PreviewItemModel previewItemModel) {
        // A preview with no vid is never opened, so this page always has a video id for its
        // statistics.
        if (previewItemModel == null || TextUtils.isEmpty(previewItemModel.getVid())) return;
        Bundle bundle = new Bundle();
        // The keys come from string resources so that start and parseIntent use the same names.
        bundle.putString(context.getString(R.string.intent_key_string), movieId);
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), previewItemModel);
        ActivityNavigator.start(
                context,
                PreviewPlayerActivity.class,
                bundle
        );
    }

    @Override
    protected void initData() {
        // Uses the preview item read in parseIntent; its address and subject drive the player.
        player.setUp(previewItem.getAddr(), false, previewItem.getSubject());
        player.startPlayLogic();
        // Records a scene 4.6 statistic with the movie and video ids each time playback is set up.
        DaoManager.insertStatistics(StatisticsParams.build(
                "scene_id", "4.6",
                "mid", movieId,
                "vid", previewItem.getVid()
        ));
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        movieId = bundle.getString(getString(R.string.intent_key_string));
        previewItem = bundle.getParcelable(getString(R.string.intent_key_parcelable));
    }


    @Override
    protected boolean isStatusBarColorEnabled() {
        // Transparent bars need API 21 or later; on older systems only the flags below are
        // applied.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Immersive mode needs API 19; below that the navigation bar is only hidden, and it shows
        // again on the first touch.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // False, presumably telling the base class not to apply its own status bar color, since
        // the bars were set up here.
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity lifecycle, so video stops when the page leaves the
        // foreground.
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void initViews() {
        // INVISIBLE keeps the title's space in the layout when there is no subject.
        if (TextUtils.isEmpty(this.previewItem.getSubject()))
            player.getTitleTextView().setVisibility(View.INVISIBLE);
        else player.getTitleTextView().setText(this.previewItem.getSubject());
        player.getFullscreenButton().setVisibility(View.GONE);
        // The page is always full screen, so the full-screen button is hidden and the player is
        // marked as already in full screen.
        player.setIfCurrentIsFullscreen(true);
        // The player's own back button closes this page.
        player.getBackButton().setOnClickListener(new PreviewBackClickListener(this));
        player.getBackButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_preview_play;
    }
}
