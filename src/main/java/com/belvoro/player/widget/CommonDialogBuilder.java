/*
 * Builds and shows a dialog from one inflated layout. The constructor hides every optional part,
 * and the chained setters fill in text and listeners and reveal the title, message, cancel button
 * and divider as they are used. show() wraps the same content view in a new AlertDialog. Click
 * listeners receive this builder, and the package-visible dialog field holds the dialog made by
 * the latest show(), which dismiss() closes.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

public class CommonDialogBuilder {
    private final Context context;
    private final View contentView;
    /**
     * Null until show() runs, and replaced on each call.
     */
    AlertDialog dialog;
    private TextView titleView, messageView, cancelView, confirmView;
    private View dividerView;

    public CommonDialogBuilder(Context context) {
        this.context = context;
        contentView = View.inflate(context, R.layout.dialog_common, null);
        initViews();
    }

    /**
     * Hidden parts use GONE rather than INVISIBLE, so parts whose setters are never called take no
     * space in the layout.
     */
    private void initViews() {
        titleView = contentView.findViewById(R.id.txt_title);

        titleView.setVisibility(View.GONE);

        messageView = contentView.findViewById(R.id.txt_message);
        messageView.setVisibility(View.GONE);

        cancelView = contentView.findViewById(R.id.txt_cancel);
        cancelView.setVisibility(View.GONE);

        dividerView = contentView.findViewById(R.id.line);
        dividerView.setVisibility(View.GONE);

        confirmView = contentView.findViewById(R.id.txt_confirm);
        confirmView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null title keeps the layout's existing text but still makes the title visible.
     */
    public CommonDialogBuilder setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setMessage(@StringRes int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setPositiveButton(CharSequence confirmText, DialogInterface.OnClickListener onClickListener) {
        confirmView.setText(confirmText);
        confirmView.setOnClickListener(new PositiveClickListener(this, onClickListener));
        return this;
    }

    /**
     * Revealing the cancel button also reveals the divider, and nothing hides one without the
     * other, so they appear together.
     */
    public CommonDialogBuilder setNegativeButton(CharSequence cancelText, DialogInterface.OnClickListener onClickListener) {
        cancelView.setText(cancelText);
        cancelView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NegativeClickListener(this, onClickListener));
        return this;
    }

    public CommonDialogBuilder setPositiveButton(@StringRes int confirmText, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButton(context.getString(confirmText), onClickListener);
    }

    /**
     * Swaps the confirm listener without changing the button text.
     */
    public CommonDialogBuilder setPositiveButtonListener(DialogInterface.OnClickListener onClickListener) {
        confirmView.setOnClickListener(new PositiveClickListener(this, onClickListener));
        return this;
    }

    /**
     * Takes a packed color value, as the annotation states, not a resource id.
     */
    public CommonDialogBuilder setPositiveTextColor(@ColorInt int colorId) {
        confirmView.setTextColor(colorId);
        return this;
    }

    /**
     * A view can have only one parent, so the content view is detached from any earlier dialog
     * before it is reused; this lets show() be called more than once. The transparent window
     * background leaves only the layout's own drawing visible.
     */
    public void show() {
        if (contentView.getParent() instanceof ViewGroup)
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        dialog = new AlertDialog.Builder(context).setView(contentView).create();

        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public CommonDialogBuilder setNegativeButton(@StringRes int cancelText, DialogInterface.OnClickListener onClickListener) {
        return setNegativeButton(context.getString(cancelText), onClickListener);
    }

    public CommonDialogBuilder setNegativeButtonListener(DialogInterface.OnClickListener onClickListener) {
        cancelView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NegativeClickListener(this, onClickListener));
        return this;
    }

    public CommonDialogBuilder setTitle(@StringRes int title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Does nothing if show() was never called.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
