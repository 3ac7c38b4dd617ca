/*
 * Serves the membership store's API calls: register binds each path to a handler, and every
 * handler is synchronized on one Store, so orders, captchas and used cards change under one lock.
 * Pricing handlers resolve the user and plan, pick a coupon through chosenCoupon and price it with
 * priceWith and money. createOrder stores the order unpaid and answers a payment-start payload
 * chosen by pay_from. Within this class only couponPay marks an order paid, calling grant to add
 * the days, set renewal and mark the coupon used. giftCard with extype 2 removes the code that
 * captchaImage stored for the uid, so each image allows one attempt.
 */
package com.belvoro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.Accounts.User;
import com.belvoro.server.ApiServer.ApiError;
import com.belvoro.server.ApiServer.Request;
import com.belvoro.server.Catalogue.Lists;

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

/**
 * Membership plans, coupons, gift cards and orders, in memory.
 * <p>
 * Payment can't happen here: an order is stored unpaid and stays so. A paid order adds the plan's
 * days to the user's membership and, for an auto-renew plan, starts the renewal. A coupon that
 * brings the price to zero needs no payment (couponPay).
 * <p>
 * A user's coupon is {cid, name, type (1 amount off, 2 discount in tenths), discount, describes,
 * start_at, end_at (unix seconds), status (0 unused, 1 used)}.
 */
public class Store {

    static final String[] PAY_SOURCES = {"优惠券", "微信支付", "支付宝", "", "", "京东支付", "华为支付"};

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Random random = new Random();
    /** order id to {id, uid, rid, price, cid, pay_from, create_at, paid}. */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextOrder = 1;
    private final Set<String> usedCards = new HashSet<>();
    /** uid to the code drawn in the last captcha image. */
    private final Map<String, String> captchas = new HashMap<>();

    Store(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    void register(ApiServer s) {
        s.route("order/orders/getRentList", this::rentList);
        s.route("order/orders/getCouponPrice", this::couponPrice);
        s.route("order/orders/getMoreCoupon", this::planCoupons);
        s.route("belvoro/account/coupon", this::coupons);
        s.route("order/orders/createOrder", r -> createOrder(r, r.getInt("payFrom", 2)));
        s.route("order/orders/createJdOrder", r -> createOrder(r, 5));
        s.route("order/orders/createHuaweiOrder", r -> createOrder(r, 6));
        s.route("order/orders/createHuaweiSign", r -> createOrder(r, 6));
        s.route("order/orders/createJdSignAv", this::jdSign);
        s.route("order/orders/getOrderStatus", this::orderStatus);
        s.route("order/orders/noPayOrder", this::unpaidOrders);
        s.route("order/orders/couponPay", this::couponPay);
        s.route("order/orders/cancelJdSign", this::cancelRenew);
        s.route("order/orders/cancelHuaweiSign", this::cancelRenew);
        s.route("order/callback/getContinuePayManage", this::renewInfo);
        s.route("belvoro/account/orderhis", this::orderHistory);
        s.route("belvoro/account/sendImageCode", this::captchaImage);
        s.route("belvoro/account/gift", this::giftCard);
    }

    // ---- for tests ----

    /** The id of the user's latest order, paid or not, or null. */
    public synchronized String lastOrder(String uid) {
        String id = null;
        for (JSONObject o : orders.values()) {
            if (uid.equals(o.getString("uid"))) {
                id = o.getString("id");
            }
        }
        return id;
    }

    /** The code in the user's last captcha image, or null. */
    public synchronized String captcha(String uid) {
        return captchas.get(uid);
    }

    // ---- plans and coupons ----

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Gives the user a fresh copy of a catalogue coupon. */
    static void giveCoupon(Catalogue catalogue, User u, String cid) {
        JSONObject c = catalogue.find("coupons", "cid", cid);
        long now = System.currentTimeMillis();
        u.coupons.add(Lists.obj("cid", cid + "-" + u.uid + "-" + (u.coupons.size() + 1), "name", c.getString("name"),
                "type", c.getIntValue("type"), "discount", c.getString("discount"), "describes", c.getString("describes"),
                "start_at", String.valueOf(now / 1000), "end_at", String.valueOf((now + c.getIntValue("days") * Accounts.DAY_MS) / 1000),
                "status", 0));
    }

    JSONObject plan(String rid) {
        return catalogue.find("rent", "rid", rid);
    }

    /** RentModel. */
    static JSONObject rentJson(JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.putAll(p);
        o.remove("continue");
        o.put("is_discount", p.getString("price").equals(p.getString("s_price")) ? "0" : "1");
        return o;
    }

    private static boolean usable(JSONObject c) {
        return c.getIntValue("status") == 0 && c.getLongValue("end_at") * 1000 > System.currentTimeMillis();
    }

    /** The plan's price after the coupon, never below zero, as "12.50" style text without trailing zeros. */
    static double priceWith(JSONObject plan, JSONObject coupon) {
        double price = Double.parseDouble(plan.getString("price"));
        if (coupon != null) {
            double d = Double.parseDouble(coupon.getString("discount"));
            price = coupon.getIntValue("type") == 2 ? price * d / 10 : price - d;
        }
        return Math.max(0, Math.round(price * 100) / 100.0);
    }

    static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    private JSONObject coupon(User u, String cid) {
        for (JSONObject c : u.coupons) {
            if (c.getString("cid").equals(cid) && usable(c)) {
                return c;
            }
        }
        throw new ApiError(ApiServer.ERR_PARAM, "优惠券不可用");
    }

    private JSONObject bestCoupon(User u, JSONObject plan) {
        JSONObject best = null;
        for (JSONObject c : u.coupons) {
            if (usable(c) && (best == null || priceWith(plan, c) < priceWith(plan, best))) {
                best = c;
            }
        }
        return best;
    }

    /** use_coupon 1: no coupon; 0 with cid: that one; 0 without: the best the user has. */
    private JSONObject chosenCoupon(User u, Request r, JSONObject plan) {
        if (r.getInt("use_coupon", 0) == 1) {
            return null;
        }
        return r.get("cid").isEmpty() ? bestCoupon(u, plan) : coupon(u, r.get("cid"));
    }

    private synchronized Object rentList(Request r) {
        User u = accounts.needUser(r);
        JSONArray once = new JSONArray();
        JSONArray renew = new JSONArray();
        for (Object o : catalogue.data().getJSONArray("rent")) {
            JSONObject p = (JSONObject) o;
            (p.getIntValue("continue") == 1 ? renew : once).add(rentJson(p));
        }
        return Lists.obj("rent", once, "continueRent", renew, "is_continue", u.continueRid != null ? 1 : 0,
                "continue_rid", u.continueRid != null ? u.continueRid : "",
                "continue_price", u.continueRid != null ? Double.parseDouble(plan(u.continueRid).getString("price")) : 0);
    }

    private synchronized Object couponPrice(Request r) {
        User u = accounts.needUser(r);
        JSONObject plan = plan(r.need("rid"));
        JSONObject c = chosenCoupon(u, r, plan);
        int usableCount = 0;
        for (JSONObject x : u.coupons) {
            usableCount += usable(x) ? 1 : 0;
        }
        return Lists.obj("price", money(priceWith(plan, c)), "num", usableCount, "rent", rentJson(plan),
                "user_cards", c != null ? c : new JSONObject());
    }

    /** The user's usable coupons, best for the plan first. */
    private synchronized Object planCoupons(Request r) {
        User u = accounts.needUser(r);
        JSONObject plan = plan(r.need("rid"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : u.coupons) {
            if (usable(c)) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Double.compare(priceWith(plan, a), priceWith(plan, b)));
        return new JSONArray(new ArrayList<>(list));
    }

    /** type 0 usable, 1 used, 2 expired. */
    private synchronized Object coupons(Request r) {
        User u = accounts.needUser(r);
        int type = r.getInt("type", 0);
        JSONArray a = new JSONArray();
        for (JSONObject c : u.coupons) {
            int state = c.getIntValue("status") == 1 ? 1 : usable(c) ? 0 : 2;
            if (state == type) {
                a.add(c);
            }
        }
        return a;
    }

    // ---- orders ----

    private JSONObject newOrder(User u, JSONObject plan, JSONObject coupon, int payFrom) {
        String id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        JSONObject o = Lists.obj("id", id, "uid", u.uid, "rid", plan.getString("rid"),
                "price", money(priceWith(plan, coupon)), "cid", coupon != null ? coupon.getString("cid") : "",
                "pay_from", payFrom, "create_at", date(System.currentTimeMillis()), "paid", false);
        orders.put(id, o);
        return o;
    }

    /** Stores the order unpaid and answers what the pay way's SDK is started with. */
    private synchronized Object createOrder(Request r, int payFrom) {
        User u = accounts.needUser(r);
        JSONObject plan = plan(r.need("rid"));
        JSONObject o = newOrder(u, plan, chosenCoupon(u, r, plan), payFrom);
        String id = o.getString("id");
        String nonce = Long.toHexString(random.nextLong());
        String sign = Integer.toHexString((id + o.getString("price") + nonce).hashCode());
        switch (payFrom) {
            case 1:
                return Lists.obj("url", Lists.obj("appid", "stub-wechat-app", "partnerid", "stub-partner", "prepayid", id,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", sign).toJSONString());
            case 5:
                return Lists.obj("url", Lists.obj("orderid", id, "sign", sign).toJSONString());
            case 6:
                return Lists.obj("merchantId", "stub-merchant", "applicationID", "stub-app", "amount", o.getString("price"),
                        "sdkChannel", 1, "url", r.url("/h5/paynotify.html"), "productName", plan.getString("title"),
                        "productDesc", plan.getString("desc"), "requestId", id, "extReserved", plan.getString("rid"),
                        "sign", sign, "tradeType", plan.getIntValue("continue") == 1 ? "toSign" : "",
                        "serviceCatalog", "X6", "merchantName", "Belvoro", "currency", "CNY", "country", "CN", "urlVer", "2");
            default:
                return Lists.obj("url", "app_id=stub-alipay-app&method=alipay.trade.app.pay&out_trade_no=" + id
                        + "&total_amount=" + o.getString("price") + "&subject=" + plan.getString("title") + "&sign=" + sign);
        }
    }

    /** JD auto-renew signing: an unpaid order for the plan and the signing page's address. */
    private synchronized Object jdSign(Request r) {
        User u = accounts.needUser(r);
        JSONObject plan = plan(r.need("rid"));
        JSONObject o = newOrder(u, plan, null, 5);
        return Lists.obj("requestUrl", r.url("/h5/jdsign.html?order=" + o.getString("id")), "is_change_price", 0);
    }

    /** status 1 when paid, 0 while unpaid. */
    private synchronized Object orderStatus(Request r) {
        accounts.needUser(r);
        JSONObject o = orders.get(r.need("out_trade_no"));
        if (o == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "订单不存在");
        }
        return Accounts.status(o.getBooleanValue("paid") ? 1 : 0);
    }

    /** status 1 when the user has an unpaid order. */
    private synchronized Object unpaidOrders(Request r) {
        User u = accounts.needUser(r);
        return Accounts.status(orders.values().stream()
                .anyMatch(o -> u.uid.equals(o.getString("uid")) && !o.getBooleanValue("paid")) ? 1 : 0);
    }

    /** A coupon covering the whole price gives the plan without payment. */
    private synchronized Object couponPay(Request r) {
        User u = accounts.needUser(r);
        JSONObject plan = plan(r.need("rid"));
        JSONObject c = coupon(u, r.need("cid"));
        if (priceWith(plan, c) > 0) {
            throw new ApiError(ApiServer.ERR_PARAM, "优惠券不足以抵扣，请选择支付方式");
        }
        JSONObject o = newOrder(u, plan, c, 0);
        o.put("paid", true);
        grant(u, plan, c.getString("cid"));
        return Accounts.status(1);
    }

    void grant(User u, JSONObject plan, String cid) {
        Accounts.addVipDays(u, plan.getIntValue("dur_day"));
        u.isPay = 1;
        if (plan.getIntValue("continue") == 1) {
            u.continueRid = plan.getString("rid");
        }
        for (JSONObject c : u.coupons) {
            if (c.getString("cid").equals(cid)) {
                c.put("status", 1);
            }
        }
    }

    private synchronized Object cancelRenew(Request r) {
        User u = accounts.needUser(r);
        if (u.continueRid == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "未开通自动续费");
        }
        u.continueRid = null;
        return Accounts.status(1);
    }

    /** RentModel of the user's auto-renew plan, with the next charge date. */
    private synchronized Object renewInfo(Request r) {
        User u = accounts.needUser(r);
        if (u.continueRid == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "未开通自动续费");
        }
        JSONObject o = rentJson(plan(u.continueRid));
        o.put("expires_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)));
        return o;
    }

    /** RentRecordModel per paid order, newest first. */
    private synchronized Object orderHistory(Request r) {
        User u = accounts.needUser(r);
        JSONArray a = new JSONArray();
        for (JSONObject o : orders.values()) {
            if (u.uid.equals(o.getString("uid")) && o.getBooleanValue("paid")) {
                JSONObject plan = plan(o.getString("rid"));
                a.add(0, Lists.obj("name", plan.getString("title"), "dur_str", plan.getString("dur_str"),
                        "create_at", o.getString("create_at"), "amount", o.getString("price"),
                        "pay_source_str", PAY_SOURCES[o.getIntValue("pay_from")]));
            }
        }
        return a;
    }

    // ---- gift cards ----

    /** A new four-digit code for the uid, as an image (tests read the code with {@link #captcha}). */
    private synchronized Object captchaImage(Request r) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(r.need("uid"), code);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 32));
        g.drawString(code, 14, 36);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** extype 2 needs the captcha code; a card is redeemed once and adds its coupon. */
    private synchronized Object giftCard(Request r) {
        User u = accounts.needUser(r);
        if (r.getInt("extype", 1) == 2) {
            String code = captchas.remove(u.uid);
            if (code == null || !code.equals(r.get("code"))) {
                throw new ApiError(ApiServer.ERR_CODE, "图形验证码错误");
            }
        }
        String cardno = r.need("cardno").replaceAll("\\s", "").toUpperCase();
        JSONObject card;
        try {
            card = catalogue.find("gift_cards", "cardno", cardno);
        } catch (ApiError e) {
            throw new ApiError(ApiServer.ERR_PARAM, "卡号不存在");
        }
        if (!usedCards.add(cardno)) {
            throw new ApiError(ApiServer.ERR_PARAM, "该卡已被兑换");
        }
        giveCoupon(catalogue, u, card.getString("coupon"));
        return Accounts.status(1);
    }
}
