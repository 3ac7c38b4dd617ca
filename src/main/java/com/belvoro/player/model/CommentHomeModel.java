/*
 * Models the review home screen response: banner entries, recommended movies, a list of reviews
 * and one pinned recommendation block, each taken from the JSON key named in its annotation.
 * fastjson builds the pinned block as a separate TopRecomListModel from the top_recom_list value.
 * Because that class is a static nested class it needs no outer instance, so it can be created and
 * reused on its own. Any key the server omits leaves its field null.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影评首页
 */
public class CommentHomeModel {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    @JSONField(name = "recoms")
    private List<MovieListItemModel> recoms;
    @JSONField(name = "critics")
    private List<CommentModel> critics;
    /**
     * Unlike the other three fields this is a single object, not a list, and the snake_case key
     * top_recom_list is mapped onto this camelCase field by the annotation.
     */
    @JSONField(name = "top_recom_list")
    private TopRecomListModel topRecomList;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<MovieListItemModel> getRecoms() {
        return recoms;
    }

    public void setRecoms(List<MovieListItemModel> recoms) {
        this.recoms = recoms;
    }

    public List<CommentModel> getCritics() {
        return critics;
    }

    public void setCritics(List<CommentModel> critics) {
        this.critics = critics;
    }

    public TopRecomListModel getTopRecomList() {
        return topRecomList;
    }

    public void setTopRecomList(TopRecomListModel topRecomList) {
        this.topRecomList = topRecomList;
    }


    /**
     * 置顶推荐
     */
    public static class TopRecomListModel {

        /**
         * Each field of the pinned block maps one to one onto a key inside the top_recom_list
         * object, and all of them are kept exactly as received.
         */
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "cover")
        private String cover;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "comment")
        private String comment;
        /**
         * movie_stf_arr and recom_stf_arr arrive as two separate RoleListModel lists; they are
         * stored apart and nothing in this class merges them.
         */
        @JSONField(name = "movie_stf_arr")
        private List<RoleListModel> movieStfArr;
        @JSONField(name = "recom_stf_arr")
        private List<RoleListModel> recomStfArr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<RoleListModel> getMovieStfArr() {
            return movieStfArr;
        }

        public void setMovieStfArr(List<RoleListModel> movieStfArr) {
            this.movieStfArr = movieStfArr;
        }

        public List<RoleListModel> getRecomStfArr() {
            return recomStfArr;
        }

        public void setRecomStfArr(List<RoleListModel> recomStfArr) {
            this.recomStfArr = recomStfArr;
        }

    }
}
