/*
 * Maps the trailer home response into three lists: banners, coming movies grouped by year through
 * VideosComModel, and wanted movies as PreviewItemModel entries. Each year group holds its own
 * ListModel items, so reading the coming section means walking the groups and then each group's
 * list. Any of the lists stays null if its key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 预告片首页: 按年份分组的即将上映和想看的影片
 */
public class PreviewHomeModel {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    /**
     * Each element is one year group. The order is whatever the response gives, since nothing here
     * sorts by year.
     */
    @JSONField(name = "videos_com")
    private List<VideosComModel> videosCom;
    /**
     * Uses PreviewItemModel rather than the nested ListModel, so wanted and coming entries have
     * different types.
     */
    @JSONField(name = "videos_want")
    private List<PreviewItemModel> videosWant;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<VideosComModel> getVideosCom() {
        return videosCom;
    }

    public void setVideosCom(List<VideosComModel> videosCom) {
        this.videosCom = videosCom;
    }

    public List<PreviewItemModel> getVideosWant() {
        return videosWant;
    }

    public void setVideosWant(List<PreviewItemModel> videosWant) {
        this.videosWant = videosWant;
    }


    /**
     * 一个年份的影片
     */
    public static class VideosComModel {

        /**
         * The group's year is kept as a string label and is not parsed into a number.
         */
        @JSONField(name = "year")
        private String year;
        @JSONField(name = "list")
        private List<ListModel> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<ListModel> getList() {
            return list;
        }

        public void setList(List<ListModel> list) {
            this.list = list;
        }


        /**
         * One movie inside a year group, carrying both mid and vid and its own copy of the year.
         */
        public static class ListModel {

            @JSONField(name = "mid")
            private String mid;
            @JSONField(name = "vid")
            private String vid;
            @JSONField(name = "name_chs")
            private String nameChs;
            @JSONField(name = "cover")
            private String cover;
            /**
             * Repeats the enclosing group's year on each item. Nothing here checks that the two
             * values agree.
             */
            @JSONField(name = "year")
            private String year;

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getNameChs() {
                return nameChs;
            }

            public void setNameChs(String nameChs) {
                this.nameChs = nameChs;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

        }
    }
}
