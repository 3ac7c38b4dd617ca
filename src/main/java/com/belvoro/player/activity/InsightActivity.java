/*
 * Shows a vertically scrolled list of preview videos in which one shared player plays the current
 * item. It starts either from a list and position handed over by startWithTransition, playing that
 * item at once, or from an empty adapter filled page by page through loadListPage and
 * bindPageData. initViews builds the player options, the load manager and the listeners, and
 * parseIntent sets needsInitialLoad, so both must run before initData. Playback pauses and resumes
 * with the activity, an EventBus event can mark the current item for refresh on the next resume,
 * and a gesture guide may be overlaid.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.InsightAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.GuideView;
import com.belvoro.player.widget.InsightNavLayout;
import com.belvoro.player.widget.media.ControlsOverlay;
import com.belvoro.player.widget.media.InsightPlayer;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class InsightActivity extends BaseActivity {

    /**
     * Also serves as the GuideView key checked by showGuide.
     */
    public static final String TAG = "InsightActivity";

    ControlsOverlay videoManager;
    LinearLayoutManager layoutManager;
    InsightAdapter adapter;
    PageInfoModel pageInfo=new PageInfoModel();
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    boolean isLoading=false;
    /**
     * Cleared by parseIntent when a non-empty list arrives; initData then shows that list instead
     * of requesting pageInfo's current page.
     */
    boolean needsInitialLoad=true;
    private NetInfoModule netInfoModule;
    /**
     * Replaced in initViews by the NetInfoModule's current type; getNetworkType returns it.
     */
    String connectionType="NORMAL";

    public String getNetworkType(){
        return connectionType;
    }

    public static void start(Context context){
        ActivityNavigator.startActivity(context, InsightActivity.class,new Bundle());
    }

    /**
     * Puts the start index and the list in the bundle. When sharedView is visible the new screen
     * scales up from that view's measured bounds; otherwise, including a null view, it opens
     * without the animation.
     */
    public static void startWithTransition(Context context, List<PrevueModel> data, int initPosition, View sharedView){
        Bundle bundle=new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_integer),initPosition);
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable_array_list),(ArrayList)data);
        if(sharedView==null||sharedView.getVisibility()!=View.VISIBLE) {
            ActivityNavigator.startActivity(context, InsightActivity.class, bundle);
        }else{
            androidx.core.app.ActivityOptionsCompat options =
                    androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(
                            sharedView,0,0, sharedView.getMeasuredWidth(), sharedView.getMeasuredHeight());
            Intent intent=new Intent(context,InsightActivity.class);
            intent.putExtras(bundle);
            androidx.core.content.ContextCompat.startActivity(context, intent, options.toBundle());
        }
    }

    @Override
    protected void parseIntent() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // A missing index reads as 0; a null or empty list leaves needsInitialLoad true, so
            // initData falls back to loading from the server.
            position=bundle.getInt(getString(R.string.intent_key_integer));
            dataList=bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
            if(ListUtils.isNotEmpty(dataList)){
                needsInitialLoad=false;
            }
        }
    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        // Sets the status bar color to 0, which is fully transparent in ARGB, and then returns
        // false.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity,0);
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Registers for updateValue events during setup; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return R.layout.act_insight;
    }

    @BindView(R.id.view_drag)
    InsightNavLayout viewDrag;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share)
    ImageView imgShare;
    private float dragStartX;
    private float dragStartY;
    private float touchSlop;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Index of the item to scroll to and play when the list came through the intent.
     */
    private int position;
    private List<PrevueModel> dataList;

    @Override
    protected void initData() {
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        videoManager = new ControlsOverlay(activity,new InsightPlayer(activity));
        videoManager.setOptionBuilder(videoOptionBuilder);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // A handed-over list shows the content and enables dragging at once; otherwise the adapter
        // starts empty and the current page is requested. Both branches need loadManager and
        // videoOptionBuilder from initViews.
        if(!needsInitialLoad) {
            loadManager.showContent();
            viewDrag.setDragEnabled(true);
            adapter = new InsightAdapter(activity,dataList);
            adapter.setPlayer(videoManager, videoOptionBuilder);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(position);
            adapter.playVideo(position);
        }else{
            adapter = new InsightAdapter(activity);
            adapter.setPlayer(videoManager, videoOptionBuilder);
            recyclerView.setAdapter(adapter);
            loadListPage(pageInfo.getCur());
        }
        showGuide();
    }


    /**
     * Page 1 replaces the list and, with items, starts playback at item 0; later pages are
     * appended and leave the current item playing.
     */
    void bindPageData(ListPageModel<PrevueModel> ret) {
        // Reads pageInfo's current page, so that number must match the page whose result is being
        // bound when this runs.
        if(pageInfo.getCur()==1){
            adapter.setData(ret.getList());
        }else{
            adapter.addAll(ret.getList());
        }
        if(pageInfo.getCur()==1&&ListUtils.isNotEmpty(ret.getList())){
            adapter.playVideo(0);
        }
    }

    private Runnable delayedGuideTask;

    /**
     * Creates one InsightScrollChecker on first use and reuses it, posting it to run 400 ms later;
     * nothing is posted once recyclerView is null, as after unbinding.
     */
    final void scheduleGuide(){
        if(delayedGuideTask==null){
            delayedGuideTask=new InsightScrollChecker(this);
        }
        if(recyclerView!=null){
            recyclerView.postDelayed(delayedGuideTask,400L);
        }
    }

    /**
     * Each request sends the page number with typeid 1 on API version 2; the response goes to
     * InsightListObserver.
     */
    void loadListPage(int page) {
        RequestModel requestModel= new RequestModel();
        requestModel.put("page",page);
        requestModel.put("typeid",1);
        requestModel.setApiVersion(2);
        ApiClient.getInstance().getListPage(requestModel.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new InsightListObserver(this,this));
    }

    OrientationEventListener orientationListener;
    protected boolean isFullscreen;
    protected boolean isPaused;

    @Override
    protected void initViews() {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgClose);
        // Dragging stays off until there is content; initData turns it on only for a handed-over
        // list.
        viewDrag.setDragEnabled(false);
        viewDrag.setDragListener(new InsightNavListener(this));
        scrollListener=new InsightScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        // Players loop, lock fullscreen to landscape, do not auto-rotate and do not cache while
        // playing, and PlayCallback receives the player callbacks. The builder must exist before
        // initData passes it to ControlsOverlay and the adapter.
        videoOptionBuilder=new ControlsOverlay.PlayerListener();
        videoOptionBuilder.setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setLockLand(true)
                .setLooping(true)
                .setRotateViewAuto(false)
                .setVideoAllCallBack(new PlayCallback(this));
        // onHostResume is called right away so changes are reported from the start; onPause and
        // onResume later pair it with onHostPause.
        netInfoModule=new NetInfoModule(activity.getApplicationContext(), new NetChangeHandler2(this));
        connectionType=netInfoModule.getCurrentConnectionType();
        netInfoModule.onHostResume();
        // Wraps the recycler view so the loading, content and error states can be switched around
        // it.
        loadManager= com.zhangyf.loadmanagerlib.LoadManager.wrap(recyclerView, new InsightClickListener(this));
        orientationListener = new InsightOrientationListener(this, activity);
    }

    private ControlsOverlay.PlayerListener videoOptionBuilder;


    /**
     * Delivered on the main thread. Only event type 6 matters, and it only sets a flag that
     * onResume consumes, so the refresh waits until the screen is resumed again.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int eventType = EventFactory.getEventType(bundle);
        if (eventType == 6) {
            needRefreshOnResume = true;
        }
    }

    private boolean needRefreshOnResume=false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The listener is null if initViews never ran.
        if(orientationListener!=null){
            orientationListener.disable();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; when it reports handling it, the activity stays
        // open.
        if(videoManager.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requests details for one video id; InsightStatusCallback receives the result.
     */
    final void loadPrevueDetail(String vid){
        RequestModel requestModel=new RequestModel();
        requestModel.put("vid",vid);
        ApiClient.getInstance().getPrevueDetail(requestModel.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new InsightStatusCallback(this,this));
    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.img_share)
    public void onImgShareClicked() {
        // Does nothing on an empty list. Otherwise the video is paused and isPaused is set before
        // the share screen opens for the item at adapter.getPosition(), with the subject wrapped
        // in 《 》, so Home becomes 《Home》.
        if(adapter.getItemCount()>0){
            if(videoManager!=null){
                videoManager.getVideoPlayer().onVideoPause();
            }
            isPaused=true;
            PrevueModel model=adapter.getItem(adapter.getPosition());
            ShareCustomModelActivity.startCustomModel(activity,"《"+model.getSubject()+"》",model.getDescribes(),model.getVcover(),model.getCover(),"",model.getMid(),model.getMVid(),model.getTagid(), 2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses network tracking and the video and marks isPaused; onResume reverses each step.
        if(netInfoModule!=null) {
            netInfoModule.onHostPause();
        }
        if(videoManager!=null){
            videoManager.getVideoPlayer().onVideoPause();
        }
        isPaused=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(netInfoModule!=null) {
            netInfoModule.onHostResume();
        }
        if(videoManager!=null){
            videoManager.getVideoPlayer().onVideoResume();
        }
        isPaused=false;
        // A pending refresh from updateValue is cleared first. The current item is then redrawn
        // with payload 1 so the adapter's payload-aware bind can update it in place; with no items
        // the flag is still cleared.
        if(needRefreshOnResume){
            needRefreshOnResume=false;
            if(adapter!=null&&adapter.getItemCount()>0){
                adapter.notifyItemChanged(adapter.getPosition(),1);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets any drag offset left on the layout when the activity leaves the screen.
        viewDrag.resetOffset();
    }

    protected void showGuide(){
        final GuideView guideView = new GuideView(activity);
        // The guide is skipped when GuideView reports it shown for TAG. Otherwise four hint images
        // are added with 30 dp margins: the down hint at top centre, the up hint at bottom centre,
        // and the right and left hints vertically centred on the left and right edges. The guide
        // is then shown under TAG.
        if(guideView.isShown(InsightActivity.TAG)){
            return;
        }else{
            ImageView downGuide = new ImageView(activity);
            downGuide.setImageResource(R.mipmap.find_hint_down);
            RelativeLayout.LayoutParams typeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            typeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            typeParams.topMargin = DensityUtils.dipToPx(activity,30f);
            guideView.addView(downGuide,typeParams);
            ImageView upGuide = new ImageView(activity);
            upGuide.setImageResource(R.mipmap.find_hint_up);
            RelativeLayout.LayoutParams forecastParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            forecastParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            forecastParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            forecastParams.bottomMargin = DensityUtils.dipToPx(activity,30f);
            guideView.addView(upGuide,forecastParams);

            ImageView rightGuide = new ImageView(activity);
            rightGuide.setImageResource(R.mipmap.find_hint_right);
            RelativeLayout.LayoutParams region_rankParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            region_rankParams.addRule(RelativeLayout.CENTER_VERTICAL);
            region_rankParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            region_rankParams.leftMargin = DensityUtils.dipToPx(activity,30f);
            guideView.addView(rightGuide,region_rankParams);

            ImageView leftGuide = new ImageView(activity);
            leftGuide.setImageResource(R.mipmap.find_hint_left);
            RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            tagParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tagParams.rightMargin = DensityUtils.dipToPx(activity,30f);
            guideView.addView(leftGuide,tagParams);
            guideView.show(activity,InsightActivity.TAG);
        }
    }
}
