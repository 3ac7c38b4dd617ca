package com.belvoro.player.utils.push;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.SkinsSaveModelDao;
import com.belvoro.player.daogen.TextRecordModel;

import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import skin.support.SkinCompatManager;

/**
 * Loader strategy for the skins downloaded from the server. SkinInfoActivity applies them with this
 * type. A skin's archive is the file its SkinsSaveModelDao row points at; its colors.properties
 * maps colour names of the app (common_subject_color...) to "#RRGGBB".
 */
public class SkinAdapter implements SkinCompatManager.SkinLoaderStrategy {
    public static final int TYPE = Integer.MAX_VALUE;

    private String skinName;
    private final Properties colors = new Properties();

    @Override
    public String loadSkinInBackground(Context context, String name) {
        TextRecordModel record = DaoManager.getInstance().getDaoSession().getSkinsSaveModelDao().queryBuilder()
                .where(SkinsSaveModelDao.Properties.Title.eq(name)).unique();
        // Not downloaded yet: the skin can't be had.
        if (record == null || record.getUrl() == null) {
            return null;
        }
        Properties read = new Properties();
        try (ZipFile zip = new ZipFile(record.getUrl())) {
            ZipEntry entry = zip.getEntry("colors.properties");
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                read.load(in);
            }
        } catch (Exception e) {
            return null;
        }
        colors.clear();
        colors.putAll(read);
        skinName = name;
        return name;
    }

    @Override
    public ColorStateList getColor(Context context, String name, int resId) {
        String value = name.equals(skinName) ? colors.getProperty(context.getResources().getResourceEntryName(resId)) : null;
        return value == null ? null : ColorStateList.valueOf(Color.parseColor(value));
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
