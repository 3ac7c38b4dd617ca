/*
 * Supplies the default pull-to-refresh header for every SmartRefreshLayout, registered once from
 * App.initRefreshLayout.
 */
package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvoro.player.widget.refresh.BallHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class HeaderCreator implements DefaultRefreshHeaderCreator {
    final App app;

    HeaderCreator(App app) {
        this.app = app;
    }

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new BallHeader per call, built from the context of the layout that asks for it.
        return new BallHeader(context);
    }
}
