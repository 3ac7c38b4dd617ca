/*
 * Binds ArticleDetailActivity's annotated view fields to views under a root view and clears them
 * again. The one-argument constructor uses the window's decor view as the root, so the activity's
 * layout must already be set. Each lookup fails with an error naming the field when the id is
 * missing or the view has another type. unbind may run only once: it nulls target before clearing
 * the fields, so a second call throws IllegalStateException.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.ScrollWebView;
import com.belvoro.player.widget.TitleView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollWebView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.imgSuspend = Utils.findRequiredViewAsType(source, R.id.img_suspend, "field 'imgSuspend'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views of the layout.
    target.titleView = null;
    target.progressBar = null;
    target.webView = null;
    target.viewStub = null;
    target.llBottom = null;
    target.imgSuspend = null;
    target.imgClose = null;
  }
}
