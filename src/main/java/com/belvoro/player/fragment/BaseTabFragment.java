package com.belvoro.player.fragment;

/**
 * Base for tab pages. Each tab must say what it does when its tab is selected and when another tab
 * is selected; views and data come from the BaseFragment hooks.
 */
public abstract class BaseTabFragment extends BaseFragment{


    /**
     * 切换到本tab时调用
     */
    public abstract void onShow();

    /**
     * 切换到其他tab时调用
     */
    public abstract void onHide();
}
