/*
 * Shows the user's collection list in a swipeable list, with the default collection pulled out
 * into a header row. initViews finds the views and inflates the header from
 * item_mine_collect_list, then bindListeners attaches the swipe menu, menu click, item click and
 * header click listeners, each built on this activity. initData adds the header and adapter and
 * calls loadCollects, whose CollectLoadObserver receives the response. bindCollects splits out the
 * default item and refills the adapter. deleteCollect sends a delete request for the adapter row
 * at a position and passes that position to a CollectDeleteObserver.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CollectListAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 收藏列表
 */
public class MineCollectListActivity extends BaseActivity {

    private TitleView titleView;
    private SwipeRecyclerView swipeRecycler;
    CollectListAdapter collectAdapter;
    List<MineCollectListItem> collectList;
    MineCollectListItem defaultItem;
    private RelativeLayout headerView;
    private ImageView coverImage;
    private TextView nameText;
    private TextView countText;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_collect;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        swipeRecycler = (SwipeRecyclerView) findViewById(R.id.swipe_recycler);
        swipeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        swipeRecycler.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 10.0F)));
        // The header is inflated with the list as parent but attachToRoot set to false. It
        // therefore gets the list's layout params, but it only joins the list later through
        // addHeaderView in initData.
        headerView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_mine_collect_list, swipeRecycler, false);
        coverImage = (ImageView) headerView.findViewById(R.id.img_content);
        nameText = (TextView) headerView.findViewById(R.id.txt_name);
        countText = (TextView) headerView.findViewById(R.id.txt_count);
        bindListeners();
    }

    @Override
    protected void initData() {
        collectAdapter = new CollectListAdapter(activity);
        // Uses the header inflated in initViews, so initViews must have run before this line.
        swipeRecycler.addHeaderView(headerView);
        swipeRecycler.setAdapter(collectAdapter);
        loadCollects();
    }

    @Override
    protected void parseIntent() {
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        titleView.setLeftBtnImg();
        swipeRecycler.setSwipeMenuCreator(new CollectSwipeMenuCreator(this));
        swipeRecycler.setOnItemMenuClickListener(new CollectMenuClickListener(this));
        swipeRecycler.setOnItemClickListener(new CollectItemClickListener(this));
        headerView.setOnClickListener(new CollectHeaderClickListener(this));
    }

    /**
     * 加载收藏列表
     */
    private void loadCollects() {
        RequestModel requestModel = new RequestModel();
        // This screen calls the shared getCollectList endpoint with position 2, while the movie
        // screens send 1.
        requestModel.put("position", 2);
        ApiClient.getService().getCollectList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectLoadObserver(this, this));
    }

    /**
     * 绑定收藏列表
     */
    final void bindCollects(List<MineCollectListItem> collectList) {
        // A null or empty response returns early, leaving the header and the adapter's previous
        // rows unchanged.
        if (ListUtils.isEmpty(collectList)) {
            return;
        }
        // Moves the first item whose isDefault is "1" out of the list and into defaultItem.
        // Example: [A, B(default), C] gives defaultItem B and rows [A, C]. The break stops after
        // the first match, so any later default items stay as rows, and the caller's list is
        // changed in place.
        for (int i = 0; i < collectList.size(); i++) {
            MineCollectListItem item = collectList.get(i);
            if ("1".equals(item.getIsDefault())) {
                defaultItem = item;
                collectList.remove(i);
                break;
            }
        }
        // defaultItem is never cleared. A reload with no default item therefore keeps the header
        // from the earlier load.
        if (defaultItem != null) {
            nameText.setText(defaultItem.getSubject());
            // The count is shown as the number followed by the unit_bu string.
            countText.setText(defaultItem.getNum() + getString(R.string.unit_bu));
            ImageLoader2.displayImage(defaultItem.getCover(), coverImage, activity);
        }
        collectAdapter.clear();
        collectAdapter.addAll(collectList);
    }

    /**
     * 删除收藏
     */
    void deleteCollect(final int position) {
        // Returns early if collectList is null or the adapter has no rows. Otherwise position is
        // used directly as an index into the adapter data, so it must be in range.
        if (collectList == null || ListUtils.isEmpty(collectAdapter.getData())) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("favid", ((MineCollectListItem) collectAdapter.getData().get(position)).getFavid());
        requestModel.put("owner_id", ((MineCollectListItem) collectAdapter.getData().get(position)).getCuid());
        // typeid 2 is sent with every delete from this screen.
        requestModel.put("typeid", 2);
        ApiClient.getService().deleteFavorite(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectDeleteObserver(this, this, position));
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineCollectListActivity.class, new Bundle());
    }
}
