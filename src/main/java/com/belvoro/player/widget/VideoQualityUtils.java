/*
 * Turns a list of DownloadUrlModel entries into quality choices for the player. buildQualityList
 * merges the URLs of every entry into one map keyed by density level. It then creates one
 * QualityItem for each non-empty URL, from level 6 down to level 1, labelled from the density
 * string array. QualityItem.compareTo puts higher density first, the same order the list is built
 * in.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.model.DownloadUrlModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 视频播放清晰度选择工具类
 */
public class VideoQualityUtils {

    /**
     * Throwing here means the class cannot be created, even through reflection.
     */
    private VideoQualityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    @Nullable
    public static List<QualityItem> buildQualityList(List<DownloadUrlModel> downloadUrls) {
        if (ListUtils.isEmpty(downloadUrls)) {
            return null;
        } else {
            // The map starts as null and is passed through each entry's getUrlsType call; the map
            // returned by the last call is the one used.
            Map<Integer, String> urls = null;
            for (int i = 0; i < downloadUrls.size(); i++) {
                urls = downloadUrls.get(i).getUrlsType(urls);
            }
            // A missing or empty map gives null, the same as an empty input list.
            if (ListUtils.isEmpty(urls)) {
                return null;
            }
            List<QualityItem> itemList = new ArrayList<>();
            // The array is indexed directly by level, so it needs at least seven entries; index 0
            // is never read here.
            String[] resolutions = App.getInstance().getResources().getStringArray(R.array.density);
            // Missing or empty levels are skipped; a map with levels 5 and 2 set gives two items,
            // level 5 first and then level 2.
            if (!TextUtils.isEmpty(urls.get(6))) {
                QualityItem item = new QualityItem(resolutions[6], 6, urls.get(6));
                // Every item gets the size of the first entry, whichever entry supplied its URL.
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            if (!TextUtils.isEmpty(urls.get(5))) {
                QualityItem item = new QualityItem(resolutions[5], 5, urls.get(5));
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            if (!TextUtils.isEmpty(urls.get(4))) {
                QualityItem item = new QualityItem(resolutions[4], 4, urls.get(4));
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            if (!TextUtils.isEmpty(urls.get(3))) {
                QualityItem item = new QualityItem(resolutions[3], 3, urls.get(3));
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            if (!TextUtils.isEmpty(urls.get(2))) {
                QualityItem item = new QualityItem(resolutions[2], 2, urls.get(2));
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            if (!TextUtils.isEmpty(urls.get(1))) {
                QualityItem item = new QualityItem(resolutions[1], 1, urls.get(1));
                item.setSize(downloadUrls.get(0).getMp4Size());
                itemList.add(item);
            }
            return itemList;
        }
    }

    /**
     * 清晰度模型
     */
    public static class QualityItem implements Comparable<QualityItem> {
        private String label;
        private int density;
        private String url;
        /**
         * size is not set by the constructor and stays null until setSize is called.
         */
        private String size;

        public QualityItem(String label, int density, String url) {
            this.label = label;
            this.density = density;
            this.url = url;
        }

        public String getSize() {
            return size;
        }

        public String getLabel() {
            return label;
        }

        public int getDensity() {
            return density;
        }

        public String getUrl() {
            return url;
        }

        public void setSize(String size) {
            this.size = size;
        }

        @Override
        public int compareTo(QualityItem o) {
            // Subtracting this density from the other's sorts in descending order: this 6 against
            // 3 gives 3 minus 6, which is -3, so 6 comes first.
            return o.density - density;
        }
    }

}
