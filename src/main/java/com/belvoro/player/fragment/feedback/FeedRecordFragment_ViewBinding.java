/*
 * Binds FeedRecordFragment's recyclerView to the view with id recycler_view, throwing if it is
 * missing or of another type. unbind nulls the field and clears the target, so calling it twice
 * throws IllegalStateException.
 */
package com.belvoro.player.fragment.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class FeedRecordFragment_ViewBinding implements Unbinder {
  private FeedRecordFragment target;

  @UiThread
  public FeedRecordFragment_ViewBinding(FeedRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
