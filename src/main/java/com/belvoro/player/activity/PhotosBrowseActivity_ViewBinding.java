/*
 * ButterKnife binding for PhotosBrowseActivity: the constructor finds the view pager, back image
 * and index text under the root view and assigns them to the activity's fields, and unbind sets
 * them back to null. These are the fields the activity's initViews and initData use.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.HackyViewPager;

public class PhotosBrowseActivity_ViewBinding implements Unbinder {
    private PhotosBrowseActivity target;

    @UiThread
    public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target) {
        // Searches the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view has a
        // different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosBrowseActivity target = this.target;
        // Only one unbind is allowed; a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imgLeft = null;
        target.txtIndex = null;
    }
}
