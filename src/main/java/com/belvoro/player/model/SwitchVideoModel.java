/*
 * Describes one switchable playback source: its url, its title, its file size text and a local
 * cache state. It has no fastjson annotations, so code fills it through the chained setters.
 * Parcelable lets a list of sources travel between screens.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可切换的播放源: 清晰度名称,地址和文件大小
 */
public class SwitchVideoModel implements Parcelable {

    private String url;
    private String title;
    /**
     * fileSize is kept as display text and is not parsed as a number.
     */
    private String fileSize;
    //本地缓存状态 0:无 1:部分缓存 2:全部缓存
    private int localCacheStatus;

    public String getUrl() {
        return url;
    }

    /**
     * Each setter returns this, so a source can be built in one chain: new
     * SwitchVideoModel().setUrl(u).setTitle(t).
     */
    public SwitchVideoModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SwitchVideoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFileSize() {
        return fileSize;
    }

    public SwitchVideoModel setFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public int getLocalCacheStatus() {
        return localCacheStatus;
    }

    public SwitchVideoModel setLocalCacheStatus(int localCacheStatus) {
        this.localCacheStatus = localCacheStatus;
        return this;
    }

    /**
     * 是否播放本地缓存
     */
    public boolean isLocalCache() {
        // Any positive status counts as local, so both 1 (partly cached) and 2 (fully cached)
        // return true; 0 returns false.
        return localCacheStatus > 0;
    }

    public SwitchVideoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order url, title, fileSize, localCacheStatus must match the read order in the
        // Parcel constructor.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.fileSize);
        dest.writeInt(this.localCacheStatus);
    }

    protected SwitchVideoModel(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.fileSize = in.readString();
        this.localCacheStatus = in.readInt();
    }

    /**
     * Android uses this to recreate sources from a Parcel.
     */
    public static final Creator<SwitchVideoModel> CREATOR = new Creator<SwitchVideoModel>() {
        @Override
        public SwitchVideoModel createFromParcel(Parcel source) {
            return new SwitchVideoModel(source);
        }

        @Override
        public SwitchVideoModel[] newArray(int size) {
            return new SwitchVideoModel[size];
        }
    };
}
