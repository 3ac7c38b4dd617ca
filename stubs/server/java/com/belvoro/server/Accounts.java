package com.belvoro.server;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.ApiServer.ApiError;
import com.belvoro.server.ApiServer.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users, phone codes, login tokens and activated devices, all in memory.
 * <p>
 * A code from "authcode" is kept per phone for ten minutes and is used up by a login or binding
 * that checks it. A login issues a new token; every later request carries {@code uid} and
 * {@code token} (RequestModel adds both), and a token this server did not issue, or one logged
 * out, is answered with -1004.
 */
public class Accounts {

    static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    /** One account. Fields are named like the keys of {@link #toJson}. */
    public static class User {
        public String uid;
        public String phone;
        public String nick;
        public String image = "";
        public String email = "";
        public String birth = "";
        public String inviter = "";
        public int sex;
        public int status;
        /** 0 until the user has chosen interest tags, then 1. */
        public int isOld;
        public String tags = "";
        public String rentExp = "";
        public int rentDays;
        public int isExpire = 1;
        public int isPay;
        public int continuePay;
        public int unread;
        public int unreadNotice;
        /** Sign-in service bindings: auth_type (1 WeChat, 2 QQ, 3 Weibo, 6 Huawei) to openid. */
        public final Map<String, String> binds = new HashMap<>();
    }

    private final Catalogue catalogue;
    private final Random random = new Random();
    private int nextUid = 10001;
    private int nextDevice = 1;
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byUid = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** phone to {code, expiry millis}. */
    private final Map<String, Object[]> codes = new HashMap<>();
    /** "auth_type:openid" to user. */
    private final Map<String, User> byOpenid = new HashMap<>();
    /** device uuid to activation id. */
    private final Map<String, String> devices = new HashMap<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(ApiServer s) {
        s.route("belvoro/user/authcode", this::sendCode);
        s.route("belvoro/login/login", this::login);
        s.route("belvoro/user/regist", r -> loginByCode(r, r.need("phone")));
        s.route("belvoro/user/info", r -> toJson(needUser(r), r, r.get("token")));
        s.route("belvoro/login/logout", this::logout);
        s.route("belvoro/user/nickname", this::nickname);
        s.route("belvoro/user/intretag", this::interestTags);
        s.route("belvoro/login/oneClickSignIn", this::oneClick);
        s.route("belvoro/login/huaweiLogin", r -> serviceLogin(r, "6"));
        s.route("belvoro/thirdpart/thirdPartLogin", r -> serviceLogin(r, r.need("auth_type")));
        s.route("belvoro/login/huaweiRegist", r -> serviceRegister(r, "6"));
        s.route("belvoro/thirdpart/thirdPartRegister", r -> serviceRegister(r, r.need("auth_type")));
        s.route("belvoro/thirdpart/operateBind", this::operateBind);
        s.route("common/common/active", this::activate);
        s.route("belvoro/login/getConfigure", this::configure);
    }

    // ---- lookups other handlers use ----

    /** The user the request's token belongs to, or null when it carries no token. */
    public synchronized User user(Request r) {
        String token = r.get("token");
        if (token.isEmpty()) {
            return null;
        }
        User u = byToken.get(token);
        String uid = r.get("uid");
        if (u == null || (!uid.isEmpty() && !uid.equals(u.uid))) {
            throw new ApiError(ApiServer.ERR_LOGIN, "登录已过期，请重新登录");
        }
        return u;
    }

    /** Like {@link #user} but a missing token is an error too. */
    public User needUser(Request r) {
        User u = user(r);
        if (u == null) {
            throw new ApiError(ApiServer.ERR_LOGIN, "请先登录");
        }
        return u;
    }

    // ---- handlers ----

    private synchronized Object sendCode(Request r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + CODE_LIFE_MS});
        JSONObject data = new JSONObject(true);
        data.put("auth_code", code);
        return data;
    }

    private Object login(Request r) {
        if ("3".equals(r.get("type"))) {
            // Fingerprint login: the device has checked the finger, the uid names the account.
            User u;
            synchronized (this) {
                u = byUid.get(r.need("uid"));
            }
            if (u == null) {
                throw new ApiError(ApiServer.ERR_PARAM, "用户不存在");
            }
            return issue(u, r);
        }
        return loginByCode(r, phone(r));
    }

    private synchronized Object loginByCode(Request r, String phone) {
        checkCode(phone, r.get("auth_code"));
        return issue(userFor(phone), r);
    }

    private synchronized Object logout(Request r) {
        User u = byToken.remove(r.get("token"));
        return status(u != null ? 1 : 0);
    }

    /** Profile update: nick, or sex and birth (the account screen sends those two alone). */
    private synchronized Object nickname(Request r) {
        User u = needUser(r);
        if (!r.get("sex").isEmpty() || !r.get("birth").isEmpty()) {
            u.sex = r.getInt("sex", u.sex);
            u.birth = r.get("birth").isEmpty() ? u.birth : r.get("birth");
            if (r.get("nick").isEmpty()) {
                return status(1);
            }
        }
        String nick = r.need("nick");
        if (nick.length() > 16) {
            throw new ApiError(ApiServer.ERR_PARAM, "昵称不能超过16个字");
        }
        u.nick = nick;
        return status(1);
    }

    private synchronized Object interestTags(Request r) {
        User u = needUser(r);
        String tags = r.get("tags").isEmpty() ? r.get("midlist") : r.get("tags");
        u.tags = tags;
        u.isOld = 1;
        return status(1);
    }

    /** One-key login: the carrier's token stands for the phone number it was issued for. */
    private synchronized Object oneClick(Request r) {
        String token = r.need("token");
        String digits = token.replaceAll("\\D", "");
        String phone = digits.matches(".*1\\d{10}.*")
                ? digits.replaceAll(".*?(1\\d{10}).*", "$1")
                : "170" + String.format("%08d", (token.hashCode() & 0x7fffffff) % 100000000);
        return issue(userFor(phone), r);
    }

    /** Sign-in service login: a bound openid logs in, an unknown one gets an empty uid. */
    private synchronized Object serviceLogin(Request r, String authType) {
        User u = byOpenid.get(authType + ":" + r.need("openid"));
        if (u == null) {
            JSONObject unbound = new JSONObject(true);
            unbound.put("uid", "");
            unbound.put("token", "");
            return unbound;
        }
        return issue(u, r);
    }

    /** Binds a sign-in service account to the phone that the code proves, then logs in. */
    private synchronized Object serviceRegister(Request r, String authType) {
        String phone = phone(r);
        checkCode(phone, r.get("auth_code"));
        User u = userFor(phone);
        bind(u, authType, r.need("openid"));
        String nick = r.get("nickName");
        if (!nick.isEmpty() && u.nick.startsWith("用户")) {
            u.nick = nick;
        }
        return issue(u, r);
    }

    /** Binds (or, when already bound, unbinds) a sign-in service account for the user. */
    private synchronized Object operateBind(Request r) {
        User u = needUser(r);
        String authType = r.need("auth_type");
        String openid = r.need("openid");
        User owner = byOpenid.get(authType + ":" + openid);
        if (owner == u) {
            byOpenid.remove(authType + ":" + openid);
            u.binds.remove(authType);
        } else if (owner != null) {
            throw new ApiError(ApiServer.ERR_PARAM, "该账号已绑定其他用户");
        } else {
            bind(u, authType, openid);
        }
        return toJson(u, r, r.get("token"));
    }

    private synchronized Object activate(Request r) {
        String uuid = r.get("uuid").isEmpty() ? r.need("identify") : r.get("uuid");
        String id = devices.get(uuid);
        if (id == null) {
            id = String.valueOf(nextDevice++);
            devices.put(uuid, id);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        return data;
    }

    /** App settings from the data file, with addresses on this server. */
    private Object configure(Request r) {
        JSONObject config = catalogue.config();
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : config.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof String && ((String) v).startsWith("/") ? r.url((String) v) : v);
        }
        JSONObject activity = config.getJSONObject("activity");
        if (activity != null) {
            JSONObject a = new JSONObject(true);
            a.put("url", r.url(activity.getString("url")));
            a.put("redirect_url", r.url(activity.getString("redirect_url")));
            a.put("jump_type", activity.getIntValue("jump_type"));
            out.put("activity", a);
        }
        User u;
        synchronized (this) {
            u = byToken.get(r.get("token"));
        }
        out.put("red_point", u != null && u.unread + u.unreadNotice > 0 ? 1 : 0);
        return out;
    }

    // ---- helpers ----

    private static String phone(Request r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiServer.ERR_PARAM, "请输入正确的手机号");
        }
        return phone;
    }

    private void checkCode(String phone, String code) {
        Object[] sent = codes.get(phone);
        if (sent == null || (Long) sent[1] < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new ApiError(ApiServer.ERR_CODE, "验证码错误");
        }
        codes.remove(phone);
    }

    private User userFor(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(nextUid++);
            u.phone = phone;
            u.nick = "用户" + phone.substring(phone.length() - 4);
            u.image = "/img/avatar" + u.uid + ".png";
            byPhone.put(phone, u);
            byUid.put(u.uid, u);
        }
        return u;
    }

    private void bind(User u, String authType, String openid) {
        String old = u.binds.put(authType, openid);
        if (old != null) {
            byOpenid.remove(authType + ":" + old);
        }
        byOpenid.put(authType + ":" + openid, u);
    }

    /** Issues a new token for the user and returns the login reply. */
    private JSONObject issue(User u, Request r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return toJson(u, r, token);
    }

    static JSONObject status(int status) {
        JSONObject data = new JSONObject(true);
        data.put("status", status);
        return data;
    }

    /** The user as the app's LoginUserModel reads it. */
    public JSONObject toJson(User u, Request r, String token) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.uid);
        o.put("token", token);
        o.put("phone", u.phone);
        o.put("nick", u.nick);
        o.put("image", r.url(u.image));
        o.put("status", u.status);
        o.put("sex", u.sex);
        o.put("birth", u.birth);
        o.put("email", u.email);
        o.put("weixin", u.binds.containsKey("1") ? 1 : 0);
        o.put("qq", u.binds.containsKey("2") ? 1 : 0);
        o.put("weibo", u.binds.containsKey("3") ? 1 : 0);
        o.put("inviter", u.inviter);
        o.put("is_old", u.isOld);
        o.put("rent_exp", u.rentExp);
        o.put("rent_days", u.rentDays);
        o.put("is_expire", u.isExpire);
        o.put("is_pay", u.isPay);
        o.put("continue_pay", u.continuePay);
        o.put("unread", u.unread);
        o.put("unread_notice", u.unreadNotice);
        return o;
    }
}
