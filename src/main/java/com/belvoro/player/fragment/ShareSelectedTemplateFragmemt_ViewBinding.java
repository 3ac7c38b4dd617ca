/*
 * Binds the template picker's confirm button, pager and title view into the fragment's fields with
 * ButterKnife and sends confirm clicks to onViewClicked through a debouncing listener. unbind
 * nulls the fields and removes the click listener; a second call throws.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class ShareSelectedTemplateFragmemt_ViewBinding implements Unbinder {
  private ShareSelectedTemplateFragmemt target;

  private View viewBtnConfirm;

  @UiThread
  public ShareSelectedTemplateFragmemt_ViewBinding(final ShareSelectedTemplateFragmemt target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws during construction if either id is missing from source or has the wrong view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSelectedTemplateFragmemt target = this.target;
    // target was set to null by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.viewPager = null;
    target.titleView = null;

    // Removing the listener drops the reference the anonymous listener holds to target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
