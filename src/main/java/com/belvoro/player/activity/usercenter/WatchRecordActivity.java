/*
 * Shows the user's paged watch history with pull-to-refresh, load-more and a switch that picks the
 * record type. Each page is fetched with a type of 1 or 2 and the page number from pageInfo.
 * onPageLoaded then replaces or appends the adapter data and updates the empty state and the
 * selection labels. Edit mode slides a bottom bar in and the filter row out. Selected rows are
 * confirmed in a dialog, sent for deletion as JSON, and the list reloads from page one. An
 * EventBus event of type 12 makes the list refresh on the next resume.
 */
package com.belvoro.player.activity.usercenter;

import com.zhangyf.loadmanagerlib.LoadManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.adapter.WatchRecordAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.push.SafeClickListener;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * The combined refresh listener means a pull calls onRefresh and reaching the end calls
 * onLoadMore.
 */
public class WatchRecordActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.ll_top_filter)
    LinearLayout llTopFilter;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    /**
     * The adapter is created in initData. The selection listener and updateFilterVisibility both
     * use it, so they only work after initData has run.
     */
    WatchRecordAdapter recordAdapter;
    /**
     * Wraps refreshLayout so the screen can switch between its content and the empty view;
     * updateFilterVisibility decides which one shows.
     */
    LoadManager loadManager;

    /**
     * initData hands this listener to the adapter, so it must already be built by then.
     * onPageLoaded also calls it directly after every page.
     */
    private SelectableAdapter.OnSelectionChangedListener selectionListener;
    /**
     * Holds the current page. resetPage and increment move it, and onPageLoaded compares getCur
     * with 1 to choose between replacing and appending.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    /**
     * Set by the event-12 subscriber and used up once in onResume, so the refresh waits until the
     * screen is visible again.
     */
    boolean needsReload = false;


    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroy. This method must run only once per
        // instance, because EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return R.layout.act_watch_record;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(SkinCompatResources.getColor(activity, R.color.common_level1_base_color));
        // The right title button toggles edit mode, and toggleEditMode rewrites its label each
        // time.
        titleView.setRightBtnTxt(getString(R.string.edit), v -> toggleEditMode());

        btnSwitch.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));

        recyclerView.addOnScrollListener(new WatchRecordScrollListener(this));
        recyclerView.addOnItemTouchListener(new WatchRecordItemListener(this));

        // The empty view's button reloads from page one. onRefresh ignores its layout argument, so
        // passing null is enough.
        loadManager = LoadManager.wrap(refreshLayout, new SafeClickListener() {
            @Override
            public void onSafeClick(View emptyButton) {
                WatchRecordActivity.this.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) null);
            }

            @Override
            public void bindEmptyView(View emptyView) {
                ImageView emptyImg = emptyView.findViewById(R.id.img_empty);
                TextView tip = emptyView.findViewById(R.id.txt_empty_tip);
                emptyImg.setImageResource(R.mipmap.blank_record);
                tip.setText("这里空空如也，看看想看的影片吧");
            }
        });



        // Same label logic as the cache screen's selection listener, but it reads recordAdapter.
        // It runs on each selection change and after each page load.
        selectionListener = new SelectableAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                if (recordAdapter.isAllSelected())
                    txtSelect.setText(R.string.unselect_all);
                else
                    txtSelect.setText(R.string.select_all);

                int selectedCount = recordAdapter.getSelectedCount();
                if (selectedCount > 0) {
                    txtDel.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
                    txtDel.setText(String.format(Locale.getDefault(), getString(R.string.delete_count), selectedCount));
                } else {
                    txtDel.setTextColor(ContextCompat.getColor(activity, R.color.c_9B9B9B));
                    txtDel.setText(R.string.delete);
                }
            }
        };


        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnCheckedChanged(R.id.btn_switch)
    public void onBtnSwitchChange(boolean checked) {
        // Any change of the switch reloads from page one, because loadPage reads the type
        // parameter from btnSwitch.
        onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) null);
    }

    final void toggleEditMode() {
        // clBottom's translationY acts as the mode flag. A value of 0 means the bar is showing, so
        // this branch leaves edit mode, and any other value enters it. While a slide is still
        // running the value lies between 0 and 60dp, so a second tap at that moment takes the
        // entering branch.
        if (clBottom.getTranslationY() == 0) {
            //正常
            titleView.setRightBtnTxt(getString(R.string.edit));

            // The filter row slides back to x 0 and only becomes visible when that animation ends.
            // The listener is then removed because the view's animator is reused, and the listener
            // would otherwise fire on later animations.
            if (llTopFilter.getVisibility() == View.GONE) {
                llTopFilter.animate().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llTopFilter.setVisibility(View.VISIBLE);
                        llTopFilter.animate().setListener(null);
                    }
                }).translationX(0);
            }

            // The adapter leaves edit mode only once the 60dp slide-down has finished and the bar
            // is hidden.
            clBottom.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    clBottom.setVisibility(View.GONE);
                    recordAdapter.setEditMode(false);
                    clBottom.animate().setListener(null);
                }
            }).translationY(DensityUtils.dp2px(activity, 60));

        } else {
            //显示底部
            titleView.setRightBtnTxt(getString(R.string.cancel));

            // The filter row slides 200dp to the right and is set to GONE when that animation
            // ends.
            if (llTopFilter.getVisibility() == View.VISIBLE) {
                llTopFilter.animate().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llTopFilter.setVisibility(View.GONE);
                        llTopFilter.animate().setListener(null);
                    }
                }).translationX(DensityUtils.dp2px(activity, 200));
            }

            // The bar is made visible as its slide-up starts, so it can be seen moving in. The
            // adapter enters edit mode once the bar reaches 0.
            clBottom.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    clBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    recordAdapter.setEditMode(true);
                    clBottom.animate().setListener(null);
                }
            }).translationY(0);
        }
    }

    /***
     * 根据数据情况更新用户删选界面显示情况
     */
    final void updateFilterVisibility() {
        // With no rows, the empty view shows and both the filter row and the edit button are
        // hidden. With rows, the filter row comes back only outside edit mode, because edit mode
        // keeps it slid away.
        if (recordAdapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            llTopFilter.setVisibility(View.GONE);
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            if (!recordAdapter.isEditMode()) {
                llTopFilter.setVisibility(View.VISIBLE);
            }
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The adapter gets the selection listener from initViews before the first page is
        // requested.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new WatchRecordAdapter(activity);
        recordAdapter.setSelectionListener(selectionListener);
        recyclerView.setAdapter(recordAdapter);

        // The first load uses pageInfo's starting page.
        loadPage(pageInfo.getCur());
    }

    private void loadPage(int page) {
        // hasData is read before the request and handed to WatchRecordListCallback. This activity
        // is passed as both of the callback's first two arguments.
        boolean hasData = (recordAdapter.getItemCount() > 0);
        RequestModel requestModel = new RequestModel();
        // A checked switch requests type 1, and an unchecked one requests type 2.
        requestModel.put("type", btnSwitch.isChecked() ? 1 : 2);
        requestModel.put("page", page);
        ApiClient.getApi().getWatchRecordList(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new WatchRecordListCallback(this, this, hasData));
    }

    void onPageLoaded(ListPageModel<WatchRecordModel> data) {
        // On page 1 the new data replaces the list, and the selection map is cleared because its
        // positions pointed into the old list. Later pages are appended and keep the current
        // selection.
        if (pageInfo.getCur() == 1) {
            recordAdapter.setData(data.getList());
            recordAdapter.getSelectedItems().clear();
        } else {
            recordAdapter.addAll(data.getList());
        }
        updateFilterVisibility();

        if (selectionListener != null)
            selectionListener.onSelectionChanged();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // Going back to the first page makes onPageLoaded take the replace path. The layout
        // argument is unused, which is why callers pass null.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // When increment returns false, no request is made and the load-more state is simply
        // finished.
        if (pageInfo.increment()) {
            loadPage(pageInfo.getCur());
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        // Each tap either selects every row or clears them all, depending on whether all rows are
        // already selected.
        if (recordAdapter.isAllSelected()) {
            recordAdapter.deselectAll();
        } else {
            recordAdapter.selectAll();
        }
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        // With nothing selected the tap does nothing. Otherwise the dialog formats
        // delete_count_msg with the count, for example 2, and only the positive button goes on to
        // delete.
        int selectedCount = recordAdapter.getSelectedCount();
        if (selectedCount > 0) {
            CommonDialogBuilder builder = new CommonDialogBuilder(activity);
            builder.setTitle(getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), getString(R.string.delete_count_msg), selectedCount))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelectedRecords();
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.linear_select_done)
    public void onLinearSelectDoneClicked() {
        recordAdapter.refreshCheckedState();
    }

    final void deleteSelectedRecords() {
        // The method returns without any request when the list is empty or no selected row was
        // collected. After the server confirms, the list reloads from page one, and that reload
        // also clears the selection.
        if (ListUtils.isEmpty(recordAdapter.getData())) return;
        JSONArray array = new JSONArray();
        collectSelectedJson(recordAdapter.getData(), recordAdapter.getSelectedItems(), array);
        if (array.length() <= 0) return;

        RequestModel requestModel = new RequestModel();
        requestModel.put("list", array);
        ApiClient.getApi().deleteWatchRecords(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StatusModel>(this, false, true) {
                    @Override
                    protected void onSuccess(StatusModel data) {
                        WatchRecordActivity.this.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) null);
                    }
                });
    }

    /**
     * Walks positions 0 to size-1 and adds an object with mid, vid and typeid for each position
     * marked true. Positions beyond the list are never read, so checked positions 0 and 3 in a
     * 3-row list produce one object. If a put throws, the error is printed and the object is still
     * added with the keys set so far.
     */
    private void collectSelectedJson(List<WatchRecordModel> dataList, SparseBooleanArray checkedItems, JSONArray array) {
        int len = dataList.size();
        for (int i = 0; i < len; i++) {
            if (checkedItems.get(i, false)) {
                WatchRecordModel watchRecordModel = dataList.get(i);
                JSONObject o = new JSONObject();
                try {
                    o.put("mid", watchRecordModel.getMid());
                    o.put("vid", watchRecordModel.getVid());
                    o.put("typeid", watchRecordModel.getTypeid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(o);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration done in getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle data) {
        // Only event type 12 matters and other types are ignored. The reload is deferred to
        // onResume instead of running here.
        int event = EventFactory.getEventType(data);
        if (event == 12) {
            needsReload = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared once the refresh has started, so any number of events before a
        // resume cause a single reload.
        if (needsReload) {
            onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) null);
            needsReload = false;
        }
    }

    /**
     * Opens this screen with an empty Bundle, and parseIntent reads nothing from it.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, WatchRecordActivity.class, new Bundle());
    }
}
