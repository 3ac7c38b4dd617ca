/*
 * Holds a title, num and unit, all strings, read from JSON by matching keys and passed between
 * Android components as a Parcelable; num stays a string, so any arithmetic needs the caller to
 * parse it.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class UserShareDataModel implements Parcelable {

   @JSONField(name = "title")
   private String title;

   @JSONField(name = "num")
   private String num;

   @JSONField(name = "unit")
   private String unit;

   /**
    * Needed because declaring the Parcel constructor removes the implicit no-argument one.
    */
   public UserShareDataModel() {
   }

   public String getNum() {
      return num;
   }

   public String getTitle() {
      return title;
   }

   public String getUnit() {
      return unit;
   }

   public void setNum(String num) {
      this.num = num;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setUnit(String unit) {
      this.unit = unit;
   }

   public static final Creator<UserShareDataModel> CREATOR = new Creator<UserShareDataModel>() {
      @Override
      public UserShareDataModel createFromParcel(Parcel source) {return new UserShareDataModel(source);}

      @Override
      public UserShareDataModel[] newArray(int size) {return new UserShareDataModel[size];}
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The order title, num, unit must match the reads in the Parcel constructor exactly; a
      // mismatch silently swaps values.
      dest.writeString(this.title);
      dest.writeString(this.num);
      dest.writeString(this.unit);
   }

   protected UserShareDataModel(Parcel in) {
      this.title = in.readString();
      this.num = in.readString();
      this.unit = in.readString();
   }
}
