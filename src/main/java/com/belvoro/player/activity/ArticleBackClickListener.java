/*
 * Back-button handler for the article page that steps back through the web view's history before
 * it closes the screen.
 */
package com.belvoro.player.activity;

import android.view.View;

class ArticleBackClickListener implements View.OnClickListener {
    final ArticleDetailActivity activity;
    ArticleBackClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null web view falls straight through to finish(), so the activity still closes.
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
