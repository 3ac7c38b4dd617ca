/*
 * Shows a movie's seasons or episode numbers on a top strip and its episodes in a horizontal list
 * below. loadData sets up both lists, attaches the episode adapter and fetches the season list;
 * the response picks the strip: season tabs for more than one season, an episode-number strip
 * sized by the episode count for one season with episodes. Tapping a season tab fetches that
 * season's episodes into the lower list, tapping an episode-number item scrolls that list, and
 * when scrolling stops the last visible episode is highlighted on the episode-number strip.
 * Tapping an episode opens the player.
 */
package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.EpisodeNumberAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.RelationAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.SeasonTabAdapter;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SeasonAndInfoModel;
import com.belvoro.player.model.SeasonAndListModel;
import com.belvoro.player.model.SeasonModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

public class SeasonFragment extends BaseFragment {

    private RecyclerView seasonRecyclerView, movieRecyclerView;
    private MovieDetailModel movieDetail;
    /**
     * Each season-list response creates at most one of seasonAdapter and episodeAdapter, and the
     * strip tap handler checks both for null to act in whichever mode is present.
     */
    private SeasonTabAdapter seasonAdapter;
    private RelationAdapter movieAdapter;
    private EpisodeNumberAdapter episodeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_season;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    public void initViews() {
        readArguments();
        seasonRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_season);
        movieRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListeners() {
        seasonRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (seasonAdapter != null) {
                    // 选中该季并加载其剧集
                    seasonAdapter.selectPosition(position);
                    // The tab is marked selected at once; that season's episodes arrive later and
                    // replace the lower list.
                    SeasonModel season = seasonAdapter.getData().get(position);
                    loadEpisodes(season);
                }

                if (episodeAdapter != null) {
                    // 每个集数区间对应6集
                    episodeAdapter.select(position);
                    // Example: tapping strip item 2 scrolls the episode list to index 12, the
                    // first of that group of six.
                    int itemPosition = (position) * 6;
                    movieRecyclerView.scrollToPosition(itemPosition);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });

        movieRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Needs non-empty mid and vid to start playback; mname is passed as the third
                // argument, and taps on incomplete entries do nothing.
                RelationMovieModel movie = movieAdapter.getData().get(position);
                if (movie != null && !TextUtils.isEmpty(movie.getMid()) && !TextUtils.isEmpty(movie.getVid())) {
                    VideoPlayerActivity.start(context, movie.getMid(), movie.getVid(), movie.getMname());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });

        movieRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starts at 0, so with a layout manager of neither kind position 0 is highlighted.
                int lastVisibleItemPosition = 0;
                int itemCount;
                //RecyclerView处于空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        //通过LayoutManager找到当前显示的最后的item的position
                        int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                        //取其中的最大值，为position
                        for (int value : lastPositions) {
                            // Each span reports its own last visible index and the loop keeps the
                            // largest, e.g. spans reporting 7 and 9 give 9, while all -1 from an
                            // empty grid leaves 0.
                            if (lastVisibleItemPosition < value) {
                                lastVisibleItemPosition = value;
                            }
                        }
                        //获取Item的总个数
                        itemCount = layoutManager.getItemCount();

                    } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        // With nothing visible this returns NO_POSITION, -1, which is passed on to
                        // highlight unchanged.
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        itemCount = layoutManager.getItemCount();

                    }

                    // Only the episode-number strip follows scrolling; season tabs are not updated
                    // here.
                    if (episodeAdapter != null) {
                        episodeAdapter.highlight(lastVisibleItemPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    scrolled = true;
                } else {
                    //小于等于0表示停止或向左滚
                    scrolled = false;
                }
                // dy is checked after dx and overwrites the flag, so when both are set the
                // vertical direction decides it.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    scrolled = true;
                } else {
                    //小于等于0表示停止或向上滚
                    scrolled = false;
                }
            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        //分季列表
        seasonRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The strip gets the same spacing as the episode list, but its adapter is attached only
        // when the season list arrives, since its type depends on the response.
        seasonRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dpToPx(context, 10.0F), 0, true, 0));
        // Created and attached before any request so both the season-list and per-season responses
        // can fill it directly.
        movieAdapter = new RelationAdapter(this);
        //分集列表
        movieRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        movieRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dpToPx(context, 10.0F), 0, true, 0));
        movieRecyclerView.setAdapter(movieAdapter);
        // Relies on readArguments in initViews having set movieDetail.
        loadSeasons(movieDetail.getMid());
    }

    private void loadSeasons(String mid) {
        //发起请求
        RequestModel request = new RequestModel();
        request.put("mid", mid);

        class SeasonListObserver extends HttpObserver<SeasonAndListModel> {
            @Override
            protected void onSuccess(SeasonAndListModel data) {
                // Example: 3 seasons give tabs; 1 season with 20 episodes gives an episode-number
                // strip told 20 items; 1 season with no episodes, or an empty season list, leaves
                // the strip without an adapter.
                if (ListUtils.isNotEmpty(data.getSeason())) {
                    if (data.getSeason().size() > 1) {
                        seasonAdapter = new SeasonTabAdapter(context);
                        seasonAdapter.clear();
                        seasonAdapter.addAll(data.getSeason());
                        seasonRecyclerView.setAdapter(seasonAdapter);

                    } else if (ListUtils.isNotEmpty(data.getMovlist())) {
                        episodeAdapter = new EpisodeNumberAdapter(SeasonFragment.this);
                        episodeAdapter.setItemCount(data.getMovlist().size());
                        seasonRecyclerView.setAdapter(episodeAdapter);
                    }
                }

                // The lower list is refilled on every response, whichever strip mode was chosen.
                movieAdapter.clear();
                movieAdapter.addAll(data.getMovlist());
            }
        }
        ApiClient.getService()
                .getSeasonList(request.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new SeasonListObserver());
    }

    /**
     * 加载分季集数列表
     */
    private void loadEpisodes(SeasonModel seasonModel) {
        RequestModel request = new RequestModel();
        // The season's own mid is sent, not the movie's, so each tab fetches its own episode list.
        request.put("mid", seasonModel.getMid());
        ApiClient.getService()
                .getSeasonInfo(request.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<SeasonAndInfoModel>() {
                    @Override
                    protected void onSuccess(SeasonAndInfoModel data) {
                        // Clearing first means only the chosen season's episodes show; with quick
                        // taps each response replaces the list as it arrives, so the last to
                        // arrive wins.
                        movieAdapter.clear();
                        movieAdapter.addAll(data.getMovlist());
                    }
                });
    }
}
