/*
 * Binds and unbinds the three views of the not-found submit form. Construction looks each one up
 * by id under the root view. unbind nulls those fields and clears the stored activity reference,
 * so a second unbind is detected.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class SearchNotFoundSubmitActivity_ViewBinding implements Unbinder {
    private SearchNotFoundSubmitActivity activity;

    @androidx.annotation.UiThread
    public SearchNotFoundSubmitActivity_ViewBinding(SearchNotFoundSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        SearchNotFoundSubmitActivity target = this.activity;
        // Unbinding twice throws, since the reference was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.titleView = null;
        target.editInput = null;
        target.imgCleanValue = null;
    }

    @androidx.annotation.UiThread
    public SearchNotFoundSubmitActivity_ViewBinding(SearchNotFoundSubmitActivity target, View source) {
        this.activity = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
        target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
    }
}
