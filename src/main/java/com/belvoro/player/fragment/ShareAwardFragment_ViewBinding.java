/*
 * Binds ShareAwardFragment's views from its inflated root. The constructor fills customLayout and
 * titleView and routes btn_confirm clicks through ShareAwardConfirmClickListener, and unbind
 * undoes each of these steps. The required-view lookups throw if an id is missing from the layout.
 */
package com.belvoro.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.sharecustom.ShareAwardLayout;

public class ShareAwardFragment_ViewBinding implements Unbinder {
    private ShareAwardFragment target;

    /**
     * Kept so unbind can remove the click listener from the same button.
     */
    private View view2131296378;

    @UiThread
    public ShareAwardFragment_ViewBinding(final ShareAwardFragment target, View source) {
        this.target = target;

        View view;
        target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", ShareAwardLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        view2131296378 = view;
        // The listener gets the fragment, which has the onBtnConfirmClicked method.
        view.setOnClickListener(new ShareAwardConfirmClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        final ShareAwardFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment release its views after unbind.
        target.customLayout = null;
        target.titleView = null;

        view2131296378.setOnClickListener(null);
        view2131296378 = null;
    }
}
