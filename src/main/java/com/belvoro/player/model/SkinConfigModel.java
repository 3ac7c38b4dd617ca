/*
 * Describes one skin entry from JSON (cover, name, zip, id, subject color, preview list and a
 * comma-separated levels string) and decides from the logged-in user's level whether the skin may
 * be used and which label to show. The levels string is parsed into levelsInt by setLevels, or on
 * demand by hasPermission and getLevelDescript. Both of those read the current user through
 * DaoManager.getLoginUser on every call. isDefaultSkin and levelsInt are kept out of JSON but do
 * travel in the Parcel, so a parceled copy keeps the parsed array.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;

import java.util.List;

public class SkinConfigModel implements Parcelable{

    public SkinConfigModel() {
    }

    /**
     * 此字段不参与序列化，也不参与反序列化
     */
    @JSONField(deserialize = false, serialize = false)
    private boolean isDefaultSkin = false; //是否是默认的皮肤

    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "zip")
    private String zip;
    @JSONField(name = "levels")
    private String levels;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "subject_color")
    private String subjectColor;
    @JSONField(name = "preview")
    private List<String> preview;

    @JSONField(deserialize = false, serialize = false)
    private int [] levelsInt;   //由 levels 解析得到的等级列表

    /**
     * Only the first character of each comma-separated item is read, as a digit: "3,4,5" gives
     * [3,4,5], while "10" gives 1. Each item must be non-empty or charAt(0) throws. A null or
     * empty levels string leaves levelsInt as it was.
     */
    private void updateLevelesInt(){
        if (!TextUtils.isEmpty(levels)) {
            String[] levelsStrArr = levels.split(",");
            levelsInt = new int[levelsStrArr.length];
            for (int i = 0; i < levelsStrArr.length; i++) {
                levelsInt[i] = levelsStrArr[i].charAt(0)-'0';
            }
        }
    }


    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    /**
     * 获取皮肤权益描述(如VIP专享)
     */
    @Nullable
    public String getLevelDescript() {
        // levelsInt is never read from JSON, so it is parsed here when no array exists yet. If it
        // is still empty after parsing, the skin has no level rule and no label.
        if (this.levelsInt == null || this.levelsInt.length == 0) {
            updateLevelesInt();
        }

        if (this.levelsInt == null || this.levelsInt.length == 0) {
            return null;
        }

        DaoManager.getLoginUser();
        // getLevel gives a boxed value that may be null. A missing user or a null value
        // counts as level 0.
        UserEntity user = DaoManager.getLoginUser();
        int curUserLevel = 0;
        if (user != null && user.getLevel()!=null) {
            curUserLevel = user.getLevel();
        }

        // This keeps the first level equal to the user's level, and stays 0 when nothing matches.
        // For example, with levels "3,4", a user at level 4 gets 4 and a user at level 5 gets 0.
        int hasPermission = 0;
        for (int i = 0; i < levelsInt.length; i++) {
            if (curUserLevel == levelsInt[i]) {
                hasPermission = levelsInt[i];
                break;
            }
        }

        // A match of 3, 4 or 5 returns that tier's label. A result of 0 returns "VIP", whether an
        // explicit 0 entry matched a level-0 user or nothing matched at all. Any other match, such
        // as a level-1 user with levels "1", falls through to null.
        switch (hasPermission) {
            case 3:
                return "钻石VIP专属";
            case 4:
                return "黄金VIP专属";
            case 5:
                return "铂金VIP专属";
            case 0:
                return "VIP";
        }

        return null;
    }

    public String getLevels() {
        return levels;
    }

    public int[] getLevelsInt() {
        return levelsInt;
    }

    public String getName() {
        return name;
    }

    public List<String> getPreview() {
        return preview;
    }

    public String getSubjectColor() {
        return subjectColor;
    }

    public String getZip() {
        return zip;
    }


    /**
     * 此皮肤是否有权限使用
     */
    public boolean hasPermission() {
        // This uses the same on-demand parse as getLevelDescript. A skin with no parsable levels
        // is never usable.
        if (this.levelsInt == null || this.levelsInt.length == 0) {
            updateLevelesInt();
        }

        if (this.levelsInt == null || this.levelsInt.length == 0) {
            return false;
        }

        UserEntity user = DaoManager.getLoginUser();
        // A missing user, or a user whose boxed level is null, counts as level 0.
        int curUserLevel = 0;
        if (user != null && user.getLevel()!=null) {
            curUserLevel = user.getLevel();
        }


        //等级为 1 或 2 的用户直接返回无权限
        if (curUserLevel == 2 || curUserLevel == 1) {
            return false;
        }

        //levelsInt 中任一项与当前用户匹配即可使用
        for (int i = 0; i < levelsInt.length; i++) {
            // Some traced cases: with "3,5", a level-4 user finishes the loop and gets false. With
            // "5,0", a level-4 user gets true at the second item. With "3", a level-0 user gets
            // false.
            switch (levelsInt[i]) {
                case 0: //包含 0 时，其余用户均可使用
                    return true;
                case 3: //钻石级别用户使用
                    if (curUserLevel == 3)
                        return true;
                    break;
                case 4: // 黄金级用户使用
                    if (curUserLevel == 4)
                        return true;
                    break;
                case 5: // 铂金级用户使用
                    if (curUserLevel == 5)
                        return true;
                    break;
            }
        }
        return false;
    }

    public boolean isDefaultSkin() {
        return isDefaultSkin;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDefaultSkin(boolean defaultSkin) {
        isDefaultSkin = defaultSkin;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parsing immediately keeps levelsInt in step with a non-empty new string, so later permission
     * checks skip the lazy parse.
     */
    public void setLevels(String levels) {
        this.levels = levels;
        updateLevelesInt();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(List<String> preview) {
        this.preview = preview;
    }

    public void setSubjectColor(String subjectColor) {
        this.subjectColor = subjectColor;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeString(this.name);
        dest.writeString(this.zip);
        dest.writeString(this.levels);
        dest.writeString(this.id);
        dest.writeString(this.subjectColor);
        // A null preview list is written so that createStringArrayList returns null, not an empty
        // list.
        dest.writeStringList(this.preview);
        dest.writeByte(this.isDefaultSkin ? (byte) 1 : (byte) 0);
        // writeIntArray accepts null and createIntArray returns null for it, so an unparsed model
        // stays unparsed after the round trip.
        dest.writeIntArray(this.levelsInt);
    }

    protected SkinConfigModel(Parcel in) {
        this.cover = in.readString();
        this.name = in.readString();
        this.zip = in.readString();
        this.levels = in.readString();
        this.id = in.readString();
        this.subjectColor = in.readString();
        this.preview = in.createStringArrayList();
        this.isDefaultSkin = in.readByte() != 0;
        this.levelsInt = in.createIntArray();
    }

    /**
     * Android finds this field by its name and uses it to rebuild instances through the protected
     * Parcel constructor, reading in write order.
     */
    public static final Creator<SkinConfigModel> CREATOR = new Creator<SkinConfigModel>() {
        @Override
        public SkinConfigModel createFromParcel(Parcel source) {
            return new SkinConfigModel(source);
        }

        @Override
        public SkinConfigModel[] newArray(int size) {
            return new SkinConfigModel[size];
        }
    };
}
