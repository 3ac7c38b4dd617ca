/*
 * Result of a file upload as the server returns it: the stored file's id in fid and its access
 * path, both plain strings taken from their JSON keys.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文件上传结果: 文件id和访问路径
 */
public class FileUploadStatusModel {

    @JSONField(name = "fid")
    private String fid;
    @JSONField(name = "path")
    private String path;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
