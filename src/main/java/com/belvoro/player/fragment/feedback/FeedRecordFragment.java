/*
 * Shows the user's feedback records. loadData adds 20dp edge spacing, attaches an adapter created
 * with a false flag and requests the records from getFeedbackRecords. FeedRecordCallback then
 * fills the adapter. setNeedRefresh marks the list stale, and the next onVisible reloads it once.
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

public class FeedRecordFragment extends LazyLoadFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    FeedBackAdapter adapter;

    boolean needRefresh = false;

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (needRefresh) {
            // The flag is reset before loading, so later visibility changes do not fetch again
            // until setNeedRefresh(true) is called.
            needRefresh = false;
            loadRecords();
        }
    }

    private void loadRecords() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getApi().getFeedbackRecords(requestModel
                .getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedRecordCallback(this, this));
    }

    @Override
    protected void loadData() {
        recyclerView.addItemDecoration(new GridSpacingDecoration()
                .setSpacing(DensityUtils.dp2px(context, 20.0F))
                .setIncludeEdge(true));
        // Must exist before loadRecords runs, because FeedRecordCallback writes into
        // fragment.adapter and the onVisible reload calls loadRecords again.
        adapter = new FeedBackAdapter(context, false);
        recyclerView.setAdapter(adapter);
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
