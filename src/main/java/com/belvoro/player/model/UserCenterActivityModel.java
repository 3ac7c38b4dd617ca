/*
 * Holds one entry of six strings (uuid, subject, summary, image, h5Url, redirect), filled from
 * JSON by the @JSONField keys and able to pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the same six strings in the same order, and
 * CREATOR is the hook Android uses to rebuild an instance from a Parcel.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class UserCenterActivityModel implements Parcelable {

   @JSONField(name = "uuid")
   private String uuid;

   @JSONField(name = "subject")
   private String subject;

   @JSONField(name = "summary")
   private String summary;

   @JSONField(name = "image")
   private String image;

   @JSONField(name = "h5_url")
   private String h5Url;

   @JSONField(name = "redirect")
   private String redirect;


   /**
    * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this one
    * restores a way to create an empty instance whose fields all start null.
    */
   public UserCenterActivityModel() {
   }

   public String getH5Url() {
      return h5Url;
   }

   public String getImage() {
      return image;
   }

   public String getRedirect() {
      return redirect;
   }

   public String getSubject() {
      return subject;
   }

   public String getSummary() {
      return summary;
   }

   public String getUuid() {
      return uuid;
   }

   public void setH5Url(String h5Url) {
      this.h5Url = h5Url;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public void setRedirect(String redirect) {
      this.redirect = redirect;
   }

   public void setSubject(String subject) {
      this.subject = subject;
   }

   public void setSummary(String summary) {
      this.summary = summary;
   }

   public void setUuid(String uuid) {
      this.uuid = uuid;
   }

   /**
    * Android looks up a public static field with exactly this name to unparcel the type;
    * createFromParcel delegates to the Parcel constructor below.
    */
   public static final Creator<UserCenterActivityModel> CREATOR = new Creator<UserCenterActivityModel>() {
      @Override
      public UserCenterActivityModel createFromParcel(Parcel source) {return new UserCenterActivityModel(source);}

      @Override
      public UserCenterActivityModel[] newArray(int size) {return new UserCenterActivityModel[size];}
   };

   @Override
   public int describeContents() {
      // 0 because only strings are written and no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This write order must match the read order in the Parcel constructor field for field; a
      // new field has to go at the same position in both, or every later field reads the wrong
      // value.
      dest.writeString(this.uuid);
      dest.writeString(this.subject);
      dest.writeString(this.summary);
      dest.writeString(this.image);
      dest.writeString(this.h5Url);
      dest.writeString(this.redirect);
   }

   protected UserCenterActivityModel(Parcel in) {
      this.uuid = in.readString();
      this.subject = in.readString();
      this.summary = in.readString();
      this.image = in.readString();
      this.h5Url = in.readString();
      this.redirect = in.readString();
   }
}
