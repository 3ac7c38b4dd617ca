/*
 * Lists system messages with a formatted time and their content text. When a message has both an
 * aid and an H5 URL, a colored clickable label is appended to the content. Tapping that label
 * opens the page through NotificationLinkSpan.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.SystemMsgModel;
import com.belvoro.player.utils.TimeUtils;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerAdapter<SystemMsgModel> {
    public NotificationAdapter(Context context, List<SystemMsgModel> data) {
        super(context, data);
    }

    public NotificationAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_notification_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtTime = holder.getView(R.id.txt_time);
        TextView txtContent = holder.getView(R.id.txt_content);
        SystemMsgModel model = data.get(position);
        txtTime.setText(TimeUtils.formatTime(model.getCreateAt()));
        // If either value is empty there is no link, so the content is shown as plain text.
        if (TextUtils.isEmpty(model.getAid()) || TextUtils.isEmpty(model.getH5Url())) {
            txtContent.setText(model.getContent());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(model.getContent());
            // Both spans start after the message content, so only the appended label is clickable
            // and colored.
            int index = builder.length();
            builder.append("去抽奖>");
            builder.setSpan(new NotificationLinkSpan(this, model), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color)), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtContent.setText(builder);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
