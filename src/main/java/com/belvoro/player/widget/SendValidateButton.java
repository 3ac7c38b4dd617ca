/*
 * Code-send button: a tap calls the callback's onSend, and once the caller runs startCountdown the
 * button stays disabled for 60 seconds and shows the seconds left. A non-null timer marks a
 * running countdown. When the nested Countdown finishes, the label and enabled state come back and
 * onCountdownFinish is called; stopCountdown restores them without that call, and detaching from
 * the window only cancels the timer.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvoro.player.R;

/**
 * 获取验证码按钮：点击回调发送，发送后倒计时，倒计时结束恢复可点
 */
public class SendValidateButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * 倒计时秒数
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private SendCodeCallback mListener;
    private CountDownTimer timer;
    private CharSequence normalText;

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If the layout gives no text, the default send label is used; whatever text is set here
        // becomes normalText, which restore puts back.
        if (getText().length() == 0) {
            setText(R.string.send_code);
        }
        normalText = getText();
        setOnClickListener(this);
    }

    public void setmListener(SendCodeCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap while timer is set does not call onSend.
        if (timer == null && mListener != null) {
            mListener.onSend();
        }
    }

    /**
     * 开始倒计时，期间不可点击
     */
    public void startCountdown() {
        // Any earlier timer is cancelled first, so two timers never write the label at once.
        stopTimer();
        setEnabled(false);
        timer = new Countdown(this, COUNTDOWN_SECONDS * 1000L);
        timer.start();
    }

    /**
     * 停止倒计时并恢复按钮
     */
    public void stopCountdown() {
        stopTimer();
        restore();
    }

    void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 59001 ms left shows 60, and 58000 ms shows 58.
        setText(getContext().getString(R.string.send_code_countdown, (int) ((millisUntilFinished + 999) / 1000)));
    }

    void onFinish() {
        // timer is cleared before restore so that a later tap can send again.
        timer = null;
        restore();
        if (mListener != null) {
            mListener.onCountdownFinish();
        }
    }

    private void restore() {
        setEnabled(true);
        setText(normalText);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    public interface SendCodeCallback {
        /**
         * 点击发送验证码
         */
        void onSend();

        /**
         * 倒计时结束
         */
        void onCountdownFinish();
    }

    static class Countdown extends CountDownTimer {
        final SendValidateButton button;

        Countdown(SendValidateButton button, long millis) {
            super(millis, 1000L);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.onTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            button.onFinish();
        }
    }
}
