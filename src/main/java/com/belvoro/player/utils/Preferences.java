/*
 * Wraps one SharedPreferences file for typed reads and writes, addressed either by a key string or
 * by a string resource whose text becomes the key. A caller must first call one of the open
 * methods, which picks the file. Every getter and setter then works on that file, and each setter
 * commits synchronously. Objects are stored as Java serialization encoded in Base64 inside a
 * string entry.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.StringRes;

import com.belvoro.player.config.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Preferences {
    /**
     * Always the application context, so an instance never holds an Activity.
     */
    private Context context;
    /**
     * Null until an open method runs; any get, put, remove or contains before that throws
     * NullPointerException.
     */
    private SharedPreferences prefs;

    public Preferences() {
        context = App.getInstance();
    }

    public Preferences(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * mode only becomes part of the file name; the file itself is always opened private. Example:
     * openDefaultPrefs("user") opens "user_0", since MODE_PRIVATE is 0.
     */
    public Preferences openPrefs(String prefs, int mode) {
        String name = prefs + "_" + mode;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    public Preferences openPrefsByRes(@StringRes int resId, int mode) {
        return openPrefs(context.getString(resId), mode);
    }

    public Preferences openDefaultPrefsByRes(@StringRes int id) {
        return openDefaultPrefs(context.getString(id));
    }

    public Preferences openDefaultPrefs(String id) {
        return this.openPrefs(id, Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as an empty string, which getObject treats as absent.
     */
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    /**
     * commit writes to disk before returning, so this blocks the calling thread; its success flag
     * is ignored.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringByRes(@StringRes int resId) {
        return getString(context.getString(resId));
    }

    public void putStringByRes(@StringRes int resId, String value) {
        putString(context.getString(resId), value);
    }

    /**
     * Missing keys read as 0; use getIntWithDefault to tell them apart from a stored zero.
     */
    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    /**
     * Takes a boxed value, so passing null throws when it is unboxed; the same holds for the other
     * boxed setters.
     */
    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntByRes(@StringRes int resId) {
        return getInt(context.getString(resId));
    }

    public void putIntByRes(@StringRes int resId, Integer value) {
        putInt(context.getString(resId), value);
    }

    public long getLong(String key) {
        return this.prefs.getLong(key, 0);
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLongByRes(@StringRes int resId) {
        return getLong(context.getString(resId));
    }

    public void putLongByRes(@StringRes int resId, Long value) {
        putLong(context.getString(resId), value);
    }

    public float getFloat(String key) {
        return this.prefs.getFloat(key, 0);
    }

    public void putFloat(String key, Float value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloatByRes(@StringRes int resId) {
        return getFloat(context.getString(resId));
    }

    public void putFloatByRes(@StringRes int resId, Float value) {
        putFloat(context.getString(resId), value);
    }

    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanByRes(@StringRes int resId) {
        return getBoolean(context.getString(resId));
    }

    public void putBooleanByRes(@StringRes int resId, Boolean value) {
        putBoolean(context.getString(resId), value);
    }

    /**
     * Reverses putObject by decoding the Base64 string and deserializing the bytes. A missing key,
     * bad Base64, or an unreadable or unknown class all give null.
     */
    public Object getObject(String key) {
        Object readObject = null;
        try {
            String base64 = this.getString(key);
            if (TextUtils.isEmpty(base64)) {
                return null;
            }

            byte[] data = Base64.decode(base64, Base64.NO_WRAP);

            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bais);
            readObject = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return readObject;
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public void removeByRes(@StringRes int resId) {
        removeKey(context.getString(resId));
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public Object getObjectByRes(@StringRes int resId) {
        return getObject(context.getString(resId));
    }

    /**
     * A null value writes nothing and leaves any earlier value in place; use removeKey to clear
     * it. A value that cannot be serialized raises an IOException, which is printed and also
     * stores nothing.
     */
    public void putObject(String key, Object value) {
        try {
            if (value != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos;
                oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                oos.flush();
                oos.close();
                byte[] data = baos.toByteArray();
                // NO_WRAP keeps the string on one line and matches the flag that getObject decodes
                // with.
                String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                this.putString(key, base64);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void putObjectByRes(@StringRes int resId, Object value) {
        putObject(context.getString(resId), value);
    }

}
