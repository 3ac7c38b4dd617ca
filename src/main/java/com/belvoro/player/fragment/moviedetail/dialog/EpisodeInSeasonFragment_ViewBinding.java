/*
 * Binds the fragment's two views by id from the given root view using ButterKnife helpers. unbind
 * clears those references so the fragment holds no views after its layout is gone.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class EpisodeInSeasonFragment_ViewBinding implements Unbinder {
  private EpisodeInSeasonFragment target;

  @UiThread
  public EpisodeInSeasonFragment_ViewBinding(EpisodeInSeasonFragment target, View source) {
    this.target = target;

    target.txtEpisodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_episode_info, "field 'txtEpisodeInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override public void unbind() {
    EpisodeInSeasonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw instead of clearing twice.
    this.target = null;

    target.txtEpisodeInfo = null;
    target.recyclerView = null;
  }
}
