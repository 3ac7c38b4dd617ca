/*
 * Tracks paging for a list: cur is the 1-based current page and totalPage is the page count. A
 * loader overwrites both from a response with update, moves forward with increment, steps back
 * with reduce after a failed load, and restarts with resetPage. noMoreByPage is the end test that
 * increment also relies on. Both values survive parceling.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分页信息: 当前页(从1开始)和总页数
 */
public class PageInfoModel implements Parcelable {

    /**
     * With both defaults at 1, a fresh instance reports no more pages until update supplies a
     * larger totalPage.
     */
    @JSONField(name = "cur")
    private int cur = 1;
    @JSONField(name = "total_page")
    private int totalPage = 1;

    public PageInfoModel() {
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * 用接口返回的分页信息更新
     */
    public void update(PageInfoModel paging) {
        // A null argument leaves the current values untouched instead of resetting them.
        if (paging == null) {
            return;
        }
        this.cur = paging.getCur();
        this.totalPage = paging.getTotalPage();
    }

    /**
     * 翻到下一页,已是最后一页时返回false
     */
    public boolean increment() {
        // Refuses to go past the last page. For example, cur 3 with totalPage 3 returns false and
        // cur stays 3, while cur 2 becomes 3 and returns true.
        if (noMoreByPage()) {
            return false;
        }
        cur++;
        return true;
    }

    /**
     * 加载失败时退回上一页
     */
    public void reduce() {
        // Never drops below page 1, so calling it on the first page changes nothing.
        if (cur > 1) {
            cur--;
        }
    }

    /**
     * 回到第一页
     */
    public void resetPage() {
        cur = 1;
    }

    /**
     * 是否已经没有更多页
     */
    public boolean noMoreByPage() {
        // The >= test means a totalPage of 0, or a cur beyond totalPage, also counts as the end.
        return cur >= totalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cur);
        dest.writeInt(this.totalPage);
    }

    protected PageInfoModel(Parcel in) {
        // Reads cur before totalPage, the same order writeToParcel uses.
        this.cur = in.readInt();
        this.totalPage = in.readInt();
    }

    public static final Creator<PageInfoModel> CREATOR = new Creator<PageInfoModel>() {
        @Override
        public PageInfoModel createFromParcel(Parcel source) {
            return new PageInfoModel(source);
        }

        @Override
        public PageInfoModel[] newArray(int size) {
            return new PageInfoModel[size];
        }
    };
}
