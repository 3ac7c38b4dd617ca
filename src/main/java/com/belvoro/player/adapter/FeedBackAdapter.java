/*
 * Renders a feedback conversation as a chat list, where each record's from value picks the side
 * and its type picks text or image, giving four row layouts. In question mode, rows show marker
 * icons chosen by from and hide the time; otherwise they show a logo or the sender's avatar. Text
 * rows pass through setLinkText, which scans the message with four regexes for mobile numbers,
 * landlines, web addresses and emails, and marks each hit with a clickable URLSpan. Image rows
 * open a photo browser through FeedImageClickListener, which reads this adapter's data and
 * context.
 */
package com.belvoro.player.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.FeedBackRecordModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackAdapter extends BaseRecyclerAdapter<FeedBackRecordModel> {

    /**
     * Set only in the constructor; switches every row's header between marker icons without a time
     * and avatars with a time.
     */
    private boolean questionMode = false;

    public FeedBackAdapter(Context context, boolean questionMode) {
        super(context);
        this.questionMode = questionMode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView leftAvatar = holder.getView(R.id.img_avatar);
        TextView textContent = holder.getView(R.id.txt_content);
        TextView timeContent = holder.getView(R.id.txt_time);
        ImageView imgContent = holder.getView(R.id.img_content);
        FeedBackRecordModel model = data.get(position);
        //是否问题模式
        if (questionMode) {
            // INVISIBLE rather than GONE keeps the time view's space in the row; its text is still
            // set at the end of binding.
            timeContent.setVisibility(View.INVISIBLE);
            leftAvatar.setImageResource(model.getFrom() == 0 ? R.mipmap.feedback_q : R.mipmap.feedback_a);
        } else {
            timeContent.setVisibility(View.VISIBLE);
            if (model.getFrom() == 0) {
                // Records with from 0 show the bundled logo cropped to a circle; others load the
                // record's own avatar.
                Glide.with(context).load(R.mipmap.associated_logo).circleCrop().into(leftAvatar);
            } else {
                ImageLoader2.displayAvatar(model.getAvatar(), leftAvatar, context);
            }
        }
        if (model.getType() == 0) {
            // Text and image rows inflate different layouts, so each branch checks that its view
            // exists before using it.
            if (textContent != null) {
                textContent.setLinkTextColor(skin.support.content.res.SkinCompatResources.getColorStateList(context, R.color.common_subject1_color));
                textContent.setText(model.getText());
                // The plain text set just above is replaced by the spanned text that setLinkText
                // sets.
                setLinkText(model.getText(), textContent);
            }
        } else {
            if (imgContent != null) {
                ImageLoader2.load(model.getImage(), context)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dp2px(context, 10f)))
                        .into(imgContent);
                // The listener keeps the bound position and maps it to an index among image rows
                // only when tapped.
                imgContent.setOnClickListener(new FeedImageClickListener(this, position));
            }
        }
        timeContent.setText(TimeUtils.formatTime(model.getTime()));
    }

    @Override
    public int getItemViewType(int position) {
        // Encodes from in the tens digit and type in the units digit: from 1 with type 0 gives 10,
        // the right-side text layout. Only 0, 1, 10 and 11 have layouts; any other result falls to
        // the default of 0.
        return data.get(position).getFrom() * 10 + data.get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_feed_message_left_text;
            case 1:
                return R.layout.item_feed_message_left_image;
            case 10:
                return R.layout.item_feed_message_right_text;
            case 11:
                return R.layout.item_feed_message_right_image;
            default:
                return 0;
        }
    }

    /**
     * Matches either 12 digits starting with 15 to 29, such as 150000000000, or 11 digits starting
     * with 1, such as 13812345678; setLinkText tells the two apart by match length.
     */
    Pattern phonePattern = Pattern.compile("(((1[5-9])|(2[0-9]))[0-9]{10})|([1]\\d{10})");
    /**
     * A leading 0, a 2- or 3-digit area code, an optional dash or space, then 7 or 8 digits, as in
     * 010-12345678.
     */
    Pattern landlinePattern = Pattern.compile("0\\d{2,3}[- ]?\\d{7,8}");
    /**
     * Accepts either an http, https or ftp scheme followed by a host, or a bare host starting with
     * www, each with an optional port and path.
     */
    Pattern urlPattern = Pattern.compile("((http[s]?|ftp)://[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)");
    Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Tried in order against each URL match; entry 0 is also the scheme added to addresses found
     * without one.
     */
    String[] protocols = {"http://", "https://", "rtsp://", "ftp://"};

    /**
     * set spannable text
     */
    private void setLinkText(String content, TextView textView) {
        // Empty or null content is shown as it is, and no movement method is installed.
        if (TextUtils.isEmpty(content)) {
            textView.setText(content);
            return;
        }
        SpannableString sb = SpannableString.valueOf(content);
        Matcher matcher = phonePattern.matcher(content);
        boolean hasPhone = false;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // An 11-digit match becomes a tel: link; a 12-digit match instead copies the number to
            // the clipboard when tapped and shows a toast.
            if (end - start == 11) {
                URLSpan urlSpan = new URLSpan("tel:" + matcher.group());
                sb.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.setSpan(
                        new URLSpan(matcher.group()) {

                            @Override
                            public void onClick(@androidx.annotation.NonNull View widget) {
                                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                if (cm == null) {
                                    return;
                                }
                                ClipData mClipData = ClipData.newPlainText("text", getURL());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.show("已复制到剪切版");
                            }
                        }
                        , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Set for every kind of link, not only phones; it decides below whether taps on links
            // are enabled.
            hasPhone = true;
        }
        matcher = landlinePattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            URLSpan urlSpan = new URLSpan("tel:" + matcher.group());
            sb.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasPhone = true;
        }
        matcher = urlPattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = matcher.group();
            boolean findProtocol = false;
            int protocolIndex = 0;
            for (; protocolIndex < protocols.length; protocolIndex++) {
                String p = protocols[protocolIndex];
                if (url.regionMatches(true, 0, p, 0, p.length())) {
                    findProtocol = true;
                    break;
                }
            }
            if (findProtocol) {
                if (!url.regionMatches(false, 0, protocols[protocolIndex], 0, protocols[protocolIndex].length())) {
                    // replace the found protocol with its lowercase form
                    url = protocols[protocolIndex] + url.substring(protocols[protocolIndex].length());
                }
            } else if (protocols.length > 0) {
                String p = protocols[0];
                url = p + url;
            }
            URLSpan urlSpan = new URLSpan(url);
            sb.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasPhone = true;
        }
        matcher = emailPattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Email matches copy the address to the clipboard on tap instead of opening it.
            sb.setSpan(
                    new URLSpan(matcher.group()) {

                        @Override
                        public void onClick(@androidx.annotation.NonNull View widget) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cm == null) {
                                return;
                            }
                            ClipData mClipData = ClipData.newPlainText("text", getURL());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.show("已复制到剪切版");
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasPhone = true;
        }
        textView.setText(sb);
        // LinkMovementMethod is what makes URLSpans respond to taps; it is installed only when at
        // least one span was added.
        if (hasPhone) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
