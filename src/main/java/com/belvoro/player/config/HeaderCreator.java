package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.G;

import com.belvoro.player.widget.refresh.BallHeader;
import com.scwang.smartrefresh.layout.a.j;

class HeaderCreator implements com.scwang.smartrefresh.layout.a.b_2 {
    final App app;

    HeaderCreator(App app) {
        this.app = app;
    }

    @G()
    @Override
    public com.scwang.smartrefresh.layout.a.g_2 a(Context context, j layout) {
        return new BallHeader(context);
    }
}
