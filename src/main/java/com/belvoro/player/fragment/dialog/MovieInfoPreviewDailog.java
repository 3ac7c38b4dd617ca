/*
 * Presents a full-screen movie preview with name, tag line and description, plus a HomeClipsPlayer
 * that either loops a randomly chosen clip or shows only a muted cover. newInstance packs
 * everything into string and parcelable-list arguments, and initViews unpacks them. afterViews
 * fills the views, or dismisses when no movie id arrived. The lifecycle overrides pause, resume
 * and finally release the player, working through KeyedVideoManager by its key. onViewClicked
 * dismisses and opens MovieDetailActivity, while a cancel reaches the optional OnCancelCallback.
 */
package com.belvoro.player.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.model.ClipAddr;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.media.HomeClipsPlayer;
import com.belvoro.player.widget.media.KeyedVideoManager;

import java.util.ArrayList;
import java.util.List;

public class MovieInfoPreviewDailog extends BaseDialogFragment {
    public static final String TAG = MovieInfoPreviewDailog.class.getSimpleName();

    @BindView(R.id.video_player)
    HomeClipsPlayer videoPlayer;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.btn_play)
    LinearLayout btnPlay;
    @BindView(R.id.txt_tag_info)
    TextView txtTagInfo;
    @BindView(R.id.txt_dis)
    TextView txtDis;

    /**
     * Only cancels reach it; dismiss() calls, such as the one in onViewClicked, do not trigger
     * onCancel.
     */
    private OnCancelCallback cancelCallback;

    private String movieId;
    private String movieSource;
    private String movieName;
    private String tagInfo;
    private String description;
    private String videoUrl;
    private ArrayList<ClipAddr>  clipAddrs;

    /**
     * initViews reads each value back under the same key resource it was stored with, so the two
     * key lists must stay paired.
     */
    public static MovieInfoPreviewDailog newInstance(String movieId, String movieSource, String movieName,
            String tagInfo, String description, String videoUrl, List<ClipAddr> clipAddrs) {
        Bundle bundle = new Bundle();
        bundle.putString(App.getInstance().getString(R.string.intent_key_id), movieId);
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), movieSource);
        bundle.putString(App.getInstance().getString(R.string.intent_key_integer), movieName);
        bundle.putString(App.getInstance().getString(R.string.intent_key_type), tagInfo);
        bundle.putString(App.getInstance().getString(R.string.intent_key_double), description);
        bundle.putString(App.getInstance().getString(R.string.intent_key_float), videoUrl);
        // Stored only when the list has entries, and copied into an ArrayList because the Bundle
        // method takes that type; when it is absent, initViews gets null and afterViews takes the
        // cover-only branch.
        if(ListUtils.isNotEmpty(clipAddrs)){
            bundle.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable_array_list),
                    new ArrayList<>(clipAddrs));
        }

        MovieInfoPreviewDailog infoPreviewDailog = new MovieInfoPreviewDailog();
        infoPreviewDailog.setArguments(bundle);
        return infoPreviewDailog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here so the style is in place before onCreateDialog runs, where getTheme() then
        // supplies it.
        setStyle(0, R.style.FullscreenDialog);
    }

    @Override
    public void onDestroyView() {
        // Both calls need videoPlayer and its key, so they run before super.onDestroyView().
        videoPlayer.release();
        KeyedVideoManager.removePlayer(videoPlayer.getKey());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume go through the manager by key, the same key used for removal in
        // onDestroyView.
        KeyedVideoManager.pausePlayer(videoPlayer.getKey());
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyedVideoManager.resumePlayer(videoPlayer.getKey());
    }

    @OnClick(R.id.btn_play)
    public void onViewClicked() {
        dismiss();
        MovieDetailActivity.start(context,movieId,movieSource, 39,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_movie_info_preview;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieId = bundle.getString(App.getInstance().getString(R.string.intent_key_id));
            movieSource = bundle.getString(App.getInstance().getString(R.string.intent_key_data));
            movieName = bundle.getString(App.getInstance().getString(R.string.intent_key_integer));
            tagInfo = bundle.getString(App.getInstance().getString(R.string.intent_key_type));
            description = bundle.getString(App.getInstance().getString(R.string.intent_key_double));
            videoUrl = bundle.getString(App.getInstance().getString(R.string.intent_key_float));
            clipAddrs = bundle.getParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable_array_list));
            // Logs every unpacked value, with placeholder text when no clip list arrived.
            LogUtils.d(movieId,movieSource,movieName,tagInfo,description,videoUrl,(clipAddrs==null? "clipAddrs empty":clipAddrs));
        }
    }

    @Override
    protected void afterViews() {
        // onViewClicked needs an id to open the detail screen, so without one the dialog closes
        // before any player setup.
        if (TextUtils.isEmpty(movieId)) {
            dismiss();
            return;
        }

        txtDis.setText(description);
        txtName.setText(movieName);
        txtTagInfo.setText(tagInfo);
        videoPlayer.setPlayPosition( 10);
        videoPlayer.setPlayTag(TAG);
        // Both branches load the cover from videoUrl; only a non-empty clip list starts playback.
        if(ListUtils.isNotEmpty(clipAddrs)){
            videoPlayer.loadCover(videoUrl);
            videoPlayer.setLooping(true);
            // Math.random() lies in [0, 1), so the cast picks an index from 0 to size minus 1;
            // with three clips, 0.7 gives 2.1, which truncates to index 2.
            videoPlayer.setUpLazy(clipAddrs.get( (int)(Math.random() * clipAddrs.size())).getAddr(), false, null, null,
                    null);
            videoPlayer.startPlayLogic();
        }else{
            videoPlayer.loadCover(videoUrl);
            // With no clip to play, the player is muted and its mute toggle is hidden with
            // INVISIBLE, which keeps its layout space.
            videoPlayer.setNeedMute(true);
            videoPlayer.setImgMuteVisibility(View.INVISIBLE);
        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FullscreenPreviewDialog receives this fragment and the theme set in onAttach.
        final Dialog dialog = new FullscreenPreviewDialog(this, requireContext(), getTheme());
        // Cancel when touched outside
        dialog.setCanceledOnTouchOutside(true);
        // Return the dialog
        return dialog;
    }

    public void setCancelCallback(
            OnCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    protected void initData() {
    }

    /**
     * Called from onCancel after the base handling.
     */
    public interface OnCancelCallback {
        void onCancel();
    }
}
