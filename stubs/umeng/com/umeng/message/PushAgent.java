// Stand-in for Umeng push PushAgent: no push channel is opened; registration answers with a device
// token made from the package name; enable, disable and alias calls succeed.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", ""));
    }

    public void enable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        callback.onSuccess();
    }

    // No messages arrive without a push channel, so the handlers are never called.
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(true, "alias added: " + type + "/" + alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(true, "alias deleted: " + type + "/" + alias);
    }
}
