/*
 * Drives a full-page, snapping list of preview items that wraps around. loopFactor repeats the
 * data, and getRealPosition maps any adapter position back into the list. One shared
 * ControlsOverlay, set through setPlayer, is handed each row's cover and container when the row
 * binds. playVideo switches playback to a new position, preferring a downloaded local copy found
 * in the cache table, and may stop at a mobile-data warning first. Partial binds with integer
 * payloads refresh only the collect animation or the cover and player. requestCollect sends
 * add-favorite or remove-favorite calls, whose results go to a callback.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.belvoro.player.R;
import com.belvoro.player.activity.InsightActivity;
import com.belvoro.player.adapter.home2.InsightAdapter.InsightViewHolder;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.CacheEntry;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.InsightCacheModelDao;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.BlurTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.belvoro.player.widget.media.ControlsOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class InsightAdapter extends BaseRecyclerAdapter<PrevueModel> {
    public static final int TYPE_COLLECT = 1;//收藏

    public static final int TYPE_SHARE = 2;

    /**
     * These are parallel arrays: index i of colors, gradientIds and colorFilters all stand for the
     * same theme. A model color value c selects index c - 1.
     */
    public int[] colors = new int[]{0xFF80007E, 0xFFE1B60B, 0xFFBF0001, 0xFFFF8900, 0xFFA9A9A9, 0xFF0B78E7,
            0xFFC28A59, 0xFF2FB625};

    public int[] gradientIds = new int[]{R.drawable.bg_gradient_80007e, R.drawable.bg_gradient_e1b60b, R.drawable.bg_gradient_bf0001, R.drawable.bg_gradient_ff8900, R.drawable.bg_gradient_a9a9a9,
            R.drawable.bg_gradient_0b78e7, R.drawable.bg_gradient_c28a59, R.drawable.bg_gradient_2fb625};


    /**
     * There is one filter per entry in colors, plus a final filter built from 0. The bind method
     * uses that final filter to reset the collect icon when a model has no valid color.
     */
    private SimpleColorFilter[] colorFilters = new SimpleColorFilter[]{new SimpleColorFilter(colors[0]), new SimpleColorFilter(colors[1]), new SimpleColorFilter(colors[2]), new SimpleColorFilter(colors[3]), new SimpleColorFilter(colors[4]), new SimpleColorFilter(colors[5]),
            new SimpleColorFilter(colors[6]), new SimpleColorFilter(colors[7]), new SimpleColorFilter(0)};

    /**
     * The Lottie "**" glob matches every layer, so the color filter tints the whole collect
     * animation.
     */
    private KeyPath allKeyPath = new KeyPath("**");
    ControlsOverlay player;
    private ControlsOverlay.PlayerListener playerListener;
    /**
     * The number of times the data is repeated in getItemCount. It only grows, through loopNext.
     */
    private int loopFactor = 1;
    private InsightCacheModelDao cacheDao;

    private int position;

    public InsightAdapter(Context context) {
        this(context, new ArrayList<PrevueModel>());
    }

    public InsightAdapter(Context context, List<PrevueModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_insight_full_page;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new InsightViewHolder(view, new ImageView(context));
    }

    public PrevueModel getItem(int position) {
        return data.get(getRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // snap items into place while scrolling
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Data must not be empty, since the modulo divides by its size. With 3 items, position 7 maps
     * to item 1.
     */
    public int getRealPosition(int position) {
        return position % data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // partial refresh by payload type
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            com.blankj.utilcode.util.LogUtils.d(new Object[]{payloads, position});
            List<Integer> newList = new ArrayList(new TreeSet(payloads));
            for (int i = 0; i < newList.size(); i++) {
                Integer type = newList.get(i);
                final PrevueModel model = getItem(position);
                switch (type) {
                    case TYPE_COLLECT:
                        final LottieAnimationView playerCollect = holder.getView(R.id.img_collect);
                        if (CollectCacheManager.getInstance().isCollected(model.getMid())) {
                            // The sign of the speed picks the direction: forward for an item that
                            // is now collected, reverse for one that is not. The animation itself
                            // is started by the posted runnable.
                            playerCollect.setSpeed(1);
                        } else {
                            playerCollect.setSpeed(-1);
                        }
                        playerCollect.post(new PlayAnimationRunnable(this, playerCollect));
                        break;
                    case TYPE_SHARE:
                        // Only the cover and the player are refreshed. The cover image is reloaded
                        // and the row is handed to the player again, while the title and colors
                        // stay as they were.
                        ImageView viewImgCover = ((InsightViewHolder) holder).getCoverView();
                        ImageLoader2.display(model.getCover(), viewImgCover, context);
                        FrameLayout playerContainer = holder.getView(R.id.container);
                        ImageView playerBtn = holder.getView(R.id.img_play);
                        player.addVideoPlayer(position, viewImgCover, "InsightActivity", playerContainer, null);
                        break;
                }
            }
        }
    }

    /**
     * setPlayer must be called before the first bind, because every full bind registers the row
     * with player and the call has no null check.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PrevueModel model = getItem(position);

        ImageView viewImgCover = ((InsightViewHolder) holder).getCoverView();
        ImageLoader2.display(model.getCover(), viewImgCover, context);

        ImageView viewImgBgGradient = holder.getView(R.id.img_bg_gradient);
        ImageView viewBgGradientBottom = holder.getView(R.id.img_bg_gradient_bottom);
        FrameLayout viewContainer = holder.getView(R.id.container);
        ImageView viewImgPlay = holder.getView(R.id.img_play);
        TextView viewTxtTitle = holder.getView(R.id.txt_title);
        TextView viewTxtInfo = holder.getView(R.id.txt_info);
        LinearLayout viewBtnPlay = holder.getView(R.id.btn_play);
        final LottieAnimationView viewImgCollect = holder.getView(R.id.img_collect);
        ImageView viewMenu = holder.getView(R.id.img_detail);

        player.addVideoPlayer(position, viewImgCover, "InsightActivity", viewContainer, null);

        viewTxtTitle.setText(model.getSubject());
        viewTxtInfo.setText(model.getDescribes());
        // The collect icon jumps to its end state with no animation. Progress 1 means collected
        // and 0 means not collected.
        viewImgCollect.setProgress(CollectCacheManager.getInstance().isCollected(model.getMid()) ? 1f : 0f);
        // Only values from 1 to colors.length are accepted. A color of 3 selects index 2: tint
        // 0xFFBF0001 and its matching gradient drawable, which is blurred for both gradient
        // images.
        if (model.getColor() > 0 && model.getColor() <= colors.length) {
            int colorIndex = model.getColor() - 1;

            viewImgCollect.addValueCallback(allKeyPath,
                    LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(colorFilters[colorIndex]));
            viewMenu.setColorFilter(colors[colorIndex]);

            viewBtnPlay.getBackground().setColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_ATOP);
            Glide.with(context).load(gradientIds[colorIndex])
                    .transform(new BlurTransformation(25, 4))
                    .into(viewImgBgGradient);
            Glide.with(context).load(gradientIds[colorIndex])
                    .transform(new BlurTransformation(25, 4))
                    .into(viewBgGradientBottom);
        } else {
            // Recycled holders may still carry the previous item's tint and gradients, so the
            // collect icon, menu, play button and both gradient images are reset here.
            viewImgCollect.addValueCallback(allKeyPath,
                    LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(colorFilters[colorFilters.length - 1]));
            viewMenu.setColorFilter(null);
            viewBtnPlay.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
            Glide.with(context).clear(viewImgBgGradient);
            Glide.with(context).clear(viewBgGradientBottom);
        }
        // The listeners are built for each bind with the current model and position, so a recycled
        // holder never acts on the item it showed before.
        viewImgCollect.setOnClickListener(new PrevueFavoriteClickListener(this, model, position));

        viewBtnPlay.setOnClickListener(new PrevueVideoClickListener(this, model));

        viewMenu.setOnClickListener(new PrevueDetailClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        // The count is the data size times loopFactor. With 5 items and a factor of 3, the list
        // shows 15 rows, and getItem wraps them back onto the 5 items.
        return data == null ? 0 : data.size() * loopFactor;
    }

    /**
     * The old count is taken before the factor grows, so the insert begins at the old end. With 4
     * items and a factor of 1, positions 4 to 7 are inserted and the factor becomes 2.
     */
    public void loopNext() {
        int itemCount = getItemCount();
        loopFactor = loopFactor + 1;
        notifyItemRangeInserted(itemCount, data.size());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Does nothing if this position is already the player's playing position, or if the item has
     * no mp4 URL.
     */
    public void playVideo(int position) {
        int pp = player.getPlayingPosition();
        if (position != pp) {
            PrevueModel info = getItem(position);
            if (!TextUtils.isEmpty(info.getMp4())) {
                String videoUrl = info.getMp4();

                // The cache table handle is fetched lazily, the first time a video plays.
                if (cacheDao == null)
                    cacheDao = DaoManager.getInstance().getDaoSession().getInsightCacheModelDao();
                // The cache key is the URL without its query, if it has one.
                int queryIndex = videoUrl.lastIndexOf('?');
                String key = queryIndex >= 0 ? videoUrl.substring(0, queryIndex) : videoUrl;
                CacheEntry entry = cacheDao.queryBuilder()
                        .where(InsightCacheModelDao.Properties.Key.eq(key))
                        .unique();
                // The local path replaces the URL only when the entry has status 2 and the file is
                // still on disk. Otherwise the network URL is used.
                if (entry != null && entry.getStatus() != null && 2 == entry.getStatus()) {
                    File video = new File(entry.getPath());
                    if (video.exists()) {
                        videoUrl = entry.getPath();
                    }
                }
                // Both the old and the new positions are rebound, so each row's bind can hand its
                // own cover and container back to the player after the playing position changes.
                player.setPlayPositionAndTag(position, "InsightActivity");
                notifyItemChanged(pp);
                notifyItemChanged(position);
                playerListener.setVideoTitle(info.getSubject()).setUrl(videoUrl)
                        .setPlayPosition(position);
                player.getVideoPlayer().setFileSizeForWifiRl(info.getSize());
                // The context must be an InsightActivity, because of this cast, and also a
                // LoadingListener, because of the cast in requestCollect.
                String networkType = ((InsightActivity) context).getNetworkType();
                // On mobile data with the warning turned on, playback pauses behind the warning
                // layout and the title and back button are hidden. Otherwise the layout is hidden
                // and playback starts at once.
                if (AppConfig.getInstance().mobileDataWarning && "MOBILE".equals(networkType)) {
                    if (player.getVideoPlayer().getTitleTextView() != null)
                        player.getVideoPlayer().getTitleTextView().setVisibility(View.GONE);
                    if (player.getVideoPlayer().getBackButton() != null)
                        player.getVideoPlayer().getBackButton().setVisibility(View.GONE);
                    if (player.getVideoPlayer().getBtnPlayContinue() != null) {
                        player.getVideoPlayer().getBtnPlayContinue().setOnClickListener(new LogoutClickListener(this));
                    }
                    player.getVideoPlayer().pauseAndShowWifiLayout();
                } else {
                    player.getVideoPlayer().hideWifiLayout();
                    player.startPlay();
                }
            }
        }
    }


    /**
     * Must run before any bind or playVideo call. Both fields are used without null checks.
     */
    public void setPlayer(ControlsOverlay player, ControlsOverlay.PlayerListener playerListener) {
        this.player = player;
        this.playerListener=playerListener;
    }

    /**
     * 点击喜欢
     */
    void requestCollect(int type, final String mid, int typeid) {
        RequestModel model = new RequestModel();
        model.put("mid", mid);
        model.put("typeid", 2);
        (type == TYPE_COLLECT
                ? ApiClient.getService().addFavorite(model.getPriParams()) :
                ApiClient.getService().removeFavorite(model.getPriParams()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new PlaylistCallback(this,
                        (LoadingListener) context,
                        type, mid, typeid));
    }
}
