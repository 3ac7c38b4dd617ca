/*
 * Shows the user's movie lists, requested with position 1, in a swipeable list. The default list
 * is drawn as a header with cover, title, nickname, avatar and count. getLayoutId registers the
 * activity with EventBus and onDestroy unregisters it. initViews builds the header and listeners
 * and wraps the list in a LoadManager, then initData adds decoration, header and adapter and
 * starts loading. loadMovies hands the response to a MovieLoadObserver, and bindMovies picks out
 * the default item, fills the header, and either replaces the rows or shows the empty view. An
 * event of type 7 marks the data stale, and the next onResume reloads once.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.CollectListAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 影视列表
 */
public class MineMovieListActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.swipe_recycler)
    SwipeRecyclerView swipeRecycler;
    CollectListAdapter movieAdapter;
    List<MineCollectListItem> movies;
    MineCollectListItem defaultItem;
    private RelativeLayout headerView;
    private AspectRatioImageView bgImage;
    private TextView titleText;
    private ImageView avatarImage;
    private TextView nickText;
    private TextView countText;
    private ImageView arrowImage;
    /**
     * Wraps swipeRecycler so that bindMovies can switch between the empty state and the list
     * content.
     */
    LoadManager loadManager;
    private boolean needRefresh = false; // 收到更新事件后在onResume时刷新

    @Override
    protected int getLayoutId() {
        // Registers each time getLayoutId is called. onDestroy unregisters before super.onDestroy,
        // and updateValue is the subscriber this registration enables.
        EventBus.getDefault().register(this);
        return R.layout.act_mine_movie_list;
    }

    @Override
    protected void initData() {
        movieAdapter = new CollectListAdapter(activity);
        swipeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        swipeRecycler.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 10.0F)).setIncludeEdge(true));
        // headerView is inflated in bindListeners, which initViews runs before this method or a
        // null header is added.
        swipeRecycler.addHeaderView(headerView);
        swipeRecycler.setAdapter(movieAdapter);
        loadMovies();
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initViews() {
        bindListeners();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens here rather than in updateValue, so any number of events while the
        // screen is hidden cost a single request. The flag is cleared once the request has
        // started, not when it finishes.
        if (needRefresh) {
            loadMovies();
            needRefresh = false;
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        titleView.setLeftBtnImg();
        swipeRecycler.setSwipeMenuCreator(new MovieSwipeMenuCreator(this));
        swipeRecycler.setOnItemMenuClickListener(new MovieMenuClickListener(this));
        swipeRecycler.setOnItemClickListener(new MovieItemClickListener(this));
        // Inflated with no parent, so layout_* attributes on the root of item_mine_movies_list are
        // not applied when it becomes the header.
        headerView = (RelativeLayout) View.inflate(activity, R.layout.item_mine_movies_list, null);
        bgImage = (AspectRatioImageView) headerView.findViewById(R.id.img_bg);
        titleText = (TextView) headerView.findViewById(R.id.txt_title);
        avatarImage = (ImageView) headerView.findViewById(R.id.img_avatar);
        nickText = (TextView) headerView.findViewById(R.id.txt_nick);
        countText = (TextView) headerView.findViewById(R.id.txt_count);
        arrowImage = (ImageView) headerView.findViewById(R.id.img_arrow);
        headerView.setOnClickListener(new MovieHeaderClickListener(this));
        // 加载控件初始化
        loadManager = LoadManager.wrap(swipeRecycler, new MovieLoadManagerListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Only event type 7 sets the flag; every other bundle posted on the bus is ignored here.
        // The handler runs on the main thread, the same thread where onResume reads the flag.
        if (EventFactory.getEventType(bundle) == 7) {
            needRefresh = true;
        }
    }

    /**
     * 加载影视列表
     */
    final void loadMovies() {
        // Measured before the request is sent, from the item count the list's adapter reports at
        // that moment, and then passed to the observer.
        boolean isHaveData = swipeRecycler.getAdapter().getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        requestModel.put("position", 1);
        ApiClient.getService().getCollectList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieLoadObserver(this, this, isHaveData, true, isHaveData));
    }

    /**
     * 绑定收藏
     */
    final void bindMovies(List<MineCollectListItem> movies) {
        // A null or empty result shows the empty view and returns, leaving the old rows and header
        // in the adapter behind it.
        if (ListUtils.isEmpty(movies)) {
            loadManager.showEmpty();
            return;
        } else {
            loadManager.showContent();
        }
        // Same split as on the collect screen. For example, [A, B(default), C] puts B in the
        // header and leaves [A, C] as rows. The passed list is modified in place, and only the
        // first default item is taken.
        for (int i = 0; i < movies.size(); i++) {
            MineCollectListItem item = movies.get(i);
            if ("1".equals(item.getIsDefault())) {
                defaultItem = item;
                movies.remove(i);
                break;
            }
        }
        // defaultItem survives reloads, so a result with no default item keeps the previous header
        // contents.
        if (defaultItem != null) {
            titleText.setText(defaultItem.getSubject());
            countText.setText(defaultItem.getNum() + getString(R.string.unit_bu));
            nickText.setText(defaultItem.getNick());
            ImageLoader2.displayImage(defaultItem.getCover(), bgImage, activity);
            ImageLoader2.displayAvatar(defaultItem.getImage(), avatarImage, activity);
        }
        movieAdapter.clear();
        movieAdapter.addAll(movies);
    }

    /**
     * 删除收藏
     */
    void deleteMovie(final int position) {
        // Returns early if movies is null or the adapter is empty. Otherwise position is used
        // directly as an adapter index.
        if (movies == null || ListUtils.isEmpty(movieAdapter.getData())) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("favid", ((MineCollectListItem) movieAdapter.getData().get(position)).getFavid());
        requestModel.put("owner_id", ((MineCollectListItem) movieAdapter.getData().get(position)).getCuid());
        requestModel.put("typeid", 2);
        ApiClient.getService().deleteFavorite(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDeleteObserver(this, this, position));
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineMovieListActivity.class, new Bundle());
    }
}
