package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.G;

import com.belvoro.player.widget.refresh.BallPulseFooter;
import com.scwang.smartrefresh.layout.a.j;

class FooterCreator implements com.scwang.smartrefresh.layout.a.a_2 {
    final App app;

    FooterCreator(App app) {
        this.app = app;
    }

    @G()
    @Override
    public com.scwang.smartrefresh.layout.a.f_2 a(Context context, j layout) {
        return new BallPulseFooter(context).setAnimatingColor(0xff26e4bf);
    }
}
