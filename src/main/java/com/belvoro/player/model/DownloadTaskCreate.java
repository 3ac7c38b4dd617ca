/*
 * Immutable event object posted when a download task is created; its public final fields are set
 * once in the constructor and read directly by receivers.
 */
package com.belvoro.player.model;

/**
 * 缓存任务创建的事件(EventBus)
 */
public class DownloadTaskCreate {
    public final int taskId;
    public final String url;
    public final String mid;
    public final String vid;
    /**
     * 重新获取下载地址后恢复的任务为 true
     */
    public final boolean byResume;

    public DownloadTaskCreate(int taskId, String url, String mid, String vid, boolean byResume) {
        this.taskId = taskId;
        this.url = url;
        this.mid = mid;
        this.vid = vid;
        this.byResume = byResume;
    }
}
