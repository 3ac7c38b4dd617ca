/*
 * Base fragment for pages whose visibility is driven by setUserVisibleHint, so data is loaded
 * lazily. onCreateView inflates the layout and runs setupViews once per view, which binds
 * ButterKnife and calls initViews, initListeners and initData. loadData runs at most once per
 * instance, either in onActivityCreated when the hint is already true or on the first true hint
 * after views exist. Later hint changes and resume or pause events call onVisible and onInvisible.
 * The first false hint calls onFirstInvisible instead. Disposables, the loading dialog and the
 * saved hidden state work as in the other base fragments.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class LazyLoadFragment extends Fragment implements LoadingListener {

    private static final int NO_LAYOUT = 0;
    private static final String SAVE_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN";

    public Context context;
    /**
     * Set before loadData is called and never cleared, so data loads once for the whole fragment
     * instance even across rebuilt views.
     */
    protected boolean dataLoaded = false;
    public View rootView;
    protected LoadingDialog loader;
    protected CompositeDisposable disposables;

    private Unbinder unbinder;

    /**
     * Set after setupViews and cleared in onDestroyView, so each new view is set up once.
     */
    private boolean viewInited = false;
    /**
     * Makes onResume skip the first resume, which comes right after creation when loading is
     * already handled elsewhere.
     */
    private boolean firstResume = true;
    /**
     * True until the first true hint arrives. Only that hint may trigger loadData, and every later
     * true hint calls onVisible.
     */
    private boolean pendingFirstVisible = true;
    /**
     * True until the first false hint, which calls onFirstInvisible. Every later false hint calls
     * onInvisible.
     */
    private boolean visibleHinted = true;

    /**
     * Together with viewInited, this makes setupViews run at most once per created view.
     */
    protected synchronized void initOnce() {
        if (!viewInited) {
            setupViews();
            viewInited = true;
        }
    }

    public void setupViews() {
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created. Example: the hint is true before
        // the view exists, so setUserVisibleHint only clears pendingFirstVisible, and the load
        // happens here.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void addDisposable(Disposable d) {
        if (d == null) {
            return;
        }
        // Null is ignored. The composite is created with the first disposable and reused after
        // that.
        if (disposables == null) {
            disposables = new CompositeDisposable(d);
        } else {
            disposables.add(d);
        }
    }

    @Override
    public void showLoading(String message) {
        // Nothing is shown before onAttach supplies a context.
        if (context == null) {
            return;
        }
        if (loader == null) {
            loader = new LoadingDialog(context);
        }
        loader.show(message, true);
    }

    @Override
    public void hideLoading() {
        if (loader != null) {
            loader.dismiss();
        }
    }

    @Override
    public void onCancel2() {
        if (disposables != null) {
            // clear keeps the composite reusable for requests added after the view is rebuilt.
            disposables.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the hidden state of a recreated fragment.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(SAVE_HIDDEN_KEY);
            // A missing key reads as false, so the fragment is shown. The change is committed in a
            // fresh transaction.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int lid = getLayoutId();
        if (lid != NO_LAYOUT) {
            rootView = inflater.inflate(lid, container, false);
            // Setup runs during onCreateView, before onActivityCreated, so views are bound by the
            // time any load can start.
            initOnce();
            return rootView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding so their callbacks stop reaching released views.
        onCancel2();
        unbinder.unbind();
        // Lets initOnce set up the next view that is created.
        viewInited = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment currently hinted visible reports leaving, so a page that is already
        // hidden gets no extra onInvisible.
        if (getUserVisibleHint())
            onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped once, because creation already handles visibility through onActivityCreated or
        // the hint.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (getUserVisibleHint())
            onVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_HIDDEN_KEY, isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible hint loads data once the views are set up.
        if (isVisibleToUser) {
            if (pendingFirstVisible) {
                pendingFirstVisible = false;
                // Example: a false hint arrives first and calls onFirstInvisible. The view is
                // created and onActivityCreated sees a false hint, so nothing loads. A later true
                // hint then finds viewInited set and dataLoaded unset, so it loads.
                if (viewInited && !dataLoaded) {
                    dataLoaded = true;
                    loadData();
                }
            } else {
                onVisible();
            }
        } else {
            if (visibleHinted) {
                visibleHinted = false;
                // Called only once per instance, for the first false hint.
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void showErrorMessage(String err) {
        ToastUtils.show(err);
    }

    public void showToast(int msgId) {
        ToastUtils.showRes(msgId);
    }

    /**
     * Layout resource id.
     *
     * @return Layout resource id for in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    public abstract int getLayoutId();

    /**
     * Init views.
     */
    protected abstract void initViews();

    /**
     * Init view listeners.
     */
    public void initListeners() {
    }

    /**
     * Runs in setupViews after initViews and initListeners, once for each created view.
     */
    public abstract void initData();

    /**
     * Load data method if need to load some data at first time show here.
     */
    protected abstract void loadData();

    // called the first time the fragment becomes invisible to the user
    public void onFirstInvisible() {}

    // can do something changed from user hint
    public void onInvisible() {}

    // can do something changed from user hint
    public void onVisible() {}
}
