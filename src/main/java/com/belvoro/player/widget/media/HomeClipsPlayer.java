/*
 * A CustomerPlayer variant for home clips that shows a cover image and a mute toggle, starts
 * muted, and turns off swipe gestures for seek, brightness and volume. Each instance gets its own
 * media manager from KeyedVideoManager, looked up by a key built from its play position and tag,
 * so several clips keep separate managers. The mute choice lives in needMute and is applied to the
 * manager again on each prepare, after init has wired the mute button and the audio-focus
 * listener.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class HomeClipsPlayer extends CustomerPlayer {

    private static final String TAG = "HomeClipsPlayer";
    private ImageView coverImage;
    ImageView muteButton;
    boolean needMute = true;
    public HomeClipsPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public HomeClipsPlayer(Context context) {
        super(context);
    }
    public HomeClipsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_home_clips_player;
    }
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext runs on every lookup and receives the application context rather than the
        // view's own context.
        KeyedVideoManager.getPlayer(getKey()).initContext(getContext().getApplicationContext());
        return KeyedVideoManager.getPlayer(getKey());
    }
    public String getKey() {
        // -22 is compared as the position that was never set; the key is still built and only an
        // error is logged.
        if (mPlayPosition == -22) {
            Debuger.printfError(
                    HomeClipsPlayer.class.getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(
                    HomeClipsPlayer.class.getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }

        // For example, position 3 with tag "feed" gives "HomeClipsPlayer3feed". A null tag is
        // appended as the text "null".
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView)findViewById(R.id.img_cover);
        if (mThumbImageViewLayout != null) {
            // State -1 is treated like the normal and error states: the thumbnail is shown.
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                    || mCurrentState == CURRENT_STATE_ERROR) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
        muteButton = (ImageView)findViewById(R.id.img_mute);
        muteButton.setOnClickListener(new MuteClickListener(this));
        onAudioFocusChangeListener = new AudioFocusListener(this);
    }

    public void loadCover(String url) {
        ImageLoader2.load(url, getContext()).into(coverImage);
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applies the stored mute choice on every prepare, so the manager and the icon both match
        // needMute.
        setNeedMute(needMute);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clears the flags the parent gesture logic may have set, so swipes neither seek nor
        // change brightness or volume.
        mChangePosition = false;
        mBrightness = false;
        mChangeVolume = false;
    }
    
    @Override
    protected void releaseVideos() {
        // Signals completion to the manager's current listener, if there is one, before the media
        // player is released.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        getGSYVideoManager().releaseMediaPlayer();
    }

    public void setImgMuteVisibility(int visibility) {
        ViewUtils.setVisibility((View) muteButton, visibility);
    }

    public void setNeedMute(boolean needMute){
        // Only managers derived from GSYVideoBaseManager can be muted here; with any other
        // manager, neither needMute nor the icon changes.
        if(getGSYVideoManager()  instanceof GSYVideoBaseManager){
            if (needMute) {
                this.needMute = true;
                muteButton.setImageResource(R.mipmap.volume_off);
                ((GSYVideoBaseManager)getGSYVideoManager()).setNeedMute(true);

            } else {
                this.needMute = false;
                muteButton.setImageResource(R.mipmap.volume_on);
                ((GSYVideoBaseManager)getGSYVideoManager()).setNeedMute(false);
            }
        }
    }

}
