/*
 * Loads the category set that drives the tab navigator of CategoryListSetFragment and keeps a disk
 * copy of it. A successful result is stored on the fragment, its tags feed initNavigator, and the
 * model is written as JSON under a fixed cache key. On an API error the same key is read back and,
 * if it holds text, parsed and used the same way.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CategorySetModel;

/**
 * 分类
 */

class CategoryListSetLoadCallback extends BaseObserver<CategorySetModel> {
    final CategoryListSetFragment categoryListSetFragment;

    CategoryListSetLoadCallback(CategoryListSetFragment categoryListSetFragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.categoryListSetFragment = categoryListSetFragment;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoading = false;
        showErrorToast = true;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(CategorySetModel model) {
        categoryListSetFragment.categorySet = model;
        categoryListSetFragment.tags = model.getTag();
        categoryListSetFragment.initNavigator();
        com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("m=movlib&c=mainpage&a=category&edition=3", JSON.toJSONString(model));
    }

    /**
     * 业务失败，使用缓存的分类
     */
    @Override
    protected void onApiError(ApiException apiException) {
        super.onApiError(apiException);
        // The key must match the one written in handleResult; if nothing has been cached yet, the
        // tabs are left as they are.
        String cacheCategory = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("m=movlib&c=mainpage&a=category&edition=3");
        if (!TextUtils.isEmpty(cacheCategory)) {
            categoryListSetFragment.categorySet = JSON.parseObject(cacheCategory, CategorySetModel.class);
            categoryListSetFragment.tags = categoryListSetFragment.categorySet.getTag();
            categoryListSetFragment.initNavigator();
        }
    }
}
