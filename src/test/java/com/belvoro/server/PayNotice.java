package com.belvoro.server;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.Accounts.User;

/** For tests only: what a payment service's notice does to the stand-in server's order. */
public final class PayNotice {

    private PayNotice() {
    }

    /** Marks an unpaid order paid: the plan's days are added, a coupon on it is used up. */
    public static boolean markPaid(ApiServer server, String orderId) {
        Store store = server.store;
        synchronized (store) {
            JSONObject o = store.orders.get(orderId);
            User u = o == null ? null : server.accounts.byUid(o.getString("uid"));
            if (u == null || o.getBooleanValue("paid")) {
                return false;
            }
            o.put("paid", true);
            store.grant(u, store.plan(o.getString("rid")), o.getString("cid"));
            return true;
        }
    }
}
