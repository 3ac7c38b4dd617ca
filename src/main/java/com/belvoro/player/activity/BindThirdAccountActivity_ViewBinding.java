/*
 * Connects BindThirdAccountActivity's view fields to its layout. The constructor finds each view
 * by id under source, checks its type and stores it on the activity, and unbind sets every field
 * back to null. The one-argument constructor searches the window's decor view, so it only works
 * after the layout has been set.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class BindThirdAccountActivity_ViewBinding implements Unbinder {
    private BindThirdAccountActivity activity;

    @UiThread
    public BindThirdAccountActivity_ViewBinding(BindThirdAccountActivity activity) {
        // The decor view holds the whole window, so every id from the content layout can be found
        // under it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindThirdAccountActivity_ViewBinding(BindThirdAccountActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name goes into that failure message.
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        activity.imgThirdLogo = Utils.findRequiredViewAsType(source, R.id.img_third_logo, "field 'imgThirdLogo'", ImageView.class);
        activity.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        activity.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
        activity.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        activity.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        activity.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        activity.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindThirdAccountActivity activity = this.activity;
        // A second unbind call throws, because the first one clears the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer holds the activity.
        this.activity = null;

        activity.titleView = null;
        activity.imgThirdLogo = null;
        activity.editPhone = null;
        activity.imgCleanPhone = null;
        activity.editCode = null;
        activity.txtPostCode = null;
        activity.txtErrorTip = null;
        activity.btnNext = null;
    }
}
