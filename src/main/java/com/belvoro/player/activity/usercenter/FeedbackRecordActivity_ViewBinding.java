/*
 * Binds the record screen's title view and routes clicks on the ll_bottom bar to onViewClicked
 * through a debounced listener. unbind removes that listener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
  private FeedbackRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View bottomView;

  @UiThread
  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordActivity_ViewBinding(final FeedbackRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // Looked up as a plain View, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    bottomView = view;
    view.setOnClickListener(new FeedbackRecordClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing the listener stops the view from calling back into an unbound activity.
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
