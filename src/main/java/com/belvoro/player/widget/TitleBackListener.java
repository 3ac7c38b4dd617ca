/*
 * Click handler that hides the soft keyboard before calling onBackPressed; titleView.context is
 * cast to Activity, so a non-Activity context throws ClassCastException.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

import com.belvoro.player.utils.ViewUtils;

class TitleBackListener
        implements View.OnClickListener{

    final TitleView titleView;

    TitleBackListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftKeyboard((Activity) titleView.context);
        ((Activity) titleView.context).onBackPressed();
    }
}
