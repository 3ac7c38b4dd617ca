/*
 * Maps one movie list from JSON: its favid, subject and cover, plus the movies it contains as
 * nested MovieListModel objects. Fastjson fills each field through the setters, using the key
 * named in its JSONField annotation. Nothing here checks or transforms the values.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 片单
 */
public class MovieListItem {

    @JSONField(name = "favid")
    private String favid;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "cover")
    private String cover;
    /**
     * The element type is the nested MovieListModel, not MovieListItemModel, so each movie here
     * carries only mid, nameChs and cover.
     */
    @JSONField(name = "movlist")
    private List<MovieListModel> movlist;

    public String getFavid() {
        return favid;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<MovieListModel> getMovlist() {
        return movlist;
    }

    public void setMovlist(List<MovieListModel> movlist) {
        this.movlist = movlist;
    }


    /**
     * 片单中的影片
     */
    public static class MovieListModel {

        /**
         * Each movie has its own cover. It is separate from the enclosing list's cover field, even
         * though both use the JSON key cover.
         */
        @JSONField(name = "mid")
        private String mid;
        @JSONField(name = "name_chs")
        private String nameChs;
        @JSONField(name = "cover")
        private String cover;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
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

    }
}
