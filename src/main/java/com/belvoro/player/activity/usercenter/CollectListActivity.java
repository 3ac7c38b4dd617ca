/*
 * Shows one collect list of movies: it loads the list's detail by id from the server and fills in
 * the title, cover, owner and a three-column movie grid. The owner can toggle an edit mode,
 * retitle the list, change its cover and delete checked movies. Server replies go to subscriber
 * objects that receive this activity. Several methods are package-visible rather than private, so
 * the listener and subscriber classes in this package can reach them. Picker and editor results
 * arrive in onActivityResult. A newly picked cover is handed to compression from onResume, and
 * uploadCover sends the file at coverImagePath.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieSelectAdapter;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpErrorMapper;
import com.belvoro.player.http.ResponseMapper;
import com.belvoro.player.model.CollectListDetailModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CollectListActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_bg)
    AspectRatioImageView imgBg;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.img_edit_type)
    ImageView imgEditType;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.relative_top)
    RelativeLayout relativeTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_select)
    LinearLayout linearSelect;
    @BindView(R.id.linear_del)
    LinearLayout linearDel;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    /**
     * Id of the shown collect list, from the intent; null when the intent had no extras. It is
     * sent as favid by the load, delete and retitle requests.
     */
    String collectId;
    /**
     * Loaded detail. While it is null, deleteSelectedMovies does nothing and a new title is not
     * copied into it.
     */
    CollectListDetailModel collectDetail;
    MovieSelectAdapter movieAdapter;
    /**
     * Local path of the chosen cover. It is set to an empty string when the picker returns
     * nothing, which makes both upload methods return at once.
     */
    String coverImagePath;
    /**
     * Set only when the picker returns an image, and cleared by onResume after the upload starts,
     * so each pick triggers one upload.
     */
    private boolean coverImageChanged = false;

    /**
     * The id goes under intent_key_id; parseIntent reads the same key, so both must change
     * together.
     */
    public static void start(Context context, String collectId) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), collectId);
        ActivityNavigator.start(context, CollectListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_collect_list;
    }

    @Override
    protected void parseIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            collectId = extras.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        // The title starts read-only; toggleEditMode locks it again when edit mode is entered.
        ViewUtils.setEditEnabled(editTitle, false);
        SpannableStringBuilder endTip = new SpannableStringBuilder();
        endTip.append("你可以 ");
        int end = endTip.length();
        // end marks where the placeholder word starts, so the icon span covers exactly the
        // characters of "img" and replaces them on screen.
        endTip.append("img");
        ImageSpan imgSpan = new ImageSpan(activity, R.mipmap.ic_add_circle_green);
        endTip.setSpan(imgSpan, end, endTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        endTip.append(" 收藏影片到片单");
        txtEmpty.setText(endTip);
        movieAdapter = new MovieSelectAdapter(activity);
        movieAdapter.setItemClickListener(new MovieCheckClickListener(this));
        // The grid has three columns, and the spacing decoration is given the same count, so both
        // numbers must change together.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 10), false));
        recyclerView.setAdapter(movieAdapter);
        // The detail request starts only after the adapter is attached, so the reply has a grid to
        // fill.
        loadCollectDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Boxing picker. An empty selection clears the cover and its path without
        // scheduling an upload. Otherwise the first item's path is shown and marked for upload in
        // onResume.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            List<BaseMedia> medias = Boxing.getResult(data);
            if (ListUtils.isEmpty(medias)) {
                coverImagePath = "";
                ImageLoader2.display("", imgBg, activity);
            } else {
                ImageLoader2.display(medias.get(0).getPath(), imgBg, activity);
                coverImagePath = medias.get(0).getPath();
                coverImageChanged = true;
            }
        }

        // Result carrying a new title under intent_key_string. The cached detail, the title field
        // and the server are updated in that order; updateCollectTitle reads the field, so setText
        // must come first.
        if (requestCode == 19 && resultCode == RESULT_OK && data.getExtras() != null) {
            String collectTitle = data.getExtras().getString(getString(R.string.intent_key_string));
            if (collectDetail != null && collectDetail.getFavinfo() != null) {
                collectDetail.getFavinfo().setSubject(collectTitle);
            }
            editTitle.setText(collectTitle);
            updateCollectTitle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from the picker, onActivityResult runs before onResume, so the flag set
        // there is seen here. Clearing it afterwards stops a later resume from uploading the same
        // image again.
        if (coverImageChanged) {
            uploadCoverImage();
            coverImageChanged = false;
        }
    }

    @Override
    protected void initData() {
        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
        titleView.setRightBtnTxt(getString(R.string.edit), new RightButtonClickListener(this));
        linearSelect.setOnClickListener(new SelectClickListener(this));
        linearDel.setOnClickListener(new DeleteClickListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
        imgEditType.setOnClickListener(new EditTypeClickListener(this));
        imgAdd.setOnClickListener(new AddClickListener(this));
        imgShare.setOnClickListener(new ShareClickListener(this));
    }

    final void toggleEditMode() {
        // A visible bottom bar means edit mode is on. The bar slides down by its own height (Y
        // from 0 to 1 relative to itself) over 500 ms, and the edit label comes back.
        if (linearBottom.getVisibility() == View.VISIBLE) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(500);
            animation.setAnimationListener(new BottomHideListener(this));
            linearBottom.startAnimation(animation);
        } else {
            titleView.setRightBtnTxt(getString(R.string.cancel));
            ViewUtils.setEditEnabled(editTitle, false);
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(500);
            animation.setAnimationListener(new BottomShowListener(this));
            linearBottom.startAnimation(animation);
        }
    }

    private void uploadCoverImage() {
        // Does nothing without a path. The listener is set on the shared ImageCompress instance
        // before compressing, so this activity's CompressCallback receives the result for the
        // single file entered under the key file.
        if (TextUtils.isEmpty(coverImagePath)) {
            return;
        }
        ImageCompress.getInstance().setListener(new CompressCallback(this));
        Map<String, String> pathMap = new HashMap<>();
        pathMap.put("file", coverImagePath);
        ImageCompress.getInstance().compressMapWithDefaults(pathMap);
    }

    final void deleteSelectedMovies() {
        // With no loaded detail or no movies there is nothing to delete.
        if (collectDetail == null || ListUtils.isEmpty(movieAdapter.getData())) {
            return;
        }
        // The selection keys are adapter positions, so each checked key indexes getData(); entries
        // whose value is false are skipped.
        SparseBooleanArray checkState = movieAdapter.getSelectedItems();
        StringBuilder movieIds = new StringBuilder();
        for (int i = 0, size = checkState.size(); i < size; i++) {
            if (checkState.valueAt(i)) {
                movieIds.append(((MovieListItemModel) movieAdapter.getData().get(checkState.keyAt(i))).getMid()).
                        append(",");
            }
        }
        // Gives up when nothing was selected; the string must end with a comma so that the removal
        // below takes the trailing separator. Example: checked movies with mids 101 and 205 build
        // "101,205,", and removing the last comma sends "101,205".
        if (movieIds.length() <= 0 || movieIds.lastIndexOf(",") != movieIds.length() - 1) {
            return;
        }
        movieIds.deleteCharAt(movieIds.lastIndexOf(","));
        RequestModel priParams = new RequestModel();
        priParams.put("mid", movieIds.toString());
        priParams.put("favid", collectId);
        priParams.put("typeid", 1);
        ApiClient.getApi().deleteCollectMovies(priParams.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new MovieDeleteSubscriber(this, this, false, true));
    }

    /**
     * Asks for the detail of collectId. The reply is handled by CollectDetailSubscriber, not here.
     */
    final void loadCollectDetail() {
        RequestModel priParams = new RequestModel();
        priParams.put("favid", collectId);
        ApiClient.getApi().getCollectDetail(priParams.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CollectDetailSubscriber(this, this));
    }

    private void updateCollectTitle() {
        // An empty title is never sent, and the field keeps showing the empty text.
        if (TextUtils.isEmpty(editTitle.getText())) {
            return;
        }
        RequestModel priParams = new RequestModel();
        priParams.put("subject", editTitle.getText().toString());
        priParams.put("favid", collectId);
        ApiClient.getApi().updateCollectSubject(priParams.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new TitleUpdateSubscriber(this, this));
    }

    /**
     * Sends the file at coverImagePath as a multipart part named file. Every entry that
     * getPriParams returns, including the type and name put here, becomes a plain text form body.
     */
    final void uploadCover() {
        if (TextUtils.isEmpty(coverImagePath)) {
            return;
        }
        File file = new File(coverImagePath);
        RequestBody rbFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), rbFile);
        RequestModel priParams = new RequestModel();
        priParams.put("type", 1);
        priParams.put("name", "file");
        Map<String, Object> fileMap = priParams.getPriParams();
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : fileMap.entrySet()) {
            requestBodyMap.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
        }
        // ResponseMapper maps the reply first and HttpErrorMapper turns errors into a continuing
        // stream. flatMap then hands the mapped result to CoverUploadFunction, and the stream it
        // returns is what the subscriber sees.
        ApiClient.getApi().uploadFile(AppConfig.getBaseUrl() + "index.php?m=common&c=common&a=upOnePhoto",
                requestBodyMap, part)
                .map(new ResponseMapper()).onErrorResumeNext(new HttpErrorMapper())
                .flatMap(new CoverUploadFunction(this))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CoverUploadSubscriber(this, this));
    }

    // Lets the detail subscriber fill the view with the loaded collect list.
    static void access$6100(CollectListActivity activity, CollectListDetailModel model) {
        activity.updateView(model);
    }

    /**
     * Fills the header only when favinfo exists, but always replaces the grid contents from
     * getMlist().
     */
    private void updateView(CollectListDetailModel collectDetail) {
        if (collectDetail.getFavinfo() != null) {
            editTitle.setText(collectDetail.getFavinfo().getSubject());
            ImageLoader2.display(collectDetail.getFavinfo().getCover(), imgBg, activity);
            txtNick.setText(collectDetail.getFavinfo().getUserNick());
            ImageLoader2.displayAvatar(collectDetail.getFavinfo().getAvatar(), imgAvatar, activity);
            // The edit button shows only when the logged-in user's uid equals the list owner's id.
            // INVISIBLE keeps its space in the title bar, so the layout does not shift.
            if (DaoManager.getLoginUser().getUid().equals(collectDetail.getFavinfo().getOwnerId())) {
                titleView.txtRight.setVisibility(View.VISIBLE);
            } else {
                titleView.txtRight.setVisibility(View.INVISIBLE);
            }
        }
        // Clearing first means a reload replaces the grid rather than appending to it. The empty
        // hint shows exactly when the new list has no items.
        movieAdapter.clear();
        movieAdapter.addAll(collectDetail.getMlist());
        if (movieAdapter.getItemCount() > 0) {
            txtEmpty.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

}
