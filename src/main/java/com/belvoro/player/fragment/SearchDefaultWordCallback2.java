/*
 * Observer for the default search word. It turns off the loading indicator and error toasts when
 * the request starts, and passes the returned word to the fragment as the search hint.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SearchDefaultWord;

class SearchDefaultWordCallback2 extends BaseObserver<SearchDefaultWord> {
    final CategoryListSetFragment owner;

    SearchDefaultWordCallback2(CategoryListSetFragment fragment, LoadingListener listener) {
        super(listener);
        owner = fragment;
    }

    @Override
    protected void onStart() {
        // Both flags are cleared at start, so this background request shows no spinner and no
        // error toast.
        this.showLoading = false;
        this.showErrorToast=false;
    }

    @Override
    protected void handleResult(SearchDefaultWord result) {
        owner.showSearchHints(result.getWord());
    }
}
