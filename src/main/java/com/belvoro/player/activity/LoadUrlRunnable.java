/*
 * Captures a URL and loads it into the web view screen's WebView when run, so the load can be
 * queued instead of done inline.
 */
package com.belvoro.player.activity;

class LoadUrlRunnable implements Runnable {

    final WebViewActivity activity;
    final String url;

    LoadUrlRunnable(final WebViewActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(this.url);
    }
}
