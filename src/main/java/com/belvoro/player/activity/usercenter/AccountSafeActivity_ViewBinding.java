/*
 * Wires the account settings screen's views into AccountSafeActivity fields and routes clicks on
 * its rows to the activity's handler methods, then undoes both in unbind. The two-argument
 * constructor looks up each id under the given root view and stores the view on the activity. For
 * each clickable row it also keeps its own reference in a private field, so that unbind can later
 * remove the listener. Every listener is debounced and calls one no-argument method on the
 * activity. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.progressbar.StepProgressBar;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AccountSafeActivity target;
    /**
     * These clickable views are kept only so unbind can detach their listeners. The avatar and
     * delete-account rows have no activity field, so these fields are the only references to them.
     */
    private View viewLinearNick;
    private View viewLinearPhone;
    private View viewLlBirth;
    private View viewLlSex;
    private View viewLlEmail;
    private View viewLinearWechat;
    private View viewLinearQq;
    private View viewLlAddInviter;
    private View viewRlAvatar;
    private View viewLlDeleteAccount;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be somewhere in the
        // activity's inflated content. Call this only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent or the view has another type. A layout change therefore fails here at bind time,
        // not later with a null.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.pbAccountInfo = Utils.findRequiredViewAsType(source, R.id.pb_account_info, "field 'pbAccountInfo'", StepProgressBar.class);
        target.txtAccountInfoLevel = Utils.findRequiredViewAsType(source, R.id.txt_account_info_level, "field 'txtAccountInfoLevel'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        // The reused local view handles each clickable row in four steps: it is found once, cast
        // into the activity field, kept for unbind, and given a listener. The description names
        // both the field and the method, so a missing id is reported against both.
        view = Utils.findRequiredView(source, R.id.linear_nick, "field 'linearNick' and method 'onLinearNickClicked'");
        target.linearNick = Utils.castView(view, R.id.linear_nick, "field 'linearNick'", LinearItemView.class);
        viewLinearNick = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onLinearNickClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearNickClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onLinearPhoneClicked'");
        target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearItemView.class);
        viewLinearPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onLlBirthClicked'");
        target.llBirth = Utils.castView(view, R.id.ll_birth, "field 'llBirth'", LinearItemView.class);
        viewLlBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlBirthClicked();
            }
        });
        // Plain View fields such as the notify markers are found without a cast and get no
        // listener, so unbind only nulls them.
        target.viewNotifyBirth = Utils.findRequiredView(source, R.id.view_notify_birth, "field 'viewNotifyBirth'");
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearItemView.class);
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlSexClicked();
            }
        });
        target.viewNotifySex = Utils.findRequiredView(source, R.id.view_notify_sex, "field 'viewNotifySex'");
        target.pbAccountLink = Utils.findRequiredViewAsType(source, R.id.pb_account_link, "field 'pbAccountLink'", StepProgressBar.class);
        target.txtAccountLinkLevel = Utils.findRequiredViewAsType(source, R.id.txt_account_link_level, "field 'txtAccountLinkLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onLlEmailClicked'");
        target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearItemView.class);
        viewLlEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlEmailClicked();
            }
        });
        target.viewNotifyEmail = Utils.findRequiredView(source, R.id.view_notify_email, "field 'viewNotifyEmail'");
        view = Utils.findRequiredView(source, R.id.linear_wechat, "field 'linearWechat' and method 'onLinearWechatClicked'");
        target.linearWechat = Utils.castView(view, R.id.linear_wechat, "field 'linearWechat'", LinearItemView.class);
        viewLinearWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearWechatClicked();
            }
        });
        target.viewNotifyWechat = Utils.findRequiredView(source, R.id.view_notify_wechat, "field 'viewNotifyWechat'");
        view = Utils.findRequiredView(source, R.id.linear_qq, "field 'linearQq' and method 'onLinearQqClicked'");
        target.linearQq = Utils.castView(view, R.id.linear_qq, "field 'linearQq'", LinearItemView.class);
        viewLinearQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearQqClicked();
            }
        });
        target.viewNotifyQQ = Utils.findRequiredView(source, R.id.view_notify_qq, "field 'viewNotifyQQ'");
        view = Utils.findRequiredView(source, R.id.ll_add_inviter, "field 'llAddInviter' and method 'onLlAddInviterClicked'");
        target.llAddInviter = Utils.castView(view, R.id.ll_add_inviter, "field 'llAddInviter'", LinearItemView.class);
        viewLlAddInviter = view;
        // Unlike the other rows, the inviter row uses the named
        // AccountSafeAddInviterClickListener, which is also debounced and ends in
        // onLlAddInviterClicked.
        view.setOnClickListener(new AccountSafeAddInviterClickListener(this, target));
        // The avatar row is bound for its click only. The description names no field, and the
        // activity gets no reference to the view.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onRlAvatarClicked'");
        viewRlAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_account, "method 'onLlDeleteAccountClicked'");
        viewLlDeleteAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlDeleteAccountClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // outlives its layout. Any activity code that touches them after this sees null.
        target.titleView = null;
        target.pbAccountInfo = null;
        target.txtAccountInfoLevel = null;
        target.imgAvatar = null;
        target.linearNick = null;
        target.linearPhone = null;
        target.llBirth = null;
        target.viewNotifyBirth = null;
        target.llSex = null;
        target.viewNotifySex = null;
        target.pbAccountLink = null;
        target.txtAccountLinkLevel = null;
        target.llEmail = null;
        target.viewNotifyEmail = null;
        target.linearWechat = null;
        target.viewNotifyWechat = null;
        target.linearQq = null;
        target.viewNotifyQQ = null;
        target.llAddInviter = null;

        // Removing each listener drops the views' references to listeners that hold the activity.
        // The kept view fields are then cleared as well.
        viewLinearNick.setOnClickListener(null);
        viewLinearNick = null;
        viewLinearPhone.setOnClickListener(null);
        viewLinearPhone = null;
        viewLlBirth.setOnClickListener(null);
        viewLlBirth = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlEmail.setOnClickListener(null);
        viewLlEmail = null;
        viewLinearWechat.setOnClickListener(null);
        viewLinearWechat = null;
        viewLinearQq.setOnClickListener(null);
        viewLinearQq = null;
        viewLlAddInviter.setOnClickListener(null);
        viewLlAddInviter = null;
        viewRlAvatar.setOnClickListener(null);
        viewRlAvatar = null;
        viewLlDeleteAccount.setOnClickListener(null);
        viewLlDeleteAccount = null;
    }
}
