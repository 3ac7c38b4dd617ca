package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
     * fillData calls getMid on this, so the fragment expects arguments carrying a movie.
     */
    private MovieDetailModel movieDetail;

    private RecyclerView recyclerView;
    private RelationAdapter adapter;
    @Override
    protected void readArguments() {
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
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void setListeners() {
        // Looks items up in the adapter created in fillData, so clicks rely on fillData having
        // run.
        recyclerView.a(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                RelationMovieModel model = adapter.getData().get(position);
                // Opens the related movie only when both mid and vid are non-empty; other rows
                // ignore taps.
                if (model!=null && !TextUtils.isEmpty(model.getMid()) && !TextUtils.isEmpty(model.getVid())){
                    MovieDetailActivity.startSingle(context,model.getMid(),model.getVid());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
    }

    @Override
    protected void fillData() {
        // Built here rather than in initView, so each fillData call gets a fresh adapter and
        // decoration.
        adapter = new RelationAdapter(this);
        // Related movies scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.a(new GridSpacingDecoration(1,DensityUtils.dpToPx(context,10.0F),0,true,0));
        recyclerView.setAdapter(adapter);

        loadRelatedMovies(movieDetail.getMid());
    }


    /**
     * One request per fillData for the given movie id.
     */
    private void loadRelatedMovies(String mid){
        RequestModel requestParams = new RequestModel();
        requestParams.put("mid",mid);
        ApiClient.getService().getRelatedMovies(requestParams.getPriParams())
                .a(RxSchedulers.<List<RelationMovieModel>>ioToMain())
                .e(new HttpObserver<List<RelationMovieModel>>() {
                    @Override
                    protected void onSuccess(List<RelationMovieModel> data) {
                        // Cleared first so no items from an earlier load remain beside the new
                        // list.
                        adapter.clear();
                        adapter.setData(data);
                    }
                }).b();
    }
}
