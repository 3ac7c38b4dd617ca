/*
 * Collects string constants that serve as key names; each value is just its literal text, and
 * nothing here reads or writes storage. Literals mix snake_case, camelCase and upper case, so a
 * value cannot be derived from its constant's name and has to be read as written. Any store keyed
 * by these constants would stop finding entries written under an old literal if that text changed,
 * which is why versioned keys carry a _v1 or _v2 suffix rather than reusing an older string.
 */
package com.belvoro.player.config;

public class PrefKeys {
    /**
     * Keys are compared as exact text, so even a case change in any literal here makes it a
     * different key.
     */
    public static final String SHARE_BASE_WAP_URL_SAVE = "share_base_wap_url_save";
    // 过期竖屏图片
    public static final String EXPIRE_BG_VERTICAL = "expire_bg_vertical";
    // 过期横屏图片
    public static final String EXPIRE_BG_HORIZONTAL = "expire_bg_horizontal";
    // 用户中心小红点状态
    public static final String USER_CENTER_RED_POINT = "user_center_red_point";
    // 公告说明信息
    public static final String ANNOUNCEMENT_DES = "announcement_des";
    // 公告备用url
    public static final String ANNOUNCEMENT_SPARE_URL = "announcement_spare_url";
    // 用户协议链接：地址
    public static final String USER_AGREEMENT = "user_agreement";
    // 用户协议链接：自动扣费说明
    public static final String AUTOMATIC_FEE_DEDUCTION = "automatic_fee_deduction";
    // 用户协议链接：隐私保护声明
    public static final String PRIVACY_PROTECTION = "privacy_protection";
    // 分享标题：专题
    public static final String SHARE_TITLE_ACTIVITY = "share_title_activity";
    // 分享标题：影片
    public static final String SHARE_TITLE_MOVIE = "share_title_movie";
    // 注销相关
    public static final String CANCEL_DESTORY_URL = "cancel_destory_url";
    /**
     * The literal is spelled as shown, and code that uses the key depends on that exact text, not
     * on any corrected spelling.
     */
    public static final String FQA_URL = "fqa_url";
    public static final String CANCEL_RENEW_QUESTIONNAIRE = "cancel_renew_questionnaire";
    /**
     * camelCase value, unlike the snake_case literals just above.
     */
    public static final String RUN_RECORD_STORE = "runRecordStore";
    // 激活设备码
    public static final String ACTIVE_DEVICE_CODE = "activeDeviceCode";
    //  app应用商店评分弹框记录
    public static final String APP_STORE_DIALOG_STORE = "appStoreDialogStore";
    /**
     * The _v2 suffix makes this a different key from any unsuffixed one, so nothing written under
     * an older name is read back through it.
     */
    public static final String APP_STORE_DIALOG_RECORD_V2 = "appStoreDialogRecord_v2";
    /**
     * Shares the _v2 suffix with the record key above, so the two keys are versioned together.
     */
    public static final String APP_STORE_DIALOG_HAS_SHOW_V2 = "appStoreDialogHasShow_v2";
    //  有效期弹框记录
    public static final String EXPIRE_DIALOG_STORE = "expireDialogStore";
    //  弹窗记录
    public static final String DIALOG_SHOW_RECORD_STORE = "dialogShowRecordStore";
    //  新档期弹窗最后一次显示日期记录
    public static final String CALENDAR_LAST_SHOW_RECORD = "calendar_last_show_record";
    //  app升级提示弹窗最后一次显示日期记录
    public static final String APP_UPGRADE_LAST_SHOW_RECORD = "app_upgrade_last_show_record";
    //  公告提示弹窗最后一次显示日期记录
    public static final String ANNOUNCEMENT_LAST_SHOW_RECORD = "announcement_last_show_record";
    //  消息列表打开记录
    public static final String MESSAGE_OPEN_RECORD = "messageOpenRecord";
    /**
     * This key and SHAREINSTALL_LAST_SUCC_RECORD share a prefix but are separate keys with
     * separate entries.
     */
    public static final String SHAREINSTALL_RECORD = "shareinstall_record";
    // 记录播放设置页面
    public static final String VIDEO_PLAYER_SETTING = "VideoPlayerSetting";
    public static final String SHAREINSTALL_LAST_SUCC_RECORD = "shareinstall_last_succ_record";
    /**
     * A short, unprefixed key; as plain text it can clash with an identical key defined anywhere
     * else in the same store.
     */
    public static final String LANGUAGE = "language";
    // 投屏设备记录
    public static final String CAST_RECORD_DEVICE = "cast_record_device";
    /**
     * Versioned key, as with the other _v2 entries.
     */
    public static final String DENSITY_V2 = "density_v2";
    // 字幕
    public static final String SUBTITLE = "subtitle";
    // 蜂窝网络控制
    public static final String MOBILE_PLAYER_ALTER = "mobile_player_alter";
    // 高级设置-片头跳过
    public static final String PLAYER_SETTING_SKIP = "player_setting_skip";
    // 高级设置-断点续播
    public static final String PLAYER_SETTING_CONTINUE = "player_setting_continue";
    /**
     * Deprecated but kept with its literal unchanged, so code that still refers to it compiles
     * with only a warning.
     */
    @Deprecated
    public static final String PLAYER_SETTING_AUTO = "player_setting_auto";
    // 高级设置-是否开启缓存
    public static final String PLAYER_SETTING_CACHE = "player_setting_cache";
    // 蜂窝网络提示日期
    public static final String VIDEO_MOBILE_NOTICE_DATE = "video_mobile_notice_date";
    // 视频播放页清晰度选择v1
    public static final String VIDEO_PLAYER_LIMIT_DENSITY_V1 = "VIDEO_PLAYER_LIMIT_DENSITY_v1";
    // 设置-指纹开启v1
    public static final String SETTING_FINGERPRINT_SWITCH_V1 = "SETTING_FINGERPRINT_SWITCH_v1";
    // 引导视图
    public static final String SP_GUIDE_VIEW = "spGuideView";
    /**
     * This and the next three literals equal activity class names, but they are plain strings here
     * and are not tied to those classes.
     */
    public static final String VIDEO_PLAYER_ACTIVITY = "VideoPlayerActivity";
    public static final String MULTIPLE_MOVIE_DETAIL_ACTIVITY_V2 = "MultipleMovieDetailActivity_v2";
    public static final String HOME_ACTIVITY = "HomeActivity";
    public static final String INSIGHT_ACTIVITY = "InsightActivity";
    /**
     * camelCase value, while the next key is upper snake case; they are separate keys.
     */
    public static final String APP_CONFIG_STORE = "appConfigStore";
    public static final String APP_CONFIG_FOR_AUDIT = "APP_CONFIG_FOR_AUDIT";

    // 分享描述：收藏
    public static final String SHARE_FAVOR_DESC = "share_favor_desc";
    // 分享描述：影片
    public static final String SHARE_MOVIE_DESC = "share_movie_desc";
    // 启动页本地路径
    public static final String SPLASH_LOCAL_PATH = "splash_local_path";
    // 启动页跳转链接
    public static final String SPLASH_ACTIVITY_URL = "splash_activity_url";
    // 启动页跳转类型
    public static final String SPLASH_ACTIVITY_JUMP_TYPE = "SPLASH_ACTIVITY_JUMP_TYPE";

    //投屏地址
    public static final String CAST_SCREEN_URL = "cast_screen_url";
    //小程序分享
    public static final String SHARE_MINI_PROGRAM = "share_mini_program";


}
