/*
 * Fills the search screen's suggestion list after a suggestion request succeeds. It always clears
 * the adapter first. It then adds each returned keyword in order, or, when the result is null or
 * empty, adds the typed keyword itself.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SearchKeyModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

class SuggestionCallback extends BaseObserver<List<SearchKeyModel>> {
    final SearchMovieActivity activity;
    final String keyword;

    SuggestionCallback(SearchMovieActivity activity,
                       LoadingListener dismissListener,
                       boolean showErrorMsg,
                       boolean showDialog,
                       String keyword) {
        super(dismissListener, showErrorMsg, showDialog);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void handleResult(List<SearchKeyModel> models) {
        activity.keyAdapter.clear();
        if (ListUtils.isNotEmpty(models)) {
            List<String> keys = new ArrayList<>();
            for (SearchKeyModel key : models) {
                keys.add(key.getKeyword());
            }
            activity.keyAdapter.addAll(keys);
        } else {
            // An empty reply still leaves one entry, the text that was searched for, so the list
            // is not blank after a successful request.
            activity.keyAdapter.addItem(keyword);
        }
    }
}
