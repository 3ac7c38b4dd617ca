package com.belvoro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.ApiServer.ApiError;
import com.belvoro.server.ApiServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Users, phone codes, login tokens and activated devices, all in memory.
 * <p>
 * A code from "authcode" is kept per phone for ten minutes and is used up by a login or binding
 * that checks it. A login issues a new token; every later request carries {@code uid} and
 * {@code token} (RequestModel adds both), and a token this server did not issue, or one logged
 * out, is answered with -1004. Each token is one signed-in device, listed by getDevice.
 * <p>
 * Also the profile extras (details, address, email, avatar uploads), missions, feedback and the
 * app-level lists (skins, activities, version).
 */
public class Accounts {

    static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    /** One account and everything kept for it. Profile fields are named like the keys of {@link #toJson}. */
    public static class User {
        public String uid;
        public String phone;
        public String nick;
        public String image = "";
        public String email = "";
        public String birth = "";
        public String inviter = "";
        /** Sign-up time, "yyyy-MM-dd HH:mm:ss". */
        public String registTime = "";
        public int sex;
        /** Member level: 0 none, 3 diamond, 4 gold, 5 platinum. */
        public int level;
        public String degree = "";
        public String job = "";
        public String hobby = "";
        public String provinceid = "";
        public String cityid = "";
        public String address = "";
        /** Account state; 0 is a normal account. */
        public int status;
        /** 0 until the user has chosen interest tags, then 1. */
        public int isOld;
        public String tags = "";
        /** Membership end in millis, 0 when never a member. */
        public long vipUntil;
        public int isPay;
        /** The auto-renew plan's rid, or null. */
        public String continueRid;
        /** Sign-in service bindings: auth_type (1 WeChat, 2 QQ, 3 Weibo, 6 Huawei) to openid. */
        public final Map<String, String> binds = new HashMap<>();
        /** True once a code sent to the user's own phone was given back (checkOwner). */
        public boolean ownerChecked;
        /** Mission types whose reward was claimed. */
        public final Set<Integer> claimed = new HashSet<>();
        public final List<JSONObject> feedback = new ArrayList<>();

        // ---- kept by Social ----
        /** mid to 0 (praised) or 1 (trampled). */
        public final Map<String, Integer> praise = new HashMap<>();
        /** The user's default list (favourites), made on first use. */
        public String defaultList;
        /** Favids of other people's lists the user collected. */
        public final Set<String> collected = new java.util.LinkedHashSet<>();
        /** vid to the position reached, in seconds. */
        public final Map<String, Integer> progress = new HashMap<>();
        /** mid to {vid, time}, oldest first. */
        public final LinkedHashMap<String, JSONObject> history = new LinkedHashMap<>();
        /** Copies of the catalogue's messages with a read flag, made at sign-up. */
        public final List<JSONObject> messages = new ArrayList<>();
        public final List<String> searches = new ArrayList<>();
        public final Set<String> thumbs = new HashSet<>();
        public final Set<String> likedComments = new HashSet<>();
        public final Set<String> appointments = new HashSet<>();
        /** Videos the user reported as downloaded. */
        public final Set<String> downloads = new HashSet<>();
        public int shares;

        // ---- kept by Store ----
        public final List<JSONObject> coupons = new ArrayList<>();
    }

    private final Catalogue catalogue;
    private final Random random = new Random();
    /** Ten digits: the share screens take the last ten characters of a uid. */
    private int nextUid = 1000010001;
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
    /** token to {token, identifier, modify_at}. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** email to {code, expiry millis}. */
    private final Map<String, Object[]> emailCodes = new HashMap<>();
    /** "/img/upN.png" to the uploaded bytes. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Phones that asked to test new versions. */
    public final Set<String> testers = new HashSet<>();
    /** Web QR-code ids a signed-in user confirmed, to that user's uid. */
    public final Map<String, String> scanLogins = new HashMap<>();
    /** Census reports received, newest last. */
    public final List<Map<String, String>> census = new ArrayList<>();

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
        s.route("belvoro/account/getUserDetail", this::detail);
        s.route("belvoro/account/completeDetail", this::completeDetail);
        s.route("belvoro/account/getAdress", this::address);
        s.route("belvoro/account/bindAdress", this::bindAddress);
        s.route("belvoro/account/sendEmail", this::sendEmail);
        s.route("belvoro/account/bindEmail", this::bindEmail);
        s.route("belvoro/user/checkUserByEmail", this::checkByEmail);
        s.route("belvoro/account/rebindMobile", this::rebindMobile);
        s.route("belvoro/user/updateUserPhoneInLogin", this::changePhone);
        s.route("common/common/upOnePhoto", this::upload);
        s.route("belvoro/user/avatar", this::avatar);
        s.route("belvoro/configure/getDevice", this::deviceList);
        s.route("belvoro/configure/checkOwner", this::checkOwner);
        s.route("belvoro/configure/delDevice", this::removeDevice);
        s.route("belvoro/login/webQrcodeAuth", this::scanLogin);
        s.route("belvoro/account/checkMission", r -> missions(needUser(r)));
        s.route("belvoro/account/receiveMission", this::claimMission);
        s.route("belvoro/user/addInviteRecord", this::inviter);
        s.route("belvoro/user/applyTester", this::applyTester);
        s.route("belvoro/user/userAccountCancel", this::cancelAccount);
        s.route("belvoro/account/feedBack", this::feedback);
        s.route("belvoro/account/feedBackRecord", r -> new JSONArray(new ArrayList<>(needUser(r).feedback)));
        s.route("belvoro/account/commonProblem", this::problems);
        s.route("belvoro/user/getTopicsSkin", this::skins);
        s.route("belvoro/activity/getActivity", this::activities);
        s.route("belvoro/account/aboutUs", r -> Catalogue.Lists.obj("url", r.url("/h5/about.html")));
        s.route("common/common/checkVersion", this::version);
        s.route("census/common/statistics", this::statistics);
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
        sessions.get(token).put("modify_at", now());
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
        sessions.remove(r.get("token"));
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
        out.put("red_point", u != null && unread(u, "system") + unread(u, "recommend") > 0 ? 1 : 0);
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
            u.registTime = now();
            byPhone.put(phone, u);
            byUid.put(u.uid, u);
            catalogue.welcome(u);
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
        String device = r.get("identifier").isEmpty() ? r.get("brand") : r.get("identifier");
        sessions.put(token, Catalogue.Lists.obj("token", token, "identifier", device.isEmpty() ? "Android" : device,
                "modify_at", now()));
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
        o.put("status", vipStatus(u));
        o.put("sex", u.sex);
        o.put("birth", u.birth);
        o.put("email", u.email);
        o.put("weixin", u.binds.containsKey("1") ? 1 : 0);
        o.put("qq", u.binds.containsKey("2") ? 1 : 0);
        o.put("weibo", u.binds.containsKey("3") ? 1 : 0);
        o.put("inviter", u.inviter);
        o.put("regist_time", u.registTime);
        o.put("is_old", u.isOld);
        long left = u.vipUntil - System.currentTimeMillis();
        o.put("rent_exp", u.vipUntil > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) : "");
        o.put("rent_days", left > 0 ? (int) ((left + DAY_MS - 1) / DAY_MS) : 0);
        o.put("is_expire", left > 0 ? 0 : 1);
        o.put("is_pay", u.isPay);
        o.put("vip_type", vipStatus(u));
        o.put("level", u.level);
        o.put("continue_pay", u.continueRid != null ? 1 : 0);
        o.put("unread", unread(u, "system"));
        o.put("unread_notice", unread(u, "recommend"));
        return o;
    }

    static final long DAY_MS = 24 * 3600 * 1000L;

    /** Membership as the player reads it: 0 paid member, 1 member by gift days only, 2 none or expired. */
    static int vipStatus(User u) {
        if (u.vipUntil <= System.currentTimeMillis()) {
            return 2;
        }
        return u.isPay == 1 ? 0 : 1;
    }

    static int unread(User u, String cate) {
        int n = 0;
        for (JSONObject m : u.messages) {
            n += cate.equals(m.getString("cate")) && m.getIntValue("read") == 0 ? 1 : 0;
        }
        return n;
    }

    /** Adds days of membership from now or from the current end, whichever is later. */
    static void addVipDays(User u, int days) {
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * DAY_MS;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The bytes uploaded under an image path, or null. */
    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** For tests: the email code last sent to an address, or null. */
    public synchronized String emailCode(String email) {
        Object[] sent = emailCodes.get(email);
        return sent == null ? null : (String) sent[0];
    }

    /** For tests: sets a user's member level, as the back office would. */
    public synchronized void setLevel(String uid, int level) {
        byUid.get(uid).level = level;
    }

    /** For tests: the SMS code last sent to a phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        Object[] sent = codes.get(phone);
        return sent == null ? null : (String) sent[0];
    }

    public synchronized User byUid(String uid) {
        return byUid.get(uid);
    }

    // ---- profile extras ----

    private synchronized Object detail(Request r) {
        User u = needUser(r);
        return Catalogue.Lists.obj("sex", String.valueOf(u.sex), "degree", u.degree, "job", u.job, "hobby", u.hobby,
                "birth", u.birth);
    }

    private synchronized Object completeDetail(Request r) {
        User u = needUser(r);
        u.sex = r.getInt("sex", u.sex);
        u.degree = r.get("degree");
        u.job = r.get("job");
        u.hobby = r.get("hobby");
        u.birth = r.get("birth").isEmpty() ? u.birth : r.get("birth");
        return status(1);
    }

    private synchronized Object address(Request r) {
        User u = needUser(r);
        return Catalogue.Lists.obj("provinceid", u.provinceid, "cityid", u.cityid, "address", u.address);
    }

    private synchronized Object bindAddress(Request r) {
        User u = needUser(r);
        u.provinceid = r.need("pid");
        u.cityid = r.get("cid");
        u.address = r.need("detail");
        return status(1);
    }

    /** Sends (keeps) a six-digit code for the address; tests read it with {@link #emailCode}. */
    private synchronized Object sendEmail(Request r) {
        String email = r.need("tomail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(ApiServer.ERR_PARAM, "请输入正确的邮箱");
        }
        if ("1".equals(r.get("type")) && findByEmail(email) == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "该邮箱未绑定账号");
        }
        emailCodes.put(email, new Object[]{String.format("%06d", random.nextInt(1000000)),
                System.currentTimeMillis() + CODE_LIFE_MS});
        return status(1);
    }

    /** Binds the email its code proves; without an email, the code sent to the user's own phone (phone change). */
    private synchronized Object bindEmail(Request r) {
        User u = needUser(r);
        if (r.get("email").isEmpty()) {
            return checkOwner(r);
        }
        String email = r.need("email");
        checkEmailCode(email, r.get("code"));
        u.email = email;
        return status(1);
    }

    /**
     * Account recovery: phone and email must name one account; with auth_code, the email's code too.
     * Without an email (the password screen), the phone's account and its SMS code.
     */
    private synchronized Object checkByEmail(Request r) {
        User u = byPhone.get(r.need("phone"));
        if (r.get("email").isEmpty() && !r.get("auth_code").isEmpty()) {
            if (u == null) {
                throw new ApiError(ApiServer.ERR_PARAM, "该手机号未注册");
            }
            checkCode(u.phone, r.get("auth_code"));
            return status(1);
        }
        if (u == null || !u.email.equalsIgnoreCase(r.need("email"))) {
            throw new ApiError(ApiServer.ERR_PARAM, "手机号与邮箱不匹配");
        }
        if (!r.get("auth_code").isEmpty()) {
            checkEmailCode(u.email, r.get("auth_code"));
        }
        return status(1);
    }

    /** Moves an account found by old phone and email to a new phone proved by its SMS code. */
    private synchronized Object rebindMobile(Request r) {
        User u = byPhone.get(r.need("old_phone"));
        if (u == null || !u.email.equalsIgnoreCase(r.need("email"))) {
            throw new ApiError(ApiServer.ERR_PARAM, "手机号与邮箱不匹配");
        }
        String phone = phone(r);
        checkCode(phone, r.get("auth_code"));
        movePhone(u, phone);
        return status(1);
    }

    /** A signed-in user binds or changes the phone, proved by its code; the own phone's code proves the owner. */
    private synchronized Object changePhone(Request r) {
        User u = needUser(r);
        String phone = phone(r);
        checkCode(phone, r.get("code").isEmpty() ? r.get("auth_code") : r.get("code"));
        u.ownerChecked |= phone.equals(u.phone);
        movePhone(u, phone);
        return status(1);
    }

    private void movePhone(User u, String phone) {
        User other = byPhone.get(phone);
        if (other != null && other != u) {
            throw new ApiError(ApiServer.ERR_PARAM, "该手机号已绑定其他账号");
        }
        byPhone.remove(u.phone);
        u.phone = phone;
        byPhone.put(phone, u);
    }

    /** One uploaded image (part "file"); its path is served back under /img/. */
    private synchronized Object upload(Request r) {
        needUser(r);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError(ApiServer.ERR_PARAM, "请选择图片");
        }
        String fid = String.valueOf(uploads.size() + 1);
        String path = "/img/up" + fid + ".png";
        uploads.put(path, file);
        return Catalogue.Lists.obj("fid", fid, "path", r.url(path));
    }

    private synchronized Object avatar(Request r) {
        User u = needUser(r);
        String path = "/img/up" + r.need("fid") + ".png";
        if (!uploads.containsKey(path)) {
            throw new ApiError(ApiServer.ERR_PARAM, "图片不存在");
        }
        u.image = path;
        return status(1);
    }

    // ---- devices ----

    private synchronized Object deviceList(Request r) {
        User u = needUser(r);
        JSONArray a = new JSONArray();
        for (Map.Entry<String, User> e : byToken.entrySet()) {
            if (e.getValue() == u) {
                a.add(sessions.get(e.getKey()));
            }
        }
        a.sort((x, y) -> ((JSONObject) y).getString("modify_at").compareTo(((JSONObject) x).getString("modify_at")));
        return a;
    }

    /** The code sent (authcode) to the user's own phone; once given, devices may be removed. */
    private synchronized Object checkOwner(Request r) {
        User u = needUser(r);
        checkCode(u.phone, r.need("code"));
        u.ownerChecked = true;
        return status(1);
    }

    private synchronized Object removeDevice(Request r) {
        User u = needUser(r);
        if (!u.ownerChecked) {
            throw new ApiError(ApiServer.ERR_VERIFY, "请先验证手机号");
        }
        String token = r.need("owner_token");
        if (byToken.get(token) != u) {
            throw new ApiError(ApiServer.ERR_PARAM, "设备不存在");
        }
        byToken.remove(token);
        sessions.remove(token);
        return status(1);
    }

    /** The signed-in user confirms a web QR code; the web page's poll would find the uid here. */
    private synchronized Object scanLogin(Request r) {
        User u = needUser(r);
        scanLogins.put(r.need("did"), u.uid);
        return status(1);
    }

    // ---- missions: 1 avatar, 2 details, 3 email, 4 address, 5 WeChat, 6 QQ ----

    private JSONObject missions(User u) {
        boolean[] done = {false, !u.image.startsWith("/img/avatar"), !u.degree.isEmpty() || !u.job.isEmpty(),
                !u.email.isEmpty(), !u.address.isEmpty(), u.binds.containsKey("1"), u.binds.containsKey("2")};
        String[] keys = {"", "bind_avatar", "bind_detail", "bind_email", "bind_address", "bind_weixin", "bind_qq"};
        JSONObject o = new JSONObject(true);
        for (int t = 1; t < keys.length; t++) {
            o.put(keys[t], u.claimed.contains(t) ? "2" : done[t] ? "1" : "0");
        }
        return o;
    }

    private synchronized Object claimMission(Request r) {
        User u = needUser(r);
        int type = r.getInt("type", 0);
        String key = new String[]{"", "bind_avatar", "bind_detail", "bind_email", "bind_address", "bind_weixin",
                "bind_qq"}[Math.max(0, Math.min(6, type))];
        if (!"1".equals(missions(u).getString(key))) {
            throw new ApiError(ApiServer.ERR_PARAM, "任务未完成或已领取");
        }
        u.claimed.add(type);
        addVipDays(u, catalogue.data().getIntValue("mission_days"));
        return status(1);
    }

    private synchronized Object inviter(Request r) {
        User u = needUser(r);
        User inviter = byPhone.get(r.need("phone"));
        if (inviter == null || inviter == u) {
            throw new ApiError(ApiServer.ERR_PARAM, "邀请人不存在");
        }
        if (!u.inviter.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "已填写过邀请人");
        }
        u.inviter = inviter.phone;
        return status(1);
    }

    private synchronized Object applyTester(Request r) {
        testers.add(r.need("phone"));
        return status(1);
    }

    /** Deletes the account and signs out all its devices. */
    private synchronized Object cancelAccount(Request r) {
        User u = needUser(r);
        byToken.values().removeIf(x -> x == u);
        sessions.keySet().removeIf(t -> !byToken.containsKey(t));
        byOpenid.values().removeIf(x -> x == u);
        byPhone.remove(u.phone);
        byUid.remove(u.uid);
        return status(1);
    }

    // ---- feedback ----

    /**
     * Params: content, imgs (comma-separated upload fids or paths), contact. Records: from 0 the
     * service, 1 the user; type 0 text, 1 image.
     */
    private synchronized Object feedback(Request r) {
        User u = needUser(r);
        String text = r.need("content");
        String time = now();
        u.feedback.add(Catalogue.Lists.obj("from", 1, "type", 0, "avatar", r.url(u.image), "text", text, "image", "",
                "time", time));
        for (String img : r.get("imgs").split(",")) {
            if (!img.trim().isEmpty()) {
                String path = img.trim().matches("\\d+") ? r.url("/img/up" + img.trim() + ".png") : img.trim();
                u.feedback.add(Catalogue.Lists.obj("from", 1, "type", 1, "avatar", r.url(u.image), "text", "",
                        "image", path, "time", time));
            }
        }
        u.feedback.add(Catalogue.Lists.obj("from", 0, "type", 0, "avatar", r.url("/img/service.png"),
                "text", "已收到您的反馈（共" + text.length() + "字），我们会尽快处理。", "image", "", "time", time));
        return status(1);
    }

    private Object problems(Request r) {
        JSONArray a = new JSONArray();
        for (Object o : catalogue.data().getJSONArray("faq")) {
            JSONObject q = (JSONObject) o;
            a.add(Catalogue.Lists.obj("from", 0, "type", 0, "avatar", "", "text", q.getString("q"), "image", "", "time", ""));
            a.add(Catalogue.Lists.obj("from", 1, "type", 0, "avatar", r.url("/img/service.png"), "text", q.getString("a"),
                    "image", "", "time", ""));
        }
        return a;
    }

    // ---- app lists ----

    private Object skins(Request r) {
        JSONArray a = new JSONArray();
        for (Object o : catalogue.data().getJSONArray("skins")) {
            JSONObject k = (JSONObject) o;
            String id = k.getString("id");
            a.add(Catalogue.Lists.obj("id", id, "name", k.getString("name"), "levels", k.getString("levels"),
                    "subject_color", k.getString("subject_color"), "cover", r.url("/img/skin" + id + ".png"),
                    "zip", r.url("/skin/" + id + ".zip"),
                    "preview", Catalogue.Lists.of(r.url("/img/skin" + id + "_1.png"), r.url("/img/skin" + id + "_2.png"))));
        }
        return a;
    }

    /** "/skin/<id>.zip": the skin's colours as colors.properties (common_subject_color=#RRGGBB), or null. */
    byte[] skinZip(String path) {
        String id = path.substring("/skin/".length()).replace(".zip", "");
        for (Object o : catalogue.data().getJSONArray("skins")) {
            JSONObject k = (JSONObject) o;
            if (k.getString("id").equals(id)) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("colors.properties"));
                    zip.write(("common_subject_color=" + k.getString("subject_color") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    zip.closeEntry();
                } catch (java.io.IOException e) {
                    return null;
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    private Object activities(Request r) {
        JSONArray a = new JSONArray();
        for (Object o : catalogue.data().getJSONArray("activities")) {
            JSONObject x = (JSONObject) o;
            a.add(Catalogue.Lists.obj("uuid", x.getString("uuid"), "subject", x.getString("subject"),
                    "summary", x.getString("summary"), "image", r.url("/img/act" + x.getString("uuid") + ".png"),
                    "h5_url", r.url(x.getString("h5")), "redirect", r.url(x.getString("h5"))));
        }
        return a;
    }

    /** must_update when the app's version is below the current one's major.minor. */
    private Object version(Request r) {
        JSONObject v = catalogue.data().getJSONObject("version");
        String current = v.getString("c_version");
        String mine = r.get("version").isEmpty() ? r.get("appver") : r.get("version");
        boolean old = !mine.isEmpty() && compareVersions(mine, current) < 0;
        return Catalogue.Lists.obj("c_version", current, "c_note", v.getString("c_note"),
                "must_update", old && v.getIntValue("must_update") == 1);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0)
                    - (i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private synchronized Object statistics(Request r) {
        census.add(new HashMap<>(r.params));
        return status(1);
    }

    private User findByEmail(String email) {
        for (User u : byUid.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private void checkEmailCode(String email, String code) {
        Object[] sent = emailCodes.get(email);
        if (sent == null || (Long) sent[1] < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new ApiError(ApiServer.ERR_CODE, "验证码错误");
        }
        emailCodes.remove(email);
    }
}
