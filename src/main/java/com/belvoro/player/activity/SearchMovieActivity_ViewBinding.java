/*
 * Binds the search screen's views to the activity's fields by id and clears them again on unbind.
 * Construction looks up every view under the given root, and unbind nulls the same fields. The
 * stored activity reference tells whether the binding is still live. Views made in code, such as
 * the header, footer and not-found button, are not handled here.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMovieActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used to detect a second unbind.
     */
    private SearchMovieActivity activity;

    @androidx.annotation.UiThread
    public SearchMovieActivity_ViewBinding(SearchMovieActivity target) {
        // Binds against the window's decor view, so every id must be present in the activity's
        // inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        SearchMovieActivity target = this.activity;
        // A second unbind throws instead of silently nulling an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the view fields are cleared, so even a later failure
        // leaves the binding marked as cleared.
        this.activity = null;
        target.rlTop = null;
        target.imgLeft = null;
        target.editSearch = null;
        target.imgClean = null;
        target.txtSearch = null;
        target.groupHistory = null;
        target.groupHot = null;
        target.imgHistoryRecord = null;
        target.recyclerViewHistory = null;
        target.recyclerViewHotSearch = null;
        target.recyclerView = null;
        target.recyclerViewKey = null;
        target.refreshLayout = null;
    }

    @androidx.annotation.UiThread
    public SearchMovieActivity_ViewBinding(SearchMovieActivity target, View source) {
        this.activity = target;
        // Butter Knife's required lookup throws when the id is absent or the view has a different
        // type, so a layout change fails here at bind time.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'rlTop'", RelativeLayout.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.imgClean = Utils.findRequiredViewAsType(source, R.id.img_clean, "field 'imgClean'", ImageView.class);
        target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", TextView.class);
        target.groupHistory = Utils.findRequiredViewAsType(source, R.id.group_history, "field 'groupHistory'", Group.class);
        target.groupHot = Utils.findRequiredViewAsType(source, R.id.group_hot, "field 'groupHot'", Group.class);
        target.imgHistoryRecord = Utils.findRequiredViewAsType(source, R.id.img_history_record, "field 'imgHistoryRecord'", ImageView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewKey = Utils.findRequiredViewAsType(source, R.id.recycler_view_key, "field 'recyclerViewKey'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }
}
