/*
 * Shows feedback help entries in a RecyclerView. loadData adds a 20dp spacing decoration that
 * includes the edges, creates the adapter with a true flag and attaches it, then requests the
 * entries. loadRecords sends an empty RequestModel's params to getFeedbackHelp, and
 * FeedHelpCallback fills the adapter with the result.
 */
package com.belvoro.player.fragment.feedback;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.FeedBackAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.LazyLoadFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;

public class FeedHelpFragment extends LazyLoadFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    FeedBackAdapter adapter;

    @Override
    public void initData() {

    }

    private void loadRecords() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getApi().getFeedbackHelp(requestModel
                .getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedHelpCallback(this, this));
    }

    @Override
    protected void loadData() {
        recyclerView.addItemDecoration(new GridSpacingDecoration()
                .setSpacing(DensityUtils.dp2px(context, 20.0F))
                .setIncludeEdge(true));
        adapter = new FeedBackAdapter(context, true);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because FeedHelpCallback writes straight into
        // fragment.adapter.
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_feed_back_record;
    }

    @Override
    protected void initViews() {

    }

}
