/*
 * A tip dialog that inflates its layout in onCreate and refreshes the message and icon on each
 * show. On each show it posts dismissTask on the decor view after delayMillis, and that task
 * reaches runTask through RunTaskRunnable. Calling show again restarts the countdown rather than
 * adding a second one.
 */
package com.belvoro.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;

/**
 * 提示框：显示后经过 delayMillis 自动关闭，关闭时回调 OnDismissListener
 */
public class CountdownHelper extends Dialog {

    private final long delayMillis;
    /**
     * A single instance, so removeCallbacks can cancel the timer from an earlier show.
     */
    private final Runnable dismissTask = new RunTaskRunnable(this);
    private ImageView imgTip;
    private TextView txtTip;
    private CharSequence message;
    private boolean success;

    public CountdownHelper(Context context, long delayMillis) {
        super(context);
        this.delayMillis = delayMillis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_countdown_tip);
        imgTip = findViewById(R.id.img_tip);
        txtTip = findViewById(R.id.txt_tip);
    }

    /**
     * 显示提示文字，success 时带成功图标
     */
    public void show(CharSequence message, boolean success) {
        this.message = message;
        this.success = success;
        show();
    }

    @Override
    public void show() {
        // super.show goes first because onCreate runs on the first show, and only after that are
        // txtTip and imgTip assigned.
        super.show();
        if (txtTip != null) {
            txtTip.setText(message);
            txtTip.setVisibility(message == null ? View.GONE : View.VISIBLE);
            imgTip.setVisibility(success ? View.VISIBLE : View.GONE);
        }
        // Removing before posting means each show gets a full delayMillis from now instead of
        // inheriting the older deadline.
        getWindow().getDecorView().removeCallbacks(dismissTask);
        getWindow().getDecorView().postDelayed(dismissTask, delayMillis);
    }

    /**
     * 倒计时结束：关闭提示
     */
    void runTask() {
        // The check skips the dismiss if the dialog was already closed before the delay ran out.
        if (isShowing()) {
            dismiss();
        }
    }
}
