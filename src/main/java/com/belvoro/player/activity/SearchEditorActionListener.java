/*
 * Maps the keyboard's search action to a click on the search text view, so the IME key and the
 * button share one path.
 */
package com.belvoro.player.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMovieActivity activity;
    SearchEditorActionListener(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {	//判断是否是搜索键
            activity.txtSearch.performClick();
            // Returning true consumes the search action. Other actions return false and get
            // default handling.
            return true;
        }
        return false;
    }

}
