/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife once the activity is
 * created, and then drives the subclass setup hooks in a fixed order, ending with loadData and
 * bindEvents. It acts as the LoadingListener for requests: disposables collect in one
 * CompositeDisposable that is cleared when the view is destroyed, and a loading dialog is created
 * lazily from the attached context. The hidden flag is saved with the instance state and reapplied
 * in onCreate, so a recreated fragment keeps its shown or hidden state.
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

public abstract class BaseFragment extends Fragment implements LoadingListener {

    private static final String SAVE_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN";
    /**
     * A getLayoutId result equal to this means no layout, so onCreateView returns null and
     * rootView is left unset.
     */
    private static final int NO_LAYOUT = 0;

    public Context context;
    public View rootView;

    private Unbinder unbinder;
    protected LoadingDialog loader;
    protected CompositeDisposable disposables;

    @Override
    public void addDisposable(Disposable d) {
        // Null is ignored. The first disposable creates the composite, and later ones are added to
        // it.
        if (d == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable(d);
        } else {
            disposables.add(d);
        }
    }

    @Override
    public void showLoading(String message) {
        // Without an attached context no dialog can be built, so the call is skipped.
        if (context == null) {
            return;
        }
        // A single dialog instance is reused for every later call.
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
            // clear disposes current requests but keeps the composite open for disposables added
            // afterwards.
            disposables.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView must already be inflated by onCreateView because views are bound here.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        // loadData runs right after the views and listeners are ready, and bindEvents follows it,
        // as the hook's own note requires.
        loadData();
        bindEvents();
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
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        int lid = getLayoutId();
        if (lid != NO_LAYOUT) {
            rootView = inflater.inflate(lid, container, false);
            return rootView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding, so their results no longer arrive at released
        // views.
        onCancel2();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the same hidden state after recreation.
        outState.putBoolean(SAVE_HIDDEN_KEY, isHidden());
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
    protected abstract int getLayoutId();

    /**
     * Init views.
     */
    protected abstract void initViews();

    /**
     * Init view listeners.
     */
    protected void initListeners() {
    }

    /**
     * 在initViews和initListeners之后调用
     */
    protected abstract void bindEvents();

    /**
     * Load data method if need to load some data at first time show here.
     */
    protected abstract void loadData();
}
