package com.belvoro.player.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NotificationAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.BaseLazyFragment;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.callback.EmptyViewCallback;
import com.zhangyf.loadmanagerlib.c;

/**
 * Message tab for notifications. Layout, spacing and empty-state setup match
 * RecommendMessageFragment; only the adapter differs.
 */
public class NotificationFragment extends BaseLazyFragment {
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    private c loadManager;

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_center;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initLoadManager() {
        // Relies on initView having already set recyclerView. The callback draws only the empty
        // state; the loading view is left as inflated.
        loadManager = c.a(recyclerView, new EmptyViewCallback() {

            @Override
            public void onLoading(View view) {

            }

            @Override
            public void onEmpty(View view) {
                // The empty view must contain img_empty and txt_empty_tip, or the calls below hit
                // a null view.
                ImageView imageView = (ImageView) view.findViewById(R.id.img_empty);
                TextView textView = (TextView) view.findViewById(R.id.txt_empty_tip);
                imageView.setImageResource(R.mipmap.blank_message);
                textView.setText("暂无消息");

            }
        });
        loadManager.d();
    }

    @Override
    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A 10dp gap between items, converted to pixels for the screen density, e.g. 20px at
        // density 2.0.
        recyclerView.a(new GridSpacingDecoration(DensityUtils.dpToPx(context, 10.0F)));
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing is fetched here, so the list keeps whatever the adapter starts with.
     */
    @Override
    protected void onLazyLoad() {

    }
}
