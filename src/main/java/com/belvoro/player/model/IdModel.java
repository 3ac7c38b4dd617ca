/*
 * Carries a single id string parsed from a JSON object that has an id key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IdModel {

    @JSONField(name = "id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
