/*
 * Bottom dialog that shows the video sources available for casting in a grid-spaced list.
 * newInstance copies the source list and selected index into arguments, initViews reads them back,
 * afterViews builds the adapter over that list, and initData attaches an item-touch listener that
 * handles selection. The CastSourceSelectListener interface carries an index and a vid for a
 * chosen source.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.config.App;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CastSourceListDialog extends DetailBottomBaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseRecyclerAdapter<SwitchVideoModel> adapter;
    /**
     * Null until initViews reads arguments, and stays null if the dialog was created without them.
     */
    List<SwitchVideoModel> sourceList;
    /**
     * 0 when there are no arguments, since getInt defaults to 0 for a missing key.
     */
    int selectedIndex;

    CastSourceSelectListener listener;

    public interface CastSourceSelectListener{
        void onSourceSelected(int index, String vid);
    }
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_detail_cast_source;
    }

    @Override
    protected void afterViews() {
        adapter = new CastSourceAdapter(this,context, sourceList);
        // 40 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context,40.0F)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sourceList = bundle.getParcelableArrayList(this.getString(R.string.intent_key_parcelable_array_list));
            selectedIndex = bundle.getInt(this.getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void initData() {
        recyclerView.addOnItemTouchListener(new CastSourceItemClickAdapter(this));
    }

    public static CastSourceListDialog newInstance(List<SwitchVideoModel> sourceList, int selectedIndex){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable_array_list),
                new ArrayList<>(sourceList));
        bundle.putInt(App.getInstance().getString(R.string.intent_key_integer),selectedIndex);
        CastSourceListDialog dialog = new CastSourceListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(CastSourceSelectListener listener) {
        this.listener = listener;
    }
}
