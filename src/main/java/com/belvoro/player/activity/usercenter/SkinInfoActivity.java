/*
 * Shows a preview of one skin from a list, with a strip that selects among the skins and a button
 * that applies the chosen one. start packs the position and list into a Bundle, parseIntent reads
 * them back, and initData colours the bars from the skin's subject colour and fills both lists.
 * Clicking the button offers VIP when the skin needs permission. Otherwise it downloads the skin
 * zip into the app's files directory if that file is not there yet, or loads it directly. A
 * download still running is cancelled when a new one starts and in onDestroy.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.SkinPreviewAdapter;
import com.belvoro.player.adapter.SkinSelectAdapter;
import com.belvoro.player.model.SkinConfigModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import skin.support.content.res.SkinCompatResources;
import com.blankj.utilcode.util.BarUtils;

public class SkinInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SkinPreviewAdapter adapter;
    SkinSelectAdapter indexAdapter;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.recycler_view_index)
    RecyclerView recyclerViewIndex;
    @BindView(R.id.view_bg_index)
    View viewBg;
    private DirectoryUtil downloader;
    /**
     * This is the current index into skinList. It is read from the intent and used by the button
     * handler to pick the entry to apply.
     */
    int position;
    private ArrayList<SkinConfigModel> skinList;

    /**
     * With a null or empty list the screen is never opened.
     */
    public static void start(Context context, int position, ArrayList<SkinConfigModel> skinList) {
        if (ListUtils.isEmpty(skinList)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_position), position);
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable_array_list), skinList);
        ActivityNavigator.start(context, SkinInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_skin_info;
    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        // Colours the status bar with a translucent resource colour and moves the title view down
        // by the status bar height, so the title is not drawn under the bar.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_80000000));
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        return false;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, position stays 0 and skinList stays null, so initData builds nothing.
        if (bundle != null) {
            position = bundle.getInt(getString(R.string.intent_key_position));
            skinList = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        recyclerViewIndex.addOnItemTouchListener(new SkinItemClickListener(this));
    }

    @Override
    protected void initData() {
        if (ListUtils.isNotEmpty(skinList)) {
            position = MathUtils.clamp(position, 0, skinList.size());
            final SkinConfigModel configModel = skinList.get(position);
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other subject colour string.
            int color = Color.parseColor(configModel.getSubjectColor());
            BarUtils.setStatusBarColor(activity, color);
            titleView.setBgColor(color, SkinCompatResources.getColor(activity, R.color.common_level1_base_color));
            viewBg.setBackgroundColor(Color.parseColor(configModel.getSubjectColor()));
            adapter = new SkinPreviewAdapter(activity, new ArrayList<>(configModel.getPreview()));
            recyclerView.addItemDecoration(new GridSpacingDecoration()
                    .setHorizontalSpacing(DensityUtils.dp2px(activity, 15.0F))
                    .setOrientation(0)
                    .setIncludeEdge(true));
            recyclerView.setAdapter(adapter);
            txtName.setText(configModel.getName());
            // A skin counts as in use when the skin name stored by SkinPreference equals this
            // config's id. In that case the button shows the in-use label and is disabled.
            boolean selectedSkin = skin.support.utils.SkinPreference.getInstance().getSkinName().equals(configModel.getId());
            btnChange.setText(selectedSkin ? "使用中" : "立即使用");
            btnChange.setClickable(!selectedSkin);
            btnChange.setEnabled(!selectedSkin);
            indexAdapter = new SkinSelectAdapter(activity, skinList, position, true);
            recyclerViewIndex.addItemDecoration(new GridSpacingDecoration()
                    .setHorizontalSpacing(DensityUtils.dp2px(activity, 15.0F))
                    .setOrientation(0)
                    .setIncludeEdge(true));
            recyclerViewIndex.setAdapter(indexAdapter);
        }
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked() {
        // The handler returns without doing anything when initData did not run or position is
        // outside the adapter's data.
        if (indexAdapter == null || ListUtils.isEmpty(indexAdapter.getData()) || position < 0 || position >= indexAdapter.getData().size()) {
            return;
        }
        SkinConfigModel configModel = (SkinConfigModel) indexAdapter.getData().get(position);
        // Without permission, a VIP dialog opens and the handler stops. SkinInfoConfirmListener
        // handles the positive button.
        if (!configModel.hasPermission()) {
            new CommonDialogBuilder(activity)
                    .setTitle("开通会员后可使用")
                    .setMessage("此主题为付费VIP会员特权，成为付费VIP会员后可专享所有个性主题")
                    .setNegativeButtonListener(null)
                    .setPositiveTextColor(SkinCompatResources.getColor(activity, R.color.common_golden1_color))
                    .setPositiveButton("开通VIP", new SkinInfoConfirmListener(this)).show();
            return;
        }
        // Applying the skin that is already active does nothing.
        if (skin.support.utils.SkinPreference.getInstance().getSkinName().equals(configModel.getId())) {
            return;
        }
        // A name and a zip are both needed, because the zip locates the file and the download.
        if (TextUtils.isEmpty(configModel.getName()) || TextUtils.isEmpty(configModel.getZip())) {
            return;
        }
        // Skins are cached under filesDir/skins, named from the zip reference by
        // FileUtil.getFileName. A file already there is reused without downloading again.
        String path = activity.getFilesDir().getAbsolutePath() + File.separator + "skins";
        FileUtil.createDir(path);
        File file = new File(path, FileUtil.getFileName(configModel.getZip()));

        // A directory at that path also counts as missing and leads to a download.
        if (!file.exists() || !file.isFile()) {
            // Only one download runs at a time. The earlier one is cancelled before its reference
            // is replaced.
            if (downloader != null) {
                downloader.cancel();
            }
            downloader = new DirectoryUtil(configModel.getZip(), file.getAbsolutePath(), new SkinDownloadCallback(this, configModel));
            downloader.start();
        } else {
            applyDownloadedSkin(configModel);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any download still running when the screen is destroyed.
        if (downloader != null) {
            downloader.cancel();
        }
        super.onDestroy();
    }

    void applyDownloadedSkin(SkinConfigModel configModel) {
        // Asks SkinCompatManager to load the skin by its id. The result is reported to
        // SkinChangeCallback.
        skin.support.SkinCompatManager.getInstance().loadSkin(configModel.getId(), new SkinChangeCallback(this), Integer.MAX_VALUE);
    }

}
