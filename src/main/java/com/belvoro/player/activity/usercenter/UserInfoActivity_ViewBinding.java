/*
 * Binds UserInfoActivity's views by id, stores them in its fields and attaches click listeners to
 * the six clickable rows, keeping each clickable view so unbind can detach its listener. The
 * binding must run before initViews and initData, which use these fields; unbind reverses
 * everything and may run only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already gone.
     */
    private UserInfoActivity target;

    /**
     * Each clickable view is kept here because unbind must remove its listener after the target's
     * fields are cleared.
     */
    private View viewRlAvatar;
    private View viewLinearNick;
    private View viewLinearPhone;
    private View viewLlEmail;
    private View viewLlAddInviter;
    private View viewLlDeleteAccount;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // The window's decor view is the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails at once, with the quoted field name in the
        // message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        // Clickable rows are looked up as plain views, cast for the field, and then given a
        // listener holding both this binding and the target.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onRlAvatarClicked'");
        target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        viewRlAvatar = view;
        view.setOnClickListener(new UserInfoAvatarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_nick, "field 'linearNick' and method 'onLinearNickClicked'");
        target.linearNick = Utils.castView(view, R.id.linear_nick, "field 'linearNick'", LinearItemView.class);
        viewLinearNick = view;
        view.setOnClickListener(new UserInfoNickClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onLinearPhoneClicked'");
        target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearItemView.class);
        viewLinearPhone = view;
        view.setOnClickListener(new UserInfoPhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onLlEmailClicked'");
        target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
        viewLlEmail = view;
        view.setOnClickListener(new UserInfoEmailClickListener(this, target));
        // These rows get a field but no listener here; initViews attaches theirs.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearItemView.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearItemView.class);
        target.linearWeibo = Utils.findRequiredViewAsType(source, R.id.linear_weibo, "field 'linearWeibo'", LinearItemView.class);
        target.linearWechat = Utils.findRequiredViewAsType(source, R.id.linear_wechat, "field 'linearWechat'", LinearItemView.class);
        target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", LinearItemView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_inviter, "field 'llAddInviter' and method 'onLlAddInviterClicked'");
        target.llAddInviter = Utils.castView(view, R.id.ll_add_inviter, "field 'llAddInviter'", LinearItemView.class);
        viewLlAddInviter = view;
        view.setOnClickListener(new UserInfoInviterClickListener(this, target));
        // The delete-account row has no field; it is found only so its click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.ll_delete_account, "method 'onLlDeleteAccountClicked'");
        viewLlDeleteAccount = view;
        view.setOnClickListener(new UserInfoDeleteAccountClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first so the check above catches any repeat call.
        this.target = null;

        // The field references are cleared so the activity no longer holds its views.
        target.titleView = null;
        target.imgAvatar = null;
        target.rlAvatar = null;
        target.linearNick = null;
        target.linearPhone = null;
        target.llEmail = null;
        target.llAddress = null;
        target.llOtherInfo = null;
        target.linearWeibo = null;
        target.linearWechat = null;
        target.linearQq = null;
        target.llAddInviter = null;

        // Listeners are removed from the saved views, since the listeners hold the binding and the
        // activity.
        viewRlAvatar.setOnClickListener(null);
        viewRlAvatar = null;
        viewLinearNick.setOnClickListener(null);
        viewLinearNick = null;
        viewLinearPhone.setOnClickListener(null);
        viewLinearPhone = null;
        viewLlEmail.setOnClickListener(null);
        viewLlEmail = null;
        viewLlAddInviter.setOnClickListener(null);
        viewLlAddInviter = null;
        viewLlDeleteAccount.setOnClickListener(null);
        viewLlDeleteAccount = null;
    }
}
