/*
 * Receives the article-info response from a request observer and hands the parsed model to the
 * article detail screen, which shows the article's movies, while loading feedback goes through the
 * given listener.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ArticleInfoModel;

class ArticleInfoCallback extends BaseObserver<ArticleInfoModel> {

    final ArticleDetailActivity activity;

    ArticleInfoCallback(final ArticleDetailActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void handleResult(ArticleInfoModel result) {
        activity.showArticleMovies(result);
    }
}
