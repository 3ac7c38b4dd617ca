/*
 * Connects MovieFiltersFragment to its layout. The constructor looks up each view field by id in
 * the source view, casts it to the field's type, and attaches click handlers for the back icon,
 * the fake search bar and the tip text. Those three views are kept in their own fields so unbind
 * can later remove their listeners. unbind clears every view field on the fragment and may run
 * only once.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieFiltersFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private MovieFiltersFragment target;

    /**
     * Views whose click listeners must be removed again in unbind.
     */
    private View imgLeftView;
    private View rlFakeSearchView;
    private View txtTipView;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing from source, and its
     * description string names the field and method in that error; a view of the wrong type also
     * throws.
     */
    @androidx.annotation.UiThread
    public MovieFiltersFragment_ViewBinding(final MovieFiltersFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onImgLeftClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // The debouncing listener turns rapid repeated taps into a single call of the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgLeftClicked();
            }
        });
        target.txtSearchDefault = Utils.findRequiredViewAsType(source, R.id.txt_search_default, "field 'txtSearchDefault'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fake_search, "field 'rlFakeSearch' and method 'onRlFakeSearchClicked'");
        target.rlFakeSearch = Utils.castView(view, R.id.rl_fake_search, "field 'rlFakeSearch'", RelativeLayout.class);
        rlFakeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler receives the clicked view, which the fragment passes on when
                // it opens the search screen.
                target.onRlFakeSearchClicked(v);
            }
        });
        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
        target.recyclerViewArea = Utils.findRequiredViewAsType(source, R.id.recycler_view_area, "field 'recyclerViewArea'", RecyclerView.class);
        target.recyclerViewYear = Utils.findRequiredViewAsType(source, R.id.recycler_view_year, "field 'recyclerViewYear'", RecyclerView.class);

        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_tip, "field 'txtTip' and method 'onTxtTipClicked'");
        target.txtTip = Utils.castView(view, R.id.txt_tip, "field 'txtTip'", TextView.class);
        txtTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTxtTipClicked();
            }
        });
    }

    /**
     * Throws if called a second time. target is cleared first, then every view field on the
     * fragment, and finally the listeners on the three clickable views are removed, so these views
     * no longer call back into the fragment.
     */
    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        MovieFiltersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.txtSearchDefault = null;
        target.rlFakeSearch = null;
        target.recyclerViewOrder = null;
        target.recyclerViewCategory = null;
        target.recyclerViewArea = null;
        target.recyclerViewYear = null;
        target.appBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.txtTip = null;

        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        rlFakeSearchView.setOnClickListener(null);
        rlFakeSearchView = null;
        txtTipView.setOnClickListener(null);
        txtTipView = null;
    }
}
