/*
 * Holds the four lists of a home listing response (banner, clips, tlist and tag), each filled by
 * fastjson from the key named in its annotation. All four are parcelled as typed lists so the
 * model can be passed in a Parcel.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MovieListHomeModel implements Parcelable {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    @JSONField(name = "clips")
    private List<PrevueModel> clips;     //	剧照合辑	object
    @JSONField(name = "tlist")
    private List<MovieCategoryModel> tlist;  //	最新分类列表	object	Movie:电影，Tv:电视，Kinder:儿童
    @JSONField(name = "tag")
    private List<MovieTagModel> tag;

    public MovieListHomeModel() {
    }

    public List<BannerModel> getBanner() {
        return banner;
    }

    public List<PrevueModel> getClips() {
        return clips;
    }

    public List<MovieCategoryModel> getTlist() {
        return tlist;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public void setClips(List<PrevueModel> clips) {
        this.clips = clips;
    }

    public void setTlist(List<MovieCategoryModel> tlist) {
        this.tlist = tlist;
    }

    /**
     * Rebuilds the model through the protected Parcel constructor; Android finds it by this field
     * name.
     */
    public static final Creator<MovieListHomeModel> CREATOR = new Creator<MovieListHomeModel>() {
        @Override
        public MovieListHomeModel createFromParcel(Parcel in) {
            return new MovieListHomeModel(in);
        }

        @Override
        public MovieListHomeModel[] newArray(int size) {
            return new MovieListHomeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order banner, clips, tlist, tag is the Parcel layout and must match the reads
        // in the constructor below. Null lists are written as a marker and come back null.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.clips);
        dest.writeTypedList(this.tlist);
        dest.writeTypedList(this.tag);
    }

    protected MovieListHomeModel(Parcel in) {
        // Each list is recreated with its element type's CREATOR, in the same order it was
        // written.
        this.banner = in.createTypedArrayList(BannerModel.CREATOR);
        this.clips = in.createTypedArrayList(PrevueModel.CREATOR);
        this.tlist = in.createTypedArrayList(MovieCategoryModel.CREATOR);
        this.tag = in.createTypedArrayList(MovieTagModel.CREATOR);
    }
}
