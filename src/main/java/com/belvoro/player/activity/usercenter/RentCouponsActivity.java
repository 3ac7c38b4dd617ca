/*
 * Lists the coupons available for one rental, identified by the id passed in the start bundle.
 * parseIntent reads that id. initViews sets up the title bar, with a right button labelled to skip
 * coupons, wraps the list in a LoadManager and adds an item-touch listener. initData configures
 * the list and fires the first request, and showCoupons puts a fetched list on screen.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import skin.support.content.res.SkinCompatResources;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CouponAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

public class RentCouponsActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CouponAdapter adapter;

    /**
     * Rental id from the intent. It stays null when the activity starts without extras, and is
     * then sent as null in the request.
     */
    private String rid;

    LoadManager loadManager;

    public static void start(Context from,String rid,int requestCode) {
        Bundle bundle = new Bundle();
        // The bundle key is a string resource, so parseIntent must look it up through the same
        // resource id.
        bundle.putString(from.getString(R.string.intent_key_id),rid);
        ActivityNavigator.startForResult(from, RentCouponsActivity.class,bundle, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_coupons;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            rid = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.txtTitle.setTextColor(SkinCompatResources.getColor(activity, R.color.common_level1_base_color));
        titleView.setRightBtnTxt("不使用", new NoCouponClickListener(this));
        //初始化LoadManager
        loadManager = LoadManager.wrap(recyclerView, new RentCouponsRefreshListener(this));
        recyclerView.addOnItemTouchListener(new RentCouponsSelectAdapter(this));
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Spacing of 10 dp, converted to pixels for the device density, is applied with the outer
        // edges included.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(activity, 10.0F)).setIncludeEdge(true));
        adapter = new CouponAdapter(activity);
        adapter.setUseEnabled(false);
        recyclerView.setAdapter(adapter);

        loadCoupons();
    }


    final void loadCoupons() {
        // Read before the request goes out, so the callback learns whether coupons were already
        // showing when this load began. On the first load from initData the adapter is empty, so
        // this is false.
        final boolean hasItems = adapter.getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        requestModel.put("rid",rid);
        requestModel.put("type",2);
        // Encryption runs after both puts, and getPriParams supplies the parameters the API call
        // sends.
        requestModel.encryptParam();

        ApiClient.getApiService().getRentCoupons(requestModel.getPriParams())
                .compose(RxSchedulers.ioMain()).subscribe(
                new RentCouponsCallback(this, this, hasItems, true, hasItems)
        );
    }

    final void showCoupons(List<CouponsModel> coupons) {
        // An empty list shows the empty state and leaves the adapter's old contents untouched. A
        // non-empty list replaces what was shown rather than appending to it.
        if (ListUtils.isEmpty(coupons)) {
            loadManager.showEmpty();
        } else {
            loadManager.showContent();
            adapter.clear();
            adapter.addAll(coupons);
        }
    }
}
