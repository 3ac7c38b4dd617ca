/*
 * ImageView that cycles three mipmap frames every 100 ms through messages on a main-looper
 * Handler, which holds the view only weakly. Each handled message shows one frame and schedules
 * the next, until stopLoading removes the pending message or the view is collected.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;

import java.lang.ref.WeakReference;

/**
 * desc: 序列帧动画的imageview
 */
public class LoadingImageView extends ImageView {

    private static final int FRAME_INTERVAL_MS = 100;
    private static final int[] FRAMES = new int[]{R.mipmap.loading_1, R.mipmap.loading_2, R.mipmap.loading_3};
    private static final int MSG_SWITCH_FRAME = 1;

    public LoadingImageView(Context context) {
        super(context);
    }

    /**
     * A field initializer runs in every constructor, so the handler exists before startLoading can
     * be called.
     */
    private FrameHandler frameHandler = new FrameHandler(this);

    public void startLoading() {
        // Clearing first means repeated starts never run two frame chains at once.
        stopLoading();
        Message message = frameHandler.obtainMessage();
        message.what = MSG_SWITCH_FRAME;
        message.arg1 = 0;
        // The first frame appears after one interval, not immediately.
        frameHandler.sendMessageDelayed(message, FRAME_INTERVAL_MS);
    }

    public void stopLoading() {
        frameHandler.removeMessages(MSG_SWITCH_FRAME);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static class FrameHandler extends Handler {

        private WeakReference<ImageView> viewRef;

        FrameHandler(ImageView imageView) {
            super(Looper.getMainLooper());
            // The weak reference keeps a queued message from holding the view alive. Once the view
            // is gone, no next message is posted and the chain ends.
            this.viewRef = new WeakReference<>(imageView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SWITCH_FRAME) {
                ImageView imageView = viewRef.get();
                if (imageView != null) {
                    int index = msg.arg1;
                    imageView.setImageResource(FRAMES[index]);
                    // A fresh message is needed because the one being handled is recycled once
                    // handleMessage returns.
                    msg = obtainMessage(MSG_SWITCH_FRAME);
                    // Wraps around: index 2 becomes 3, which is at least 3, so it resets to 0,
                    // giving frames 0, 1, 2, 0.
                    msg.arg1 = ++index;
                    if (msg.arg1 >= FRAMES.length)
                        msg.arg1 = 0;
                    sendMessageDelayed(msg, FRAME_INTERVAL_MS);
                }
            }
        }
    }
}
