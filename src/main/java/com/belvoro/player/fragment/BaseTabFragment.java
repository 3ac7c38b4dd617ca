package com.belvoro.player.fragment;

/**
 * Base for tab pages. Each tab must supply data loading, view setup and listener binding.
 */
public abstract class BaseTabFragment extends BaseFragment{


    public abstract void loadData();

    public abstract void initView();

    public abstract void bindListeners();
}
