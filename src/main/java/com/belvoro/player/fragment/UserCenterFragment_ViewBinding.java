/*
 * Binds UserCenterFragment's views and click handlers to a root view, following Butter Knife's
 * Unbinder contract. The constructor looks up each required view by id and assigns it to the
 * matching fragment field, cast to the declared type. Clickable views also get a debouncing
 * listener that calls into the fragment and are kept in a private field. unbind reverses all of
 * this by nulling the fragment fields and removing every stored listener. It may be called once
 * per binding.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.BannerLayout;
import com.belvoro.player.widget.LinearItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released; a second unbind then throws.
     */
    private UserCenterFragment target;

    /**
     * These keep the clickable views so unbind can remove their listeners. Six of them (scan,
     * search, setting, FAQ, comment and about) have no fragment field, so these fields are their
     * only references here.
     */
    private View viewImgPortrait;
    private View viewImgSingleBanner;
    private View viewLlRecord;
    private View viewLlCache;
    private View viewLlCollection;
    private View viewLlVip;
    private View viewLlMessage;
    private View viewLlCoupons;
    private View viewLlTheme;
    private View viewImgScan;
    private View viewImgSearch;
    private View viewImgSetting;
    private View viewLlFqa;
    private View viewLlComment;
    private View viewLlAbout;

    /**
     * Must run on the main thread because it touches views and sets listeners. Each required
     * lookup throws IllegalStateException if the id is missing from source, and the quoted
     * description names the field or method in that error.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that both fills a field and gets a listener.
        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        // Lookup and cast are separate so the same view can also be stored for unbind. castView
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait' and method 'onImgPortraitClicked'");
        target.imgPortrait = Utils.castView(view, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
        viewImgPortrait = view;
        // Each listener receives this binding and the target fragment. This one calls
        // onImgPortraitClicked on a debounced click.
        view.setOnClickListener(new UserCenterPortraitClickListener(this, target));
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerLayout.class);
        view = Utils.findRequiredView(source, R.id.img_single_banner, "field 'imgSingleBanner' and method 'onImgSingleBannerClicked'");
        target.imgSingleBanner = Utils.castView(view, R.id.img_single_banner, "field 'imgSingleBanner'", ImageView.class);
        viewImgSingleBanner = view;
        view.setOnClickListener(new UserCenterSingleBannerClickListener(this, target));
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // notifySetting is a plain View, so it is assigned without a type cast.
        target.notifySetting = Utils.findRequiredView(source, R.id.view_notify_setting, "field 'notifySetting'");
        target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
        target.recyclerCollection = Utils.findRequiredViewAsType(source, R.id.recycler_collection, "field 'recyclerCollection'", RecyclerView.class);
        target.recyclerCache = Utils.findRequiredViewAsType(source, R.id.recycler_cache, "field 'recyclerCache'", RecyclerView.class);
        target.txtUnread = Utils.findRequiredViewAsType(source, R.id.txt_unread, "field 'txtUnread'", TextView.class);
        target.txtUnreadMsg = Utils.findRequiredViewAsType(source, R.id.txt_unread_message, "field 'txtUnreadMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onLlRecordClicked'");
        // The layout's ll_record must be a LinearItemView, or castView throws. The same holds for
        // the cache and collection rows.
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearItemView.class);
        viewLlRecord = view;
        view.setOnClickListener(new UserCenterRecordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onLlCacheClicked'");
        target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearItemView.class);
        viewLlCache = view;
        view.setOnClickListener(new UserCenterCacheClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onLlCollectionClicked'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearItemView.class);
        viewLlCollection = view;
        view.setOnClickListener(new UserCenterCollectionClickListener(this, target));
        target.txtAccountSafeLevel = Utils.findRequiredViewAsType(source, R.id.txt_account_safe_level, "field 'txtAccountSafeLevel'", TextView.class);
        // The VIP row is wired to UserCenterRechargeClickListener, and its description names the
        // handler as onBtnRechargeClicked rather than an ll-prefixed method.
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onBtnRechargeClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        viewLlVip = view;
        view.setOnClickListener(new UserCenterRechargeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onLlMessageClicked'");
        target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        viewLlMessage = view;
        view.setOnClickListener(new UserCenterMessageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onLlCouponsClicked'");
        target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        viewLlCoupons = view;
        view.setOnClickListener(new UserCenterCouponsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_theme, "field 'llTheme' and method 'onLlThemeClicked'");
        target.llTheme = Utils.castView(view, R.id.ll_theme, "field 'llTheme'", LinearLayout.class);
        viewLlTheme = view;
        view.setOnClickListener(new UserCenterThemeClickListener(this, target));
        // From here on, views are bound only for clicks. There is no fragment field, so the
        // private view field alone lets unbind detach them.
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onImgScanClicked'");
        viewImgScan = view;
        view.setOnClickListener(new UserCenterScanClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onImgSearchClicked'");
        viewImgSearch = view;
        view.setOnClickListener(new UserCenterSearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onImgSettingClicked'");
        viewImgSetting = view;
        view.setOnClickListener(new UserCenterSettingClickListener(this, target));
        // A tap on ll_fqa reaches the fragment's onLlFqaClicked through
        // UserCenterFqaClickListener.
        view = Utils.findRequiredView(source, R.id.ll_fqa, "method 'onLlFqaClicked'");
        viewLlFqa = view;
        view.setOnClickListener(new UserCenterFqaClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onLlCommentClicked'");
        viewLlComment = view;
        view.setOnClickListener(new UserCenterCommentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onLlAboutClicked'");
        viewLlAbout = view;
        view.setOnClickListener(new UserCenterAboutClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // Guards against a double unbind: the first call clears target, so any later call fails
        // here with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below are released, so the binding counts as released from
        // this point on.
        this.target = null;

        // Dropping these references stops the fragment from holding the old view hierarchy after
        // its views are gone. A new binding must fill these fields again before they are used.
        target.refreshLayout = null;
        target.imgBg = null;
        target.imgPortrait = null;
        target.txtName = null;
        target.txtMonthlyRent = null;
        target.bannerView = null;
        target.imgSingleBanner = null;
        target.rlTop = null;
        target.notifySetting = null;
        target.recyclerRecord = null;
        target.recyclerCollection = null;
        target.recyclerCache = null;
        target.txtUnread = null;
        target.txtUnreadMsg = null;
        target.llRecord = null;
        target.llCache = null;
        target.llCollection = null;
        target.txtAccountSafeLevel = null;
        target.llVip = null;
        target.llMessage = null;
        target.llCoupons = null;
        target.llTheme = null;

        // Listeners are removed before the references are dropped. Each listener holds this
        // binding and the fragment, so a view outliving the binding would otherwise still call
        // into the fragment.
        viewImgPortrait.setOnClickListener(null);
        viewImgPortrait = null;
        viewImgSingleBanner.setOnClickListener(null);
        viewImgSingleBanner = null;
        viewLlRecord.setOnClickListener(null);
        viewLlRecord = null;
        viewLlCache.setOnClickListener(null);
        viewLlCache = null;
        viewLlCollection.setOnClickListener(null);
        viewLlCollection = null;
        viewLlVip.setOnClickListener(null);
        viewLlVip = null;
        viewLlMessage.setOnClickListener(null);
        viewLlMessage = null;
        viewLlCoupons.setOnClickListener(null);
        viewLlCoupons = null;
        viewLlTheme.setOnClickListener(null);
        viewLlTheme = null;
        // Views without a fragment field, starting with scan, are released only through these
        // private fields.
        viewImgScan.setOnClickListener(null);
        viewImgScan = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
        viewImgSetting.setOnClickListener(null);
        viewImgSetting = null;
        viewLlFqa.setOnClickListener(null);
        viewLlFqa = null;
        viewLlComment.setOnClickListener(null);
        viewLlComment = null;
        viewLlAbout.setOnClickListener(null);
        viewLlAbout = null;
    }
}
