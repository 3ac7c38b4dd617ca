package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Receives the search box text once typing pauses: the suggestion list shows while the box has
 * focus and holds text, and the suggestions for that text are requested.
 */
class SearchTextConsumer implements Consumer<CharSequence> {
    final SearchMovieActivity activity;

    SearchTextConsumer(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CharSequence text) {
        String keyword = text.toString();
        activity.recyclerViewKey.setVisibility(activity.editSearch.hasFocus() && !TextUtils.isEmpty(keyword.trim())
                ? View.VISIBLE : View.GONE);
        activity.loadSuggestions(keyword);
    }
}
