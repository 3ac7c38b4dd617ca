/*
 * On click, reloads GiftCardExchangeUserActivity's captcha image from captchaUrl into imgCode.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

class CaptchaClickListener implements View.OnClickListener {

    final GiftCardExchangeUserActivity activity;

    CaptchaClickListener(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The disk cache is off, the memory cache is skipped and a time-based signature is used.
        // Together they force a fresh fetch on every click, even when captchaUrl is unchanged.
        ImageLoader2.load(activity.captchaUrl, activity.activity).placeholder(R.drawable.bg_white_gray_selector).signature(new CaptchaCacheKey(this)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(activity.imgCode);
    }
}
