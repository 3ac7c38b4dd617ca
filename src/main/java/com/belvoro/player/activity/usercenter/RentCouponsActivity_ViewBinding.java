/*
 * Finds the coupon screen's title bar and list views by id, assigns them to the activity's fields,
 * and nulls those fields again on unbind.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class RentCouponsActivity_ViewBinding implements Unbinder {
    private RentCouponsActivity target;

    @UiThread
    public RentCouponsActivity_ViewBinding(RentCouponsActivity target) {
        // This form searches the whole window decor view, so it must run after the layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        RentCouponsActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.recyclerView = null;
        }
    }

    @UiThread
    public RentCouponsActivity_ViewBinding(RentCouponsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
