/*
 * Holds one staff member with a comma-separated roleid string, and orders such entries by the
 * first code in that string. getRoleidTemp splits the codes, firstRole turns the first one into an
 * int, and compareTo subtracts the two results, so sorting a list puts lower leading codes first.
 * strRoleid is skipped by JSON but still passes through the parcel.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 影人及其职位, roleid 为逗号分隔的职位代码: 1导演 2编剧 3演员 4配音
 * 按首个职位代码排序
 */
public class RoleListModel implements Parcelable, Comparable<RoleListModel> {

    @JSONField(name = "stfid")
    private String stfid;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "roleid")
    private String roleid;
    @JSONField(name = "staff_img")
    private String staffImg;
    @JSONField(name = "num")
    private int num; //参与作品数
    /**
     * Skipped by fastjson in both directions, so it is null after parsing until setStrRoleid runs.
     */
    @JSONField(serialize = false, deserialize = false)
    private String strRoleid; //职位名称,显示时生成

    public RoleListModel() {
    }

    public String getStfid() {
        return stfid;
    }

    public void setStfid(String stfid) {
        this.stfid = stfid;
    }

    public String getNameChs() {
        return nameChs;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStrRoleid() {
        return strRoleid;
    }

    public void setStrRoleid(String strRoleid) {
        this.strRoleid = strRoleid;
    }

    public String[] getRoleidTemp() {
        // Returns an empty array for a null or empty roleid instead of splitting. "1,3" gives
        // ["1","3"], while "1, 3" gives ["1"," 3"], because the parts are not trimmed here.
        return TextUtils.isEmpty(roleid) ? new String[0] : roleid.split(",");
    }

    @Override
    public int compareTo(RoleListModel o) {
        // The smaller first code sorts first. For example, roleid "1,3" against "3" gives 1 - 3 =
        // -2, which places the first entry ahead.
        return firstRole(this) - firstRole(o);
    }

    private static int firstRole(RoleListModel model) {
        String[] roles = model.getRoleidTemp();
        try {
            // Only the first code counts, and it is trimmed, so " 2,1" yields 2. An empty roleid
            // yields Integer.MAX_VALUE, which pushes such entries toward the end.
            return roles.length > 0 ? Integer.parseInt(roles[0].trim()) : Integer.MAX_VALUE;
        } catch (NumberFormatException e) {
            // A first code that is not an integer, such as "a", is treated like a missing one and
            // gets the same largest value.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stfid);
        dest.writeString(this.nameChs);
        dest.writeString(this.roleid);
        dest.writeString(this.staffImg);
        dest.writeInt(this.num);
        // strRoleid is parcelled even though JSON skips it, so a generated role name survives
        // being passed between components. The constructor reads it last to match.
        dest.writeString(this.strRoleid);
    }

    protected RoleListModel(Parcel in) {
        this.stfid = in.readString();
        this.nameChs = in.readString();
        this.roleid = in.readString();
        this.staffImg = in.readString();
        this.num = in.readInt();
        this.strRoleid = in.readString();
    }

    public static final Creator<RoleListModel> CREATOR = new Creator<RoleListModel>() {
        @Override
        public RoleListModel createFromParcel(Parcel source) {
            return new RoleListModel(source);
        }

        @Override
        public RoleListModel[] newArray(int size) {
            return new RoleListModel[size];
        }
    };
}
