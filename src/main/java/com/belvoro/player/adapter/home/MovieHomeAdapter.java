/*
 * Drives the home screen's vertical list of category rows, where getItemType maps each category's
 * server type to a view type. Clip rows (view type 6) embed a HomeClipsPlayer whose current clip,
 * progress and collect icon go through ClipsProgressTracker. Every other row hosts a nested
 * horizontal RecyclerView whose adapter depends on the view type. When attached, the adapter keeps
 * the RecyclerView and its LinearLayoutManager and registers HomeScrollListener. Each idle scroll
 * then posts ClipsPlayRunnable to release off-screen players and restore progress saved in
 * onViewRecycled. Collect toggles go through toggleCollect and AddPlaylistCallback, which redraws
 * the row with payload 1.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseGridAdapter;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.media.ClipsProgressTracker;
import com.belvoro.player.widget.media.HomeClipsPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MovieHomeAdapter extends BaseGridAdapter<MovieCategoryModel> {
    /**
     * Action value for an add in toggleCollect and AddPlaylistCallback; any other value means
     * removal.
     */
    public static final int ACTION_ADD = 1;
    /**
     * Set only when the attached RecyclerView uses a LinearLayoutManager; the scroll listener and
     * the playback pass do nothing while it is null.
     */
    LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener = new HomeScrollListener(this);
    /**
     * Keeps per-player play index and progress. Progress is saved in onViewRecycled and restored
     * by ClipsPlayRunnable, and the index is read on bind and on each click to find the clip on
     * screen.
     */
    ClipsProgressTracker clipPlayerController = new ClipsProgressTracker();
    private Runnable scrollRunnable;
    /**
     * Static, so one callback is shared by every adapter instance. bindLongClick creates it on
     * first use, and MovieLongClickListener hands it to each preview dialog.
     */
    static MovieInfoPreviewDailog.OnCancelCallback cancelCallback;

    /**
     * Set in onAttachedToRecyclerView; until then scheduleClipPlay posts nothing.
     */
    RecyclerView recyclerView;

    public MovieHomeAdapter(Context context) {
        super(context);
    }

    /**
     * Reuses one lazily created ClipsPlayRunnable and posts it 400 ms later. Earlier posts are not
     * removed, so each idle event adds another run.
     */
    final void scheduleClipPlay() {
        if (scrollRunnable == null) {
            scrollRunnable = new ClipsPlayRunnable(this);
        }

        if (recyclerView != null) {
            recyclerView.postDelayed(scrollRunnable, 400);
        }
    }

    @Override
    public int getItemType(int position) {
        // position is a data index, since ClipsPlayRunnable subtracts the header count before
        // calling. Several server types can share a view type: 9 and 97 both give 4, and any
        // unlisted type gives 0.
        int type = data.get(position).getType();
        switch (type) {
            case 4:
                return 1;
            case 5:
                return 2;
            case 8:
                return 3;
            case 9:
            case 97:
                return 4;
            case 12:
                return 5;
            case 96:
                return 6;//home clips
        }

        //default
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only view type 6 uses the clip layout; all other view types share the title layout with
        // a nested list.
        if (6 == viewType) {
            return R.layout.item_movie_home_clip;
        }

        return R.layout.item_movie_home_title_recycle;
    }

    @Override
    public void onBindViewHolderWithPayloads(@NonNull BaseRecyclerAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind; a payload refreshes parts of a clip row without
        // calling playClips again.
        if (payloads.isEmpty()) {
            super.onBindViewHolderWithPayloads(holder, position, payloads);
        } else {
            // The TreeSet drops duplicate payloads, so several queued collect changes animate the
            // icon once. It also requires the payloads to be mutually comparable, and each one is
            // later cast to int.
            List<Object> temp = new ArrayList<>(new TreeSet<>(payloads));

            for (int i = 0; i < temp.size(); i++) {
                // This position includes headers, hence getAdapterItemViewType here and the header
                // offset when indexing data.
                int viewType = getAdapterItemViewType(position);
                if (viewType == 6) {
                    int type = (int) temp.get(i);
                    MovieCategoryModel subject = data.get(position - getHeaderCount());
                    HomeClipsPlayer videoPlayer = holder.getView(R.id.video_player);
                    LottieAnimationView ivCollect = holder.getView(R.id.img_collect);

                    // The icon follows whichever clip the player is on now, found by the player's
                    // key.
                    int clipIdx = clipPlayerController.getPlayIndex(videoPlayer.getKey());

                    switch (type) {
                        // collect state changed
                        case 1:
                            if (clipIdx < subject.getMovlist().size() && clipIdx >= 0) {
                                MovieListItemModel m = subject.getMovlist().get(clipIdx);
                                if (CollectCacheManager.getInstance().isCollected(m.getMid())) {
                                    // Speed 1 plays the collect animation forward and -1 plays it
                                    // backward, so it moves toward progress 1 when collected and
                                    // toward 0 when not, matching the static frames set on full
                                    // bind.
                                    ivCollect.setSpeed(1.0f);
                                } else {
                                    ivCollect.setSpeed(-1.0f);
                                }
                                ivCollect.post(new LottieStartRunnable(this, ivCollect));
                            }
                            break;
                    }
                }
            }

        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, final int position) {
        TextView txtTitle = holder.getView(R.id.txt_title);
        ImageView ivMore = holder.getView(R.id.img_more);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // Here position indexes data directly, unlike the payload path.
        MovieCategoryModel subject = data.get(position);
        txtTitle.setText(subject.getTname());

        int viewType = getItemType(position);
        if (viewType == 6) {
            HomeClipsPlayer videoPlayer = holder.getView(R.id.video_player);
            View btnPlay = holder.getView(R.id.btn_play);
            View btnFavorite = holder.getView(R.id.btn_collect);
            LottieAnimationView ivCollect = holder.getView(R.id.img_collect);

            View imageView = holder.getView(R.id.thumb);
            if (ListUtils.isNotEmpty(subject.getMovlist())) {
                // The tag matches the one ClipsPlayRunnable passes when releasing players, and the
                // index is read after playClips so it reflects any index playClips set.
                clipPlayerController.playClips(position, "MovieHomeFragment", subject.getMovlist(), videoPlayer);
                int clipIdx = clipPlayerController.getPlayIndex(videoPlayer.getKey());

                if (clipIdx < subject.getMovlist().size() && clipIdx >= 0) {
                    MovieListItemModel m = subject.getMovlist().get(clipIdx);
                    // Progress 1 shows the collected end frame and 0 the uncollected start frame.
                    float f = CollectCacheManager.getInstance().isCollected(m.getMid()) ? 1.0f : 0.0f;
                    ivCollect.setProgress(f);
                }
            }

            // Each handler reads the play index at click time, so it acts on the clip showing when
            // tapped rather than the one shown at bind.
            btnPlay.setOnClickListener(v -> {
                if (ListUtils.isNotEmpty(subject.getMovlist())) {
                    int clipIdx = clipPlayerController.getPlayIndex(videoPlayer.getKey());
                    if (clipIdx < subject.getMovlist().size() && clipIdx >= 0) {
                        MovieListItemModel m = subject.getMovlist().get(clipIdx);
                        MovieDetailActivity.start(context, m.getMid(), m.getMvid(), 36, subject.getTagid(), true);
                    }
                }
            });


            btnFavorite.setOnClickListener(v -> {
                if (ListUtils.isNotEmpty(subject.getMovlist())) {
                    int clipIdx = clipPlayerController.getPlayIndex(videoPlayer.getKey());
                    if (clipIdx < subject.getMovlist().size() && clipIdx >= 0) {
                        MovieListItemModel m = subject.getMovlist().get(clipIdx);
                        if (CollectCacheManager.getInstance().isCollected(m.getMid())) {
                            // A statistics record is saved before the request: type 2 when
                            // removing an already collected movie, type 1 when adding.
                            // getAdapterPosition is read at click time so the payload refresh
                            // reaches the row's current position.
                            DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "8.1", "mid", m.getMid(), "type", "2", "kind", "2"));
                            toggleCollect(0, m.getMid(), holder.getAdapterPosition());
                        } else {
                            DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "8.1", "mid", m.getMid(), "type", "1", "kind", "2"));
                            toggleCollect(1, m.getMid(), holder.getAdapterPosition());
                        }
                    }
                }
            });

            View.OnClickListener onclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ListUtils.isNotEmpty(subject.getMovlist())) {
                        int clipIdx = clipPlayerController.getPlayIndex(videoPlayer.getKey());
                        if (clipIdx < subject.getMovlist().size() && clipIdx >= 0) {
                            MovieListItemModel m = subject.getMovlist().get(clipIdx);

                            MovieDetailActivity.start(context, m.getMid(), 36, subject.getTagid());

                        }
                    }
                }
            };
            imageView.setOnClickListener(onclickListener);
            holder.getView(R.id.surface_container).setOnClickListener(onclickListener);
            txtTitle.setOnClickListener(new HomeTabClickListener(this));//跳转发现的影片列表

        } else {
            if (ListUtils.isNotEmpty(subject.getMovlist())) {
                recyclerView.setVisibility(View.VISIBLE);
                // The layout manager and spacing decoration are set only on the first bind of a
                // holder; setting them on every rebind of a recycled holder would add another
                // decoration and stack the spacing.
                if (recyclerView.getLayoutManager() == null) {

                    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    recyclerView.addItemDecoration(new GridSpacingDecoration()
                            .setOrientation(0)
                            .setSpacing(DensityUtils.dp2px(context, 6.0F)));
                }

                // Each bind sets a new nested adapter built from this category, so a recycled
                // holder shows this row's items instead of the previous row's.
                switch (viewType) {
                    case 1:
                        //最近看过
                        txtTitle.setOnClickListener(new WatchRecordClickListener(this));
                        ivMore.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new RecordAdapter(context, subject));
                        break;
                    case 2:
                        //我的片单
                        txtTitle.setOnClickListener(new MineCollectClickListener(this));
                        ivMore.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new MovieListAdapter(context, subject));
                        break;
                    case 3:
                        //类别横滑，类型的item
                        ivMore.setVisibility(View.GONE);
                        recyclerView.setAdapter(new AreaGridAdapter(context, subject));
                        break;
                    case 4:
                        ivMore.setVisibility(View.GONE);
                        recyclerView.setAdapter(new MovieCategoryAdapter(context, subject));
                        break;
                    case 5:
                        txtTitle.setOnClickListener(new MovieSetClickListener(this, subject));
                        ivMore.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new CategoryHorizontalAdapter(context, subject));
                        break;
                    default:
                        //没有定义的样式，标题响应点击，显示更多
                        txtTitle.setOnClickListener(new MovieSetTitleClickListener(this, subject));
                        ivMore.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new CategoryListAdapter(context, subject));
                        break;
                }
            } else {
                // With an empty movie list the nested list is hidden, and only view types 5 and 0
                // get a title click here.
                recyclerView.setVisibility(View.GONE);
                if (viewType == 5) {
                    txtTitle.setOnClickListener(new MovieSetClickListener(this, subject));
                } else if (viewType == 0) {
                    txtTitle.setOnClickListener(new MovieSetTitleClickListener(this, subject));
                }
            }

        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseRecyclerAdapter.ViewHolder holder) {
        // Holders whose layout has no video_player are skipped. For clip rows, the progress saved
        // here is restored by ClipsPlayRunnable once the row is fully visible again.
        HomeClipsPlayer videoPlayer = holder.getView(R.id.video_player);
        if (videoPlayer != null) {
            clipPlayerController.saveProgress(videoPlayer);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        recyclerView.addOnScrollListener(scrollListener);
        // Stored so scheduleClipPlay can post the playback pass on this view.
        this.recyclerView = recyclerView;
    }

    private void toggleCollect(int action, String mid, int position) {
        // ACTION_ADD sends addCollect and any other action sends cancelCollect. The reply comes
        // back on the main thread to AddPlaylistCallback, and context must implement
        // LoadingListener or the cast fails.
        RequestModel params = new RequestModel();
        params.put("mid", mid);
        params.put("typeid", 2);
        // add to playlist, or cancel collect
        (action == ACTION_ADD
                ? ApiClient.getService().addCollect(params.getPriParams())
                : ApiClient.getService().cancelCollect(params.getPriParams()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AddPlaylistCallback(this, (LoadingListener) context, action, mid, position));
    }

    public static void bindLongClick(final MovieListItemModel m, View parentView, Context context) {
        // Only a BaseActivity context gets the long press, since MovieLongClickListener uses its
        // fragment manager; a null model or view also skips binding.
        if (context instanceof BaseActivity && m != null && parentView != null) {
            if (cancelCallback == null) {
                cancelCallback = new PreviewCancelListener();
            }

            parentView.setOnLongClickListener(new MovieLongClickListener(m, context));
        }
    }

    /**
     * 主页单独分类的piont和首页分类的piont的映射
     *
     * @param type 分类类型
     * @return 映射后的类型
     */
    public static int mapCategoryType(int type) {
        // Example: 9 maps to 6, 12 maps to 8, and 5 is returned unchanged.
        switch (type) {
            case 7:
            case 8:
            case 9:
            case 10:
                return 6;
            case 11:
                return 7;
            case 12:
                return 8;
        }
        return type;
    }
}
