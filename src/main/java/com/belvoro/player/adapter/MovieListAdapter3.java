/*
 * Lists a user's collected movies in pages and loads more as the list scrolls. Paging state lives
 * here in pageInfo and loading. LoadMoreScrollListener2 reads this state to call loadPage, and
 * MovieListCallback updates it, replaces or appends rows, then calls refreshCollectionLayout. The
 * host fragment must implement LoadingListener, because loadPage casts it to that type.
 */
package com.belvoro.player.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class MovieListAdapter3 extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * Current page and paging limits, shared with the scroll listener and the callback.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    /**
     * True from a request's start until it succeeds or fails; while it is set, the scroll listener
     * does not load.
     */
    boolean loading = false;

    public MovieListAdapter3(Fragment context) {
        super(context);
        fragment = context;
    }

    /**
     * Stays null unless the RecyclerView uses a LinearLayoutManager; while it is null, the scroll
     * listener never loads more.
     */
    LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener2(this);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        // Removed again on detach, so the listener is not left on a RecyclerView this adapter no
        // longer serves.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_center_collect;
    }

    public void loadPage(int page) {
        // The fragment is cast to LoadingListener here, so a fragment that does not implement it
        // throws ClassCastException.
        CollectCacheManager.getInstance().fetchCollectList(page, new MovieListCallback(this), false,false, (LoadingListener) fragment);
    }

    /**
     * Runs only inside UserCenterFragment. With rows, the collection block gets a 5dp left margin
     * and a plain background color; when empty, it gets a 15dp left margin and a rounded drawable.
     */
    final void refreshCollectionLayout() {
        if (fragment instanceof UserCenterFragment) {
            if (getDataCount() > 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llCollection.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 15f), 0);
                ((UserCenterFragment) fragment).llCollection.setLinearBackground(R.color.common_bg_color);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llCollection.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 15f), 0);
                ((UserCenterFragment) fragment).llCollection.setLinearBackground(R.drawable.bg_common_fg_z1_radius_6);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView coverImage = holder.getView(R.id.img_cover);
        TextView lastTime = holder.getView(R.id.txt_last_episode);
        MovieListItemModel model = data.get(position);
        ImageLoader2.displayImage(model.getVcover(), coverImage, context);
        if (TextUtils.isEmpty(model.getLatestEpisode())) {
            lastTime.setVisibility(View.GONE);
        } else {
            lastTime.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.str_release_to));
            // index marks where the episode text begins, so only the episode, not the prefix
            // string, gets the color span.
            int index = builder.length();
            builder.append(model.getLatestEpisode());
            builder.setSpan(
                    new ForegroundColorSpan(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color)),
                    index,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastTime.setText(builder);
        }
        // A new listener on each bind ties the click to the model now shown in this recycled row.
        holder.itemView.setOnClickListener(new MovieItemClickListener2(this, model));
    }
}
