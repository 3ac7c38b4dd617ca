/*
 * Holds process-wide mutable state as public fields on one eagerly created instance reached
 * through getInstance(), so every caller reads and writes the same values. getBaseUrl only
 * forwards to Urls.
 */
package com.belvoro.player.config;

/**
 * 运行期间的全局状态：未读数、当前页签、移动网络提示、评分弹框等，进程结束即清空
 */
public class AppConfig {

    /**
     * Created when the class loads, so getInstance never returns null and needs no lazy check.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    // 未读消息数
    public int unreadCount;
    public int unreadMsgCount;
    public int unreadMessageCount;
    public int unreadMessageNum;
    public int unreadNoticeCount;
    public int unreadNoticeNum;
    public int unreadCommentCount;
    public int unreadCommentNum;
    public int unreadActivityCount;
    public int messageCount;
    public int noticeCount;
    public int replyCount;
    public int pushMovieNum;

    // 账号状态
    public boolean loggedIn;
    public int accountState;
    public int memberState;
    public int noticeState;
    public int userType;
    public int freeWatchCount;
    public long lastPlayPosition;

    // 页签
    public int currentTab;
    public int selectedTabId;
    public int tabIndex;

    // 移动网络播放时是否提示
    public boolean mobileNetHint = true;
    /**
     * These hint flags all start true, so a hint shows until a caller clears it; the counters
     * start at 0.
     */
    public boolean mobileNetRemind = true;
    public boolean mobileNetworkTip = true;
    public boolean mobileDataWarning = true;
    public boolean showMobileWarning = true;
    public boolean cellularPlayHint = true;
    public boolean mobilePlayHint = true;

    // 悬浮窗权限
    public boolean floatPermissionAsked;
    public boolean overlayBlocked;

    // 应用商店评分
    public int launchCount;
    public int rateFlag;

    // 安装来源 / 邀请信息（json）
    public String installData;
    public String originInfo;
    /**
     * Starts as an empty string, while installData and originInfo start null.
     */
    public String shareInstallParams = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        return Urls.getBaseUrl();
    }
}
