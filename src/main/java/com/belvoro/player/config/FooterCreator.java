/*
 * Supplies the default refresh footer for SmartRefreshLayout, registered from
 * App.initRefreshLayout; each call builds a new ball-pulse footer.
 */
package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvoro.player.widget.refresh.BallPulseFooter;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FooterCreator implements DefaultRefreshFooterCreator {
    final App app;

    FooterCreator(App app) {
        this.app = app;
    }

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A fresh footer per layout, since a view can have only one parent; the colour is an
        // opaque ARGB int (alpha 0xff).
        return new BallPulseFooter(context).setAnimatingColor(0xff26e4bf);
    }
}
