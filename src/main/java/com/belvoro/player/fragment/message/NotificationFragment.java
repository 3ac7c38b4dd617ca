/*
 * Shows notification messages as a vertical list inside the shared message-center layout, wrapped
 * by a LoadManager that supplies loading and empty states. findViews takes the RecyclerView from
 * the inflated root. setupViews then wraps it, which puts it in the loading state, and afterwards
 * sets the layout manager, spacing and a NotificationAdapter tied to this fragment. readArguments
 * and loadData have empty bodies here.
 */
package com.belvoro.player.fragment.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NotificationAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.BaseLazyFragment;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.push.SafeClickListener;
import com.zhangyf.loadmanagerlib.LoadManager;

public class NotificationFragment extends BaseLazyFragment {
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    private LoadManager loadManager;

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_center;
    }

    @Override
    protected void readArguments() {
    }

    @Override
    public void findViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    public void initLoadManager() {
        // Relies on findViews having already set recyclerView. The callback draws only the empty
        // state; the loading view is left as inflated.
        loadManager = LoadManager.wrap(recyclerView, new SafeClickListener() {

            @Override
            public void bindLoadingView(View view) {

            }

            @Override
            public void bindEmptyView(View view) {
                ImageView imageView = view.findViewById(R.id.img_empty);
                TextView textView = view.findViewById(R.id.txt_empty_tip);
                // The empty state uses the message placeholder image and a fixed tip, so the
                // wrapped empty view must contain img_empty and txt_empty_tip.
                imageView.setImageResource(R.mipmap.blank_message);
                textView.setText("暂无消息");

            }
        });
        loadManager.showLoading();
    }

    @Override
    public void setupViews() {
        // Wrapping comes first, while the list still has no adapter, so the list opens on the
        // loading state.
        initLoadManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // DensityUtils converts 10dp to pixels for the gap between rows.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dpToPx(context, 10.0F)));
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }
}
