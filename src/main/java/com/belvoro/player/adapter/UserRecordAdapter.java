/*
 * Shows the user's watch history in a RecyclerView and loads it page by page. Attaching to a
 * RecyclerView stores its LinearLayoutManager and adds a LoadMoreScrollListener, which calls
 * loadPage when scrolling stops on the last row. loadPage fetches through PlayerCacheManager with
 * a PageLoadCallback that flips the loading flag, fills or extends the data and restyles the
 * record container. The package-private fields are shared with those helper classes.
 */
package com.belvoro.player.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.Locale;

public class UserRecordAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * Current paging state: the scroll listener advances it, and PageLoadCallback overwrites it
     * from each reply.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    /**
     * True from a request's start until its reply or error. The scroll listener does not load
     * while it is set.
     */
    boolean loading = false;
    /**
     * Stays null if the RecyclerView uses another layout manager, and the scroll listener then
     * never loads more.
     */
    LinearLayoutManager layoutManager;
    /**
     * Created once so that the same instance can be removed on detach.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

    public UserRecordAdapter(Fragment fragment) {
        // The fragment must also implement LoadingListener, because loadPage casts it to that
        // type.
        super(fragment);
    }

    public void loadPage(int index) {
        // Each call builds a new PageLoadCallback. Results arrive through it, not as a return
        // value.
        PlayerCacheManager.getInstance().fetchHistoryList(index, new PageLoadCallback(this), false, false, (LoadingListener) fragment);
    }

    /**
     * Styles the fragment's record container. With items, it gets a 5dp left margin and a plain
     * background. When empty, it gets a 15dp left margin and a rounded background. Other fragments
     * are left alone.
     */
    final void updateRecordLayout() {
        if (fragment instanceof UserCenterFragment) {
            if (getItemCount() > 0) {
                ((ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llRecord.getLayoutParams()).setMargins(
                        DensityUtils.dp2px(context, 5.0F), DensityUtils.dp2px(context, 10.0F), DensityUtils.dp2px(context, 15.0F), 0
                );
                ((UserCenterFragment) fragment).llRecord.setLinearBackground(R.color.common_bg_color);
            } else {

                ((ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llRecord.getLayoutParams()).setMargins(
                        DensityUtils.dp2px(context, 15.0F), DensityUtils.dp2px(context, 10.0F), DensityUtils.dp2px(context, 15.0F), 0
                );
                ((UserCenterFragment) fragment).llRecord.setLinearBackground(R.drawable.bg_common_fg_z1_radius_6);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removes the listener added in onAttachedToRecyclerView, so a detached list no longer
        // triggers loads.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // Kept for LoadMoreScrollListener, which compares the last visible position with the
            // item count.
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_center_record;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView ivImg = holder.getView(R.id.img_cover);
        TextView tvTitle = holder.getView(R.id.txt_name);
        ProgressBar progress = holder.getView(R.id.progressBar);

        MovieListItemModel item = data.get(position);

        ImageLoader2.load(item.getHcover(), ivImg, context);
        // The percentage is parsed mdur divided by parsed sec, times 100, rounded. A parsed sec of
        // 0 is replaced by 1 so the division never divides by zero.
        progress.setProgress(Math.round((float) (TimeUtils.parseSeconds(item.getMdur()) / (TimeUtils.parseSeconds(item.getSec()) == 0 ? 1 : TimeUtils.parseSeconds(item.getSec())) * 100)));

        // Type 2 items get the episode number appended through the "第%d集" pattern ("episode %d"),
        // using the default locale.
        if (item.getTypeid() == 2) {
            tvTitle.setText(item.getMname() + String.format(Locale.getDefault(), "第%d集", item.getEpisode()));
        } else {
            tvTitle.setText(item.getMname());
        }
        // A new listener is set on every bind, so a recycled view opens the item that is now bound
        // to it.
        ivImg.setOnClickListener(new MovieItemClickListener(this, item));
    }
}
