/*
 * Tab page that hosts one CategoryListSetFragment in its container and passes tab visibility on to
 * it. Hiding stops the child's auto-scroll, showing refreshes it, and refreshCurrentPage asks it
 * to reload its current page. The child is committed under its class name as its tag, so when the
 * field is null it is looked up again by that tag.
 */
package com.belvoro.player.fragment;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;

public class CategoryTabFragment extends BaseTabFragment {

    private CategoryListSetFragment categoryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindEvents() {
        categoryFragment = new CategoryListSetFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, categoryFragment, CategoryListSetFragment.class.getName())
                .commit();
    }


    public void refreshCurrentPage() {
        if (categoryFragment == null) {
            // The field can be null when bindEvents has not run on this instance. The tag lookup
            // then finds a child that the fragment manager already holds, or yields null.
            categoryFragment = (CategoryListSetFragment) getChildFragmentManager().findFragmentByTag(CategoryListSetFragment.class.getName());
        }
        Fragment fragment = categoryFragment;
        // isVisible is false before the child is added or while it is hidden, so no refresh
        // happens in those states.
        if(fragment!=null && fragment.isVisible()) {
            categoryFragment.refreshCurrentPage();
        }
    }

    @Override
    public void onHide() {
        if (categoryFragment != null) {
            categoryFragment.stopAutoScroll();
        }
    }


    @Override
    public void onShow() {
        if (categoryFragment == null) {
            categoryFragment = (CategoryListSetFragment) getChildFragmentManager().findFragmentByTag(CategoryListSetFragment.class.getName());
        }
        Fragment fragment = categoryFragment;
        if(fragment!=null && fragment.isVisible()) {
            categoryFragment.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the child's auto-scroll, using the same path as a tab switch.
        onHide();
    }

    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns early. Only later resumes can call onShow, and only while the
        // home activity has the category tab selected.
        if (firstResume) {
            firstResume = false;
            return;
        }
            // 在homeActivity中，对tab进行判断
            if(getActivity() instanceof HomeActivity){
                if(((HomeActivity) getActivity()).getSelectedTabId()==R.id.tab_category){
                    onShow();
                }
            }
    }
}
