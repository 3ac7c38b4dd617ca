/*
 * Shows the episodes of one season, chosen by its index in the sitcom list of a passed-in movie
 * detail, as a grid with the current episode selected. Arguments are read in initViews, and the
 * LoadManager and touch handler are set in initData. loadData renders from the passed detail when
 * the season has the same mid, and otherwise requests that season's detail first. renderEpisodes
 * then sets the header text, the adapter data and the scroll position.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.EpisodeDialogAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.LazyLoadFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SeasonModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.zhangyf.loadmanagerlib.LoadManager;

/**
 * 分集
 */
public class EpisodeInSeasonFragment extends LazyLoadFragment {
    @BindView(R.id.txt_episode_info)
    TextView txtEpisodeInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    EpisodeDialogAdapter adapter;
    LoadManager loadManager;

    /**
     * Episode id that the adapter marks as selected and that renderEpisodes scrolls to.
     */
    private String vid;
    MovieDetailModel movieDetail;//传入的影片详情
    MovieDetailModel cachedDetail;
    private SeasonModel season;//position对应的剧集
    private int position;//剧集在剧集列表中的index
    //选中剧集
    OnSeasonSelectedListener listener;

    /**
     * The three values go into the fragment arguments under string-resource keys, and initViews
     * must read the same keys, including the detail stored under the
     * intent_key_parcelable_array_list key.
     */
    public static EpisodeInSeasonFragment newInstance(String vid, MovieDetailModel movieDetail, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), vid);
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable_array_list), movieDetail);
        bundle.putInt(App.getInstance().getString(R.string.intent_key_position), position);
        EpisodeInSeasonFragment dialog = new EpisodeInSeasonFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            vid = bundle.getString(getString(R.string.intent_key_data));
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable_array_list));
            position = bundle.getInt(getString(R.string.intent_key_position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_episode_in_season;
    }

    @Override
    public void initData() {
        // Created here, so initData has to run before loadData, which calls showContent on it.
        loadManager = LoadManager.wrap(recyclerView, new RetryStateListener(this));
        recyclerView.addOnItemTouchListener(new SeasonItemClickAdapter(this));
    }

    @Override
    protected void loadData() {
        if (movieDetail == null) {
            return;
        }
        if (ListUtils.isEmpty(movieDetail.getSitcom())) {
            return;
        }
        // The adapter and spacing are set up before the index check, so an out-of-range position
        // leaves an empty grid rather than a list with no adapter.
        adapter = new EpisodeDialogAdapter(context);
        adapter.setSelectedVid(vid);
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 10)));
        recyclerView.setAdapter(adapter);
        if (position < 0 || position >= movieDetail.getSitcom().size()) {
            return;
        }
        season = movieDetail.getSitcom().get(position);
        // Equal mids mean the passed detail already holds this season's episodes, so no request is
        // made.
        if (movieDetail.getMid().equals(season.getMid())) {
            //影片位于同一个剧集中
            loadManager.showContent();
            renderEpisodes(movieDetail);
        } else {
            //不在同一剧集，请求 资源详情
            requestSeason();
        }
    }

    /**
     * 请求剧集详情
     */
    protected void requestSeason() {
        if (season == null) return;
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", season.getMid());
        requestModel.setApiVersion(3);
        // Asks for the detail of the season's mid with API version 3, and hands the response to
        // MovieDetailCallback, which gets this fragment in both arguments.
        ApiClient.getApi().getMovieDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDetailCallback(this, this));
    }

    void renderEpisodes(MovieDetailModel movieDetail) {
        // A detail with no episodes leaves the header and the grid as they were.
        if (!ListUtils.isNotEmpty(movieDetail.getVideo())) {
            return;
        }
        if (movieDetail.getIsFinished() == 1) {
            //共xx部
            txtEpisodeInfo.setText(String.format(getString(R.string.episode_count), movieDetail.getVideo().size()));
        } else {
            // Starts at the last episode, so when no episode has an on-date the text falls back to
            // the full count. For example, with 10 episodes and on-dates only on the first 7, the
            // loop stops at index 6 and the text shows episode 7.
            int releaseEpisode = movieDetail.getVideo().size() - 1;//更新到
            for (int i = releaseEpisode; i >= 0; i--) {
                if (!TextUtils.isEmpty(movieDetail.getVideo().get(i).getOnDate())) {
                    //找出最后一个有定档日期的分集
                    releaseEpisode = i;
                    break;
                }
            }
            txtEpisodeInfo.setText(getString(R.string.str_release_to) + String.format(getString(R.string.str_index_episode), releaseEpisode + 1));
        }
        // Falls back to the first episode when vid matches none of them.
        int defaultIndex = 0;
        for (int i = 0; i < movieDetail.getVideo().size(); i++) {
            if (vid.equals(movieDetail.getVideo().get(i).getVid())) {
                defaultIndex = i;
                break;
            }
        }
        adapter.setDefaultCover(movieDetail.getHcover());
        adapter.setData(movieDetail.getVideo());
        recyclerView.scrollToPosition(defaultIndex);
    }

    public void setOnSeasonSelectedListener(OnSeasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives an episode id together with the detail it belongs to.
     */
    public interface OnSeasonSelectedListener {
        void onSeasonSelected(String vid, MovieDetailModel movieDetail);
    }
}
