/*
 * Drives a page-snapping feed of trailer cards that repeats its data in rounds. The item count is
 * the data size times loopCount, and every adapter position is folded back onto the data by modulo
 * before use. A full bind fills a card and wires its buttons, while partial binds keyed by the
 * PAYLOAD constants only animate the collect, praise and shadow states or re-attach the cover.
 * selectedPosition marks the one card that has no shadow and whose play button works, and
 * playVideo moves the shared ControlsOverlay to a position, preferring a locally cached file.
 * setPlayer must run before any bind, because binding hands views to the player.
 */
package com.belvoro.player.adapter.home2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.CacheEntry;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.InsightCacheModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.ShareDialog;
import com.belvoro.player.widget.media.ControlsOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import skin.support.content.res.SkinCompatResources;

public     class InsightAdapter extends BaseRecyclerAdapter<PrevueModel> {

    /**
     * Payload codes for partial rebinds. The payload bind sorts them numerically, so several
     * queued for one card run in this order.
     */
    public final static int PAYLOAD_COLLECT = 1;
    public final static int PAYLOAD_COVER   = 2;
    public final static int PAYLOAD_SHADOW  = 3;
    public final static int PAYLOAD_PRAISE  = 4;
    /**
     * Shared player overlay. It is package-visible so ResumePlayClickListener can resume it, and
     * it stays null until setPlayer runs.
     */
    ControlsOverlay videoPlayer;
    private ControlsOverlay.PlayerListener playerController;
    /**
     * 选中position
     */
    int                          selectedPosition;
    /**
     * 缓存查询
     */
    private InsightCacheModelDao cacheDao;
    /**
     * 标签颜色值
     */
    private int[]                colorRes       = {
            R.color.C_0085E3,
            R.color.C_0058D0,
            R.color.C_F24024,
            R.color.C_FF375F,
            R.color.C_825DDE,
            R.color.C_FE9502,
            R.color.C_00A89D,
            R.color.C_26C7FF,
            R.color.C_DBB27F};
    /**
     * 标签背景颜色值
     */
    private int[]                backgroundRes = {R.drawable.bg_random_330085e3_radius_17,
            R.drawable.bg_random_330058d0_radius_17,
            R.drawable.bg_random_33f24024_radius_17,
            R.drawable.bg_random_33ff375f_radius_17,
            R.drawable.bg_random_33825dde_radius_17,
            R.drawable.bg_random_33fe9502_radius_17,
            R.drawable.bg_random_3300a89d_radius_17,
            R.drawable.bg_random_3326c7ff_radius_17,
            R.drawable.bg_random_33dbb27f_radius_17};
    /**
     * One listener is shared by all four tag views of every card, and it searches with the tapped
     * tag's text.
     */
    private View.OnClickListener itemClickListener = new SearchTagClickListener(this);
    /**
     * Number of times the data list is repeated in the feed. It starts at one round and grows only
     * through loopNext.
     */
    private int loopCount = 1;

    public InsightAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * The context comes from the fragment's activity. The fragment itself is kept for the share
     * dialog, for scrolling and as the loading listener.
     */
    public InsightAdapter(Fragment fragment, List<PrevueModel> data) {
        super(fragment.getActivity(), data);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_insight_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Expects the InsightViewHolder made in onCreateViewHolder. The position is folded onto
        // the data by getModel, so the same model fills one card in each round.
        InsightViewHolder insightViewHolder = (InsightViewHolder) holder;
        TextView txtInfo = insightViewHolder.getInfoView();
        ImageView imgCover = insightViewHolder.getCoverView();

        View shadow = holder.getView(R.id.shadow);
        // The selected card has its shadow at alpha 0 and INVISIBLE, so the shadow takes no clicks
        // there. Every other card keeps its shadow visible, and a click on it scrolls the feed to
        // that card.
        shadow.setAlpha(selectedPosition == position ? 0f : 1f);
        shadow.setVisibility(selectedPosition == position ? View.INVISIBLE : View.VISIBLE);

        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtTag1 = holder.getView(R.id.txt_tag_1);
        TextView txtTag2 = holder.getView(R.id.txt_tag_2);
        TextView txtTag3 = holder.getView(R.id.txt_tag_3);
        TextView txtTag4 = holder.getView(R.id.txt_tag_4);

        FrameLayout container = holder.getView(R.id.container);
        TextView txtDesc = holder.getView(R.id.txt_info);
        ImageView btnPlay = holder.getView(R.id.img_play);
        LottieAnimationView imgCollect = holder.getView(R.id.img_collect);
        TextView txtCollect = holder.getView(R.id.txt_collect);

        LottieAnimationView imgPraise = holder.getView(R.id.img_praise);
        TextView txtPraise = holder.getView(R.id.txt_praise_count);

        ImageView imgShare = holder.getView(R.id.img_share);
        TextView txtShare = holder.getView(R.id.txt_share);

        LinearLayout btnPlayTrailer = holder.getView(R.id.btn_play);

        List<TextView> tags = insightViewHolder.getTagViews();
        // The four tag views are gathered once per holder and cached on it, so a recycled holder
        // reuses the same list.
        if (ListUtils.isEmpty(tags)) {
            tags = new ArrayList<>();
            tags.add(txtTag1);
            tags.add(txtTag2);
            tags.add(txtTag3);
            tags.add(txtTag4);
            insightViewHolder.setTagViews(tags);
        }
        //搜索标签点击
        txtTag1.setOnClickListener(itemClickListener);
        txtTag2.setOnClickListener(itemClickListener);
        txtTag3.setOnClickListener(itemClickListener);
        txtTag4.setOnClickListener(itemClickListener);

        final PrevueModel model = getModel(position);
        // Returns when no model exists, which happens when the data is empty. The tag listeners
        // above are already set at that point.
        if (null == model) return;
        // The info view is a standalone TextView created in onCreateViewHolder, not one from the
        // layout. Its style and padding are set here on every bind, before it is handed to the
        // player.
        txtInfo.setTextColor(SkinCompatResources.getColor(context, R.color.common_level1_base_color));
        txtInfo.setTextSize(13);
        txtInfo.setPadding(DensityUtils.dpToPx(context, 15), DensityUtils.dpToPx(context, 6), DensityUtils.dpToPx(context, 15), 0);
        txtInfo.setText(model.getDescribes());

        //图片加载
        ImageLoader2.display(model.getCover(), imgCover, context);
        // Registers this card's cover, info view, container and play button with the shared player
        // under this position, so the player can place itself in this card.
        videoPlayer.addVideoPlayer(position, imgCover, txtInfo, "InsightFragment", container, btnPlay);
        txtTitle.setText(model.getSubject());
        txtDesc.setText(model.getDescribes());

        // The collect state is read from the shared cache keyed by mid, not from the model. A
        // toggle therefore shows on every round's copy of the movie once that copy is rebound.
        imgCollect.setProgress(CollectCacheManager.getInstance().isCollected(model.getMid()) ? 1 : 0);
        imgPraise.setProgress(model.getThumbUp() == 1 ? 1 : 0);
        txtPraise.setText(String.valueOf(model.getLikeNum()));

        // When the tag text is empty, it falls back to the country and year tag. If both are
        // empty, all four tag views are hidden.
        String tag = model.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = model.getTagCountryYear();
        }
        if (TextUtils.isEmpty(tag)) {
            for (TextView textView : tags) {
                textView.setVisibility(View.GONE);
            }
        } else {
            // Splits on the middle dot and shows at most four parts, hiding the unused views. The
            // color index starts at a random slot and wraps to 0; colorRes and backgroundRes both
            // have nine entries and share this index. For example, a start of 8 with three parts
            // uses slots 8, 0 and 1.
            String[] split = tag.split("·");
            int i = (int) ((Math.random() * backgroundRes.length));
            for (int j = 0; j < tags.size(); j++) {
                TextView textView = tags.get(j);
                if (split.length > j) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(split[j]);
                    if (i >= backgroundRes.length) {
                        i = 0;
                    }
                    textView.setTextColor(ContextCompat.getColor(context, colorRes[i]));
                    textView.setBackgroundResource(backgroundRes[i]);
                    i++;
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        //播放按钮
        btnPlay.setOnClickListener(v -> {
            // Only the selected card starts playback from its play button. Taps on other cards'
            // play buttons are ignored.
            if (position == selectedPosition) {
                playVideo(position);
            }
        });
        //收藏按钮
        View.OnClickListener collectClickListener = v -> {
            // The current cached state is read at click time, so the same listener both adds and
            // removes. A collected movie sends type 0 after a statistics record with type 2.
            // Otherwise it sends type 1 after a record with type 1.
            if (CollectCacheManager.getInstance().isCollected(model.getMid())) {
                DaoManager.saveJsonRecord(StatisticsParams.create("scene_id", "8.1", "mid", model.getMid(), "type", "2", "kind", "2"));
                sendCollect(0, model.getMid(), position);
            } else {
                DaoManager.saveJsonRecord(StatisticsParams.create("scene_id", "8.1", "mid", model.getMid(), "type", "1", "kind", "2"));
                sendCollect(1, model.getMid(), position);
            }
        };
        imgCollect.setOnClickListener(collectClickListener);
        txtCollect.setOnClickListener(collectClickListener);
        //点赞按钮
        View.OnClickListener praiseClickListener = v -> requestThumbUp(position);
        imgPraise.setOnClickListener(praiseClickListener);
        txtPraise.setOnClickListener(praiseClickListener);
        //分享按钮
        View.OnClickListener shareClickListener = v -> {

            //分享内容
            StringBuilder sb = new StringBuilder();
            // The share link is the stored base URL, then a fixed page path, then the mid and vid
            // query parameters.
            sb.append(new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save"));
            sb.append("share_img_h5/details.html?");
            sb.append("mid=").append(model.getMid());
            sb.append("&");
            sb.append("vid=").append(model.getVid());
            UserEntity user = DaoManager.getLoginUser();
            if (null != user) {
                // For a logged-in user, guid is the last ten uid characters followed by the epoch
                // seconds modulo 100000, with no zero padding. For example, a uid ending
                // 1234567890 at a second count ending 54321 gives 123456789054321, and a count
                // ending 00042 appends just 42. The uid and a=3 follow.
                sb.append("&").append("guid=").append(user.getUid().substring(user.getUid().length() - 10)).append(System.currentTimeMillis() / 1000 % 100000);
                sb.append("&").append("uid=").append(user.getUid());
                sb.append("&").append("a=3");
            }
            ShareDialog.newActivityInstance(model.getSubject(),
                    model.getDescribes(),
                    model.getCover(),
                    sb.toString(),
                    "")
                    .displayIn(fragment.getChildFragmentManager());
            // The dialog is shown in the fragment's child fragment manager, so it belongs to that
            // fragment.
            LogUtils.d(sb.toString());
        };
        imgShare.setOnClickListener(shareClickListener);
        txtShare.setOnClickListener(shareClickListener);
        //播放全片
        btnPlayTrailer.setOnClickListener(v -> MovieDetailActivity.start(context, model.getMid(),
                model.getMVid(),
                28,
                model.getVid(),
                true));
        shadow.setOnClickListener(v -> {
            // A tap on a shadowed card asks the fragment to scroll to it. Nothing happens for the
            // selected card, or when the fragment is not an InsightFragment.
            if (position != selectedPosition && fragment instanceof InsightFragment) {
                ((InsightFragment) fragment).scrollToPosition(position);
            }
        });
    }

    /**
     * Must be called before the first bind, because both bind paths and playVideo use the overlay
     * and its listener directly.
     */
    public void setPlayer(ControlsOverlay player, ControlsOverlay.PlayerListener v) {
        videoPlayer = player;
        playerController = v;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A PagerSnapHelper makes each fling settle on one whole card, which gives the feed its
        // page-by-page movement.
        PagerSnapHelper snapper = new PagerSnapHelper();
        snapper.attachToRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // The holder gets a new ImageView and TextView instead of views from the inflated layout.
        // A full bind loads the cover into them and registers them with the player.
        return new InsightViewHolder(view, new ImageView(context), new TextView(context));
    }

    /**
     * 请求点赞
     */
    private void requestThumbUp(int position) {
        final PrevueModel model = getModel(position);
        if (null == model) return;
        // A liked model, one with thumbUp equal to 1, sends typeid 2 to unlike; any other value
        // sends 0 to like. The same value goes to ThumbUpCallback, which applies the change
        // locally on success.
        int likeType = model.getThumbUp() == 1 ? 2 : 0;
        RequestModel request = new RequestModel();
        request.put("vid", model.getVid());
        request.put("typeid", likeType);
        ApiClient.getInstance()
                .thumbUp(request.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ThumbUpCallback(this, position, likeType));
    }

    /**
     * 循环追加一轮数据
     */
    public void loopNext() {
        // Appends one more copy of the data. With 5 items in one round, the count goes from 5 to
        // 10 and positions 5 to 9 are reported as inserted. The count is read before loopCount
        // grows, so the insert starts at the old end.
        int itemCount = getItemCount();
        loopCount += 1;
        notifyItemRangeInserted(itemCount, data.size());
    }

    /**
     * 获取选中位置的positionId
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int toDataPosition(int position) {
        // Folds an adapter position onto the data list by modulo; for example, position 7 with 5
        // items gives 2. Returns -1 when the data is null or empty.
        return ListUtils.isEmpty(data) ? -1 : position % data.size();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for null data; otherwise it returns the data length times the number of
        // rounds.
        return data == null ? 0 : data.size() * loopCount;
    }

    /**
     * 播放视频
     */
    public void playVideo(int position) {
        int playPosition = videoPlayer.getPlayingPosition();
        // Nothing happens when the requested position is already playing, or when its model has no
        // mp4 address.
        if (position != playPosition) {
            final PrevueModel model = getModel(position);
            if (null == model) return;
            if (!TextUtils.isEmpty(model.getMp4())) {
                String mp4 = model.getMp4();
                // The cache DAO is looked up on the first playback and then kept for later calls.
                if (null == cacheDao) {
                    cacheDao = DaoManager.getInstance()
                            .getDaoSession()
                            .getInsightCacheModelDao();
                }
                // The cache key drops the query string, so a.mp4?t=1 and a.mp4 share one entry.
                // The local file replaces the remote address only when the entry's count is 2 and
                // the file still exists.
                int queryIndex = mp4.lastIndexOf('?');
                String subString = queryIndex >= 0 ? mp4.substring(0, queryIndex) : mp4;
                CacheEntry cacheEntry = cacheDao.queryBuilder().where(InsightCacheModelDao.Properties.Key.eq(subString)).unique();

                if (null != cacheEntry && cacheEntry.getCount() != null && 2 == cacheEntry.getCount() && new File(cacheEntry.getValue()).exists()) {
                    mp4 = cacheEntry.getValue();
                }
                // Moves the player to the new position, then fully rebinds both the old and the
                // new card so each redraws for its new player state.
                videoPlayer.setPlayPositionAndTag(position, "InsightFragment");
                notifyItemChanged(playPosition);
                notifyItemChanged(position);
                playerController
                        .setVideoTitle(model.getDescribes())
                        .setUrl(mp4)
                        .setPlayPosition(position);
                
                videoPlayer.getVideoPlayer().setFileSizeForWifiRl( model.getSize());
                // Requires the fragment to be an InsightFragment. On a MOBILE connection with the
                // hint still enabled, the player hides its title and back button, wires its
                // continue button to ResumePlayClickListener and pauses behind the wifi layout.
                // Otherwise the wifi layout is hidden and playback starts.
                String connectionType = ((InsightFragment) fragment).getConnectionType();
                if (AppConfig.getInstance().mobilePlayHint && "MOBILE".equals(connectionType)) {
                    if( videoPlayer.getVideoPlayer().getTitleTextView() != null) {
                        videoPlayer.getVideoPlayer().getTitleTextView().setVisibility(View.GONE);
                    }
                    if (videoPlayer.getVideoPlayer().getBackButton() != null) {
                        videoPlayer.getVideoPlayer().getBackButton().setVisibility(View.GONE);
                    }
                    //继续播放按钮点击事件
                    if (videoPlayer.getVideoPlayer().getBtnPlayContinue() != null) {
                        videoPlayer.getVideoPlayer().getBtnPlayContinue().setOnClickListener(new ResumePlayClickListener(this));
                    }
                    videoPlayer.getVideoPlayer().pauseAndShowWifiLayout();
                } else {
                    videoPlayer.getVideoPlayer().hideWifiLayout();
                    videoPlayer.startPlay();
                }
            }
        }
    }

    /**
     * 设置选中的position
     */
    public void setSelectedPosition(int selectedPosition) {
        // Passing -1 always runs, even when the selection is already -1; any other unchanged
        // position does nothing. The previous and the new card both get PAYLOAD_SHADOW, so their
        // shadows fade instead of being fully rebound.
        if (selectedPosition == -1 || this.selectedPosition != selectedPosition) {
            int before = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(before, PAYLOAD_SHADOW);
            notifyItemChanged(selectedPosition, PAYLOAD_SHADOW);
        }
    }

    /**
     * 获取指定索引的model类
     *
     * @param position 索引
     */
    @Nullable
    public PrevueModel getModel(int position) {
        int dataPosition = toDataPosition(position);
        // The bounds check turns the -1 that toDataPosition returns for empty data into a null
        // model.
        return dataPosition >= 0 && dataPosition < data.size() ? data.get(dataPosition) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Updates without payloads go to the superclass. Updates with payloads change only the
        // views those payloads name.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // A TreeSet drops duplicate payloads and sorts them, so two queued PAYLOAD_SHADOW
            // updates animate only once. This relies on every payload being an Integer, which is
            // true of all payloads posted by this adapter and its callbacks.
            Set<Object> beforeSet = new TreeSet<>(payloads);
            List<Object> afterSet = new ArrayList<>(beforeSet);
            for (int i = 0; i < afterSet.size(); i++) {
                int type = (int) afterSet.get(i);
                PrevueModel model = getModel(position);
                switch (type) {
                    case PAYLOAD_COLLECT:
                        LottieAnimationView imgCollect = holder.getView(R.id.img_collect);
                        // The collect animation plays forward when the movie is now collected and
                        // in reverse otherwise. The play call is posted to the view's queue rather
                        // than started inline.
                        if (CollectCacheManager.getInstance().isCollected(model.getMid())) {
                            imgCollect.setSpeed(1);
                        } else {
                            imgCollect.setSpeed(-1);
                        }
                        imgCollect.post(imgCollect::playAnimation);
                        break;
                    case PAYLOAD_COVER:
                        ImageView coverView = ((InsightViewHolder) holder).getCoverView();
                        ImageLoader2.display(model.getCover(), coverView, context);
                        FrameLayout container = holder.getView(R.id.container);
                        ImageView img_play = holder.getView(R.id.img_play);
                        videoPlayer.addVideoPlayer(position, coverView, "InsightFragment", container, null);
                        break;
                    case PAYLOAD_SHADOW:
                        View shadowLayer = holder.getView(R.id.shadow);
                        // Fades the shadow to 0 for the selected card and to 1 for the others. The
                        // listener makes the shadow visible when the fade starts and hides it at
                        // the end if the card is still selected.
                        shadowLayer.animate()
                                .alpha(selectedPosition == position ? 0 : 1)
                                .setListener(new InsightShadowAnimatorListener(this, shadowLayer, position))
                                .start();
                        break;
                    case PAYLOAD_PRAISE:
                        LottieAnimationView imgPraise = holder.getView(R.id.img_praise);
                        TextView txtPraiseCount = holder.getView(R.id.txt_praise_count);
                        // A liked model plays the praise animation, while an unliked one snaps the
                        // icon back to its start without animating. The count is refreshed in both
                        // cases.
                        if (model.getThumbUp() == 1) {
                            imgPraise.post(imgPraise::playAnimation);
                        } else {
                            imgPraise.setProgress(0);
                        }
                        txtPraiseCount.setText(String.valueOf(model.getLikeNum()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Holds the standalone cover and info views and the tag list cached on first use. tagViews
     * stays null until the first full bind fills it.
     */
    public static class InsightViewHolder extends ViewHolder {
        ImageView     coverView;
        TextView      infoView;
        List<TextView> tagViews;

        public InsightViewHolder(View itemView, ImageView imageView) {
            super(null, itemView);
            this.coverView = imageView;
        }

        public InsightViewHolder(View itemView, ImageView imageView, TextView textView) {
            super(null, itemView);
            this.coverView = imageView;
            this.infoView = textView;
        }

        public ImageView getCoverView() {
            return coverView;
        }

        public List<TextView> getTagViews() {
            return tagViews;
        }

        public void setTagViews(List<TextView> tagViews) {
            this.tagViews = tagViews;
        }

        public TextView getInfoView() {
            return infoView;
        }

    }

    /**
     * 网络收藏
     *
     * @param type     类型，1=添加，0=取消
     * @param mid      电影id
     * @param position 被收藏索引
     */
    private void sendCollect(final int type, String mid, int position) {
        // typeid is always 2 here, and type only chooses between the add and remove calls. The
        // fragment must implement LoadingListener. The callback receives type, mid and position so
        // it can update the cache and the card.
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", mid);
        requestModel.put("typeid", 2);
        (type == 1
                ? ApiClient.getInstance().addToPlaylist(requestModel.getPriParams())
                : ApiClient.getInstance().removeFromPlaylist(requestModel.getPriParams()))
                .compose(RxSchedulers.ioMain())
                .subscribe(new AddToPlaylistCallback(this, (LoadingListener) fragment, type, mid, position));
    }

}
