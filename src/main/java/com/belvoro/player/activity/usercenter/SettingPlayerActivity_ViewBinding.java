/*
 * Connects SettingPlayerActivity's view fields to views in its layout. The constructor looks up
 * each id under the root and writes the activity's non-private fields; unbind nulls them again.
 * The layout must be inflated before construction, and no code should use these fields after
 * unbind.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds the views only; the screen sets its listeners itself in initViews.
 */
public class SettingPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws.
     */
    private SettingPlayerActivity target;

    @UiThread
    public SettingPlayerActivity_ViewBinding(SettingPlayerActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPlayerActivity_ViewBinding(SettingPlayerActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or has the wrong type, and names the field in
        // the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.linearLanguage = Utils.findRequiredViewAsType(source, R.id.linear_language, "field 'linearLanguage'", LinearItemView.class);
        target.linearDensity = Utils.findRequiredViewAsType(source, R.id.linear_density, "field 'linearDensity'", LinearItemView.class);
        target.linearSubtitle = Utils.findRequiredViewAsType(source, R.id.linear_subtitle, "field 'linearSubtitle'", LinearItemView.class);
        // The switch and its row container are bound separately, so the screen can handle taps on
        // the row and on the switch apart.
        target.cboxPlayerSkip = Utils.findRequiredViewAsType(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
        target.linearPlayerSkip = Utils.findRequiredViewAsType(source, R.id.linear_player_skip, "field 'linearPlayerSkip'", LinearLayout.class);
        target.cboxPlayerCont = Utils.findRequiredViewAsType(source, R.id.cbox_player_cont, "field 'cboxPlayerCont'", SwitchButton.class);
        target.linearPlayerCont = Utils.findRequiredViewAsType(source, R.id.linear_player_cont, "field 'linearPlayerCont'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied and cleared first, so this binding cannot unbind twice.
        SettingPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset, in the same order.
        target.titleView = null;
        target.linearLanguage = null;
        target.linearDensity = null;
        target.linearSubtitle = null;
        target.cboxPlayerSkip = null;
        target.linearPlayerSkip = null;
        target.cboxPlayerCont = null;
        target.linearPlayerCont = null;
    }
}
