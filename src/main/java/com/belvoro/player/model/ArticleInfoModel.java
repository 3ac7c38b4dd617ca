/*
 * Holds the films linked from an article, read from the movie key as a list of nested MovieModel
 * entries that carry ids, a Chinese name, a cover, a count, a tag and a rank.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 文章中关联的影片
 */
public class ArticleInfoModel {

    /**
     * Stays null when the response has no movie key.
     */
    @JSONField(name = "movie")
    private List<MovieModel> movie;

    public List<MovieModel> getMovie() {
        return movie;
    }

    public void setMovie(List<MovieModel> movie) {
        this.movie = movie;
    }


    /**
     * One linked film. Each field is bound to the JSON key named in its annotation, and any key
     * may be missing, leaving that field at its default.
     */
    public static class MovieModel {

        @JSONField(name = "mid")
        private String mid;
        @JSONField(name = "uuid")
        private String uuid;
        @JSONField(name = "name_chs")
        private String nameChs;
        @JSONField(name = "vcover")
        private String vcover;
        /**
         * A primitive int, so a missing total reads as 0 rather than null, unlike the string
         * fields around it.
         */
        @JSONField(name = "total")
        private int total;
        @JSONField(name = "tag")
        private String tag;
        /**
         * Kept as a string exactly as sent, so any numeric use needs parsing first.
         */
        @JSONField(name = "rank")
        private String rank;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getNameChs() {
            return nameChs;
        }

        public void setNameChs(String nameChs) {
            this.nameChs = nameChs;
        }

        public String getVcover() {
            return vcover;
        }

        public void setVcover(String vcover) {
            this.vcover = vcover;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

    }
}
