/*
 * Represents one episode of a series as parsed from JSON, and lets it be passed between Android
 * components as a Parcelable. Fastjson fills the eleven fields that have key names. hasLocalCache
 * is excluded from JSON and is set only by its setter or by the parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and Android uses CREATOR to rebuild
 * instances.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧集的一集, isLook "1"表示看过, modifyAt 为最近观看时间
 */
public class MovieSeasonModel implements Parcelable {

    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "mid")
    private String mid;
    /**
     * Stored as an int, so a response that omits the key leaves it at 0.
     */
    @JSONField(name = "episode")
    private int episode;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "on_date")
    private String onDate;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "mp4_size")
    private String mp4Size;
    /**
     * Kept as text rather than a boolean. Per the class comment, "1" is the watched value, so null
     * or any other text does not mark the episode as watched.
     */
    @JSONField(name = "is_look")
    private String isLook;
    @JSONField(name = "modify_at")
    private String modifyAt;
    /**
     * Excluded from JSON in both directions, so a freshly parsed episode always has false here
     * until the setter runs.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean hasLocalCache; //本地是否有缓存

    public MovieSeasonModel() {
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOnDate() {
        return onDate;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public boolean isHasLocalCache() {
        return hasLocalCache;
    }

    public void setHasLocalCache(boolean hasLocalCache) {
        this.hasLocalCache = hasLocalCache;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that would need special parcel handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor reads them back in
        // the same sequence. Adding or reordering a field here needs the same change there, or
        // every later value shifts.
        dest.writeString(this.vid);
        dest.writeString(this.mid);
        dest.writeInt(this.episode);
        dest.writeString(this.subject);
        dest.writeString(this.describes);
        dest.writeString(this.cover);
        dest.writeString(this.onDate);
        dest.writeString(this.sec);
        dest.writeString(this.mp4Size);
        dest.writeString(this.isLook);
        dest.writeString(this.modifyAt);
        // The flag is written as a byte: 1 for true, 0 for false.
        dest.writeByte(this.hasLocalCache ? (byte) 1 : (byte) 0);
    }

    protected MovieSeasonModel(Parcel in) {
        this.vid = in.readString();
        this.mid = in.readString();
        this.episode = in.readInt();
        this.subject = in.readString();
        this.describes = in.readString();
        this.cover = in.readString();
        this.onDate = in.readString();
        this.sec = in.readString();
        this.mp4Size = in.readString();
        this.isLook = in.readString();
        this.modifyAt = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.hasLocalCache = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an episode through the protected constructor, and
     * newArray to allocate typed arrays when unparcelling several.
     */
    public static final Creator<MovieSeasonModel> CREATOR = new Creator<MovieSeasonModel>() {
        @Override
        public MovieSeasonModel createFromParcel(Parcel source) {
            return new MovieSeasonModel(source);
        }

        @Override
        public MovieSeasonModel[] newArray(int size) {
            return new MovieSeasonModel[size];
        }
    };
}
