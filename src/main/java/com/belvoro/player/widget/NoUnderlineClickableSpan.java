/*
 * Clickable text span drawn in the paint's link colour with no underline; subclasses still supply
 * onClick.
 */
package com.belvoro.player.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 去掉下划线
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
