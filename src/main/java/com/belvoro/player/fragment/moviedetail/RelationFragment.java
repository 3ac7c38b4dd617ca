/*
 * Shows a horizontal strip of movies related to the current one and opens the tapped movie in
 * MovieDetailActivity. initViews reads the MovieDetailModel argument and finds the RecyclerView.
 * initListeners attaches a touch-based item click listener. loadData builds the adapter and
 * requests the related list by the movie's mid, and on success the response replaces the adapter's
 * data.
 */
package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.activity.MovieDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.RelationAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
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
 * Package: com.belvoro.player.fragment.moviedetail
 * Description: 关联影片界面
 */
public class RelationFragment extends BaseFragment {

    /**
     * loadData calls getMid on this, so the fragment expects arguments carrying a movie.
     */
    private MovieDetailModel movieDetail;

    private RecyclerView recyclerView;
    private RelationAdapter adapter;
    /**
     * Bundle.getParcelable returns null for an absent key, which leaves movieDetail null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_media_info;
    }

    @Override
    public void initViews() {
        readArguments();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListeners() {
        // Looks items up in the adapter created in loadData, so clicks rely on loadData having
        // run.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // position indexes adapter.getData() directly, so it must match the order of the
                // adapter's list.
                RelationMovieModel model = adapter.getData().get(position);
                // Only items with both a mid and a vid open. The vid is checked, but only the mid
                // and the cover are passed on.
                if (model!=null && !TextUtils.isEmpty(model.getMid()) && !TextUtils.isEmpty(model.getVid())){
                    MovieDetailActivity.startSingle(context,model.getMid(),model.getCover());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        // Built here rather than in initViews, so each loadData call gets a fresh adapter and
        // decoration.
        adapter = new RelationAdapter(this);
        // The list is horizontal and not reversed, so the related movies scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // One of the decoration's spacing arguments is 10dp converted to pixels; the other values
        // are passed as given.
        recyclerView.addItemDecoration(new GridSpacingDecoration(1,DensityUtils.dpToPx(context,10.0F),0,true,0));
        recyclerView.setAdapter(adapter);

        loadRelatedMovies(movieDetail.getMid());
    }


    /**
     * One request per loadData for the given movie id.
     */
    private void loadRelatedMovies(String mid){
        RequestModel requestParams = new RequestModel();
        requestParams.put("mid",mid);
        ApiClient.getService().getRelatedMovies(requestParams.getPriParams())
                .compose(RxSchedulers.<List<RelationMovieModel>>ioToMain())
                .subscribe(new HttpObserver<List<RelationMovieModel>>() {
                    @Override
                    protected void onSuccess(List<RelationMovieModel> data) {
                        // The old items are cleared first, and then the response list is set into
                        // the adapter.
                        adapter.clear();
                        adapter.setData(data);
                    }
                });
    }
}
