/*
 * Lists RelationMovieModel entries for a movie in a horizontal row and opens the player for a
 * tapped one. initViews reads the MovieDetailModel parcelable and finds the RecyclerView,
 * initListeners adds the tap handler, and loadData sets up the adapter, layout and spacing before
 * fetching relations by the movie's mid. Each successful response replaces the row's contents.
 */
package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.RelationAdapter;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.List;

/**
 * 查看预告片fragment
 */
public class PrevueFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RelationAdapter adapter;
    private MovieDetailModel movieDetail;

    @Override
    public int getLayoutId() {
        return R.layout.frag_media_info;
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
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListeners() {
        // The adapter is set later in loadData. It is only read on a tap, and by then it
        // exists.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's data directly, with no header offset.
                RelationMovieModel model = adapter.getData().get(position);
                // Playback needs both mid and vid non-empty; tapping an entry lacking either does
                // nothing, and subject is passed along as the third argument.
                if (model != null && !TextUtils.isEmpty(model.getMid()) && !TextUtils.isEmpty(model.getVid())) {
                    VideoPlayerActivity.start(context, model.getMid(), model.getVid(), model.getSubject());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        adapter = new RelationAdapter(this);
        // Horizontal and not reversed, so items run in list order from the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The 10 dp gap is converted by DensityUtils for this screen before it reaches the
        // decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dpToPx(context, 10.0F), 0, true, 0));
        recyclerView.setAdapter(adapter);
        // Relies on readArguments in initViews having set movieDetail.
        loadRelations(movieDetail.getMid());
    }

    /**
     * 获取预告片
     */
    private void loadRelations(String mid) {
        //发起请求
        RequestModel request = new RequestModel();
        request.put("mid", mid);

        // Local class so onSuccess can reach this fragment's adapter; clear then addAll makes each
        // response replace the row rather than append to it.
        class RelationObserver extends HttpObserver<List<RelationMovieModel>> {
            @Override
            protected void onSuccess(List<RelationMovieModel> data) {
                adapter.clear();
                adapter.addAll(data);
            }
        }
        ApiClient.getService()
                .getRelations(request.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RelationObserver());
    }
}
