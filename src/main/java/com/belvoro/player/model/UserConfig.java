/*
 * Receives a configuration object from JSON, one field per key named in its @JSONField
 * annotations, and exposes each through a getter and setter with no logic of its own. Several
 * fields have Java names unlike their keys: activity fills activityModel, share_movie_url fills
 * shareUrlWAP, is_final fills forAudit and cancellation_new fills cancellation, so tracing a JSON
 * key must follow the annotation. The nested ActivityModel holds the fields of the activity
 * object.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserConfig {

   @JSONField(name = "definition")
   private String definition;

   @JSONField(name = "user_agreement")
   private String userAgreement;


   @JSONField(name = "faq")
   private String faq;


   @JSONField(name = "privacy_protection")
   private String privacyProtection;

   @Deprecated
   @JSONField(name = "share")
   private int share;

   @JSONField(name = "share_title")
   private String shareTitle;

   @JSONField(name = "share_movie_desc")
   private String shareMovieDesc;

   @JSONField(name = "share_favor_desc")
   private String shareFavorDesc;

   @JSONField(name = "share_notice")
   private String shareNotice;

   @JSONField(name = "spare_url")
   private String spareUrl;

   /**
    * Nested JSON object parsed into ActivityModel; it stays null when the key is absent, so
    * callers of getActivityModel must allow for null.
    */
   @JSONField(name = "activity")
   private ActivityModel activityModel;

   /**
    * int fields such as redPoint and forAudit keep 0 when their key is absent, so 0 cannot tell a
    * missing key from an explicit 0.
    */
   @JSONField(name = "red_point")
   private int redPoint;

   @JSONField(name = "automatic_fee_deduction")
   private String automaticFeeDeduction;

   @JSONField(name = "credit")
   private String credit;

   @Deprecated
   @JSONField(name = "img_play")
   private String imgPlay;

   @Deprecated
   @JSONField(name = "img_home")
   private String imgHome;

   /**
    * The JSON key is share_movie_url; renaming the field or its accessors leaves the key
    * unchanged, while editing the annotation changes what is read.
    */
   @JSONField(name = "share_movie_url")
   private String shareUrlWAP;

   @JSONField(name = "cancel_renew_questionnaire")
   private String cancelRenewQuestionnaire;

   @JSONField(name = "announcement")
   private String announcement;

   /**
    * Filled from is_final, not from a key matching the field name.
    */
   @JSONField(name = "is_final")
   private int forAudit;

   @JSONField(name = "screen")
   private String screen;

   /**
    * Reads the key cancellation_new; a plain cancellation key in the JSON is not mapped to any
    * field here.
    */
   @JSONField(name = "cancellation_new")
   private String cancellation;


   public String getAnnouncement() {
      return announcement;
   }

   public String getCancelRenewQuestionnaire() {
      return cancelRenewQuestionnaire;
   }

   public String getImgHome() {
      return imgHome;
   }

   public String getImgPlay() {
      return imgPlay;
   }


   public String getShareUrlWAP() {
      return shareUrlWAP;
   }

   public void setCancelRenewQuestionnaire(String cancelRenewQuestionnaire) {
      this.cancelRenewQuestionnaire = cancelRenewQuestionnaire;
   }

   public void setImgHome(String imgHome) {
      this.imgHome = imgHome;
   }

   public void setImgPlay(String imgPlay) {
      this.imgPlay = imgPlay;
   }


   public void setShareUrlWAP(String shareUrlWAP) {
      this.shareUrlWAP = shareUrlWAP;
   }

   public String getDefinition() {
      return definition;
   }

   public String getUserAgreement() {
      return userAgreement;
   }

   public String getShareFavorDesc() {
      return shareFavorDesc;
   }

   public String getShareMovieDesc() {
      return shareMovieDesc;
   }

   public String getShareTitle() {
      return shareTitle;
   }

   public int getShare() {
      return share;
   }

   public String getFaq() {
      return faq;
   }

   public void setFaq(String faq) {
      this.faq = faq;
   }

   public String getPrivacyProtection() {
      return privacyProtection;
   }

   public void setPrivacyProtection(String privacyProtection) {
      this.privacyProtection = privacyProtection;
   }

   public void setDefinition(String definition) {
      this.definition = definition;
   }

   public void setUserAgreement(String userAgreement) {
      this.userAgreement = userAgreement;
   }

   public void setShare(int share) {
      this.share = share;
   }

   public void setShareTitle(String shareTitle) {
      this.shareTitle = shareTitle;
   }

   public void setShareMovieDesc(String shareMovieDesc) {
      this.shareMovieDesc = shareMovieDesc;
   }

   public void setShareFavorDesc(String shareFavorDesc) {
      this.shareFavorDesc = shareFavorDesc;
   }

   public String getShareNotice() {
      return shareNotice;
   }

   public void setShareNotice(String shareNotice) {
      this.shareNotice = shareNotice;
   }

   public String getSpareUrl() {
      return spareUrl;
   }

   public void setSpareUrl(String spareUrl) {
      this.spareUrl = spareUrl;
   }

   public ActivityModel getActivityModel() {
      return activityModel;
   }

   public void setActivityModel(ActivityModel activityModel) {
      this.activityModel = activityModel;
   }

   public int getRedPoint() {
      return redPoint;
   }

   public void setRedPoint(int redPoint) {
      this.redPoint = redPoint;
   }

   public String getAutomaticFeeDeduction() {
      return automaticFeeDeduction;
   }

   public void setAutomaticFeeDeduction(String automaticFeeDeduction) {
      this.automaticFeeDeduction = automaticFeeDeduction;
   }

   public void setAnnouncement(String announcement) {
      this.announcement = announcement;
   }

   public int getForAudit() {
      return forAudit;
   }

   public void setForAudit(int forAudit) {
      this.forAudit = forAudit;
   }

   public String getScreen() {
      return screen;
   }

   public void setScreen(String screen) {
      this.screen = screen;
   }


   public String getCancellation() {
      return cancellation;
   }

   public void setCancellation(String cancellation) {
      this.cancellation = cancellation;
   }

   /**
    * Static, so it can be created without an enclosing UserConfig; its url key fills splash,
    * redirect_url fills redirectUrl, and jump_type fills jumpType, which stays 0 when absent.
    */
   public static class ActivityModel {

      @JSONField(name = "url")
      private String splash;

      @JSONField(name = "redirect_url")
      private String redirectUrl;

      @JSONField(name = "jump_type")
      private int jumpType;


      public int getJumpType() {
         return jumpType;
      }

      public String getRedirectUrl() {
         return redirectUrl;
      }

      public String getSplash() {
         return splash;
      }

      public void setJumpType(int jumpType) {
         this.jumpType = jumpType;
      }

      public void setRedirectUrl(String redirectUrl) {
         this.redirectUrl = redirectUrl;
      }

      public void setSplash(String splash) {
         this.splash = splash;
      }
   }

}
