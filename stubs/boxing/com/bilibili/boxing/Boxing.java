// Stand-in for Boxing's entry point: picking goes through the system's picker intent
// (ACTION_GET_CONTENT for images); the picked images come back as media with a local file path.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Boxing {
    private static Context sContext;

    private final BoxingConfig mConfig;
    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        mConfig = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        sContext = context.getApplicationContext();
        // This stub ignores cls and selectedMedias and builds an ACTION_GET_CONTENT image intent,
        // whereas Boxing aims the intent at cls, its picker screen, and passes the selection
        // along.
        mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("image/*");
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mConfig.getMode() == BoxingConfig.Mode.MULTI_IMG) {
            mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The picked images, each copied into the picker's cache folder so that it has a file path.
     */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        // Here null data gives an empty list, and the clip data or data uri is copied into the
        // cache folder; Boxing itself reads its result list extra and returns null for null data.
        if (data == null) {
            return medias;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                medias.add(new ImageMedia(String.valueOf(path.hashCode()), path));
            }
        }
        return medias;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null) {
            return null;
        }
        String dir = BoxingFileHelper.getCacheDir(sContext);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
