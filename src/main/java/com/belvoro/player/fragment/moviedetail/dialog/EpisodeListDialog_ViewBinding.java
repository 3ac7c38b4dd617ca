/*
 * Wires the dialog's four views by id from the root view with ButterKnife helpers, and routes taps
 * on the close icon to onImgCloseClicked through a debouncing listener. The close view is kept in
 * its own field, so unbind can remove that listener after clearing the dialog's view fields.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class EpisodeListDialog_ViewBinding implements Unbinder {
  private EpisodeListDialog target;

  private View viewImgClose;

  @UiThread
  public EpisodeListDialog_ViewBinding(EpisodeListDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The close icon is looked up once as a plain View and then cast, since the same view also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImgCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgCloseClicked();
      }
    });
    target.txtEpisodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_episode_info, "field 'txtEpisodeInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override public void unbind() {
    EpisodeListDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgClose = null;
    target.txtEpisodeInfo = null;
    target.recyclerView = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
