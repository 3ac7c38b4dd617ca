/*
 * Shows the works of one staff member in a three-column grid. start puts the staff id and display
 * name into a bundle, and parseIntent reads them back. initViews sets the title and the tap
 * handler. initData builds the grid, loads the products through the API and records a statistic.
 * The loaded products go to StaffProductsLoadCallback, which also gets this activity.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.StaffProductAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.TitleView;

/**
 * Function:主创作品列表页
 */

public class StaffProductsActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Package-visible so that helper classes in this package can reach the adapter and staff id
     * directly.
     */
    StaffProductAdapter adapter;
    String staffId;
    private String title;

    /**
     * Sends only the staff id as stfid; the response is handled by StaffProductsLoadCallback,
     * which also gets the activity as its second argument.
     */
    private void loadProducts() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("stfid", staffId);
        // applySchedulers sets the threads for the call, so the callback can touch views.
        ApiClient.getService()
                .getStaffProducts(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StaffProductsLoadCallback(this, this));
    }

    @Override
    protected void initData() {
        adapter = new StaffProductAdapter(activity);
        // The layout manager and the decoration must both use 3 columns, or the spacing is worked
        // out for the wrong column count.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        // The gap is 8dp both ways, turned into pixels for the screen density.
        recyclerView.addItemDecoration(
                new GridSpacingDecoration(3,
                        DensityUtils.dp2px(activity, 8.0F),
                        DensityUtils.dp2px(activity, 8.0F),
                        true)
        );
        recyclerView.setAdapter(adapter);
        // The adapter is set before the request, so results have a list to fill.
        loadProducts();
        // Records a scene 11 statistic for the opened staff id.
        DaoManager.insertStatistics(StatisticsParams.build(
                "scene_id", "11",
                "stfid", staffId
        ));
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        staffId = bundle.getString(getString(R.string.intent_key_id));
        title = bundle.getString(getString(R.string.intent_key_title));
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setTitle(title);
        // Item taps are caught with a touch listener on the list rather than with click listeners
        // in the adapter.
        recyclerView.addOnItemTouchListener(new StaffProductItemHandler(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_staff_products;
    }

    public static void start(Context context, String staffId, String staffName) {
        // An empty staff id never opens the page, so loadProducts always has an id to send.
        if (TextUtils.isEmpty(staffId)) return;
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), staffId);
        bundle.putString(context.getString(R.string.intent_key_title), staffName);
        ActivityNavigator.start(
                context,
                StaffProductsActivity.class,
                bundle
        );
    }
}
