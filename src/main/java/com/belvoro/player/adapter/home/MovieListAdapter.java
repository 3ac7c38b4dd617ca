/*
 * Shows the user's collected movies as a horizontal list and can page more of them in. The
 * constructor derives paging state from the preloaded list. loadPage fetches further pages through
 * CollectCacheManager with MovieListCallback, which sets the loading flag and replaces or appends
 * data. A PagedScrollListener is attached only while the adapter sits on a RecyclerView.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class MovieListAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    /**
     * Paging state seeded in the constructor and then replaced by each fetched page's paging data.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    MovieCategoryModel category;
    LinearLayoutManager layoutManager;
    /**
     * True from a request's start until its success or error, as set by MovieListCallback.
     */
    boolean loading = false;

    public MovieListAdapter(Context context, MovieCategoryModel subject) {
        super(context, subject.getMovlist());
        this.category = subject;
        if (ListUtils.isNotEmpty(subject.getMovlist())) {
            int pageSize = 20;
            int listSize = subject.getMovlist().size();
            // Page size is taken as 20. A list of 45 gives cur 2 and totalPage 3; fewer than 20
            // items leave pageInfo at its defaults.
            if (listSize >= pageSize) {
                int page = listSize / pageSize;
                pageInfo.setCur(page);
                pageInfo.setTotalPage(page + 1);
            }
        }
    }

    final void loadPage(int page) {
        // context must implement LoadingListener, or the cast fails.
        CollectCacheManager.getInstance().fetchCollectList(page, new MovieListCallback(this), false, false, (LoadingListener) context);
    }

    private RecyclerView.OnScrollListener scrollListener = new PagedScrollListener(this);

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_home_collect_list;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtEpisode = holder.getView(R.id.txt_last_episode);

        final MovieListItemModel m = data.get(position);

        ImageLoader2.displayCover(m.getVcover(), m.getMname(), imgCover, context, 4);

        if (TextUtils.isEmpty(m.getLatestEpisode())) {
            txtEpisode.setVisibility(View.GONE);
        } else {
            txtEpisode.setVisibility(View.VISIBLE);

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            spannableBuilder.append(context.getString(R.string.str_release_to));
            spannableBuilder.append(context.getString(R.string.space));
            // The span starts after the label and the space, so only the episode text gets the
            // subject color.
            int start = spannableBuilder.length();
            spannableBuilder.append(m.getLatestEpisode());
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_subject1_color));
            spannableBuilder.setSpan(span, start, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtEpisode.setText(spannableBuilder);
        }
        holder.itemView.setOnClickListener(new PagedClickListener(this, m));

        // Attaches the preview long press only when context is a BaseActivity.
        MovieHomeAdapter.bindLongClick(m, holder.itemView, context);

    }
}
