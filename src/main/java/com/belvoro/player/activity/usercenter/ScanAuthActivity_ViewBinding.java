/*
 * Binds ScanAuthActivity's views and click handlers in ButterKnife's generated style. The
 * constructor looks up the title, content and unsupported views by id and writes them into the
 * activity's fields, then attaches click listeners to the confirm and cancel views. unbind undoes
 * all of this once and throws if called again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ScanAuthActivity_ViewBinding implements Unbinder {
    private ScanAuthActivity target;

    private View viewBtnConfirm;
    private View viewTxtCancel;

    @UiThread
    public ScanAuthActivity_ViewBinding(ScanAuthActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanAuthActivity_ViewBinding(final ScanAuthActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llUnsupport = Utils.findRequiredViewAsType(source, R.id.ll_unsupport, "field 'llUnsupport'", LinearLayout.class);
        // Each lookup fails with the given description if the id is absent from source.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        // The views are kept in fields so unbind can detach their listeners.
        viewBtnConfirm = view;
        view.setOnClickListener(new ScanAuthConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onTxtCancelClicked'");
        viewTxtCancel = view;
        view.setOnClickListener(new ScanAuthCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanAuthActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.rlContent = null;
        target.llUnsupport = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewTxtCancel.setOnClickListener(null);
        viewTxtCancel = null;
    }
}
