// Stand-in for Umeng U-Share ShareAction: hands the share to the platform's app as Android does, an
// ACTION_SEND intent for that app's package (a link as text, an image as a content uri), and reports
// to the callback: onError when the app isn't installed or there is nothing to share, onResult once
// the app has been started.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;

/**
 * Unlike U-Share, which shares through each platform's SDK, this hands the item to the platform
 * app by intent, so onResult only means the app opened, and onCancel is never called.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent intent;
        try {
            intent = buildIntent();
        } catch (IOException e) {
            report(e);
            return;
        }
        if (intent == null) {
            report(new IllegalArgumentException("nothing to share"));
        } else if (intent.resolveActivity(activity.getPackageManager()) == null) {
            report(new IllegalStateException(platform + " app is not installed"));
        } else {
            activity.startActivity(intent);
            report(null);
        }
    }

    private Intent buildIntent() throws IOException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageOf(platform));
        // A thumb set on the media is never sent here, unlike U-Share.
        File file = media instanceof UMImage ? ((UMImage) media).asFile() : null;
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
        StringBuilder body = new StringBuilder();
        if (media != null) {
            for (String part : new String[]{media.getTitle(), media.getDescription(), media.toUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    body.append(body.length() > 0 ? "\n" : "").append(part);
                }
            }
            if (!TextUtils.isEmpty(media.getTitle())) {
                intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
            }
        }
        if (body.length() == 0) {
            return null;
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        return intent;
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case QZONE:
                return "com.qzone";
            default:
                return "com.sina.weibo";
        }
    }

    private void report(final Throwable error) {
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, error);
                }
            }
        });
    }
}
