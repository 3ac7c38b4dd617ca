/*
 * Connects CacheTaskFragment's view fields to views found by id in the source view and routes
 * clicks on the select-all, edit and delete labels to the fragment's handlers. The constructor
 * binds everything at once, and unbind reverses it exactly once.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class CacheTaskFragment_ViewBinding implements Unbinder {
  private CacheTaskFragment target;

  private View viewSelectAll;

  private View viewEdit;

  private View viewDel;

  @UiThread
  public CacheTaskFragment_ViewBinding(final CacheTaskFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtCacheCount = Utils.findRequiredViewAsType(source, R.id.txt_cache_count, "field 'txtCacheCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressStorage = Utils.findRequiredViewAsType(source, R.id.progress_storage, "field 'progressStorage'", ProgressBar.class);
    target.txtStorageInfo = Utils.findRequiredViewAsType(source, R.id.txt_storage_info, "field 'txtStorageInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_all, "field 'txtSelectAll' and method 'onTxtSelectAllClicked'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_select_all, "field 'txtSelectAll'", TextView.class);
    viewSelectAll = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap cannot, for example,
    // toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onTxtEditClicked'");
    target.txtEdit = Utils.castView(view, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onTxtDelClicked'");
    target.txtDel = Utils.castView(view, R.id.txt_del, "field 'txtDel'", TextView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtDelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheTaskFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtCacheCount = null;
    target.recyclerView = null;
    target.progressStorage = null;
    target.txtStorageInfo = null;
    target.txtSelectAll = null;
    target.txtEdit = null;
    target.txtDel = null;

    // Clearing the click listeners drops the anonymous classes that capture the fragment, so the
    // views no longer keep it alive.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
