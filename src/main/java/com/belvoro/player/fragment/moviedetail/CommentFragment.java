/*
 * Shows one movie's comments in a vertical list. initViews reads the MovieDetailModel parcelable
 * and finds the RecyclerView; loadData then builds and attaches the adapter and requests comments
 * by the movie's mid, and a successful response replaces the list contents.
 */
package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CommentAdapter;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.CommentModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import java.util.List;

/**
 * 用户评论Fragment
 */
public class CommentFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private MovieDetailModel movieDetail;

    @Override
    public int getLayoutId() {
        return R.layout.frag_comment;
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
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        // loadData needs recyclerView found and movieDetail read by initViews before it runs; the
        // observer later fills this same adapter.
        adapter = new CommentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        loadComments(movieDetail.getMid());
    }

    /**
     * 获取用户评论
     */
    private void loadComments(String mid) {
        //发起请求
        RequestModel request = new RequestModel();
        // mid is the only field set on this request before getPriParams reads its parameters.
        request.put("mid", mid);

        // A local class keeps a reference to this fragment, so onSuccess can reach adapter;
        // clearing before addAll makes a repeated request replace rows instead of duplicating
        // them.
        class CommentObserver extends HttpObserver<List<CommentModel>> {
            @Override
            protected void onSuccess(List<CommentModel> data) {
                adapter.clear();
                adapter.addAll(data);
            }
        }
        ApiClient.getService()
                .getComments(request.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new CommentObserver());
    }
}
