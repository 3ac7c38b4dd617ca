/*
 * Maps a message-centre JSON payload through fastjson: the int unread count comes from key
 * mess_unreadNum and stays 0 unless set, while the SystemMsgModel list comes from mess_list and
 * stays null when that key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MsgCentModel {

    @JSONField(name = "mess_unreadNum")
    private int messUnreadNum;
    @JSONField(name = "mess_list")
    private List<SystemMsgModel> messList;

    public List<SystemMsgModel> getMessList() {
        return messList;
    }

    public int getMessUnreadNum() {
        return messUnreadNum;
    }

    public void setMessList(List<SystemMsgModel> messList) {
        this.messList = messList;
    }

    public void setMessUnreadNum(int messUnreadNum) {
        this.messUnreadNum = messUnreadNum;
    }

}
