/*
 * A Glide signature key that keeps the captcha image from being served from cache.
 */
package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 验证码缓存key
 */
class CaptchaCacheKey implements Key {

    final CaptchaClickListener listener;

    CaptchaCacheKey(CaptchaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The current time in milliseconds goes into the digest, so each load gets a new cache
        // key.
        messageDigest.update(String.valueOf(System.currentTimeMillis()).getBytes());
    }
}
