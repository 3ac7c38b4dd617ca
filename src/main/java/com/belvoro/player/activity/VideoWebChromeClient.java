/*
 * Drives the web view screen's progress bar from load progress and hosts a page's full-screen
 * custom view. On show, orientation 0 is requested and the view is added to a dedicated frame. On
 * hide, orientation 1 is requested and the frame is hidden and emptied.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideoWebChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    VideoWebChromeClient(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        this.activity.setRequestedOrientation(1);
        this.activity.frameVideo.setVisibility(View.GONE);
        this.activity.frameVideo.removeAllViews();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Same rule as the article client: hide the bar at 100, otherwise show it if hidden and
        // update it; unlike that client, this one does not call the base handler.
        if(newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
        else {
            if(this.activity.progressBar.getVisibility() == View.GONE) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }

            this.activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        this.activity.setRequestedOrientation(0);
        this.activity.frameVideo.setVisibility(View.VISIBLE);
        this.activity.frameVideo.addView(view);
    }
}
