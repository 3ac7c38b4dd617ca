/*
 * Lists recommendation messages vertically in the same message-center layout that the notification
 * list uses, with a LoadManager wrapper for its loading and empty views. findViews finds the
 * RecyclerView. setupViews wraps it before giving it a LinearLayoutManager, 10dp spacing and a
 * RecommendMessageAdapter built with this fragment. Nothing is read from the arguments, and
 * loadData has no body.
 */
package com.belvoro.player.fragment.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.RecommendMessageAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.BaseLazyFragment;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.push.SafeClickListener;
import com.zhangyf.loadmanagerlib.LoadManager;

public class RecommendMessageFragment extends BaseLazyFragment {
    private RecyclerView recyclerView;
    private RecommendMessageAdapter adapter;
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
        // Needs recyclerView from findViews first. Only the empty state is customised, with the
        // message placeholder image and tip text.
        loadManager = LoadManager.wrap(recyclerView, new SafeClickListener() {

            @Override
            public void bindLoadingView(View view) {

            }

            @Override
            public void bindEmptyView(View view) {
                ImageView imageView = view.findViewById(R.id.img_empty);
                TextView textView = view.findViewById(R.id.txt_empty_tip);
                imageView.setImageResource(R.mipmap.blank_message);
                textView.setText("暂无消息");

            }
        });
        // The wrapped list shows its loading state at once, before setupViews attaches the
        // adapter.
        loadManager.showLoading();
    }

    @Override
    public void setupViews() {
        initLoadManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The 10dp gap is turned into pixels, so it scales with screen density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dpToPx(context, 10.0F)));
        // The adapter receives the fragment itself rather than the context.
        adapter = new RecommendMessageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }
}
