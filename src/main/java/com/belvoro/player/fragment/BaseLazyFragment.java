/*
 * Base for pager fragments that load data only when shown. onCreateView inflates the subclass
 * layout and runs initViews, which binds ButterKnife and then calls readArguments, findViews and
 * setupViews. loadData runs from onActivityCreated if the page is already visible, or from the
 * first setUserVisibleHint(true) once a view exists, where dataRequested guards it. Later
 * visibility changes and resume or pause map to onVisible and onHidden, and subscriptions added
 * through addDisposable are cleared together with the view.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.player.http.BaseView;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 可见时才加载数据的Fragment基类
 */
public abstract class BaseLazyFragment extends Fragment implements BaseView {

    protected CompositeDisposable disposables;
    private Unbinder unbinder;
    public Context context;
    public View rootView;
    /**
     * Returning this from getLayoutId means no view: onCreateView returns null and initViews is
     * not run.
     */
    private static final int NO_LAYOUT_ID = 0;
    protected LoadingDialog loadingDialog;
    private static final String KEY_SAVE_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * 是否初始化过
     */
    private boolean initialized = false;

    /**
     * 是否为第一次执行{@link #onResume()}
     */
    private boolean skipFirstResume = true;

    /**
     * 首次设置用户可见性标记
     */
    private boolean firstShow = true;

    /**
     * 首次设置用户隐藏标记
     */
    private boolean firstHide = true;

    /**
     * 是否已发起过数据请求
     */
    protected boolean dataRequested = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a page built off-screen first gets false, which calls onFirstHidden, and
        // onActivityCreated skips loading; swiping to it then gives true with initialized set, so
        // loadData runs once. If true arrives before the view exists, the first show is used up
        // without loading and onActivityCreated loads instead.
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                // 第一次显示时请求数据
                if (initialized && !dataRequested) {
                    dataRequested = true;
                    loadData();
                }
            } else {
                onVisible();
            }
        } else {
            if (firstHide) {
                firstHide = false;
                onFirstHidden();
            } else {
                onHidden();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapplies the hidden flag saved before recreation by committing a hide or show on this
        // fragment; a first creation has no saved state and commits nothing.
        if (savedInstanceState != null) {
            boolean savedIsHidden = savedInstanceState.getBoolean(KEY_SAVE_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (savedIsHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SAVE_HIDDEN, isHidden());
    }

    /**
     * 加载布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != NO_LAYOUT_ID) {
            rootView = inflater.inflate(layoutId, container, false);
            // initialized is reset in onDestroyView, so initViews runs once for each view this
            // instance creates.
            ensureInitialized();// 确保类初始化
            return rootView;
        } else {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads at once if the page is already marked visible when the activity is created; other
        // pages wait for setUserVisibleHint.
        if (getUserVisibleHint()) {// 可见时加载数据
            dataRequested = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after creation, where onActivityCreated already handles
        // loading, so onVisible fires only on later resumes.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page marked visible reports onHidden, so off-screen pager pages stay quiet when
        // the host pauses.
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first stops pending requests from calling back into views that unbind is about
        // to release.
        clearDisposables();
        unbinder.unbind();
        initialized = false;
    }

    /**
     * 添加Disposable到管理队列，用于视图销毁时取消请求
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // The container is created on the first add and then reused; clearDisposables empties it
        // without closing it.
        if (disposables == null) {
            disposables = new CompositeDisposable(disposable);
        } else {
            disposables.add(disposable);
        }
    }

    /**
     * 取消事件请求队列，在onDestroyView方法里调用
     */
    protected void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but, unlike dispose, leaves the container
            // accepting new ones for the next view.
            disposables.clear();
        }
    }

    @Override
    public void showProgress(String msg) {
        // Does nothing before onAttach has stored a context; one dialog is created lazily and
        // reused by every later call.
        if (null != context) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(msg, true);
        }
    }

    @Override
    public void hideProgress() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 确保已经初始化
     */
    protected synchronized void ensureInitialized() {
        // The lock and flag together make initViews run at most once per created view.
        if (!initialized) {
            // The flag is set only after initViews returns, so if initViews throws, the next call
            // tries again.
            initViews();
            initialized = true;
        }
    }

    /**
     * 初始化view
     */
    public void initViews() {
        // Binding comes first so the annotated fields are set before readArguments, findViews and
        // setupViews run; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        findViews();
        setupViews();
    }

    /**
     * 读取argument，将数据作为this.fragment的成员变量
     */
    protected abstract void readArguments();

    /**
     * 获取layout Id(一定是Override)
     * @return layout Id
     */
    public abstract int getLayoutId();

    /**
     * 查找view(可选Override)
     */
    public void findViews() {
    }

    /**
     * 设置view(一定是Override)
     */
    public abstract void setupViews();

    /**
     * 加载数据(一定是Override)
     */
    protected abstract void loadData();

    /**
     * 当界面显示时(可选Override)
     */
    public void onVisible() {

    }

    /**
     * 第一次被隐藏时回调此方法(可选Override)
     */
    public void onFirstHidden() {

    }

    /**
     * 当界面隐藏时(可选Override)
     */
    public void onHidden() {

    }
}
