/*
 * Holds one locally stored account as plain fields, set either through the 25-argument constructor
 * or through the empty constructor plus setters. BindEmailSubscriber changes the email of the
 * logged-in instance and writes it back through the session's UserEntityDao. Most flags are
 * Integer or Boolean wrappers, so each can be null as well as hold a value. After the standard
 * accessors, alias getters and setters read and write the same fields under other names. For
 * example, after setNickName("a"), getNick, getNickname and getNickName all return "a", so writing
 * through any name changes what every alias returns.
 */
package com.belvoro.player.daogen;

/**
 * A locally stored account; the one with isLogin set is the logged-in user. Stored by
 * LocalUserModelDao.
 */
public class UserEntity {

    private Long id;
    private String uid;
    private String token;
    private String phone;
    private String nick;
    private String image;
    /**
     * The status value is also read by getMemberStatus, getVipStatus and getUserType.
     */
    private Integer status;
    /**
     * weibo, weixin and qq each have their own alias getters and setters further down.
     */
    private Integer weibo;
    private Integer weixin;
    private Integer qq;
    private String email;
    /**
     * setInviterCode writes this same field.
     */
    private String inviter;
    private String inviterPhone;
    /**
     * getBirthday returns this same string.
     */
    private String birth;
    private Integer sex;
    private String registerTime;
    /**
     * rentExp is also returned by getExpireTime, getVipExpireTime and getVipExpireDate.
     */
    private String rentExp;
    /**
     * rentDays is also returned by getRemainDays and getVipDays.
     */
    private Integer rentDays;
    private Integer isExpire;
    private Integer isPay;
    /**
     * getAutoRenew returns this value.
     */
    private Integer continuePay;
    private Integer vipType;
    private Integer isForever;
    private Integer level;
    /**
     * Five alias setters write isLogin, but it is read only through getIsLogin.
     */
    private Boolean isLogin;

    /**
     * The arguments follow field order. Neighbours of the same type, such as weibo, weixin and qq
     * (all Integer), can be swapped at a call site without any compile error.
     */
    public UserEntity(Long id, String uid, String token, String phone, String nick, String image, Integer status, Integer weibo, Integer weixin, Integer qq, String email, String inviter, String inviterPhone, String birth, Integer sex, String registerTime, String rentExp, Integer rentDays, Integer isExpire, Integer isPay, Integer continuePay, Integer vipType, Integer isForever, Integer level, Boolean isLogin) {
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.phone = phone;
        this.nick = nick;
        this.image = image;
        this.status = status;
        this.weibo = weibo;
        this.weixin = weixin;
        this.qq = qq;
        this.email = email;
        this.inviter = inviter;
        this.inviterPhone = inviterPhone;
        this.birth = birth;
        this.sex = sex;
        this.registerTime = registerTime;
        this.rentExp = rentExp;
        this.rentDays = rentDays;
        this.isExpire = isExpire;
        this.isPay = isPay;
        this.continuePay = continuePay;
        this.vipType = vipType;
        this.isForever = isForever;
        this.level = level;
        this.isLogin = isLogin;
    }

    /**
     * This constructor leaves every field null until the setters run.
     */
    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getWeibo() {
        return weibo;
    }

    public void setWeibo(Integer weibo) {
        this.weibo = weibo;
    }

    public Integer getWeixin() {
        return weixin;
    }

    public void setWeixin(Integer weixin) {
        this.weixin = weixin;
    }

    public Integer getQq() {
        return qq;
    }

    public void setQq(Integer qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRentExp() {
        return rentExp;
    }

    public void setRentExp(String rentExp) {
        this.rentExp = rentExp;
    }

    public Integer getRentDays() {
        return rentDays;
    }

    public void setRentDays(Integer rentDays) {
        this.rentDays = rentDays;
    }

    public Integer getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(Integer isExpire) {
        this.isExpire = isExpire;
    }

    public Integer getIsPay() {
        return isPay;
    }

    public void setIsPay(Integer isPay) {
        this.isPay = isPay;
    }

    public Integer getContinuePay() {
        return continuePay;
    }

    public void setContinuePay(Integer continuePay) {
        this.continuePay = continuePay;
    }

    public Integer getVipType() {
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public Integer getIsForever() {
        return isForever;
    }

    public void setIsForever(Integer isForever) {
        this.isForever = isForever;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    // The same columns under the names other screens use.

    public String getUserId() {
        // getUserId, getOriginUid and getUid all return the same uid.
        return uid;
    }
    public String getOriginUid() {
        return uid;
    }
    /**
     * getMobile returns phone.
     */
    public String getMobile() {
        return phone;
    }
    /**
     * getNickname and getNickName both read nick.
     */
    public String getNickname() {
        return nick;
    }
    public String getNickName() {
        return nick;
    }
    /**
     * setNickName writes nick, so the change shows in getNick as well.
     */
    public void setNickName(String nick) {
        this.nick = nick;
    }
    /**
     * getAvatar and getPortrait both read image, and setAvatar writes it.
     */
    public String getAvatar() {
        return image;
    }
    public String getPortrait() {
        return image;
    }
    public void setAvatar(String image) {
        this.image = image;
    }
    /**
     * getBindQq, getQqBind, getQqState and getQq all return the one qq field.
     */
    public Integer getBindQq() {
        return qq;
    }
    public Integer getQqBind() {
        return qq;
    }
    public Integer getQqState() {
        return qq;
    }
    /**
     * setBindQq and setQqBind both overwrite qq.
     */
    public void setBindQq(Integer qq) {
        this.qq = qq;
    }
    public void setQqBind(Integer qq) {
        this.qq = qq;
    }
    /**
     * getBindWechat, getWechatBind and getWechatState all read weixin.
     */
    public Integer getBindWechat() {
        return weixin;
    }
    public Integer getWechatBind() {
        return weixin;
    }
    public Integer getWechatState() {
        return weixin;
    }
    /**
     * setBindWechat and setWechatBind both overwrite weixin.
     */
    public void setBindWechat(Integer weixin) {
        this.weixin = weixin;
    }
    public void setWechatBind(Integer weixin) {
        this.weixin = weixin;
    }
    /**
     * getBindWeibo and getWeiboState both read weibo.
     */
    public Integer getBindWeibo() {
        return weibo;
    }
    public Integer getWeiboState() {
        return weibo;
    }
    public void setBindWeibo(Integer weibo) {
        this.weibo = weibo;
    }
    public String getBirthday() {
        return birth;
    }
    public void setInviterCode(String inviter) {
        this.inviter = inviter;
    }
    public String getExpireTime() {
        return rentExp;
    }
    public String getVipExpireTime() {
        return rentExp;
    }
    public String getVipExpireDate() {
        return rentExp;
    }
    public Integer getRemainDays() {
        return rentDays;
    }
    public Integer getVipDays() {
        return rentDays;
    }
    /**
     * getAutoRenew exposes continuePay.
     */
    public Integer getAutoRenew() {
        return continuePay;
    }
    /**
     * These three getters all expose the one status value.
     */
    public Integer getMemberStatus() {
        return status;
    }
    public Integer getVipStatus() {
        return status;
    }
    public Integer getUserType() {
        return status;
    }
    /**
     * setLoggedIn, setLogin, setCurrent, setActive and setSelected are interchangeable, and each
     * of them writes isLogin.
     */
    public void setLoggedIn(Boolean isLogin) {
        this.isLogin = isLogin;
    }
    public void setLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }
    public void setCurrent(Boolean isLogin) {
        this.isLogin = isLogin;
    }
    public void setActive(Boolean isLogin) {
        this.isLogin = isLogin;
    }
    public void setSelected(Boolean isLogin) {
        this.isLogin = isLogin;
    }

}
