/*
 * Lazily loads the coupons of one type into a RecyclerView. couponType comes from the arguments,
 * and loadData sets up the list and sends the request. showCoupons replaces the adapter contents
 * and switches the load manager between the empty and content views.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CouponAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

public class CouponsFragment extends LazyLoadFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int couponType;

    private CouponAdapter couponAdapter;

    LoadManager loadManager;

    public static CouponsFragment newInstance(int couponType) {
        Bundle args = new Bundle();
        // Stored under a string-resource key; initViews reads it back and defaults to 0 when it is
        // missing.
        args.putInt(App.getInstance().getString(R.string.intent_key_type), couponType);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupons_list;
    }

    @Override
    protected void loadData() {
        // The layout, 10dp spacing and adapter are set before the request, because loadCoupons
        // reads the adapter's item count.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new GridSpacingDecoration().setVerticalSpacing(DensityUtils.dp2px(context, 10.0F)).setIncludeEdge(true));
        couponAdapter = new CouponAdapter(context);
        recyclerView.setAdapter(couponAdapter);
        loadCoupons();
    }

    final void loadCoupons() {
        // True when coupons are already shown, i.e. on a reload. It is passed to the callback
        // twice, next to a constant true.
        boolean loading = couponAdapter.getItemCount() > 0;
        RequestModel model = new RequestModel();
        model.put("type", couponType);
        ApiClient.getApi().getCoupons(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CouponsLoadCallback(this, this, loading, true, loading));
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            couponType = bundle.getInt(getString(R.string.intent_key_type), 0);
        }
    }

    @Override
    public void initData() {
        // The load manager wraps the list, and the empty-view holder gets this fragment.
        loadManager = LoadManager.wrap(recyclerView, new CouponsEmptyViewHolder(this));
        loadManager.showContent();
    }

    final void showCoupons(List<CouponsModel> coupons) {
        // An empty result shows the empty state, and the adapter is still cleared so no old
        // coupons remain.
        if (ListUtils.isEmpty(coupons)) {
            loadManager.showEmpty();
        } else {
            loadManager.showContent();
        }
        couponAdapter.clear();
        couponAdapter.addAll(coupons);
    }
}
