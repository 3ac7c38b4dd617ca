/*
 * Shows a movie home list with a banner, plus a category popup that swaps the list to one tag's
 * movies. The home response is stored in homeModel and drives both the list and the popup's tag
 * entries. Choosing a tag fetches that category, while choosing the first entry redraws from the
 * stored home data without a request. The fragment is registered on the default EventBus in
 * getLayoutId and unregistered in g. A type 1 bundle event sets needsRefresh, which the next
 * onLazyResume consumes by reloading the home data.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.CollectAdapter;
import com.belvoro.player.adapter.HomeAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.CollectionUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电影列表
 */

public class MovieListFragment extends BaseLazyFragment {

    private TitleView titleView;
    private RecyclerView recyclerView;

    /**
     * Shared by home and category results; each load clears it before setting new items.
     */
    private HomeAdapter adapter;

    //首页信息
    private MovieListHomeModel homeModel;
    /**
     * Built on the first successful open and reused afterwards, so its entries come from the tags
     * present at that time.
     */
    private PopupWindow typePopup;

    //是否需要刷新数据
    private boolean needsRefresh = false;

    @Override
    public int getLayoutId() {
        // Subscribes this fragment for updateValue events; g below unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.frag_movie_list;
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.title_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListeners() {
        titleView.setColors(u().getColor(R.color.c_1C1C1C), u().getColor(R.color.c_E40000));
        titleView.setLeftButton(R.mipmap.ic_nav_categ, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypePopup(view);
            }
        });
        titleView.setRightButton(R.mipmap.ic_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMovieActivity.start(context);
            }
        });
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    protected void setupRecycler() {
        adapter = new HomeAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The first home load starts only after the adapter is attached, so a response always
        // finds an adapter to fill.
        loadHome();
    }

    @Override
    public void g() {
        EventBus.getDefault().unregister(this);
        super.g();
    }

    //修改需要刷新的属性
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Only type 1 is acted on, and other event types are ignored. The reload itself waits for
        // onLazyResume.
        int type = EventFactory.getType(bundle);
        if (type == 1)
            needsRefresh = true;
    }

    @Override
    public void onLazyResume() {
        // The title is reset as well, since a tag chosen from the popup may have replaced it. The
        // flag is cleared, so later resumes do nothing until another type 1 event.
        if (needsRefresh) {
            loadHome();
            titleView.setTitle(b(R.string.movies));
            needsRefresh = false;
        }
    }

    /**
     * 加载首页数据
     */
    private void loadHome(){
        RequestModel model = new RequestModel();
        ApiClient.getApi().getMovieListHome(model.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new HttpObserver<MovieListHomeModel>(this) {
            @Override
            protected void onSuccess(MovieListHomeModel model) {
                // Kept so the popup can list its tags and entry 0 can redraw the home list without
                // another request.
                homeModel = model;

                adapter.setBanner(model.getBanner());
                adapter.clear();
                adapter.setData(model.getTlist());
            }
        });
    }

    private void loadCategory(String tagId) {
        RequestModel model = new RequestModel();
        model.put("tagid", tagId);
        ApiClient.getApi().getMovieListByTag(model.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new HttpObserver<List<MovieCategoryModel>>(this) {
            @Override
            protected void onSuccess(List<MovieCategoryModel> list) {
                // Category results carry no banner, so the banner is cleared before the list is
                // replaced.
                adapter.setBanner((List) null);
                adapter.clear();
                adapter.setData(list);
            }
        });
    }

    private void showTypePopup(View anchor) {
        // Nothing opens until a home response with at least one tag has arrived.
        if (homeModel == null || CollectionUtils.isEmpty(homeModel.getTag()))
            return;
        if (typePopup == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_home_type, null);
            RecyclerView rightRecycler = popView.findViewById(R.id.right_recycler);
            // Four tag names per row.
            rightRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            CollectAdapter<String> rightAdapter = new CollectAdapter<String>(this) {
                @Override
                public int getLayoutId(int i) {
                    return R.layout.item_home_type;
                }

                @Override
                public void onBindItem(CollectAdapter.CollectItemHolder baseViewHolder, int i) {
                    TextView txtName = baseViewHolder.getView(R.id.txt_name);
                    txtName.setTextColor(MovieListFragment.this.u().getColor(R.color.c_D2D2D2));
                    txtName.setText(data.get(i));
                }
            };


            // Entry 0 is a fixed first item and entry n is tags[n-1], so the click handler below
            // shifts the index by one.
            List<String> tlist = new ArrayList<>();
            tlist.add("首页");
            //根据tag构建
            final List<?> tags = homeModel.getTag();
            for (int i = 0; i < tags.size(); i++) {
                tlist.add(((MovieTagModel) tags.get(i)).getTname());
            }

            rightAdapter.setData(tlist);
            rightRecycler.setAdapter(rightAdapter);

            rightRecycler.a(new RecyclerItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                    //关闭弹窗
                    typePopup.dismiss();

                    //构建数据
                    if (i == 0) {
                        // Entry 0 restores the home banner and list from the stored homeModel with
                        // no network call.
                        titleView.setTitle(MovieListFragment.this.b(R.string.movies));

                        adapter.setBanner(homeModel.getBanner());
                        adapter.clear();
                        adapter.setData(homeModel.getTlist());
                    } else {
                        // Example: tapping entry 3 titles the page with the name of tags[2] and
                        // loads movies for the tid of tags[2].
                        titleView.setTitle(((MovieTagModel) tags.get(i - 1)).getTname());

                        loadCategory(((MovieTagModel) tags.get(i - 1)).getTid());
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i) {
                }
            });

            //空白处取消弹窗
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typePopup.dismiss();
                }
            });


            // The popup fills the width, and its height is the screen height minus the anchor's
            // pivot Y and height. For example, a 1920 screen, pivot 60 and height 120 give 1740.
            // The size is fixed when the popup is first built.
            typePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.getScreenHeight(context) - (int) anchor.getPivotY() - anchor.getHeight());
        }
        typePopup.showAsDropDown(anchor);
    }

}
