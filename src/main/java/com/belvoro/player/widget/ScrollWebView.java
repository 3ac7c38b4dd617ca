/*
 * WebView subclass that only forwards the two standard constructors and adds no behavior of its
 * own.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 文章/网页内容 WebView
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
