/*
 * Mirrors a WebView's load progress onto the article screen's progress bar: the bar is hidden once
 * progress reaches 100, and for any lower value it is shown and updated.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleWebChromeClient extends WebChromeClient {

    final ArticleDetailActivity activity;

    ArticleWebChromeClient(final ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        else {
            // After a load reaches 100, the next load must show the bar again before updating it.
            if(activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }

            activity.progressBar.setProgress(newProgress);
        }

        // The base handler still runs after the bar update, in both branches.
        super.onProgressChanged(view, newProgress);
    }
}
