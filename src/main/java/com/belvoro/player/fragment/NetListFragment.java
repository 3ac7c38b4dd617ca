/*
 * Shows the list fetched from the video service as a three-column grid. The adapter created in
 * initViews is the one that NetListObserver fills when the request succeeds and that
 * NetListItemClickListener reads on a tap. Both of them therefore rely on initViews having run
 * first.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NetVideoAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.utils.RxSchedulers;

/**
 * 网飞首页的影片列表: 三列封面, 点击打开影片详情
 */
public class NetListFragment extends BaseFragment {

    RecyclerView recyclerView;
    NetVideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_net_list;
    }

    @Override
    protected void initViews() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new NetVideoAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Taps are caught by one item-touch listener on the RecyclerView rather than by per-holder
        // click listeners.
        recyclerView.addOnItemTouchListener(new NetListItemClickListener(this));
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        ApiClient.getVideoService().getVideoList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetListObserver(this));
    }
}
