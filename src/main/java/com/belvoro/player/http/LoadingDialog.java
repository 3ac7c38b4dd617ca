/*
 * Wraps an AlertDialog built from the dialog_loading layout as a progress dialog with a text line,
 * a transparent background and no dimming. Either constructor builds the views and the dialog at
 * once; the no-argument one uses the application instance. show and showSafely set the text and
 * cancel rules, dismiss any open dialog, then show it, printing any exception thrown by show.
 * showSafely hands the call to a ShowLoadingTask on the UI thread when called from another thread.
 */
package com.belvoro.player.http;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.util.Util;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ThreadUtils;
import com.belvoro.player.widget.ProgressWheel;

public class LoadingDialog {
    AlertDialog dialog;
    private Context context;
    private View contentView;
    private LinearLayout progressContainer;
    private ProgressWheel progressWheel;
    TextView progressText;

    public LoadingDialog() {
        this(App.getInstance());
    }

    private void initDialog() {
        // A null context fails at once with UnsupportedOperationException, before any view is
        // inflated.
        if (context == null) {
            throw new UnsupportedOperationException("context is null!");
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        progressContainer = (LinearLayout) contentView.findViewById(R.id.custom_dialog_view_progress);
        progressWheel = (ProgressWheel) contentView.findViewById(R.id.progress_wheel);
        progressText = (TextView) contentView.findViewById(R.id.custom_dialog_txt_progress);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(contentView);

        dialog = builder.create();
        Window window = dialog.getWindow();
        // Clears the window background and dim so only the layout's content shows over the screen.
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.0f);
        }
    }

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public void show(String textKey, Boolean canCancel) {
        // A null or empty text falls back to the loading string resource.
        if (!TextUtils.isEmpty(textKey)) {
            progressText.setText(textKey);
        } else {
            progressText.setText(R.string.loading);
        }
        // canCancel is unboxed here, so passing null throws NullPointerException.
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        // Dismissing first means repeated calls do not stack: the same dialog is hidden, then
        // shown again.
        dismiss();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSafely(String textKey, Boolean canCancel) {
        if (Util.isOnMainThread()) {
            // Unlike show, an empty text keeps whatever text was set before.
            if (!TextUtils.isEmpty(textKey)) {
                progressText.setText(textKey);
            }
            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(canCancel);
            dismiss();
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Builds a ShowLoadingTask with this dialog and the same arguments and runs it on the
            // UI thread.
            ThreadUtils.runOnUiThread(new ShowLoadingTask(this, textKey, canCancel));
        }

    }

    public void dismiss() {
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);

        }
    }


}
