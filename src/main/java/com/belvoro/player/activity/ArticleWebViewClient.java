/*
 * Handles page events for the article WebView: when a page finishes, its title is copied into the
 * screen's title bar, and every link the page tries to open is diverted away from this WebView.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvoro.player.utils.LogUtils;

class ArticleWebViewClient extends WebViewClient {

    final ArticleDetailActivity activity;

    ArticleWebViewClient(final ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(this.activity.titleView != null) {
            this.activity.titleView.setTitle(view.getTitle());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled;
        LogUtils.log(url);
        // Any URL starting with http, which also matches https, opens in a separate web view
        // screen instead of this one.
        if(url.startsWith("http")) {
            WebViewActivity.start(this.activity.activity, url);
            handled = true;
        }
        else {
            // Other schemes go to whatever app handles a VIEW intent; if the launch throws, the
            // error is logged and returning false lets the WebView try the URL itself.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                this.activity.startActivity(intent);
                handled = true;
            }
            catch(Exception e) {
                LogUtils.error(String.valueOf(e));
                handled = false;
            }
        }

        return handled;
    }
}
