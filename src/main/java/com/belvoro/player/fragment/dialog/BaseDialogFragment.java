/*
 * Builds the common frame for the app's dialog fragments. onAttach keeps the context and applies
 * the BaseFragmentDialog style. onCreateView inflates the subclass layout into contentView.
 * onActivityCreated binds views to contentView, then runs the hooks in a fixed order. The class
 * also acts as a LoadingListener: it collects Rx subscriptions in one composite and shows a shared
 * loading dialog. onDestroyView clears those subscriptions and releases the bindings.
 */
package com.belvoro.player.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends DialogFragment implements LoadingListener {
    private Unbinder unbinder;
    public Context context;
    public View contentView;
    /**
     * Created lazily by addDisposable. It is cleared rather than disposed in onCancel2, so the
     * same container keeps accepting new subscriptions after a clear.
     */
    protected CompositeDisposable compositeDisposable;
    protected LoadingDialog loadingDialog;
    private static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void afterViews();

    /**
     * Optional hook with an empty default. onActivityCreated calls it after initViews and before
     * initData.
     */
    protected void initListeners(){}

    @Override
    public void addDisposable(Disposable d) {
        // A null subscription is ignored. The first non-null one creates the container already
        // holding it.
        if (d == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable(d);
        } else {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void showLoading(String loadingText) {
        // Does nothing until onAttach has set context. After that, one LoadingDialog is created
        // and reused on every call.
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(loadingText, true);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancel2() {
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding runs first so the bound view fields are already set when initViews and the later
        // hooks read them.
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        initListeners();
        initData();
        afterViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // setStyle only takes effect if called before the dialog is created, and onAttach runs
        // before that point.
        setStyle(DEFAULT_STYLE, R.style.BaseFragmentDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int resID = getLayoutId();
        // A layout id of 0 inflates nothing, returns null and leaves contentView null.
        if (resID != 0) {
            contentView = inflater.inflate(resID, container, false);
            return contentView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending subscriptions are cleared before the views are unbound, so their callbacks stop
        // before the bound fields are released.
        onCancel2();
        unbinder.unbind();
        LogUtils.d(context);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int res) {
        ToastUtils.show(res);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the framework's show is caught and logged, so it never reaches
        // the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
