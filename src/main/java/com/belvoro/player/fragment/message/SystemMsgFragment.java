/*
 * Shows system messages from one unpaged request. initData wraps the recycler view in a
 * LoadManager that starts in its loading state, and the lazy loadData adds spacing, builds the
 * adapter and calls loadSystemMessages. onMessagesLoaded turns a reply into the empty or content
 * state and fills the adapter. The clear dialog's positive button goes to
 * ClearMessageClickListener, and refreshMessages sends the clear request.
 */
package com.belvoro.player.fragment.message;


import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NotificationAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.LazyLoadFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MsgCentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.zhangyf.loadmanagerlib.LoadManager;

public class SystemMsgFragment extends LazyLoadFragment{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private NotificationAdapter adapter;
    /**
     * Wraps the recycler view itself, while the recommend list wraps its refresh layout.
     */
    LoadManager loadManager;

    @Override
    public int getLayoutId() {
        return R.layout.frag_system_msg;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // The spacing is passed to the constructor: 10 dp converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(context, 10.0F)));
        // The adapter receives this fragment itself rather than a context.
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
        loadSystemMessages();
    }

    @Override
    public void initData() {
        loadManager = LoadManager.wrap(recyclerView, new SystemMsgEmptyCallback(this));
        //显示加载进度
        loadManager.showLoading();
    }

    public void showClearDialog() {
        new CommonDialogBuilder(context)
                .setTitle("")
                .setMessage("确定要清空所有消息吗？")
                .setNegativeButtonListener(null)
                .setPositiveButtonListener(new ClearMessageClickListener(this))
                .show();
    }

    /**
     * True before loadData creates the adapter, and when it holds no items.
     */
    public boolean isListEmpty() {
        return adapter == null || adapter.getItemCount() <= 0;
    }

    /**
     * Sends clearMessages with no API version set, while the recommend list sets version 2.
     */
    final void refreshMessages() {
        RequestModel param = new RequestModel();
        ApiClient.getService()
                .clearMessages(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ReadStatusRequestCallback(this, this));
    }

    public void loadSystemMessages() {
        RequestModel param = new RequestModel();
        param.put("cate", 2);
        ApiClient.getService()
                .getMessageCenter(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SystemMsgRequestCallback(this, this, false, true));
    }

    /**
     * The state is switched before the data; an empty list still goes to setData, so old rows are
     * replaced either way.
     */
    void onMessagesLoaded(MsgCentModel response) {
        if (ListUtils.isEmpty(response.getMessList())) {
            loadManager.showEmpty();
        } else {
            loadManager.showContent();
        }
        adapter.setData(response.getMessList());
    }
}
