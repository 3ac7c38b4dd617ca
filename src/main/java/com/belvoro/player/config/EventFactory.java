/*
 * Builds Bundles that carry an integer event type under one key, and reads that type back. Every
 * other create and get name delegates to create or getEventType.
 */
package com.belvoro.player.config;

import android.os.Bundle;

/**
 * EventBus 事件：带事件类型的 Bundle，其余数据由发送方放入
 */
public class EventFactory {

    private static final String KEY_EVENT_TYPE = "event_type";

    public static Bundle create(int type) {
        // Each call returns a new Bundle, so senders can add their own data without affecting
        // other events.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EVENT_TYPE, type);
        return bundle;
    }

    public static Bundle createEvent(int type) {
        return create(type);
    }

    public static Bundle createBundle(int type) {
        return create(type);
    }

    /**
     * @return 事件类型，不是事件 Bundle 时为 0
     */
    public static int getEventType(Bundle bundle) {
        // A type of 0 stored by create cannot be told apart from a missing key or a null bundle.
        return bundle == null ? 0 : bundle.getInt(KEY_EVENT_TYPE, 0);
    }

    public static int getType(Bundle bundle) {
        return getEventType(bundle);
    }

    public static int getEventCode(Bundle bundle) {
        return getEventType(bundle);
    }

    public static int getEventId(Bundle bundle) {
        return getEventType(bundle);
    }
}
