/*
 * Carries three string values read from JSON under the keys hcover, mid and vcover, exposed
 * through plain getters and setters; the @JSONField names, not the Java field names, decide which
 * JSON keys fill each field.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StaffProductItemModel {

   @JSONField(name="hcover")
   private String hcover;

   @JSONField(name="mid")
   private String mid;

   @JSONField(name="vcover")
   private String vcover;

   public String getHcover() {
      return hcover;
   }

   public String getMid() {
      return mid;
   }

   public String getVcover() {
      return vcover;
   }

   public void setHcover(String hcover) {
      this.hcover = hcover;
   }

   public void setMid(String mid) {
      this.mid = mid;
   }

   public void setVcover(String vcover) {
      this.vcover = vcover;
   }
}
