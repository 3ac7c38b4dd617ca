/*
 * Holds the title of one navigation entry. There is no JSON annotation, only the title with its
 * getter and setter.
 */
package com.belvoro.player.model;

/**
 * 导航栏的一项
 */
public class NavItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
