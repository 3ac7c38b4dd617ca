/*
 * Shows a two-column grid of videos inside a pull-to-refresh layout. loadData triggers the
 * layout's auto refresh, which reaches onRefresh and then loadVideos. Pull-down and pull-up both
 * call loadVideos, which hands the adapter a new list of six default-built VideoListModel items.
 * Tapping any item opens VideoPlayerActivity, whatever its position.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.model.VideoListModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */

public class VideoListFragment extends BaseLazyFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private VideoAdapter videoAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.frag_video_list;
    }

    @Override
    public void findViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadVideos();
                // loadVideos runs synchronously, so the adapter already has its data when the
                // refresh indicator is finished.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadVideos();
                // Load more passes the adapter a freshly built six-item list, the same kind
                // refresh uses, rather than adding to the old one.
                refreshLayout.finishLoadMore();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            // The position and holder are not used; every item opens the player the same way, with
            // no extras passed.
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                //跳转到播放页面
                ActivityNavigator.startActivity(context, VideoPlayerActivity.class);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i) {
            }
        });
    }

    @Override
    protected void readArguments() {
    }

    @Override
    public void setupViews() {
        initListeners();
        videoAdapter = new VideoAdapter(context);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    protected void loadData() {
        // The auto refresh goes through onRefresh above, so the first fill takes the same path as
        // a manual pull.
        refreshLayout.autoRefresh();
    }


    private void loadVideos() {
        List<VideoListModel> list = new ArrayList<>();
        // Six items on every call, independent of any earlier list.
        for (int i = 0; i < 6; i++) {
            list.add(new VideoListModel());
        }

        videoAdapter.setData(list);
    }
}
