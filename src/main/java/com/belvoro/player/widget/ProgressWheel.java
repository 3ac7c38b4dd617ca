/*
 * Indeterminate spinning progress indicator built on the platform's default progress bar style.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 转圈加载进度
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        // The platform progressBarStyle draws the circular spinner, and indeterminate mode keeps
        // it turning without any progress value.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
