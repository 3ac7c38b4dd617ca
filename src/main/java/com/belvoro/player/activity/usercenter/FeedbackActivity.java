/*
 * A feedback form with text, up to four photos and a phone field. The commit click goes to
 * FeedbackClickListener. checkInput rejects blank text, and uploadImages gathers the local photos:
 * with photos it compresses them asynchronously through FeedbackCompressListener; with none it
 * calls submit with an empty map. submit uploads each file, collects the results and sends a final
 * commit, whose reply reaches FeedbackSubscriber. showSuccessTip shows a countdown dialog whose
 * dismissal FeedbackDismissListener handles.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.HttpErrorMapper;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AddPhotosView;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.add_photo)
    AddPhotosView addPhoto;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.txt_input_count)
    TextView txtInputCount;
    @BindView(R.id.txt_img_count)
    TextView txtImgCount;

    /**
     * Built once by showSuccessTip and reused on later calls.
     */
    private CountdownHelper loadingDialog;

    /**
     * The caller's requestCode comes back in its onActivityResult; FeedbackRecordActivity uses 22.
     */
    public static void start(Context context, int requestCode) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startForResult(context, FeedbackActivity.class, bundle, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 with RESULT_OK is handled; Boxing.getResult reads the picked media
        // from the returned intent.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            ArrayList<BaseMedia> result = Boxing.getResult(data);
            if(ListUtils.isNotEmpty(result)){
                for(int i=0;i<result.size();i++){
                    com.blankj.utilcode.util.LogUtils.d(result.get(i).getPath());
                }
            }
            // A null or empty pick is replaced by an empty list, so the view is never given null.
            addPhoto.setImageList(ListUtils.isEmpty(result) ? (List)new ArrayList() : result);
            // The count text is built from the result; for example, three photos show "3/4". The
            // "/4" is fixed text.
            txtImgCount.setText((ListUtils.isEmpty(result) ? 0 : result.size()) + "/4");


        }
    }

    @Override
    protected void onDestroy() {
        // Clears the listener on the shared ImageCompress instance so it no longer points at this
        // destroyed activity.
        ImageCompress.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();

        editInput.addTextChangedListener(new FeedbackInputWatcher(this));

        addPhoto.setOnItemClickListener(new PhotoItemClickListener(this));
        addPhoto.setDeleteListener(new AddPhotoChangeListener(this));

        btnCommit.setOnClickListener(new FeedbackClickListener(this));
    }

    /**
     * 检查表单
     */
    final boolean checkInput() {
        // Text that is only spaces counts as empty because it is trimmed first. In that case a
        // toast is shown and false is returned.
        if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
            showToast(R.string.str_feedback_tip_);
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    final void uploadImages() {
      Map<String, String> map = new HashMap<>();
        // Only the photos the view reports as local are gathered here.
        ArrayList<AddPhoto> imgList = addPhoto.getLocalImageList();
        for (int i = 0; i < imgList.size(); i++) {
            // Keys are numbered by position; for example, two photos give "file0" and "file1".
            map.put("file" + i, imgList.get(i).getImageUri().toString());
        }

        // With photos, compression runs asynchronously and FeedbackCompressListener carries on.
        // With none, submit is called directly with an empty map.
        if (map.size() > 0) {
            ImageCompress.getInstance().setListener(new FeedbackCompressListener(this)).compressMapAsync(map, 1000, 1000, 1024 * 1024);
        } else {
            submit(new HashMap<>());
        }
    }

    void submit(Map<String, File> fileMap) {
        // Each file entry is uploaded by FeedbackUploadMapper, unwrapped by ResponseMapper, and
        // its errors are handed to HttpErrorMapper. FeedbackFileCollector then gathers the entries
        // into the container from FeedbackPartsSupplier, and the single collected value drives
        // FeedbackCommitMapper. With an empty map nothing is uploaded, but collect still emits the
        // empty container, so the commit still runs.
        io.reactivex.Observable.fromIterable(fileMap.entrySet())
                .flatMap(new FeedbackUploadMapper(this))
                .map(new com.belvoro.player.http.ResponseMapper())
                .onErrorResumeNext(new HttpErrorMapper())
                .collect(new FeedbackPartsSupplier(this),new FeedbackFileCollector(this))
                .toObservable()
                .flatMap(new FeedbackCommitMapper(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedbackSubscriber(this, this));
    }

    /**
     * 显示成功提示框
     */
    final void showSuccessTip() {
        // The dialog and its dismiss listener are created only on the first call.
        if (null == loadingDialog) {
            loadingDialog = new CountdownHelper(activity, 500);
            loadingDialog.setOnDismissListener(new FeedbackDismissListener(this));
        }
        loadingDialog.show("提交成功", true);
    }

}
