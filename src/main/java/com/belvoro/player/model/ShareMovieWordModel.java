/*
 * Pairs a category id with a word, both filled by fastjson from the keys category_id and word, and
 * carries the pair between Android components as a Parcelable whose write order, int then string,
 * must match the read order in its Parcel constructor.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareMovieWordModel implements Parcelable{

    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "word")
    private String word;

    public int getCategoryId() {
        return categoryId;
    }

    public String getWord() {
        return word;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public ShareMovieWordModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // word may be null, and writeString and readString carry that null through unchanged.
        dest.writeInt(this.categoryId);
        dest.writeString(this.word);
    }

    protected ShareMovieWordModel(Parcel in) {
        this.categoryId = in.readInt();
        this.word = in.readString();
    }

    /**
     * Android finds this field by its name to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<ShareMovieWordModel> CREATOR = new Creator<ShareMovieWordModel>() {
        @Override
        public ShareMovieWordModel createFromParcel(Parcel source) {
            return new ShareMovieWordModel(source);
        }

        @Override
        public ShareMovieWordModel[] newArray(int size) {
            return new ShareMovieWordModel[size];
        }
    };
}
