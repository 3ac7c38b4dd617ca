package com.belvoro.player.activity.usercenter;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * Glide cache key used as the captcha image signature.
 */
class TimestampCacheKey implements Key {
    final GiftCardExchangeUserActivity activity;

    TimestampCacheKey(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    // A key that differs on every load, so the captcha image is always fetched anew.
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(System.currentTimeMillis()).getBytes());
    }
}
