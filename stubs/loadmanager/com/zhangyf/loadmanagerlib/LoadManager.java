// Stand-in for loadmanagerlib LoadManager: the default loading, retry and empty layouts that the
// wrapped views show.
package com.zhangyf.loadmanagerlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.belvoro.player.utils.push.SafeClickListener;

public class LoadManager {
    static int sLoadingLayoutId;
    static int sRetryLayoutId;
    static int sEmptyLayoutId;

    private final FrameLayout container;
    private final View contentView;
    private final SafeClickListener listener;
    private View loadingView;
    private View retryView;
    private View emptyView;

    public static void init(@LayoutRes int loadingLayoutId, @LayoutRes int retryLayoutId, @LayoutRes int emptyLayoutId) {
        sLoadingLayoutId = loadingLayoutId;
        sRetryLayoutId = retryLayoutId;
        sEmptyLayoutId = emptyLayoutId;
    }

    /**
     * Puts a frame in the content view's place in its parent; the frame holds the content and the
     * state views. A tap on the retry or empty view goes to the listener.
     */
    public static LoadManager wrap(View contentView, SafeClickListener listener) {
        return new LoadManager(contentView, listener);
    }

    private LoadManager(View contentView, SafeClickListener listener) {
        this.contentView = contentView;
        this.listener = listener != null ? listener : new SafeClickListener();
        container = new FrameLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        if (loadingView == null) {
            int layoutId = listener.getLayoutRes() != 0 ? listener.getLayoutRes() : sLoadingLayoutId;
            loadingView = inflate(layoutId);
        }
        listener.bindLoadingView(loadingView);
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = inflate(sEmptyLayoutId);
            emptyView.setOnClickListener(listener);
        }
        listener.bindEmptyView(emptyView);
        show(emptyView);
    }

    public void showError() {
        if (retryView == null) {
            retryView = inflate(listener.getRetryLayoutRes() != 0 ? listener.getRetryLayoutRes() : sRetryLayoutId);
            retryView.setOnClickListener(listener);
        }
        show(retryView);
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        container.addView(view);
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
