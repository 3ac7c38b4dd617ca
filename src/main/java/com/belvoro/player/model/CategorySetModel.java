/*
 * Maps a JSON payload of filter categories (area, comprehensive, tag and year lists) onto Java
 * objects through fastjson field names. Each nested model class holds one list entry. FiltersModel
 * is a separate Parcelable pair of type and name strings that can be passed between Android
 * components. The getters return the stored lists themselves, so changes a caller makes to a list
 * show through the model.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CategorySetModel {

    /**
     * A list is left null when its key is missing from the JSON, so callers must handle null as
     * well as empty.
     */
    @JSONField(name = "area")
    private List<AreaModel> area;
    @JSONField(name = "comprehensive")
    private List<OrderTypeModel> comprehensive;
    @JSONField(name = "tag")
    private List<MovieTagModel> tag;
    @JSONField(name = "year")
    private List<YearModel> year;

    public List<AreaModel> getArea() {
        return area;
    }

    public List<OrderTypeModel> getComprehensive() {
        return comprehensive;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public List<YearModel> getYear() {
        return year;
    }

    public void setArea(List<AreaModel> area) {
        this.area = area;
    }

    public void setComprehensive(List<OrderTypeModel> comprehensive) {
        this.comprehensive = comprehensive;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public void setYear(List<YearModel> year) {
        this.year = year;
    }

    public static class AreaModel {

        @JSONField(name = "country")
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }

    public static class OrderTypeModel {

        /**
         * The JSON key name_chs is stored in nameChs, and sort keeps the payload's int value, 0 if
         * the key is absent.
         */
        @JSONField(name = "name_chs")
        private String nameChs;
        @JSONField(name = "sort")
        private int sort;

        public String getNameChs() {
            return nameChs;
        }

        public int getSort() {
            return sort;
        }

        public void setNameChs(String nameChs) {
            this.nameChs = nameChs;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    public static class YearModel {

        @JSONField(name = "name_chs")
        private String nameChs;
        /**
         * type defaults to 0 when the JSON omits it, so a 0 cannot be told apart from a missing
         * value.
         */
        @JSONField(name = "type")
        private int type;

        public String getNameChs() {
            return nameChs;
        }

        public int getType() {
            return type;
        }

        public void setNameChs(String nameChs) {
            this.nameChs = nameChs;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class FiltersModel implements Parcelable {
        /**
         * Android looks up this static CREATOR to rebuild FiltersModel instances from a Parcel,
         * and newArray only allocates the typed array.
         */
        public static final Creator<FiltersModel> CREATOR = new Creator<FiltersModel>() {
            @Override
            public FiltersModel createFromParcel(Parcel source) {
                return new FiltersModel(source);
            }

            @Override
            public FiltersModel[] newArray(int size) {
                return new FiltersModel[size];
            }
        };

        public String type;
        public String name;

        public FiltersModel(String typeParm, String nameParm) {
            type = typeParm;
            name = nameParm;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // type is written before name, and the Parcel constructor reads them in the same
            // order, so the two must change together.
            dest.writeString(this.type);
            dest.writeString(this.name);
        }

        protected FiltersModel(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
        }
    }
}
