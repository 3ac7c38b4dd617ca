/*
 * Connects RefundDepositActivity's view fields to views in its layout. The constructor looks up
 * each id under the root view and stores it in the matching field of the activity; unbind sets
 * them all back to null. The target fields must not be private because this class writes them
 * directly. The views must exist before construction, so the layout has to be inflated first.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the views only; the screen sets its listeners itself in initViews.
 */
public class RefundDepositActivity_ViewBinding implements Unbinder {
    /**
     * This holds the bound activity until unbind. Null here means unbind has already run.
     */
    private RefundDepositActivity target;

    @UiThread
    public RefundDepositActivity_ViewBinding(RefundDepositActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDepositActivity_ViewBinding(RefundDepositActivity target, View source) {
        // target is stored before any lookup. If a lookup throws, the instance has already
        // recorded its target.
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.txtRefundPrice = Utils.findRequiredViewAsType(source, R.id.txt_refund_price, "field 'txtRefundPrice'", TextView.class);
        target.txtRefundDes = Utils.findRequiredViewAsType(source, R.id.txt_refund_des, "field 'txtRefundDes'", TextView.class);
        target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
        target.editAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'editAccountName'", EditText.class);
        target.editIdNo = Utils.findRequiredViewAsType(source, R.id.edit_id_no, "field 'editIdNo'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // Despite its name, this field is bound as a SendValidateButton, so the view at
        // txt_post_code must be one.
        target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        // The refund form reads cbox to require agreement before a refund is attempted.
        target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so this.target can be cleared before the fields are reset.
        RefundDepositActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, so no code on the activity may touch these views
        // once unbind has run.
        target.titleView = null;
        target.txtRefundPrice = null;
        target.txtRefundDes = null;
        target.editCardNo = null;
        target.editAccountName = null;
        target.editIdNo = null;
        target.editCode = null;
        target.txtPostCode = null;
        target.btnCommit = null;
        target.cbox = null;
    }
}
