/*
 * Base fragment that inflates the subclass layout and binds it with ButterKnife when the activity
 * is created, then runs initViews, initListeners and initData in that order. loadData runs only on
 * the first onResume after each view is created. It also serves as the LoadingListener for
 * requests: disposables gather in one CompositeDisposable that is cleared when the view is
 * destroyed, and a loading dialog is built lazily from the attached context. The hidden flag is
 * written on save and reapplied in onCreate, so a recreated fragment keeps its shown or hidden
 * state.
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

public abstract class BaseFirstResumeFragment extends Fragment implements LoadingListener {

    /**
     * Bundle key shared by onSaveInstanceState, which writes isHidden(), and onCreate, which reads
     * it back.
     */
    private static final String SAVE_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN";
    /**
     * A getLayoutId result equal to this means no layout, so onCreateView returns null and
     * rootView stays unset.
     */
    private static final int NO_LAYOUT = 0;

    public Context context;
    public View rootView;

    /**
     * True until the first onResume after a view is created. onDestroyView sets it back, so a
     * rebuilt view loads again.
     */
    protected boolean firstResume = true;
    private Unbinder unbinder;
    protected LoadingDialog loader;
    protected CompositeDisposable disposables;

    @Override
    public void addDisposable(Disposable d) {
        // Null is ignored. The composite is created with the first disposable and reused for later
        // ones.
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
        // Before onAttach there is no context, so the call does nothing instead of building a
        // dialog.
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
            // clear disposes the held disposables but leaves the composite usable, so requests
            // added for a rebuilt view are still tracked.
            disposables.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here rather than at inflation, so rootView from onCreateView must
        // already be set.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        initData();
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
            // A missing key reads as false, so the fragment is shown. The change is applied in a
            // new transaction that is committed at once.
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
        // Pending requests are cancelled before the views are unbound, so their callbacks do not
        // reach released views.
        onCancel2();
        unbinder.unbind();

        firstResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a view is created and the first resume runs loadData. A pause and a second
        // resume skip it. After onDestroyView and a new view, the next resume loads once more.
        if (firstResume) {
            firstResume = false;
            loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    protected abstract void initData();

    /**
     * 在视图创建后的第一次onResume时调用
     */
    protected abstract void loadData();
}
