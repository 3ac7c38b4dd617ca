/*
 * Wires TestActivity to its layout. Each required view is found by id, the button fields are cast
 * and assigned, and each clickable id gets a DebouncingOnClickListener that calls the matching
 * activity handler. The views that carry listeners are kept in fields so unbind can detach them.
 * unbind works only once: it clears target first and throws on any later call.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.DetailVideoPlayer;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View startView;
    private View pauseView;
    private View playView;
    private View startAllView;
    private View cancelAllView;
    private View cancelOneView;
    private View startOneView;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        // findRequiredView throws if an id is absent, naming the field and method in its message.
        // A layout that lacks any of the seven button ids or the player therefore fails at bind
        // time, not on first click.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onBtnStartClicked'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        startView = view;
        // The anonymous listeners capture the final target parameter, not this.target, so nulling
        // the field alone would not stop them. That is why unbind also removes each listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onBtnPauseClicked'");
        target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", Button.class);
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPauseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onBtnPlayClicked'");
        target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPlayClicked();
            }
        });
        // playerView has no click handler, so it is found and cast in one step and no view
        // reference is kept for unbind.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", DetailVideoPlayer.class);
        // These four ids have click methods but no activity fields, so only the view is kept, for
        // listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.btn_start_all, "method 'onBtnStartAllClicked'");
        startAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnStartAllClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_all, "method 'onBtnCancelAllClicked'");
        cancelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelAllClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_one, "method 'onBtnCancelOneClicked'");
        cancelOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelOneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_one, "method 'onBtnStartOneClicked'");
        startOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnStartOneClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        // Reading target and nulling it before any other step makes a second call fail fast
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStart = null;
        target.btnPause = null;
        target.btnPlay = null;
        target.playerView = null;

        // Each stored view has its listener removed before the reference is dropped, so the view
        // no longer holds the anonymous listener or, through it, the activity.
        startView.setOnClickListener(null);
        startView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        playView.setOnClickListener(null);
        playView = null;
        startAllView.setOnClickListener(null);
        startAllView = null;
        cancelAllView.setOnClickListener(null);
        cancelAllView = null;
        cancelOneView.setOnClickListener(null);
        cancelOneView = null;
        startOneView.setOnClickListener(null);
        startOneView = null;
    }
}
