/*
 * Quietly fills the search box hint with the first default word the server returns.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SearchDefaultWord;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class SearchDefaultWordCallback extends BaseObserver<SearchDefaultWord> {
    final SearchMovieActivity activity;
    SearchDefaultWordCallback(SearchMovieActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        // super.onStart() isn't called. These two flags turn off the loading view and the error
        // toast for this request.
        showLoading = false;
        showErrorToast = false;
    }

    @Override
    protected void onSuccess(SearchDefaultWord data) {
        List<String> strList = data.getWord();
        // When the list check fails, the current hint stays. Only element 0 is ever used.
        if (ListUtils.isNotEmpty(strList)) {
            activity.editSearch.setHint(strList.get(0));
        }
    }
}
