/*
 * Binds the views of a CommentPersonActivity layout to that activity's fields and clears them
 * again. One constructor searches the window's decor view, the other any root view it is given.
 * Each field is looked up by resource id with a type check, and the quoted field name goes into
 * the error message when the view is missing or has the wrong type. unbind can succeed only once
 * per binding: it drops the activity reference before nulling the fields, so a second call throws.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private CommentPersonActivity target;

  @UiThread
  public CommentPersonActivity_ViewBinding(CommentPersonActivity target) {
    // Passes the window's decor view to the two-argument constructor, so setContentView must
    // already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPersonActivity_ViewBinding(CommentPersonActivity target, View source) {
    this.target = target;

    // Every lookup below is required, so one absent id stops the binding with an exception naming
    // that field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", AspectRatioImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txt_name_en, "field 'txtNameEn'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so a repeated unbind takes the
    // exception path instead of nulling the fields twice.
    CommentPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views after unbinding.
    target.titleView = null;
    target.imgContent = null;
    target.txtName = null;
    target.txtNameEn = null;
    target.txtDes = null;
    target.recyclerViewRecommend = null;
    target.recyclerViewComment = null;
    target.refreshLayout = null;
  }
}
