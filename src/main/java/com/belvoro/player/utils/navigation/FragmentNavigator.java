/*
 * Swaps fragments in one container. replace instantiates the class through the manager's
 * FragmentFactory, attaches args, and commits a replace tagged with the class's simple name,
 * optionally adding it to the back stack under that same name.
 */
package com.belvoro.player.utils.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在同一个容器里切换Fragment，以类的简单名作为tag
 */
public class FragmentNavigator {

    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 用新建的clazz实例替换容器中的内容
     *
     * @param addToBackStack 为true时加入回退栈，返回键回到上一个页面
     */
    public void replace(int containerId, Class<? extends Fragment> clazz, Bundle args, boolean addToBackStack) {
        String tag = clazz.getSimpleName();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(clazz.getClassLoader(), clazz.getName());
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // This allows committing after the host has saved its state, but such a commit may be lost
        // if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
