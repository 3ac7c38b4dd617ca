/*
 * Click handler that opens WebViewActivity with the URL fixed at construction, using the cast
 * control view's context.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.WebViewActivity;

class WebLinkClickListener implements View.OnClickListener {
    final CastControlView castControlView;
    final String url;

    WebLinkClickListener(CastControlView castControlView, String url) {
        this.castControlView = castControlView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(castControlView.context, url);
    }
}
