/*
 * Shows the logged-in user's profile and linked accounts from the local DaoManager store, lets the
 * user change the avatar, sex, birthday and bindings, and rates profile completeness and account
 * security on two step progress bars. refreshUserInfo repaints every row; it runs from initData,
 * and runs again from onResume after an event bus event of type 2 sets needRefresh. A persisted
 * FlagRecordModel, loaded lazily, holds one boolean per row that decides whether the row's notify
 * dot shows; clicking the row sets that boolean to true and saves it. A picked avatar goes from
 * the picker result to onResume, then to compression. The upload, save, bind and countdown methods
 * are package-private and are not called within this class.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.FlagRecordModel;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ResponseMapper;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.push.ShareHelper;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.progressbar.StepProgressBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

/**
 * 账号安全
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.linear_nick)
    LinearItemView linearNick;
    @BindView(R.id.linear_phone)
    LinearItemView linearPhone;
    @BindView(R.id.ll_sex)
    LinearItemView llSex;
    @BindView(R.id.ll_email)
    LinearItemView llEmail;
    @BindView(R.id.ll_birth)
    LinearItemView llBirth;

    /**
     * Notify dots, one per row; each shows while that row's flag in flagRecord is false and is
     * hidden once the row is clicked.
     */
    @BindView(R.id.view_notify_birth)
    View viewNotifyBirth;
    @BindView(R.id.view_notify_sex)
    View viewNotifySex;
    @BindView(R.id.view_notify_email)
    View viewNotifyEmail;
    @BindView(R.id.view_notify_qq)
    View viewNotifyQQ;
    @BindView(R.id.view_notify_wechat)
    View viewNotifyWechat;

    /**
     * Profile completeness bar with five steps, filled by updateInfoLevel.
     */
    @BindView(R.id.pb_account_info)
    StepProgressBar pbAccountInfo;
    @BindView(R.id.txt_account_info_level)
    TextView txtAccountInfoLevel;

    /**
     * Security bar with three steps, filled by updateSecurityLevel from the email, WeChat and QQ
     * links.
     */
    @BindView(R.id.pb_account_link)
    StepProgressBar pbAccountLink;
    @BindView(R.id.txt_account_link_level)
    TextView txtAccountLinkLevel;
    @BindView(R.id.ll_add_inviter)
    LinearItemView llAddInviter;

    @BindView(R.id.linear_qq)
    LinearItemView linearQq;
    @BindView(R.id.linear_wechat)
    LinearItemView linearWechat;



    /**
     * Set by an event bus event of type 2 and cleared in onResume, so the rows repaint once when
     * the activity next comes to the front.
     */
    private boolean needRefresh = false;

    //初始为无更新
    private boolean needUploadAvatar = false;

    /**
     * Per-user flag record, loaded by whichever of refreshUserInfo or a row click runs first. Rows
     * map to flags by these names: birth to enabled, sex to hidden, email to locked, QQ to synced,
     * WeChat to pinned.
     */
    private FlagRecordModel flagRecord;

    private CountdownHelper countdownHelper;

    /**
     * Sex labels from R.array.male. A stored sex value n maps to index n - 1, so 1 is the first
     * label, and 0 or null means unset.
     */
    List<String> sexOptions;
    com.bigkoo.pickerview.view.OptionsPickerView<String> sexPicker;

    private UMAuthListener authListener;

    /**
     * Local path of the picked avatar, or empty when the picker returned no media; compressAvatar
     * and uploadAvatar read it.
     */
    String avatarPath;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy, so updateValue gets events for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        return R.layout.act_account_safe;
    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();

        // One listener is shared by the QQ and WeChat rows when they request platform info.
        authListener = new AccountSafeShareListener(this);

    }

    @Override
    protected void initData() {

        // Must be loaded before refreshUserInfo, which indexes into it to show the stored sex.
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.male));
        refreshUserInfo();

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 15 matches the picker started in onRlAvatarClicked. A successful pick is
        // handled here, and the return keeps it away from UMShareAPI. Any other result, including
        // a cancelled pick, falls through to UMShareAPI, which needs it to finish QQ or WeChat
        // authorization.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            if (ListUtils.isEmpty(medias)) {
                avatarPath = "";
            } else {
                // Previews the image at once but only flags it. Android runs this callback before
                // onResume when returning from the picker, so the next onResume starts the
                // compression.
                ImageLoader2.load(medias.get(0).getPath(), imgAvatar, this.activity);
                avatarPath = medias.get(0).getPath();
                needUploadAvatar = true;
            }

            return;
        }

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases UMShareAPI state and detaches the listener from the shared ImageCompress
        // instance, so that instance stops holding a callback built on this activity.
        UMShareAPI.get(this.activity).release();
        ImageCompress.getInstance().setListener(null);
        super.onDestroy();
    }

    @OnClick(R.id.ll_email)
    public void onLlEmailClicked() {

        if(flagRecord == null) {
            flagRecord = DaoManager.syncUserActionRecord(DaoManager.getLoginUser());
        }

        // On the first click the locked flag is set, persisted through the DAO, and the email dot
        // is hidden; later clicks go straight to binding.
        if(!flagRecord.getLocked()) {
            flagRecord.setLocked(true);
            DaoManager.getInstance().getDaoSession().getFlagRecordDao().update(flagRecord);
            viewNotifyEmail.setVisibility(View.INVISIBLE);
        }

        BindEmailActivity.start(this.activity);
    }

    @OnClick(R.id.ll_birth)
    public void onLlBirthClicked() {


        if(flagRecord == null) {
            flagRecord = DaoManager.syncUserActionRecord(DaoManager.getLoginUser());
        }

        // Same first-click pattern as the email row, using the enabled flag and the birth dot.
        if(!flagRecord.getEnabled()) {
            flagRecord.setEnabled(true);
            DaoManager.getInstance().getDaoSession().getFlagRecordDao().update(flagRecord);
            viewNotifyBirth.setVisibility(View.INVISIBLE);
        }

        // DatePickerDialog months are zero-based, so the month argument 0 selects the first month.
        // The chosen date goes to AccountSafeDateSetListener.
        new DatePickerDialog(this.activity, R.style.Theme_AppCompat_Light_Dialog,
                new AccountSafeDateSetListener(this), 1980, 0, 1).show();

    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {


        if(flagRecord == null) {
            flagRecord = DaoManager.syncUserActionRecord(DaoManager.getLoginUser());
        }

        // Same first-click pattern, using the hidden flag and the sex dot.
        if(!flagRecord.getHidden()) {
            flagRecord.setHidden(true);
            DaoManager.getInstance().getDaoSession().getFlagRecordDao().update(flagRecord);
            viewNotifySex.setVisibility(View.INVISIBLE);
        }

        // The picker is built once with skin colors and the sex options, then reused; later clicks
        // only call show.
        if (sexPicker == null) {
            sexPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new AccountSafeSexPickListener(this))
                    .setSubmitColor(SkinCompatResources.getColor(activity, R.color.common_subject1_color))
                    .setCancelColor(SkinCompatResources.getColor(activity, R.color.common_subject1_color))
                    .setTitleBgColor(SkinCompatResources.getColor(activity, R.color.c_2A2A2A))
                    .setBgColor(SkinCompatResources.getColor(activity, R.color.common_fg_z1_color))
                    .setDividerColor(SkinCompatResources.getColor(activity, R.color.c_2A2A2A))
                    .setTextColorCenter(SkinCompatResources.getColor(activity, R.color.common_white1_color))
                    .build();
            sexPicker.setPicker(sexOptions);
        }
        sexPicker.show();

    }

    @OnClick(R.id.ll_delete_account)
    public void onLlDeleteAccountClicked() {

        // The account deletion page URL is read from the appConfigStore preferences under
        // cancel_destory_url and opened in a web view.
        Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
        String destoryUrl = preferences.getString("cancel_destory_url");

        WebViewActivity.start(activity, destoryUrl);

    }

    @OnClick(R.id.rl_avatar)
    public void onRlAvatarClicked() {
        BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        boxingConfig.needCamera(R.drawable.ic_boxing_camera_white);

        final String path = BoxingFileHelper.getCacheDir(activity);
        // An empty cache dir means storage is unavailable, so a toast is shown and the picker is
        // not started.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop output is a new file URI in that cache dir, named after the current time in
        // milliseconds, such as <cacheDir>/<millis>.jpg, so each pick writes a fresh file.
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_FILE)
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                .build();


        BoxingCropOption cropOption = new BoxingCropOption(uri);

        // A 1:1 ratio forces a square avatar. The request code 15 below is the one
        // onActivityResult checks.
        cropOption.aspectRatio(1.0f, 1.0f);
        boxingConfig.withCropOption(cropOption);
        Boxing.of(boxingConfig).withIntent(this.activity, BoxingActivity.class).start(this.activity, 15);
    }

    @OnClick(R.id.linear_nick)
    public void onLinearNickClicked() {

        NickEditActivity.start(this.activity, 11);

    }

    @OnClick(R.id.linear_phone)
    public void onLinearPhoneClicked() {

        UnBindPhoneActivity.start(this.activity);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is reset after use, so a pending refresh or upload runs once per resume.
        if (needRefresh) {
            refreshUserInfo();
            needRefresh = false;
        }

        //获取焦点的地方进行保存
        if (needUploadAvatar) {

            compressAvatar();

            needUploadAvatar = false;
        }
    }


    //保存刚才的修改
    private void compressAvatar() {

        // Skips the case where the picker returned no media.
        if (TextUtils.isEmpty(avatarPath)) {
            return;
        }


        //上传用压缩
        ImageCompress.getInstance().setListener(new AccountSafeImageCallback(this));

        // The listener is set on the shared compressor before compressing, so the result reaches
        // AccountSafeImageCallback. The single map entry, keyed file, carries the avatar path.
        HashMap<String, String> compressData = new HashMap<>();

        compressData.put("file", avatarPath);

        ImageCompress.getInstance().compressMapWithDefaults(compressData);
    }

    void refreshUserInfo() {
        UserEntity user = DaoManager.getLoginUser();
        // With no logged-in user, nothing is repainted.
        if (user != null) {

            if (flagRecord == null) {
                flagRecord = DaoManager.syncUserActionRecord(user);
            }

            ImageLoader2.load(user.getAvatar(), imgAvatar, this.activity);
            linearNick.txtInfo.setText(user.getNickname());

            // The phone number is masked by MaskUtils before display.
            linearPhone.txtInfo.setText(MaskUtils.maskPhone(user.getPhone()));

            // Each personal row shows its value only once its flag is true. Until then the value
            // is blank and the notify dot shows.
            if(flagRecord.getEnabled()) {
                viewNotifyBirth.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(user.getBirthday())) {
                    llBirth.txtInfo.setText(TimeUtils.formatDate(user.getBirthday()));
                } else {
                    llBirth.txtInfo.setText("");
                }

            } else {
                llBirth.txtInfo.setText("");
                viewNotifyBirth.setVisibility(View.VISIBLE);
            }

            if(flagRecord.getHidden()) {
                viewNotifySex.setVisibility(View.INVISIBLE);
                if (user.getSex() != null && user.getSex() > 0) {
                    // For example, a stored sex of 2 displays sexOptions.get(1).
                    llSex.txtInfo.setText(sexOptions.get(user.getSex() - 1));
                } else {
                    llSex.txtInfo.setText("");
                }
            } else {
                llSex.txtInfo.setText("");
                viewNotifySex.setVisibility(View.VISIBLE);
            }

            // Completeness is computed from the stored user, not from the row texts, which may be
            // blanked by the flags.
            updateInfoLevel();

            if(flagRecord.getLocked()) {
                viewNotifyEmail.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(user.getEmail())) {
                    llEmail.imgArrow.setImageResource(R.mipmap.ic_link_on_dark);
                } else {
                    llEmail.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                }
            } else {
                llEmail.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                viewNotifyEmail.setVisibility(View.VISIBLE);
            }

            if(flagRecord.getSynced()) {
                viewNotifyQQ.setVisibility(View.INVISIBLE);
                // A QQ bind value other than 0 or 1 leaves the icon unchanged; the WeChat row
                // below behaves the same.
                if(user.getQqBind() == 0) {
                    linearQq.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                } else if(1 == user.getQqBind()) {
                    linearQq.imgArrow.setImageResource(R.mipmap.ic_link_on_dark);
                }
            } else {
                linearQq.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                viewNotifyQQ.setVisibility(View.VISIBLE);
            }

            if(flagRecord.getPinned()) {
                viewNotifyWechat.setVisibility(View.INVISIBLE);
                if (user.getWechatBind() == 0) {
                    linearWechat.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                } else if (1 == user.getWechatBind()) {
                    linearWechat.imgArrow.setImageResource(R.mipmap.ic_link_on_dark);
                }
            } else {
                linearWechat.imgArrow.setImageResource(R.mipmap.ic_link_off_dark);
                viewNotifyWechat.setVisibility(View.VISIBLE);
            }

            updateSecurityLevel();

            // The inviter row reads 去填写 in the subject color when the inviter is empty, and 已填写 in
            // the level color once it is set.
            if(TextUtils.isEmpty(user.getInviter())) {
                llAddInviter.txtInfo.setText("去填写");
                llAddInviter.txtInfo.setTextColor(SkinCompatResources.getColor(activity, R.color.common_subject1_color));
            } else {
                llAddInviter.txtInfo.setText("已填写");
                llAddInviter.txtInfo.setTextColor(SkinCompatResources.getColor(activity, R.color.common_level2_base_color));
            }

        }
    }

    /**
     * Counts five filled fields (avatar, nickname, phone, birthday and a positive sex) into a
     * level from 0 to 5. With three set, 3 * 1.0f / 5 * 100 = 60.0, and %.0f prints 资料完整度 60%; the
     * doubled percent sign in the pattern prints a literal percent.
     */
    final void updateInfoLevel() {

        int level = 0;
        UserEntity user = DaoManager.getLoginUser();
        if (null != user) {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                level++;
            }
            if (!TextUtils.isEmpty(user.getNickname())) {
                level++;
            }
            if (!TextUtils.isEmpty(user.getPhone())) {
                level++;
            }
            if (!TextUtils.isEmpty(user.getBirthday())) {
                level++;
            }
            if (null != user.getSex() && user.getSex() > 0) {
                level++;
            }
        }

        String info ="资料完整度 "+ "%.0f%%";
        txtAccountInfoLevel.setText(String.format(Locale.getDefault(), info, level * 1.0f / 5 * 100));
        updateStepProgress(pbAccountInfo, level, 5);

    }

    /**
     * Counts a non-empty email, a positive WeChat bind and a positive QQ bind into a level from 0
     * to 3. A level of 0 or 1 reads 弱, 2 reads 中 and 3 reads 强, which matches the low, middle and
     * high bands of updateStepProgress for a maximum of 3.
     */
    final void updateSecurityLevel() {

        UserEntity user = DaoManager.getLoginUser();

        int level = 0;

        if (null != user) {

            if (!TextUtils.isEmpty(user.getEmail())) {
                level++;
            }

            if (null != user.getWechatBind() && user.getWechatBind() > 0) {
                level++;
            }
            if (null != user.getQqBind() && user.getQqBind() > 0) {
                level++;
            }
        }

        String info = null;

        if (level <= 1) {
            info = "账号安全度" + " 弱";
        } else if (level < 3) {
            info = "账号安全度" + " 中";
        } else {
            info = "账号安全度" + " 强";
        }

        txtAccountLinkLevel.setText(info);
        updateStepProgress(pbAccountLink, level, 3);

    }

    /**
     * Bands use integer division. With maxLevel 5, 5 / 2 = 2, so levels 0 to 2 get the low
     * drawable, 3 and 4 the middle one and 5 the high one. With maxLevel 3 the cut is 1, giving 0
     * and 1 low, 2 middle and 3 high. A null bar is skipped.
     */
    private void updateStepProgress(StepProgressBar stepProgressBar, int level, int maxLevel) {
        if (null == stepProgressBar) {
            return;
        }
        // Max and step count are set before setProgress, so the level is drawn against the right
        // scale.
        stepProgressBar.setMax(maxLevel);
        stepProgressBar.setStepCount(maxLevel);

        if (level <= maxLevel / 2) {
            stepProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_pb_account_safe_low));
        } else if (level < maxLevel) {
            stepProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_pb_account_safe_middle));
        } else {
            stepProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_pb_account_safe_high));
        }

        stepProgressBar.setProgress(level);
    }

    /**
     * The helper is created once with 500 and reused on later calls.
     */
    final void showCountdown() {
        if (null == countdownHelper) {
            countdownHelper = new CountdownHelper(this.activity, 500);
        }
        countdownHelper.show();
    }


    @OnClick(R.id.ll_add_inviter)
    public void onLlAddInviterClicked() {

        AddInviterActivity.start(this.activity);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {

        // Only event type 2 is acted on, and it only marks the screen for a refresh at the next
        // onResume.
        switch (EventFactory.getEventType(bundle)) {
            case 2:
                needRefresh = true;
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.linear_qq)
    public void onLinearQqClicked() {
        if(flagRecord == null) {
            flagRecord = DaoManager.syncUserActionRecord(DaoManager.getLoginUser());
        }

        // Same first-click pattern, using the synced flag and the QQ dot.
        if(!flagRecord.getSynced()) {
            flagRecord.setSynced(true);
            DaoManager.getInstance().getDaoSession().getFlagRecordDao().update(flagRecord);
            viewNotifyQQ.setVisibility(View.INVISIBLE);
        }

        // Authorization starts only when QQ is not bound yet; clicking an already bound row does
        // nothing more. The share config is set before platform info is requested, and the result
        // goes to authListener.
        if (DaoManager.getLoginUser().getQqBind() != 1) {
            UMShareAPI.get(this.activity).setShareConfig(ShareHelper.createShareConfig());
            UMShareAPI.get(this.activity).getPlatformInfo(this.activity, SHARE_MEDIA.QQ, authListener);
        }
    }

    @OnClick(R.id.linear_wechat)
    public void onLinearWechatClicked() {

        if(flagRecord == null) {
            flagRecord = DaoManager.syncUserActionRecord(DaoManager.getLoginUser());
        }

        // Same first-click pattern, using the pinned flag and the WeChat dot.
        if(!flagRecord.getPinned()) {
            flagRecord.setPinned(true);
            DaoManager.getInstance().getDaoSession().getFlagRecordDao().update(flagRecord);
            viewNotifyWechat.setVisibility(View.INVISIBLE);
        }

        // As with QQ, WeChat authorization starts only when the stored bind value is not 1.
        if (DaoManager.getLoginUser().getWechatBind() != 1) {
            UMShareAPI.get(this.activity).setShareConfig(ShareHelper.createShareConfig());
            UMShareAPI.get(this.activity).getPlatformInfo(this.activity, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    public static void start(Context context) {
        // Launches with an empty bundle; parseIntent reads nothing from it.
        ActivityNavigator.navigate(context, AccountSafeActivity.class, new Bundle());
    }

    /**
     * Sends the picked image as a multipart part named file. Each private param of the request
     * model (type 5 and name file) goes along as a text form field. The response passes through
     * ResponseMapper and then AccountSafeUploadMapper, runs on I/O, and is delivered on the main
     * thread to AccountSafeSaveCallback.
     */
    final void uploadAvatar() {
        if (TextUtils.isEmpty(avatarPath)) {
            return;
        }

        File file = new File(avatarPath);
        RequestBody fileRequestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);


        RequestModel requestModel = new RequestModel();

        requestModel.put("type", 5);
        requestModel.put("name", "file");

        Map<String, RequestBody> requestHash = new HashMap<>();

        for (Map.Entry<String, Object> entry : requestModel.getPriParams().entrySet()) {
            requestHash.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
        }

        ApiClient.getService().upload(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestHash, filePart)
                .map(new ResponseMapper())
                .flatMap(new AccountSafeUploadMapper(this))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AccountSafeSaveCallback(this, this));
    }

    /**
     * Builds the update from the row texts rather than the stored user. A sex label is turned back
     * into its value by position, so the second option sends sex 2, and a label that matches no
     * option sends no sex. Birth is sent as the row text with 00:00:00 appended.
     */
    final void saveProfile() {
        RequestModel requestModel = new RequestModel();

        boolean noChange = false;
        boolean sexMissing = true;

        if (!TextUtils.isEmpty(llSex.txtInfo.getText())) {
            for (int i = 0; i < sexOptions.size(); i++) {
                if (sexOptions.get(i).equals(llSex.txtInfo.getText().toString())) {
                    requestModel.put("sex", i + 1);
                    sexMissing = false;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(llBirth.txtInfo.getText())) {
            requestModel.put("birth", llBirth.txtInfo.getText().toString() + " 00:00:00");
        } else {
            // nothing to send when neither sex nor birth is set
            noChange = sexMissing;
        }

        if (noChange) {
            return;
        }

        ApiClient.getService().updateUserInfo(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AccountSafeUpdateCallback(this, this, requestModel));

    }

    /**
     * An empty platform map aborts. QQ sends uid as openid and accessToken as openkey with
     * auth_type 2; WeChat sends uid as openid and accessToken as access_token with auth_type 1.
     * The result goes to AccountSafeBindCallback together with the platform.
     */
    final void bindThirdParty(SHARE_MEDIA platform, Map<String, String> userInfo) {

        if (ListUtils.isEmpty(userInfo)) {
            return;
        }

        RequestModel requestModel = new RequestModel();
        switch (platform) {
            case QQ:
                requestModel.put("openid", userInfo.get("uid"));
                requestModel.put("openkey", userInfo.get("accessToken"));
                requestModel.put("auth_type", 2);
                break;
            case WEIXIN:
                requestModel.put("openid", userInfo.get("uid"));
                requestModel.put("access_token", userInfo.get("accessToken"));
                requestModel.put("auth_type", 1);
                break;
            default:
                break;
        }

        ApiClient.getService().bindThirdParty(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AccountSafeBindCallback(this, this, platform));
    }
}
