/*
 * Makes a stretch of text in CommentAudienceActivity clickable for one role. A click opens that
 * person's comment page by the role's stfid.
 */
package com.belvoro.player.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvoro.player.model.RoleListModel;

/**
 * 点击导演名字打开该影人的影评页; 名字不带下划线.
 */
class DirectorSpanListener extends ClickableSpan {
    final CommentAudienceActivity activity;
    final RoleListModel role;

    DirectorSpanListener(CommentAudienceActivity activity, RoleListModel role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(@NonNull View widget) {
        CommentPersonActivity.start(activity, role.getStfid());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour and underline to the paint, then the underline is switched
        // off so only the colour remains.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
