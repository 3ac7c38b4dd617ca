/*
 * Butter Knife-style view binding for AboutUsActivity. The constructor looks up required views in
 * the source view, stores the title, version text and intro row on the activity, and gives each of
 * the three rows a click listener that holds both this binding and the activity. unbind undoes
 * this: it clears the activity's fields and removes the listeners, so the views stop referencing
 * the activity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

/**
 * Binds AboutUsActivity's views and its three rows to onViewClicked. unbind may run only once per
 * binding.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View viewAboutIntro;
    private View viewUserAgreement;
    private View viewPrivacyPolicy;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_about_intro, "field 'llAboutIntro' and method 'onViewClicked'");
        target.llAboutIntro = view;
        viewAboutIntro = view;
        view.setOnClickListener(new AboutUsClickListener(this, target));
        // These two rows get only a click listener and no activity field, so the binding keeps the
        // only reference to them.
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new AboutUsViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new AboutUsViewClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // Because target is nulled before anything else, a second call fails here instead of
        // dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.txtVersion = null;
        target.llAboutIntro = null;

        // Clearing the listeners drops their references to the binding and the activity.
        viewAboutIntro.setOnClickListener(null);
        viewAboutIntro = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
