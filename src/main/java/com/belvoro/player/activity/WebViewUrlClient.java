/*
 * Routes navigation inside the web view screen and copies each finished page's title to its title
 * bar. Links are split four ways: a fixed success URL on page type 2 ends the screen with a
 * result, http links load in place, belvoro movieinfo links open movie detail, and any other
 * scheme goes to an external VIEW intent.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;

class WebViewUrlClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewUrlClient(final WebViewActivity activity) {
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
        Intent intent;
        LogUtils.d(new Object[]{url});
        boolean handled = true;
        // The success check comes first because that URL also starts with http and would otherwise
        // just load in place.
        if(this.activity.pageType == 2 && url.startsWith("http://web.example/jdsignsuc.html")) {
            this.activity.resultSet = true;
            this.activity.webView.clearHistory();
            // History is cleared and resultSet is raised before finishWithResult hands the URL
            // back.
            this.activity.finishWithResult(url);
        }
        else if(url.startsWith("http")) {
            view.loadUrl(url);
        }
        else if(!url.startsWith("belvoro://movieinfo")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(0x30000000);
            try {
                this.activity.startActivity(intent);
            }
            catch(Exception e) {
                LogUtils.e(new Object[]{e});
                // A failed launch returns false so the WebView attempts the URL itself; every
                // other branch returns true.
                handled = false;
            }
        }
        else {
            String movieId = Uri.parse(url).getQueryParameter("mid");
            if(TextUtils.isEmpty(movieId)) {
                this.activity.showErrorMessage("格式错误");
            }
            else {
                // The screen's own url is passed along with 30 when movie detail is opened.
                MovieDetailActivity.start(this.activity.activity, movieId, 30, this.activity.url);
            }
        }

        return handled;
    }
}
