/*
 * Holds the default search words as a list of strings from the key word. The list is null when the
 * response lacks that key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索框默认词
 */
public class SearchDefaultWord {

    @JSONField(name = "word")
    private List<String> word;

    public List<String> getWord() {
        return word;
    }

    public void setWord(List<String> word) {
        this.word = word;
    }

}
