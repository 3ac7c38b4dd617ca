/*
 * Groups a float speed with a title and a des string, all supplied at construction and replaceable
 * through setters; speed is stored as given, with no range check and no JSON mapping.
 */
package com.belvoro.player.model;

public class SwitchSpeedModel {

   private float speed;
   private String title;
   private String des;

   public SwitchSpeedModel(float speed, String title, String des) {
      this.speed = speed;
      this.title = title;
      this.des = des;
   }

   public String getDes() {
      return des;
   }

   public float getSpeed() {
      return speed;
   }


   public String getTitle() {
      return title;
   }

   public void setDes(String des) {
      this.des = des;
   }

   public void setSpeed(float speed) {
      this.speed = speed;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
