/*
 * Links each view field of MovieCommentListActivity to the view with the matching id: the
 * constructors look up all thirteen fields by id, and unbind sets them back to null and drops the
 * activity reference. The one-argument constructor searches the window's decor view, so the
 * content view has to be in place before it is called.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.ImageView;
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

public class MovieCommentListActivity_ViewBinding implements Unbinder {
  private MovieCommentListActivity activity;

  @UiThread
  public MovieCommentListActivity_ViewBinding(MovieCommentListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MovieCommentListActivity_ViewBinding(MovieCommentListActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so a layout lacking any of these ids stops binding at that line.
    activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // imgCover is looked up as AspectRatioImageView, so the layout must use that widget for
    // img_cover, not a plain ImageView.
    activity.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", AspectRatioImageView.class);
    activity.imgCoverVert = Utils.findRequiredViewAsType(source, R.id.img_cover_vert, "field 'imgCoverVert'", ImageView.class);
    activity.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    activity.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txt_name_en, "field 'txtNameEn'", TextView.class);
    activity.txtDirector = Utils.findRequiredViewAsType(source, R.id.txt_director, "field 'txtDirector'", TextView.class);
    activity.txtActor = Utils.findRequiredViewAsType(source, R.id.txt_actor, "field 'txtActor'", TextView.class);
    activity.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    activity.txtIntroTip = Utils.findRequiredViewAsType(source, R.id.txt_intro_tip, "field 'txtIntroTip'", TextView.class);
    activity.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    activity.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCommentListActivity activity = this.activity;
    // Calling unbind twice throws, since the first call dropped the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing the fields lets the views be released while the activity object lives on; they must
    // not be used after this.
    activity.titleView = null;
    activity.imgCover = null;
    activity.imgCoverVert = null;
    activity.txtName = null;
    activity.txtNameEn = null;
    activity.txtDirector = null;
    activity.txtActor = null;
    activity.txtType = null;
    activity.txtIntroTip = null;
    activity.txtContent = null;
    activity.recyclerViewComment = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;
  }
}
