/*
 * Runs a search from the search button by choosing a keyword, hiding the keyboard, hiding a group
 * of views, resetting the page info and asking the activity to search.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.ViewUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchClickListener(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword;
        // Typed text wins when it has non-blank content. Otherwise the hint is used, and with no
        // hint the click does nothing. For example, "  " with hint "Dune" searches "Dune".
        if (TextUtils.isEmpty(activity.editSearch.getText().toString().trim())) {
            if (TextUtils.isEmpty(activity.editSearch.getHint())) {
                return;
            }else {
                keyword = activity.editSearch.getHint().toString();
            }
        }else {
            // The untrimmed text is sent, so leading or trailing spaces reach search().
            keyword = activity.editSearch.getText().toString();
        }
        ViewUtils.hideKeyboard(activity.activity);
        activity.editSearch.clearFocus();
        activity.updateGroupVisibility(false);
        // Paging is reset before getCur() is read, so a new search starts from the reset page.
        activity.pageInfo.resetPage();
        activity.search(keyword, activity.pageInfo.getCur());
    }
}
