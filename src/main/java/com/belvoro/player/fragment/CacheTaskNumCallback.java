/*
 * Network observer for the cache task count. On success it shows the fragment's count-left label
 * when the unlook value is five or less, and hides the label otherwise.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CacheTaskNumModel;

class CacheTaskNumCallback extends BaseObserver<CacheTaskNumModel> {
    final CacheTaskFragment fragment;
    CacheTaskNumCallback(CacheTaskFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These flags are set after super.onStart, so this request runs quietly, with no loading
        // indicator and no error toast, whatever the base class set.
        showErrorToast = false;
        showLoading = false;
    }

    @Override
    protected void handleResult(CacheTaskNumModel data) {
        // Example: unlook 3 shows the label with the text formatted using 3. Unlook 5, 0 or a
        // negative value also shows it. Unlook 6 hides it.
        if (data.getUnlook()<=5) {
            fragment.txtCacheCount.setVisibility(View.VISIBLE);
            fragment.txtCacheCount.setText(String.format(fragment.getString(R.string.str_count_left), data.getUnlook()));
        } else {
            fragment.txtCacheCount.setVisibility(View.GONE);
        }
    }
}
