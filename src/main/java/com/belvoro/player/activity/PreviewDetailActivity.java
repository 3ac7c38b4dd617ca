/*
 * Shows a preview detail screen with a title bar (back and share buttons), a header image, name,
 * info and description fields, and a two-column grid of preview items. initViews looks up every
 * view and then configures the title bar, so the lookups must come first. initData then attaches
 * the grid and fills it. The header image address and the seven grid entries are fixed in code,
 * not loaded from a request, and nothing is read from the intent.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.PreviewAdapter;
import com.belvoro.player.model.PreviewItemModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.ShareItemDialog;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预告详情页
 */

public class PreviewDetailActivity extends BaseActivity {

    private TitleView titleView;

    private AspectRatioImageView headerImage;
    private TextView nameText, infoText;
    private ExpandableTextView descText;

    private RecyclerView recyclerView;
    private PreviewAdapter previewAdapter;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_preview_detail;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_view);
        headerImage = findViewById(R.id.img_header);
        nameText = findViewById(R.id.txt_name);
        infoText = findViewById(R.id.txt_info);
        descText = findViewById(R.id.txt_des);
        recyclerView = findViewById(R.id.recycler_view);
        // Runs only after every findViewById above, because it uses titleView.
        initListeners();
    }

    private void initListeners() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C),
                getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // The share button builds a ShareItemDialog with false and shows it through this
        // activity's support fragment manager.
        titleView.setRightBtnImg(R.mipmap.ic_nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareItemDialog.newInstance(false)
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void initData() {
        previewAdapter = new PreviewAdapter(activity);
        // The span count of 2 must match the first argument of GridSpacingDecoration, which spaces
        // items per column; the two 20 values are handed to the decoration unchanged.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2,20,20));
        recyclerView.setAdapter(previewAdapter);

        // The header image is loaded from a fixed address into headerImage, using this activity as
        // the loading context.
        ImageLoader2.display("https://gss2.bdstatic.com/-fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike272%2C5%2C5%2C272%2C90/sign=6b90cd4d2134349b600b66d7a8837eab/ac345982b2b7d0a2424928cac2ef76094a369ae0.jpg",
                headerImage,activity);

        // Seven default-constructed PreviewItemModel entries fill the grid, so it shows four rows
        // with one cell in the last. addAll passes them to the adapter in one call.
        List<PreviewItemModel> models = new ArrayList<>();
        for (int i=0;i<7;i++){
            models.add(new PreviewItemModel());
        }
        previewAdapter.addAll(models);
    }

    /**
     * Sends an empty bundle, which matches parseIntent reading nothing.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, PreviewDetailActivity.class,new Bundle());
    }
}
