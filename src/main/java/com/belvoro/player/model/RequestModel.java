/*
 * Collects the parameters, single files and repeated file parts of one HTTP request and signs them
 * with an MD5 digest. The constructor seeds uid and token when a login user is stored, plus
 * device, port, version and edition. Callers add more with put and putBaseInfo and then call
 * makeSign or encryptParam last, because those digest only what the sorted map holds at that
 * moment.
 */
package com.belvoro.player.model;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ParamJoiner;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.Md5Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RequestModel {
    private Map<String, File> mDataFile;
    private List<MultiFile> mMultiFile;
    /**
     * Keys are sorted by String.compareTo, so entries iterate in ascending key order and the
     * signature string is the same whatever order put was called in.
     */
    private Map<String, Object> priParams = new TreeMap<>(new Comparator<String>() {
        public int compare(String obj1, String obj2) {
            return obj1.compareTo(obj2);
        }
    });

    public class MultiFile {
        public final File file;
        public final String key;

        public MultiFile(String key, File file) {
            this.key = key;
            this.file = file;
        }

        public File getFile() {
            return this.file;
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * The file collections are created before init runs; priParams is already built by its field
     * initializer, so the puts in init succeed.
     */
    public RequestModel() {
        this.mDataFile = new HashMap<>();
        this.mMultiFile = new ArrayList<>();
        init();
    }

    private void init() {
        putUser();
        put("device", 2);
        put("port", 2);
        put("version", "2.18.2");
        setApiVersion(1);
    }

    public void makeSign() {
        // Appends key=value& for each entry in key order, then key= and the fixed key, and stores
        // the MD5 of that string as sign. For params {a=1, b=x} the input is a=1&b=x&key= followed
        // by the key. An existing sign entry is included in the loop and then replaced.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> item : getPriParams().entrySet()) {
            builder.append(item.getKey());
            builder.append('=');
            builder.append(item.getValue());
            builder.append('&');
        }
        String stringBuilder = builder.append("key").append('=').append("YOUR_SIGN_KEY").toString();
        put("sign", Md5Utils.encrypt(stringBuilder));
    }

    public void putBaseInfo() {
        put("os", "android");
        put("osver", Build.VERSION.RELEASE);
        put("identifier", Build.MODEL);
        put("brand", Build.BRAND);
        put("ram", getTotalRam());
        put("horz", DensityUtils.getHorzPx(App.getInstance()));
        put("vert", DensityUtils.getVertPx(App.getInstance()));
        put("appver", "2.18.2");
        put("uuid", DeviceUtils.getUniqueDeviceId());
        put("platform", 2);
    }

    // Total RAM in MB, read from the first line of /proc/meminfo (given in kB)
    static String getTotalRam() {
        String result = null;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String[] arrayOfStr = bufferedReader.readLine().split("\\s+");
            result = arrayOfStr[1];
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a first line "MemTotal:  3882100 kB" splits into three parts, and part 1 is
        // 3882100; dividing by 1024 gives 3791.1, and the ceiling yields "3792". If reading fails,
        // result stays null and "0" is returned.
        return result != null ? "" + ((int) Math.ceil(Float.valueOf(result).floatValue() / 1024.0f)) : "" + 0;
    }

    private void putUser() {
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            put("uid", user.getUid());
            put("token", user.getToken());
        }
    }

    public void encryptParam() {
        encryptParam("YOUR_SIGN_KEY");
    }

    public void encryptParam(String key) {
        // Adds a sign only when none exists, so calling this after makeSign, or calling it twice,
        // keeps the first signature.
        if (getPriParams().get("sign") == null) {
            put("sign", Md5Utils.encrypt(ParamJoiner.join(getPriParams()) + key));
        }
    }

    public void putFile(String key, File file) {
        this.mDataFile.put(key, file);
    }

    public void putMultiFile(String key, File file) {
        this.mMultiFile.add(new MultiFile(key, file));
    }

    public void put(String key, Object value) {
        // Null values are dropped, so put cannot remove or clear a key. A Double is stored as its
        // toString text, so 2.5 becomes "2.5", while other types are kept as objects.
        if (value != null) {
            if (value instanceof Double) {
                this.priParams.put(key, ((Double) value).toString());
            } else {
                this.priParams.put(key, value);
            }
        }
    }

    public Object get(String key) {
        return this.priParams.get(key);
    }

    public void setDataFile(Map<String, File> dataFile) {
        this.mDataFile = dataFile;
    }

    public void setApiVersion(int apiVersion) {
        put("edition", apiVersion);
    }

    public Map<String, File> getDataFile() {
        return this.mDataFile;
    }

    public Map<String, Object> getPriParams() {
        return this.priParams;
    }

    public List<MultiFile> getMultiFile() {
        return this.mMultiFile;
    }
}
