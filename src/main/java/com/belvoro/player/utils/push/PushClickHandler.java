/*
 * Turns a tapped notification's custom extras into a JSON string for PushManager.openFromPush,
 * which picks the screen to open.
 */
package com.belvoro.player.utils.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.utils.ListUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

final class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        LogUtils.d("dealWithCustomAction", uMessage.getRaw());
        //根据下发的自定义参数处理
        Map<String, String> map = uMessage.extra;
        boolean has = ListUtils.isNotEmpty(map);
        // A non-empty extra entry is taken as the whole JSON payload. Otherwise the full extras
        // map is serialized, so keys such as jump_type can sit directly in the extras. When has is
        // false, neither branch runs and nothing opens.
        if (has && map.containsKey("extra") && !TextUtils.isEmpty(map.get("extra"))) {
            try {
                // A JSONException from a malformed payload is swallowed, so the tap opens nothing.
                PushManager.openFromPush(context, map.get("extra"));
            } catch (Exception  e) {
            }
        } else if (has) {
            try {
                PushManager.openFromPush(context, JSON.toJSONString(map));
            } catch (Exception e) {
            }
        }

    }
}
