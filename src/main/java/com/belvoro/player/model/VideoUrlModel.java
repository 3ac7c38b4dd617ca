/*
 * Holds one playable item's stream URLs and sizes for six densities, read from JSON, plus
 * local-only cache and language fields, and turns them into SwitchVideoModel choices.
 * getSwitchVideoModels walks the densities from fk (index 6) down to flu (index 1), titles each
 * entry from the density string array at that index, and can mark or add a locally cached entry;
 * getMostQuiteUrl takes the head of that list. exchangeIndexDensity and exchangeDensityIndex
 * convert between density keys and the same indexes 1 to 6. videoSavePath, cacheDensityType,
 * localCacheStatus and lid are excluded from JSON and change only through their setters.
 */
package com.belvoro.player.model;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoUrlModel {


   /**
    * Each density has a URL field (tk, fk, fhd, hd, sd, flu) and a matching _size field. A null or
    * empty URL leaves that density out of getSwitchVideoModels, and the size string is passed
    * through unchanged as the entry's file size.
    */
   @JSONField(name = "tk")
   private String tk;


   @JSONField(name = "fk_size")
   private String fkSize;

   @JSONField(name = "painted_egg")
   private String paintedEgg;


   @JSONField(name = "fk")
   private String fk;

   @JSONField(name = "episode")
   private String episode;

   @JSONField(name = "fhd")
   private String fhd;

   @JSONField(name = "fhd_size")
   private String fhdSize;

   @JSONField(name = "sd")
   private String sd;

   @JSONField(name = "tail")
   private String tail;


   @JSONField(name = "sd_size")
   private String sdSize;

   @JSONField(name = "hcover")
   private String hcover;

   @JSONField(name = "head")
   private String head;

   @JSONField(name = "hd")
   private String hd;

   @JSONField(name = "stills")
   private String stills;

   @JSONField(name = "tk_size")
   private String tkSize;


   @JSONField(name = "typeid")
   private String typeid;

   @JSONField(name = "hd_size")
   private String hdSize;

   @JSONField(name = "sec")
   private String sec;


   @JSONField(name = "flu")
   private String flu;

   /**
    * A value of 1 makes getLanguageCode return the default label whatever lid holds; any other
    * value falls through to lid.
    */
   @JSONField(name = "is_default")
   private int isDefault;

   @JSONField(name = "lan")
   private String lan;

   @JSONField(name = "flu_size")
   private String fluSize;

   /**
    * Local file path used as the URL of the cache-only entry that getSwitchVideoModels adds when
    * cache handling is on and no density has a URL.
    */
   @JSONField(deserialize = false, serialize = false)
   private String videoSavePath;

   /**
    * Density index 1 to 6 of the cached copy; 0 or any value outside that range turns cache
    * handling off.
    */
   @JSONField(deserialize = false, serialize = false)
   private int cacheDensityType;

   /**
    * Must be above 0 for cache handling; getSwitchVideoModels copies this value onto the entry
    * matching cacheDensityType.
    */
   @JSONField(deserialize = false, serialize = false)
   private int localCacheStatus = 0;

   @JSONField(name = "subject")
   private String subject;

   @JSONField(name = "name_chs")
   private String nameChs;

   @JSONField(name = "vcover")
   private String vcover;

   /**
    * Excluded from JSON, so it stays 0, the unknown-language case, until setLid is called.
    */
   @JSONField(deserialize = false, serialize = false)
   private int lid;

   public VideoUrlModel() {


   }

   public int getCacheDensityType() {
      return cacheDensityType;
   }

   public String getEpisode() {
      return episode;
   }

   public String getFhd() {
      return fhd;
   }

   public String getFhdSize() {
      return fhdSize;
   }

   public String getFk() {
      return fk;
   }

   public String getFkSize() {
      return fkSize;
   }

   public String getFlu() {
      return flu;
   }

   public String getFluSize() {
      return fluSize;
   }

   public String getHcover() {
      return hcover;
   }

   public String getHd() {
      return hd;
   }

   public String getHdSize() {
      return hdSize;
   }

   public String getHead() {
      return head;
   }

   public int getIsDefault() {
      return isDefault;
   }

   public String getLan() {
      return lan;
   }

   /**
    * isDefault is checked before lid. The cases are listed as 1, 3, 2, so each lid maps to the
    * label under its own case, not by source position; lid 0, 7 or any negative value gives the
    * unknown label. The lan string is not consulted.
    */
   public String getLanguageCode() {
      if (1 == isDefault) {
         return "默认";
      }
      String language;
      switch (lid) {
         case 1:
            language = "中文";
            break;
         case 3:
            language = "粤语";
            break;
         case 2:
            language = "英语";
            break;
         case 4:
            language = "德语";
            break;
         case 5:
            language = "法语";
            break;
         case 6:
            language = "西班牙文";
            break;
         default:
            language = "未知";
      }

      return language;
   }

   public int getLid() {
      return lid;
   }

   public int getLocalCacheStatus() {
      return localCacheStatus;
   }

   public String getNameChs() {
      return nameChs;
   }

   public String getPaintedEgg() {
      return paintedEgg;
   }

   public String getSd() {
      return sd;
   }

   public String getSdSize() {
      return sdSize;
   }

   public String getSec() {
      return sec;
   }

   public String getStills() {
      return stills;
   }

   public String getSubject() {
      return subject;
   }

   /**
    * Builds a new list on every call, never null: one entry per non-empty density URL, highest
    * density first, plus at most one cache-only entry. It is empty when all six URLs are empty and
    * no cache-only entry is added.
    */
   @NonNull
   public List<SwitchVideoModel> getSwitchVideoModels(boolean isCacheFile) {
      List<SwitchVideoModel> modelList = new ArrayList<>();
      // Cache handling needs all three conditions: the caller asks for it, some cache state
      // exists, and the cached density is a valid index. For example, cacheDensityType 0 disables
      // it even with localCacheStatus 2.
      boolean enableCache = isCacheFile && localCacheStatus > 0 && cacheDensityType >= 1 && cacheDensityType <= 6;

      // Maps density index to list position; it is filled only while cache handling is on, so
      // later lookups see only densities that produced an entry.
      SparseIntArray densityIndexPosition = new SparseIntArray();
      // The array is read by density index 1 to 6, so it must have at least seven entries; index 0
      // is never read here, and cacheDensityType is range-checked before it indexes the array
      // below.
      String[] densityList = App.getInstance().getResources().getStringArray(R.array.density);

      // The order of these blocks sets the list order, which getMostQuiteUrl depends on. After
      // each add, modelList.size() - 1 is the position of the entry just added.
      if (!TextUtils.isEmpty(getFk())) {
         modelList.add(new SwitchVideoModel()
                 .setUrl(getFk())
                 .setTitle(densityList[6])
                 .setFileSize(getFkSize()));
         if (enableCache) {
            densityIndexPosition.put(6, modelList.size() - 1);
         }
      }

      if (!TextUtils.isEmpty(getTk())) {

         modelList.add(new SwitchVideoModel()
                 .setUrl(getTk())
                 .setTitle(densityList[5])
                 .setFileSize(getTkSize()));
         if (enableCache) {
            densityIndexPosition.put(5, modelList.size() - 1);
         }
      }

      if (!TextUtils.isEmpty(getFhd())) {
         modelList.add(new SwitchVideoModel()
                 .setUrl(getFhd())
                 .setTitle(densityList[4])
                 .setFileSize(getFhdSize()));
         if (enableCache) {
            densityIndexPosition.put(4, modelList.size() - 1);
         }
      }

      if (!TextUtils.isEmpty(getHd())) {
         modelList.add(new SwitchVideoModel()
                 .setUrl(getHd())
                 .setTitle(densityList[3])
                 .setFileSize(getHdSize()));
         if (enableCache) {
            densityIndexPosition.put(3, modelList.size() - 1);
         }
      }

      if (!TextUtils.isEmpty(getSd())) {

         modelList.add(new SwitchVideoModel()
                 .setUrl(getSd())
                 .setTitle(densityList[2])
                 .setFileSize(getSdSize()));
         if (enableCache) {
            densityIndexPosition.put(2, modelList.size() - 1);
         }
      }


      if (!TextUtils.isEmpty(getFlu())) {


         modelList.add(new SwitchVideoModel()
                 .setUrl(getFlu())
                 .setTitle(densityList[1])
                 .setFileSize(getFluSize()));
         if (enableCache) {
            densityIndexPosition.put(1, modelList.size() - 1);
         }
      }

      // Example: with fhd and hd present, cacheDensityType 3 and localCacheStatus 2, the list is
      // [fhd, hd] and the map is {4: 0, 3: 1}, so the hd entry at position 1 gets status 2. If the
      // cached density has no entry but other densities do, nothing is marked or added.
      if (enableCache) {
         // The default -1 marks a missing key, since every stored position is 0 or more.
         if (densityIndexPosition.get(cacheDensityType, -1) != -1) {
            modelList.get(densityIndexPosition.get(cacheDensityType)).setLocalCacheStatus(localCacheStatus);
         } else if (ListUtils.isEmpty(modelList)) {
            // Only reached with an empty list: the single entry points at videoSavePath and takes
            // its title from the cached density index.
            modelList.add(new SwitchVideoModel()
                    .setUrl(videoSavePath)
                    .setTitle(densityList[cacheDensityType])
                    .setLocalCacheStatus(localCacheStatus));
         }
      }


      return modelList;


   }

   /**
    * 清晰度最高的播放源,没有时返回null
    */
   public SwitchVideoModel getMostQuiteUrl() {
      // Passes false, so cache marking and the cache-only entry never apply; each call rebuilds
      // the whole list and reads the density array again.
      List<SwitchVideoModel> modelList = getSwitchVideoModels(false);
      return modelList.isEmpty() ? null : modelList.get(0);
   }

   public String getTail() {
      return tail;
   }

   public String getTk() {
      return tk;
   }

   public String getTkSize() {
      return tkSize;
   }

   public String getTypeid() {
      return typeid;
   }

   public String getVcover() {
      return vcover;
   }

   public String getVideoSavePath() {
      return videoSavePath;
   }

   public void setCacheDensityType(int cacheDensityType) {
      this.cacheDensityType = cacheDensityType;
   }

   public void setEpisode(String episode) {
      this.episode = episode;
   }

   public void setFhd(String fhd) {
      this.fhd = fhd;
   }

   public void setFhdSize(String fhdSize) {
      this.fhdSize = fhdSize;
   }

   public void setFk(String fk) {
      this.fk = fk;
   }

   public void setFkSize(String fkSize) {
      this.fkSize = fkSize;
   }

   public void setFlu(String flu) {
      this.flu = flu;
   }

   public void setFluSize(String fluSize) {
      this.fluSize = fluSize;
   }

   public void setHcover(String hcover) {
      this.hcover = hcover;
   }

   public void setHd(String hd) {
      this.hd = hd;
   }

   public void setHdSize(String hdSize) {
      this.hdSize = hdSize;
   }

   public void setHead(String head) {
      this.head = head;
   }

   public void setIsDefault(int isDefault) {
      this.isDefault = isDefault;
   }

   public void setLan(String lan) {
      this.lan = lan;
   }

   public void setLid(int lid) {
      this.lid = lid;
   }

   public void setLocalCacheStatus(int localCacheStatus) {
      this.localCacheStatus = localCacheStatus;
   }

   public void setNameChs(String nameChs) {
      this.nameChs = nameChs;
   }

   public void setPaintedEgg(String paintedEgg) {
      this.paintedEgg = paintedEgg;
   }

   public void setSd(String sd) {
      this.sd = sd;
   }

   public void setSdSize(String sdSize) {
      this.sdSize = sdSize;
   }

   public void setSec(String sec) {
      this.sec = sec;
   }

   public void setStills(String stills) {
      this.stills = stills;
   }

   public void setSubject(String subject) {
      this.subject = subject;
   }

   public void setTail(String tail) {
      this.tail = tail;
   }

   public void setTk(String tk) {
      this.tk = tk;
   }

   public void setTkSize(String tkSize) {
      this.tkSize = tkSize;
   }

   public void setTypeid(String typeid) {
      this.typeid = typeid;
   }

   public void setVcover(String vcover) {
      this.vcover = vcover;
   }

   public void setVideoSavePath(String videoSavePath) {
      this.videoSavePath = videoSavePath;
   }

   /**
    * Case-insensitive: "HD" becomes "hd" and returns 3. Null, empty and unknown keys return 0,
    * which is outside the range getSwitchVideoModels accepts for cacheDensityType.
    */
   public static int exchangeIndexDensity(String density) {
      int position;
      if (TextUtils.isEmpty(density))
         return 0;

      String mDensity = density.toLowerCase();
      switch (mDensity) {
         case "flu":
            position = 1;
            break;
         case "sd":
            position = 2;
            break;
         case "hd":
            position = 3;
            break;
         case "fhd":
            position = 4;
            break;
         case "tk":
            position = 5;
            break;
         case "fk":
            position = 6;
            break;
         default:
            position = 0;

      }

      return position;
   }

   /**
    * Reverses exchangeIndexDensity for 1 to 6 only. Every other index, including the 0 returned
    * for unknown keys, gives "flu", so exchangeDensityIndex(exchangeIndexDensity("xyz")) is "flu"
    * rather than the input.
    */
   public static String exchangeDensityIndex(int index) {

      String density;
      switch (index) {

         case 1:
            density = "flu";
            break;
         case 2:
            density = "sd";
            break;
         case 3:
            density = "hd";
            break;
         case 4:
            density = "fhd";
            break;
         case 5:
            density = "tk";
            break;
         case 6:
            density = "fk";
            break;
         default:
            density = "flu";

      }

      return density;
   }
}
