/*
 * Creates and shows the season, intro and share PopupWindows for a VideoPlayerActivity, reading
 * the current movie, video and info from the activity each time. Each popup and its content view
 * are built on first use and reused afterwards, so repeat calls only rebind data and listeners.
 * fetchPlayInfo sends a play-info request with the current ids and handles the result through
 * StatusRequestCallback. shareMovie opens ShareCustomModelActivity with the movie's name, cover
 * and ids.
 */
package com.belvoro.player.widget;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.adapter.detail.SelectableSeasonAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理播放VideoPlayerActivity 中的PopupWindow
 */
public class VideoPlayerPopupManager {

    /**
     * Created lazily by showSeasonPopup and reused afterwards; it stays null until the first call.
     */
    PopupWindow seasonPopup;
    private PopupWindow sharePopup;
    /**
     * The touch listener now attached to the share grid, kept so the next showSharePopup can
     * remove it before adding a new one.
     */
    private RecyclerView.OnItemTouchListener shareTouchListener;
    PopupWindow introPopup;

    VideoPlayerActivity activity;

    /**
     * Overwritten from the activity by fetchPlayInfo and shareMovie, and videoId also by
     * showSeasonPopup, so both hold the ids from the last such call.
     */
    String movieId;
    String videoId;

    private UMShareListener shareListener = new ShareResultListener2(this);
    private String shareTitle;
    private String movieName;

    /**
     * Reads the ids from the activity again before the request, so that StatusRequestCallback, which
     * gets the result on the main thread, sees the current ids.
     */
    final void fetchPlayInfo() {
        movieId = activity.getMovieId();
        videoId = activity.getVid();

        RequestModel requestModel = new RequestModel();
        // The ids go into the request as mid and vid.
        requestModel.put("mid", movieId);
        requestModel.put("vid", videoId);
        ApiClient.getService().getVideoPlayInfo(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StatusRequestCallback(this, activity));
    }

    public VideoPlayerPopupManager(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public void showSeasonPopup(View parent) {
        VideoBaseInfoModel info = activity.getVideoInfo();
        // Without info, or with an empty video list, the method returns before anything is built
        // or shown.
        if (info == null || ListUtils.isEmpty(info.getVideo()))
            return;
        // videoId is refreshed here so the adapter below highlights the episode now playing.
        videoId = activity.getVid();

        if (seasonPopup == null) {
            seasonPopup = new PopupWindow(activity);
            seasonPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            seasonPopup.setHeight(DensityUtils.getScreenHeight(activity));
            // Disabling clipping lets the full-screen-height window extend past the screen bounds
            // instead of being pushed inside them.
            seasonPopup.setClippingEnabled(false);
            // 0xcc151515 is ARGB: alpha 0xcc (204 of 255, about 80% opaque) over a near-black
            // colour; the intro and share popups use the same backdrop.
            seasonPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            seasonPopup.setOutsideTouchable(true);
            seasonPopup.setAnimationStyle(R.style.pop_anim);
        }

        View content = seasonPopup.getContentView();
        if (content == null) {
            content = View.inflate(activity, R.layout.pop_video_player_season, null);
            seasonPopup.setContentView(content);
        }

        RecyclerView recyclerSeason = content.findViewById(R.id.recycler_season);
        // Checking the layout manager makes the grid and spacing decoration get set up only once;
        // adding the decoration on every show would stack the spacing.
        if (recyclerSeason.getLayoutManager() == null) {
            recyclerSeason.setLayoutManager(new GridLayoutManager(activity, 5));
            recyclerSeason.addItemDecoration(
                    new GridSpacingDecoration()
                            .setSpanCount(5)
                            .setHorizontalSpacing(DensityUtils.dp2px(activity, 5.0F))
                            .setVerticalSpacing(DensityUtils.dp2px(activity, 5.0F))
            );
        }
        // A new adapter is built on each show so it reflects the current video list and selected
        // vid.
        SelectableSeasonAdapter adapter = new SelectableSeasonAdapter(activity, info.getVideo());
        adapter.setSelectedVid(videoId);
        recyclerSeason.setAdapter(adapter);
        adapter.setItemClickListener(new SeasonItemClickListener(this));

        // Anchored bottom-right, so with wrap-content width the panel sits along the right edge.
        seasonPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    public void onDismissClick(View v) {
    }

    public void showIntroPopup(View parent) {
        if (introPopup == null) {
            introPopup = new PopupWindow(activity);
            introPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            introPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            introPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            introPopup.setOutsideTouchable(true);
            introPopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }

        // A second call while the intro is already showing does nothing.
        if (introPopup.isShowing()) {
            return;
        }

        View content = introPopup.getContentView();
        if (content == null) {
            content = View.inflate(activity, R.layout.pop_video_player_intro, null);
            introPopup.setContentView(content);
        }

        ImageView imgIntroCover = content.findViewById(R.id.img_intro_cover);
        TextView txtIntroDur = content.findViewById(R.id.txt_intro_dur);
        TextView txtIntroTitle = content.findViewById(R.id.txt_intro_title);
        TextView txtIntro = content.findViewById(R.id.txt_intro);
        TextView btnIntroMore = content.findViewById(R.id.btn_intro_more);

        VideoBaseInfoModel model = activity.getVideoInfo();
        if (model != null) {
            RelationMovieModel rm = model.getRelationModel();
            // The intro is filled and shown only when a related movie has both a mid and a vid;
            // for example, a relation with a mid but an empty vid falls through to the clearing
            // below.
            if (rm != null && !TextUtils.isEmpty(rm.getMid()) && !TextUtils.isEmpty(rm.getVid())) {
                ImageLoader2.display(rm.getHcover(), imgIntroCover, activity);
                txtIntroTitle.setText(rm.getMname());
                txtIntro.setText(rm.getSummary());
                txtIntroDur.setText(TimeUtils.formatDuration(rm.getSec()));
                btnIntroMore.setOnClickListener(new RelationMovieClickListener(this, rm));
                imgIntroCover.setOnClickListener(new PopupDismissListener(this));
                introPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                return;
            }
        }

        // In this path the texts and click listeners are cleared and the popup is not shown.
        txtIntroTitle.setText("");
        txtIntro.setText("");
        txtIntroDur.setText("");
        btnIntroMore.setOnClickListener(null);
        imgIntroCover.setOnClickListener(null);
    }

    public void showSharePopup(String imgUrl, View parent) {
        if (sharePopup == null) {
            sharePopup = new PopupWindow(activity);
            sharePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            sharePopup.setOutsideTouchable(true);
            sharePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }
        View content = sharePopup.getContentView();
        if (content == null) {
            content = View.inflate(activity, R.layout.pop_video_player_share, null);
            sharePopup.setContentView(content);
        }
        TextView txtReward = content.findViewById(R.id.txt_reward_tip);
        // The reward tip is hidden on every show.
        txtReward.setVisibility(View.GONE);

        RecyclerView recyclerShare = content.findViewById(R.id.recycler_view_video_share);
        // The target list is set only once, in the order WEIXIN_CIRCLE, WEIXIN, QQ, QZONE, SINA.
        if (recyclerShare.getAdapter() == null) {
            List<SHARE_MEDIA> list = new ArrayList<>();
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.QQ);
            list.add(SHARE_MEDIA.QZONE);
            list.add(SHARE_MEDIA.SINA);
            recyclerShare.setAdapter(new ShareTargetAdapter(activity, list));
        }

        // Removing the previous listener first keeps a single ShareImageItem on the grid, bound to
        // this call's image URL and parent; otherwise each tap would reach every earlier listener
        // too.
        if (shareTouchListener != null) {
            recyclerShare.removeOnItemTouchListener(shareTouchListener);
        }
        shareTouchListener = new ShareImageItem(this, parent, imgUrl, recyclerShare);
        recyclerShare.addOnItemTouchListener(shareTouchListener);

        sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void shareMovie(String imgUrl) {
        // Ids are read again so the share uses the episode playing now.
        movieId = activity.getMovieId();
        videoId = activity.getVid();
        // shareTitle receives the hcover of the first play entry, or an empty string when info or
        // the play list is missing; below it is the image used when imgUrl is empty.
        shareTitle = activity.getVideoInfo() != null && ListUtils.isNotEmpty(activity.getVideoInfo().getPlay()) ? activity.getVideoInfo().getPlay().get(0).getHcover() : "";
        movieName = activity.getMovieName();

        // tagId stays "0" only when there is no video info; otherwise the info's tag id is used as
        // returned.
        String tagId = "0";
        if (activity.getVideoInfo() != null) {
            tagId = activity.getVideoInfo().getTagid();
        }

        // The movie name wrapped in 《 》 is the share title, and the description is read from the
        // appConfigStore preferences under share_movie_desc.
        ShareCustomModelActivity.startCustomModel(activity, "《" + movieName + "》",
                new Preferences().openDefaultPrefs("appConfigStore").getString("share_movie_desc"), activity.getCover(),
                TextUtils.isEmpty(imgUrl) ? shareTitle : imgUrl, "", movieId, videoId, tagId, 1);
    }
}
