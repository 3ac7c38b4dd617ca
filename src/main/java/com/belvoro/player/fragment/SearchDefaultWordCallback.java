/*
 * Receives the default search word and passes it to MovieHomeFragment.startSearchHintRotation.
 * onStart clears the inherited showLoading and showErrorToast flags, so this request runs without
 * a loading state or an error toast.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SearchDefaultWord;

class SearchDefaultWordCallback extends BaseObserver<SearchDefaultWord> {
    final MovieHomeFragment fragment;

    SearchDefaultWordCallback(MovieHomeFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        showLoading = false;
        showErrorToast = false;
    }

    @Override
    protected void onSuccess(SearchDefaultWord response) {
        fragment.startSearchHintRotation(response.getWord());
    }
}
