/*
 * Holds a video's detail data from JSON: a season list, a related-movie model, a list of
 * VideoUrlModel play sources, a tag id, a duration and a look-limit code, plus two flags kept out
 * of JSON. setLookLimit is the one method with logic, deriving hasPermissions from the look limit.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoBaseInfoModel {

   @JSONField(name = "video")
   private List<MovieSeasonModel> video;

   @JSONField(name = "tlist")
   private RelationMovieModel relationModel;

   /**
    * Its accessors are getPlay and setPlay, matching the JSON key rather than the field name
    * urlModelList.
    */
   @JSONField(name = "play")
   private List<VideoUrlModel> urlModelList;

   @JSONField(name = "tagid")
   private String tagid;

   @JSONField(name = "duration")
   private String duration;

   @JSONField(name = "look_limit")
   private String lookLimit;

   /**
    * Derived, not parsed: excluded from JSON and recomputed by setLookLimit.
    */
   @JSONField(deserialize = false, serialize = false)
   private boolean hasPermissions = false;

   /**
    * Local-only state, excluded from JSON and starting at 0.
    */
   @JSONField(deserialize = false, serialize = false)
   private int localCacheStatus = 0;

   public String getDuration() {
      return duration;
   }

   public int getLocalCacheStatus() {
      return localCacheStatus;
   }

   public String getLookLimit() {
      return lookLimit;
   }

   public List<VideoUrlModel> getPlay() {
      return urlModelList;
   }

   public RelationMovieModel getRelationModel() {
      return relationModel;
   }

   public String getTagid() {
      return tagid;
   }

   public List<MovieSeasonModel> getVideo() {
      return video;
   }

   public boolean isHasPermissions() {
      return hasPermissions;
   }

   public void setDuration(String duration) {
      this.duration = duration;
   }

   public void setHasPermissions(boolean hasPermissions) {
      this.hasPermissions = hasPermissions;
   }

   public void setLocalCacheStatus(int localCacheStatus) {
      this.localCacheStatus = localCacheStatus;
   }

   public void setLookLimit(String lookLimit) {
      this.lookLimit = lookLimit;
      // True only for the exact string "0": "0" gives true, while "1", "", null or " 0" give
      // false. A later setHasPermissions call overrides the result.
      setHasPermissions(!TextUtils.isEmpty(lookLimit) && "0".equals(lookLimit));
   }

   public void setPlay(List<VideoUrlModel> urlModelList) {
      this.urlModelList = urlModelList;
   }

   public void setRelationModel(RelationMovieModel relationModel) {
      this.relationModel = relationModel;
   }

   public void setTagid(String tagid) {
      this.tagid = tagid;
   }

   public void setVideo(List<MovieSeasonModel> video) {
      this.video = video;
   }
}
