/*
 * Click handler for one area item. When the item has no H5 value it opens MovieAreaActivity with
 * the item's mid and name and the owning category's type passed through
 * MovieHomeAdapter.mapCategoryType. Otherwise it opens WebViewActivity on the H5 value with the
 * item's mid.
 */
package com.belvoro.player.adapter.home;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.MovieListItemModel;

class AreaClickListener2 implements View.OnClickListener {
    final MovieCategoryAdapter adapter;
    final MovieListItemModel model;

    AreaClickListener2(MovieCategoryAdapter adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(model.getH5())) {
            MovieAreaActivity.start(adapter.context, model.getMid(), model.getMname(), MovieHomeAdapter.mapCategoryType(adapter.category.getType()));
        } else {
            WebViewActivity.startWithId(adapter.context, model.getH5(), model.getMid());
        }
    }
}
