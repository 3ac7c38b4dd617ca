/*
 * Shows an expire dialog to a logged-in user whose member status is 2 and who has not chosen to
 * hide it. The calling activity picks the variant: the home screen gets type 1 with a vertical
 * layout and background, either player screen gets type 2 with a horizontal one, and any other
 * activity gets nothing. The type is logged as a statistic and passed to the rent button. Each
 * button's listener dismisses the dialog.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.statistics.StatisticsParams;

public class ExpireDialogHelper {

    public static void showExpireDialog(Activity activity) {
        UserEntity entity = DaoManager.getLoginUser();
        // The null check comes first because comparing the Integer with 2 unboxes it and would
        // throw on null.
        if( entity == null || entity.getMemberStatus() == null || entity.getMemberStatus() != 2 ) return;
        Preferences preferences = new Preferences();
        // Keyed by uid, so hiding the dialog applies per user; ExpireDialogDismissClick writes
        // this flag.
        boolean isClosed = preferences.openDefaultPrefs("expireDialogStore").getBooleanWithDefault(entity.getUid(), false);
        if( isClosed ) return;
        int type;
        int layout;
        if( activity instanceof HomeActivity ) {
            type = 1;
            layout = R.layout.dialog_home_expire;
        } else if( activity instanceof VideoPlayerActivity || activity instanceof CacheVideoPlayerActivity ) {
            type = 2;
            layout = R.layout.dialog_player_expire;
        } else {
            return;
        }
        // Logged only once all checks pass, so a skipped dialog records nothing.
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "1.1", "type", String.valueOf(type)));
        View contentView = View.inflate(activity, layout, null);
        ImageView bgView = contentView.findViewById(R.id.img_bg);
        ImageView close = contentView.findViewById(R.id.img_close);
        View rent = contentView.findViewById(R.id.view_rent);
        View apply = contentView.findViewById(R.id.view_apply);
        TextView noMore = contentView.findViewById(R.id.txt_no_more);

        // Not cancelable, so back presses and outside taps leave it open and only the buttons
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .setCancelable(false)
                .create();
        close.setOnClickListener(new DismissClickListener3(dialog));
        noMore.setOnClickListener(new ExpireDialogDismissClick(dialog));
        rent.setOnClickListener(new RentClickListener(dialog, type, activity));
        apply.setOnClickListener(new InviteClickListener(dialog, activity));

        Preferences appConfig = new Preferences().openDefaultPrefs("appConfigStore");
        // With no stored background URL the layout's own image stays in place.
        if( type == 1 ) { //首页
            String bg = appConfig.getString("expire_bg_vertical");
            if( !TextUtils.isEmpty(bg) )
                ImageLoader2.load(bg, activity)
                        .into(bgView);
        } else {
            String bg = appConfig.getString("expire_bg_horizontal");
            if( !TextUtils.isEmpty(bg) )
                ImageLoader2.load(bg, activity)
                        .into(bgView);
        }

        Window window = dialog.getWindow();
        if( window != null )
            window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
