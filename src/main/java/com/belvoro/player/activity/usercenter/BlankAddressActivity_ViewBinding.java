/*
 * Binds the five views of the blank-address layout to BlankAddressActivity's fields and clears
 * them in unbind. Each lookup is required and throws IllegalStateException naming the field if an
 * id is missing or has the wrong type. No click handling is wired here; the activity sets its own
 * listeners in initViews.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class BlankAddressActivity_ViewBinding implements Unbinder {
    private BlankAddressActivity target;

    @UiThread
    public BlankAddressActivity_ViewBinding(BlankAddressActivity target) {
        // Looks ids up under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlankAddressActivity_ViewBinding(BlankAddressActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlankAddressActivity target = this.target;
        // target doubles as the bound flag: null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.txtProvince = null;
        target.txtCity = null;
        target.editAddress = null;
        target.btnCommit = null;
    }
}
