/*
 * Receives the user profile from the login and user-info responses and turns it into the locally
 * stored UserEntity. fastjson first fills the fields from the snake_case keys. genLocalUserModel
 * then copies them onto an entity, reusing the one passed in so the local record keeps any fields
 * this class does not set. Binding flags, membership values and counters are ints, so missing keys
 * read as 0. vipType and level are Integer and stay null when absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.TimeUtils;

/**
 * 登录/用户信息接口返回的用户资料
 */
public class LoginUserModel {

    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "nick")
    private String nick;
    @JSONField(name = "image")
    private String image;
    @JSONField(name = "status")
    private int status;
    /**
     * Arrives as a string; it is converted by TimeUtils.parseSex only when the entity is built.
     */
    @JSONField(name = "sex")
    private String sex;
    @JSONField(name = "birth")
    private String birth;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "weixin")
    private int weixin; //1:已绑定
    @JSONField(name = "qq")
    private int qq;
    @JSONField(name = "weibo")
    private int weibo;
    @JSONField(name = "inviter")
    private String inviter;
    /**
     * The key regist_time maps to registTime, which genLocalUserModel stores through
     * setRegisterTime.
     */
    @JSONField(name = "regist_time")
    private String registTime;
    /**
     * isOld is parsed here but genLocalUserModel does not copy it onto the entity.
     */
    @JSONField(name = "is_old")
    private int isOld; //1:老用户
    @JSONField(name = "rent_exp")
    private String rentExp; //会员到期时间
    @JSONField(name = "rent_days")
    private int rentDays; //会员剩余天数
    /**
     * isExpire and isPay are ints read as 0 when absent, and both are passed to the entity
     * unchanged.
     */
    @JSONField(name = "is_expire")
    private int isExpire;
    @JSONField(name = "is_pay")
    private int isPay;
    @JSONField(name = "continue_pay")
    private int continuePay; //是否自动续费
    /**
     * A boxed Integer, so an absent vip_type stays null instead of reading as 0, which would mean
     * a paid member.
     */
    @JSONField(name = "vip_type")
    private Integer vipType; //0:付费会员 1:赠送会员 2:已过期
    /**
     * Also an Integer, so a missing level stays null rather than 0, which is not one of the listed
     * level codes.
     */
    @JSONField(name = "level")
    private Integer level; //3:钻石 4:黄金 5:铂金
    /**
     * unread and unreadNotice are read from the response, but genLocalUserModel does not copy
     * them, so they exist only on this object.
     */
    @JSONField(name = "unread")
    private int unread;
    @JSONField(name = "unread_notice")
    private int unreadNotice;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public String getRentExp() {
        return rentExp;
    }

    public void setRentExp(String rentExp) {
        this.rentExp = rentExp;
    }

    public int getRentDays() {
        return rentDays;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getContinuePay() {
        return continuePay;
    }

    public void setContinuePay(int continuePay) {
        this.continuePay = continuePay;
    }

    public Integer getVipType() {
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getUnreadNotice() {
        return unreadNotice;
    }

    public void setUnreadNotice(int unreadNotice) {
        this.unreadNotice = unreadNotice;
    }

    /**
     * 生成本地保存的登录用户, local 为本地已有的同一用户(可为null)
     */
    public UserEntity genLocalUserModel(UserEntity local) {
        // Passing local updates that same object in place, so fields this method never sets keep
        // their old values; passing null gives a fresh entity to fill.
        UserEntity user = local != null ? local : new UserEntity();
        // Values are passed on exactly as received, so a key missing from the response hands null
        // or 0 to the matching entity setter and overwrites what local held.
        user.setUid(uid);
        user.setToken(token);
        user.setPhone(phone);
        user.setNick(nick);
        user.setStatus(status);
        user.setImage(image);
        user.setWeibo(weibo);
        user.setWeixin(weixin);
        user.setQq(qq);
        user.setEmail(email);
        user.setInviter(inviter);
        user.setRegisterTime(registTime);
        user.setBirth(birth);
        // This is the only value that is transformed rather than copied: the raw sex string goes
        // through TimeUtils.parseSex first.
        user.setSex(TimeUtils.parseSex(sex));
        user.setRentExp(rentExp);
        user.setRentDays(rentDays);
        user.setIsExpire(isExpire);
        user.setIsPay(isPay);
        user.setContinuePay(continuePay);
        user.setVipType(vipType);
        user.setLevel(level);
        // Always marks the entity as logged in, whatever the response contains.
        user.setIsLogin(true);
        return user;
    }
}
