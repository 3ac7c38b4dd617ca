/*
 * Stored form of a cache task: id, URL, directory, playlist file name, index file name and a
 * fileSize string, plus the Status enum and its integer codes.
 */
package com.belvoro.player.videocache.model;

import android.text.TextUtils;

public class VideoCacheTaskModel {
    private int taskId;
    private String fileName;
    private String dirPath;
    private String indexName;
    private String fileSize;
    private String url;

    /**
     * Needs a non-null model with a positive id and a non-empty URL; the paths are not checked.
     */
    public static boolean isValid(VideoCacheTaskModel model) {
        return model != null && model.taskId > 0 && !TextUtils.isEmpty(model.url);
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public enum Status {
        PENDING, RUNNING, COMPLETED, CANCEL, UNKNOWN;

        /**
         * Codes 1 to 4 map to PENDING, RUNNING, COMPLETED and CANCEL; any other value, such as 0
         * or 5, gives UNKNOWN.
         */
        public static Status exchange(int status) {
            switch (status) {
                case 1:
                    return PENDING;
                case 2:
                    return RUNNING;
                case 3:
                    return COMPLETED;
                case 4:
                    return CANCEL;
            }
            return UNKNOWN;
        }

        /**
         * Reverse mapping; UNKNOWN becomes 5, which maps back to UNKNOWN, so all five values
         * round-trip. A null status throws NullPointerException at the switch.
         */
        public static int exchange(Status status) {
            switch (status) {
                case PENDING:
                    return 1;
                case RUNNING:
                    return 2;
                case COMPLETED:
                    return 3;
                case CANCEL:
                    return 4;
                default:
                    return 5;
            }
        }
    }
}
