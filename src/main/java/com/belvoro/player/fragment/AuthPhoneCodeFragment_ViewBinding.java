/*
 * ButterKnife view binding for AuthPhoneCodeFragment. The constructor looks up each bound field in
 * the inflated view and assigns it, and unbind clears them. findRequiredViewAsType throws if an id
 * is missing or the view has another type, so the layout ids and field types must stay in step.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

public class AuthPhoneCodeFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private AuthPhoneCodeFragment target;

    @UiThread
    public AuthPhoneCodeFragment_ViewBinding(AuthPhoneCodeFragment authphonecodefragment, View view)
    {
        // All seven fields are filled here, on the UI thread, before the fragment's own setup
        // methods touch them.
        this.target = authphonecodefragment;
        authphonecodefragment.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
        authphonecodefragment.txtSendTip = Utils.findRequiredViewAsType(view, R.id.txt_send_tip, "field 'txtSendTip'", TextView.class);
        authphonecodefragment.txtPostCode = Utils.findRequiredViewAsType(view, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        authphonecodefragment.txtPhone = Utils.findRequiredViewAsType(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        authphonecodefragment.editCode = Utils.findRequiredViewAsType(view, R.id.edit_code, "field 'editCode'", EditCodeView.class);
        authphonecodefragment.txtErrorTip = Utils.findRequiredViewAsType(view, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        authphonecodefragment.txtUnactivate = Utils.findRequiredViewAsType(view, R.id.txt_un_activate, "field 'txtUnactivate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AuthPhoneCodeFragment authphonecodefragment = target;
        // Calling unbind a second time throws, so callers must call it exactly once.
        if(authphonecodefragment == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
            target = null;
            authphonecodefragment.titleView = null;
            authphonecodefragment.txtSendTip = null;
            authphonecodefragment.txtPostCode = null;
            authphonecodefragment.txtPhone = null;
            authphonecodefragment.editCode = null;
            authphonecodefragment.txtErrorTip = null;
            authphonecodefragment.txtUnactivate = null;
            return;
        }
    }
}
