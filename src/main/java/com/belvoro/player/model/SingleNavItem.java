package com.belvoro.player.model;

/**
 * 可以单独选中的导航项
 */
public class SingleNavItem extends NavItem {
}
