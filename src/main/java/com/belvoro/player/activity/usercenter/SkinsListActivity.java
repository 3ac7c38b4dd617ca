/*
 * Lists the available skins in a two-column grid, with the default skin first and the active skin
 * selected. requestSkins fetches the skins through ApiClient and hands the result to
 * SkinsListCallback. updateSkinList keeps only the skins the logged-in user's level allows. The
 * screen registers with EventBus while it is being created and unregisters in onDestroy. An event
 * of type 14 marks the list stale, and the next onResume recolours the status bar and rebuilds the
 * list from skinList.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.SkinSelectAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SkinConfigModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

public class SkinsListActivity extends BaseActivity {

    private static final String topicsSkinParams = "m=belvoro&c=user&a=getTopicsSkin";
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SkinSelectAdapter adapter;
    /**
     * Set by the event handler and cleared in onResume, so each flagged change causes one rebuild
     * when the screen is shown again.
     */
    private boolean needsRefresh = false;

    /**
     * Not assigned in this class. updateSkinList calls size() on it, so it must hold a list before
     * a refresh is flagged.
     */
    List<SkinConfigModel> skinList;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy, so each created screen
        // registers once.
        EventBus.getDefault().register(this);
        return R.layout.act_skins_list;
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        recyclerView.addOnItemTouchListener(new SkinsListAdapter(this));
    }

    @Override
    protected void initData() {
        adapter = new SkinSelectAdapter(activity);
        // The grid uses two columns with 15 dp gaps between items and around the outer edges.
        recyclerView.addItemDecoration(new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 15.0F))
                .setVerticalSpacing(DensityUtils.dp2px(activity, 15.0F))
                .setSpanCount(2)
                .setIncludeEdge(true));
        recyclerView.setAdapter(adapter);
        requestSkins();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needsRefresh){
            needsRefresh = false;
            setStatusBarColor(SkinCompatResources.getColor(this,R.color.common_subject_color));
            updateSkinList(skinList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int type = EventFactory.getType(bundle);
        switch (type) {
            // Only event type 14 is acted on. Every other bundle type is ignored.
            case 14:
                needsRefresh = true;
                break;
        }
    }

    private void requestSkins() {
        RequestModel requestModel = new RequestModel();
        // The private request parameters from RequestModel are sent, and the response is delivered
        // through RxSchedulers' schedulers to SkinsListCallback.
        ApiClient.getApi()
                .getTopicsSkin(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SkinsListCallback(this,this));

    }

    /**
     * Builds the shown list. Index 0 is always a new default-skin entry, and the skins from list
     * follow in their original order. A skin is kept if its levels contain 0, or contain 3, 4 or 5
     * equal to the user's level. Skins with no levels, and level values other than these, are
     * skipped. Example: a user at level 4 and a skin with levels [3, 4]. Level 3 does not match
     * and only leaves the switch, level 4 matches, and the skin is added once.
     */
    final void updateSkinList(List<SkinConfigModel> list) {
        //原默认皮肤实体
        SkinConfigModel model = new SkinConfigModel();
        model.setDefaultSkin(true);
        model.setName("官方默认");
        List<SkinConfigModel> updateList = new ArrayList<>();
        updateList.add(0, model);
        String id = skin.support.utils.SkinPreference.getInstance().getSkinName();
        // If the active skin is not among the added entries, the default entry at index 0 stays
        // selected.
        int selectPosition = 0;
        UserEntity user = DaoManager.getLoginUser();
        // With no logged-in user or no level, the level stays 0, so only skins with level 0 are
        // shown.
        int level = 0;
        if (user != null && user.getLevel() != null ) {
            level = user.getLevel();
        }
        for (int i = 0; i < list.size(); i++) {
            boolean selected = id.equals(list.get(i).getId());
            int[] levels = list.get(i).getLevelsInt();
            if (levels == null || levels.length == 0) {
                continue;
            }
            // each skin is added at most once, on its first matching level
            levelLoop:
            for (int l : levels) {
                switch (l) {
                    case 0:
                        updateList.add(list.get(i));
                        if(selected){
                            selectPosition = updateList.size()-1;
                        }
                        break levelLoop;
                    case 3:
                        if (level == 3) {
                            updateList.add(list.get(i));
                            if(selected){
                                selectPosition = updateList.size()-1;
                            }
                            break levelLoop;
                        }
                        // A plain break leaves only the switch, so the loop goes on to the skin's
                        // next level.
                        break;
                    case 4:
                        if (level == 4) {
                            updateList.add(list.get(i));
                            if(selected){
                                selectPosition = updateList.size()-1;
                            }
                            break levelLoop;
                        }
                        break;
                    case 5:
                        if (level == 5) {
                            updateList.add(list.get(i));
                            if(selected){
                                selectPosition = updateList.size()-1;
                            }
                            break levelLoop;
                        }
                        break;
                }
            }
        }


        // The selection is given to the adapter before the data, so the new list is drawn with it
        // already applied.
        adapter.selectPosition(selectPosition);
        adapter.setData(updateList);
    }

    public static void start(Context context) {
        ActivityNavigator.start(context, SkinsListActivity.class, new Bundle());
    }

}
