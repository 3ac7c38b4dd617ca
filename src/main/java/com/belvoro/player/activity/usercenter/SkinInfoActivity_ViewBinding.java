/*
 * Binds SkinInfoActivity's views from its layout and sends debounced clicks on btn_change to
 * onViewClicked. unbind nulls those fields and removes the click listener. Calling it a second
 * time throws IllegalStateException.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class SkinInfoActivity_ViewBinding implements Unbinder {
    private SkinInfoActivity target;

    /**
     * btn_change is the only view here with a listener, so it is the only one kept for unbind.
     */
    private View btnChangeView;

    @UiThread
    public SkinInfoActivity_ViewBinding(SkinInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkinInfoActivity_ViewBinding(final SkinInfoActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
        btnChangeView = view;
        // Rapid repeat taps are dropped by the debouncing listener, so one tap starts at most one
        // apply or download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerViewIndex = Utils.findRequiredViewAsType(source, R.id.recycler_view_index, "field 'recyclerViewIndex'", RecyclerView.class);
        // view_bg_index is stored as a plain View with no cast, so any view type in the layout
        // satisfies it.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg_index, "field 'viewBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInfoActivity target = this.target;
        // The target is nulled next, so this guard catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
        target.txtName = null;
        target.btnChange = null;
        target.recyclerViewIndex = null;
        target.viewBg = null;

        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
    }
}
