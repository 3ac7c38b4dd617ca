/*
 * Masks phone numbers and email addresses for display, and checks a whole string against a regex.
 */
package com.belvoro.player.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号, 邮箱打码显示
 */
public class MaskUtils {

    /**
     * 手机号中间四位换成*, 如 13812345678 -> 138****5678; 不足7位的原样返回
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 邮箱@前只保留首尾字符, 如 abcdef@qq.com -> a****f@qq.com
     */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        int at = email.indexOf('@');
        // at is -1 when there is no '@', 0 when it comes first, and 1 when only one character
        // precedes it; each case returns the email unchanged.
        if (at <= 1) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(at - 1);
    }

    /**
     * 整个字符串是否符合正则
     */
    public static boolean matches(String value, String regex) {
        // Pattern.matches needs the whole string to match, not a part of it; null gives false.
        return value != null && Pattern.matches(regex, value);
    }
}
