/*
 * When a coupon row is tapped, the chosen coupon is returned to RentCouponsActivity's caller with
 * RESULT_OK, and the screen closes.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.CouponsModel;

class RentCouponsSelectAdapter extends RecyclerItemClickListener {

    final RentCouponsActivity activity;

    RentCouponsSelectAdapter(RentCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes the adapter's data, and each item is cast to CouponsModel.
        CouponsModel model = (CouponsModel) activity.adapter.getData().get(position);
        String key = activity.getString(R.string.intent_key_boolean);
        String key2 = activity.getString(R.string.intent_key_id);
        Bundle bundle = new Bundle();
        // A true flag and the coupon Parcelable are stored under keys taken from string resources.
        // The caller must read them with the same resources.
        bundle.putBoolean(key, true);
        bundle.putParcelable(key2, model);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
