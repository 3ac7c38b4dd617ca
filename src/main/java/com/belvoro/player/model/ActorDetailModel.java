/*
 * Maps the person detail JSON into one object: a detail block, a list of works, a list of strings
 * under stills, and a list of role entries. Each is bound to its key through @JSONField. Any list
 * whose key is absent stays null, so callers must check before iterating.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 影人详情
 */
public class ActorDetailModel {

    @JSONField(name = "staff_detail")
    private StaffDetailModel staffDetail;
    @JSONField(name = "products")
    private List<StaffProductItemModel> products;
    @JSONField(name = "stills")
    private List<String> stills;
    /**
     * Bound to the JSON key relavant; changing the annotation name changes which key fills this
     * list.
     */
    @JSONField(name = "relavant")
    private List<RoleListModel> relavant;

    public StaffDetailModel getStaffDetail() {
        return staffDetail;
    }

    public void setStaffDetail(StaffDetailModel staffDetail) {
        this.staffDetail = staffDetail;
    }

    public List<StaffProductItemModel> getProducts() {
        return products;
    }

    public void setProducts(List<StaffProductItemModel> products) {
        this.products = products;
    }

    public List<String> getStills() {
        return stills;
    }

    public void setStills(List<String> stills) {
        this.stills = stills;
    }

    public List<RoleListModel> getRelavant() {
        return relavant;
    }

    public void setRelavant(List<RoleListModel> relavant) {
        this.relavant = relavant;
    }

}
