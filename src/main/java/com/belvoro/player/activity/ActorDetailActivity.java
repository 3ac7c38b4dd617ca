/*
 * Shows one person's detail page: a header with cover, names and summary, plus three horizontal
 * lists for works, stills and related people. parseIntent reads the person id, and initData builds
 * the three lists before it sends the request, because bindData fills those adapters. bindData
 * clears and refills a list only when its data is non-empty; otherwise it hides that list's
 * section. The response goes to an ActorDetailObserver, which is given this activity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.StaffProductAdapter;
import com.belvoro.player.adapter.recommend.StaffAdapter;
import com.belvoro.player.adapter.staff.ActorPhotosAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StaffDetailModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

public class ActorDetailActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_avatar)
    AspectRatioImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_name_en)
    TextView txtNameEn;
    @BindView(R.id.txt_des)
    TextView txtDes;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.recycler_works)
    RecyclerView recyclerWorks;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.recycler_photos)
    RecyclerView recyclerPhotos;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.recycler_friends)
    RecyclerView recyclerFriends;

    /**
     * Read from the intent extras under the intent_key_id string; it stays null when the intent
     * has no extras.
     */
    private String staffId;
    private StaffProductAdapter worksAdapter;
    private ActorPhotosAdapter photosAdapter;
    private StaffAdapter friendsAdapter;

    ActorDetailModel detail;

    /**
     * Sends the id as "stfid" with flag 1 and page 0, so a single fixed page is requested, unlike
     * the paged comment screens.
     */
    private void loadDetail() {
        RequestModel requestModel=new RequestModel();
        requestModel.put("stfid", staffId);
        requestModel.put("flag", 1);
        requestModel.put("page", 0);
        // getPriParams turns the request map into the call's parameters, and RxSchedulers sets the
        // threads the call runs and reports on.
        ApiClient.getApi().getActorDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActorDetailObserver(this, this));
    }

    @Override
    protected void initData() {
        // All three lists use the same setup: a horizontal LinearLayoutManager, a one-row spacing
        // decoration of 10dp converted to pixels, and a new adapter.
        worksAdapter = new StaffProductAdapter(activity);
        recyclerWorks.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerWorks.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dp2px(activity, 10.0F), 0, true, 0));
        recyclerWorks.setAdapter(worksAdapter);

        photosAdapter = new ActorPhotosAdapter(activity);
        recyclerPhotos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerPhotos.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dp2px(activity, 10.0F), 0, true, 0));
        recyclerPhotos.setAdapter(photosAdapter);

        friendsAdapter = new StaffAdapter(activity);
        recyclerFriends.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerFriends.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dp2px(activity, 10.0F), 0, true, 0));
        recyclerFriends.setAdapter(friendsAdapter);

        // This runs last so every adapter already exists when bindData writes into it.
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_actor_detail;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            staffId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
    }

    /**
     * detail must be non-null because it is dereferenced at once. A null staff detail leaves the
     * header untouched. For each section, clearing before addAll means a second call replaces the
     * items instead of appending. For example, two calls with 5 products each still show 5.
     */
    void bindData(ActorDetailModel detail) {
        if (detail.getStaffDetail() != null) {
            StaffDetailModel staffDetail = detail.getStaffDetail();
            // An empty or null cover URL hides the avatar view entirely instead of loading nothing
            // into it.
            if (TextUtils.isEmpty(staffDetail.getCover())) {
                imgAvatar.setVisibility(View.GONE);
            } else {
                imgAvatar.setVisibility(View.VISIBLE);
                ImageLoader2.display(staffDetail.getCover(), imgAvatar, activity);
            }


            txtName.setText(staffDetail.getNameChs());
            txtNameEn.setText(staffDetail.getNameEn());
            txtDes.setText(staffDetail.getSummary());
            // The title bar reuses the Chinese name, so it is updated only when the staff detail
            // is present.
            titleView.setTitle(staffDetail.getNameChs());
        }

        // A section with an empty list is hidden, not left as an empty strip.
        if (ListUtils.isNotEmpty(detail.getProducts())) {
            llWorks.setVisibility(View.VISIBLE);
            worksAdapter.clear();
            worksAdapter.addAll(detail.getProducts());
        } else {
            llWorks.setVisibility(View.GONE);
        }

        if (ListUtils.isNotEmpty(detail.getStills())) {
            llPhotos.setVisibility(View.VISIBLE);
            photosAdapter.clear();
            photosAdapter.addAll(detail.getStills());
        } else {
            llPhotos.setVisibility(View.GONE);
        }

        if (ListUtils.isNotEmpty(detail.getRelavant())) {
            llFriends.setVisibility(View.VISIBLE);
            friendsAdapter.clear();
            friendsAdapter.addAll(detail.getRelavant());
        } else {
            llFriends.setVisibility(View.GONE);
        }
    }


    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String staffId) {
        // An empty or null id returns without starting the page, so the activity is never opened
        // without an id.
        if (TextUtils.isEmpty(staffId)) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), staffId);
        ActivityNavigator.start(context, ActorDetailActivity.class, bundle);
    }
}
