/*
 * Saves the app configuration response into the "appConfigStore" preferences and one player
 * setting. On each successful result, handleResult writes flags and text or URL values, and keeps
 * or clears the splash activity settings. It also downloads the splash image when no file for it
 * exists in the app's splash picture directory. The constructor only forwards the listener and
 * flags to BaseObserver, which calls handleResult from onNext after hiding loading.
 */
package com.belvoro.player.http;

import android.os.Environment;
import android.text.TextUtils;

import com.belvoro.player.config.App;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.Preferences;

import java.io.File;

final class AppConfigCallback extends BaseObserver<UserConfig> {
    AppConfigCallback(LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
    }

    @Override
    protected void handleResult(UserConfig config) {
        // Stores true when getForAudit() returns 0 and false for any other value.
        Preferences p = new Preferences(App.getInstance()).openDefaultPrefs("appConfigStore");
        //是否是审核服 1,审核服 0正式服
        p.putBoolean("APP_CONFIG_FOR_AUDIT", config.getForAudit() == 0);
        //收藏分享文案
        p.putString("share_favor_desc", config.getShareFavorDesc());
        //分享影片文案
        p.putString("share_movie_desc", config.getShareMovieDesc());
        //是否开启小程序分享 true 开启
        p.putBoolean("share_mini_program", config.getShare() == 1);


        //活动弹窗
        String oldSplashPath = p.getString("splash_local_path");//保存的闪屏广告图片地址
        // With an activity model, the stored splash path is replaced only when it differs, and the
        // redirect URL and jump type are always overwritten. Without one, all three keys are
        // removed and the path is set to empty so the download step below is skipped.
        if (config.getActivityModel() != null) {
            //路径变了则保存新的地址
            if (!oldSplashPath.equals(config.getActivityModel().getSplash())) {
                oldSplashPath = config.getActivityModel().getSplash();
                p.putString("splash_local_path", oldSplashPath);
            }
            // 分享活动跳转链接
            p.putString("splash_activity_url", config.getActivityModel().getRedirectUrl());
            p.putInt("SPLASH_ACTIVITY_JUMP_TYPE", config.getActivityModel().getJumpType());
        } else {
            //清除闪屏活动配置
            p.removeKey("splash_local_path");
            p.removeKey("splash_activity_url");
            p.removeKey("SPLASH_ACTIVITY_JUMP_TYPE");
            oldSplashPath = "";
        }
        //本地没有图片时下载到本地
        if (!TextUtils.isEmpty(oldSplashPath)) {
            String path = DirectoryUtil.getDirectory(App.getInstance(), "splash", Environment.DIRECTORY_PICTURES);
            FileUtil.createDirectory(path);
            FileUtil.createFile(path + File.separator + ".nomedia");
            File imageFile = new File(path, FileUtil.getFileName(oldSplashPath));
            if (!imageFile.exists() || !imageFile.isFile()) {
                DirectoryUtil downloadManager = new DirectoryUtil(oldSplashPath, imageFile.getAbsolutePath());
                downloadManager.download();
            }
        }

        //投屏Url
        p.putString("cast_screen_url", config.getScreen());
        //竖版背景图片
        p.putString("expire_bg_vertical", config.getImgHome());
        //横版背景图片
        p.putString("expire_bg_horizontal", config.getImgPlay());
        //分享链接
        p.putString("share_base_wap_url_save", config.getShareUrlWAP());

        //有新消息 true
        p.putBoolean("user_center_red_point", config.getRedPoint() == 1);
        //系统公告
        p.putString("announcement_des", config.getAnnouncement());
        //系统公告备用链接
        p.putString("announcement_spare_url", config.getSpareUrl());
        //用户协议
        p.putString("user_agreement", config.getUserAgreement());
        //自动扣费协议
        p.putString("automatic_fee_deduction", config.getAutomaticFeeDeduction());
        //隐私保护政策
        p.putString("privacy_protection", config.getPrivacyProtection());
        //分享活动分享标题
        p.putString("share_title_activity", config.getShareTitle());
        //分享影片分享标题
        p.putString("share_title_movie", config.getShareNotice());
        //注销账号协议
        p.putString("cancel_destory_url", config.getCancellation());
        //FQA链接
        p.putString("fqa_url", config.getFaq());
        //取消自动续费问卷调查 网页
        p.putString("cancel_renew_questionnaire", config.getCancelRenewQuestionnaire());

        // Converts the response's definition with VideoUrlModel.exchangeIndexDensity and stores it
        // in the "VideoPlayerSetting" store as the player's limit density.
        p.openDefaultPrefs("VideoPlayerSetting")
                .putInt("VIDEO_PLAYER_LIMIT_DENSITY_v1", VideoUrlModel.exchangeIndexDensity(config.getDefinition()));//接口清晰度
    }
}
