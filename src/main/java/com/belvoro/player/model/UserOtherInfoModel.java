/*
 * Holds a user's extra profile fields. fastjson fills them from JSON keys of the same names, and
 * every field is a String.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户其他资料, sex/degree/job 为选项序号
 */
public class UserOtherInfoModel {

    /**
     * sex, degree and job hold option indexes as text, not labels, so code that shows them must
     * map each index to a label.
     */
    @JSONField(name = "sex")
    private String sex;
    @JSONField(name = "degree")
    private String degree;
    @JSONField(name = "job")
    private String job;
    /**
     * No format is enforced on hobby or birth; they are stored as received.
     */
    @JSONField(name = "hobby")
    private String hobby;
    @JSONField(name = "birth")
    private String birth;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

}
