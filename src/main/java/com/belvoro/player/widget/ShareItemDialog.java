/*
 * Bottom-sheet dialog that lists four share targets and shares a titled link through the Umeng
 * ShareAction, or sends WeChat shares as a mini-program card when a stored config flag allows it.
 * The static factories put the share text and URLs into the fragment arguments, and
 * onActivityCreated copies them into fields. onCreateDialog builds the target list, inflates the
 * layout and wires the click listener that picks the share path, dismisses the dialog and may save
 * a statistics record. shareToWeChatMiniProgram loads the cover image with Glide and sends the
 * WeChat request only once the bitmap arrives.
 */
package com.belvoro.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvoro.player.R;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShareItemDialog extends DialogFragment {

    /**
     * Share targets in display order; a tapped adapter position indexes straight into this list,
     * so 0 is WEIXIN_CIRCLE and 1 is WEIXIN.
     */
    private List<SHARE_MEDIA> shareMedia;

    /**
     * Copied from the arguments in onActivityCreated; each stays null when its key was never put.
     */
    private String title, content, imageUrl, clickUrl, recordDate;

    /**
     * The arguments hold only the mBlurredStatusBar flag, so title, content, imageUrl, clickUrl
     * and recordDate all stay null for this instance.
     */
    public static ShareItemDialog newInstance(boolean blurredStatusBar) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("mBlurredStatusBar", blurredStatusBar);
        ShareItemDialog fragment = new ShareItemDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Delegates with an empty recordDate, so a share from this instance saves no statistics
     * record.
     */
    public static ShareItemDialog newShareInstance(String title, String content, String imageUrl, String clickUrl) {
        return newShareInstanceWithDate(title, content, imageUrl, clickUrl,"");
    }
    public static ShareItemDialog newShareInstanceWithDate(String title, String content, String imageUrl, String clickUrl, String recordDate) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("content", content);
        arguments.putString("imageUrl", imageUrl);
        arguments.putString("clickUrl", clickUrl);
        arguments.putString("recordDate",recordDate);
        ShareItemDialog fragment = new ShareItemDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The click listener reads these fields when an item is tapped, not when it is built, so
        // they only need to be set before the first tap.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            content = arguments.getString("content");
            imageUrl = arguments.getString("imageUrl");
            clickUrl = arguments.getString("clickUrl");
            recordDate = arguments.getString("recordDate");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt each time the dialog is created; the adapter renders this same list, so a tapped
        // position always names the platform shown.
        shareMedia = new ArrayList<>();

        shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedia.add(SHARE_MEDIA.WEIXIN);
        shareMedia.add(SHARE_MEDIA.QQ);
        shareMedia.add(SHARE_MEDIA.QZONE);

        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_white, null);
        RecyclerView recyclerView = dialogLayout.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new ShareTargetAdapter(getContext(), shareMedia));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                Preferences sp = new Preferences(App.getInstance());
                boolean isPublic = sp.openDefaultPrefs("appConfigStore").getBooleanWithDefault("share_mini_program", false);
                // Takes the plain web share unless every mini-program condition holds: the
                // share_mini_program flag in appConfigStore is true, the tap is position 1
                // (WEIXIN), clickUrl contains details.html?aid= and imageUrl is non-empty. For
                // example, tapping QQ at position 2 always takes the web path.
                if (!isPublic || position != 1 || TextUtils.isEmpty(clickUrl) || !clickUrl.contains("details.html?aid=") || TextUtils.isEmpty(imageUrl)) {
                    ShareAction shareAction = new ShareAction(getActivity());
                    // With an empty clickUrl no media is attached, but the platform is still set
                    // and share() is still called.
                    if (!TextUtils.isEmpty(clickUrl)) {
                        UMWeb web = new UMWeb(clickUrl);

                        // The moments target at position 0 gets title and content joined by a
                        // dash, e.g. "Film-Great" from title "Film" and content "Great"; the other
                        // targets use the title alone.
                        if (position == 0) {
                            web.setTitle(title + "-" + content);
                            web.setDescription(content);
                        } else {
                            web.setTitle(title);
                            web.setDescription(content);
                        }

                        if (!TextUtils.isEmpty(imageUrl)) {
                            UMImage image = new UMImage(getActivity(), imageUrl);
                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                            image.compressFormat = Bitmap.CompressFormat.PNG;

                            web.setThumb(image);//封面，设图片
                        }
                        shareAction.withMedia(web);
                    }
                    shareAction.setPlatform(shareMedia.get(position));
                    shareAction.share();
                    dismiss();
                } else {
                    // The dialog is dismissed right after this call, and the WeChat request is
                    // sent later from the Glide callback, after the dialog is gone.
                    shareToWeChatMiniProgram(imageUrl, clickUrl, title, content, getActivity());
                    dismiss();
                }
                // Runs after either share path, so a record is saved whenever recordDate is
                // non-empty, whichever target was tapped.
                if (!TextUtils.isEmpty(recordDate)) {
                    DaoManager.saveRecord(StatisticsParams.fromArray(recordDate, new Object[0]));
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
            }
        });

        // Bottom sheet with no title bar, full screen width and content height, anchored to the
        // bottom and closed by a touch outside it.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.pop_window_down_anim_style);
        return dialog;
    }

    /**
     * Both show overloads use the fixed tag "ShareItemDialog", so the fragment manager can find
     * the dialog by that tag.
     */
    public void show(@NonNull FragmentManager manager) {
        show(manager, "ShareItemDialog");
    }

    public void show(@NonNull FragmentTransaction transaction) {
        show(transaction, "ShareItemDialog");
    }

    /**
     * Returns true at once, before the image has loaded, so the result does not tell whether the
     * share went out. Glide center-crops the image to 300 by 240, and onResourceReady builds and
     * sends the request.
     */
    public static boolean shareToWeChatMiniProgram(String shareImageUrl, String clickUrl, String title, String content, Context context) {
        Glide.with(context)
                .asBitmap().load(shareImageUrl).centerCrop()
                .into(new SimpleTarget<Bitmap>(300, 240) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            // Takes the text between the last "mid=" and the last "&nick=", so a
                            // clickUrl ending "mid=42&nick=Ann" yields "42"; a clickUrl without
                            // "&nick=" makes substring throw.
                            String mid = clickUrl.substring((clickUrl.lastIndexOf("mid=") + 4), clickUrl.lastIndexOf("&nick="));
                            String nick = clickUrl.substring((clickUrl.lastIndexOf("") + 4));

                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = clickUrl;
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "";     // 小程序原始id

                            String shareParams = "/pages/movies_info/movieInfo?id=" + mid + "" + nick + "";

                            // With a logged-in user the path also carries the URL-encoded nickname
                            // and the uid; without one it holds only the movie parameters.
                            UserEntity mUser = DaoManager.getLoginUser();
                            if(mUser != null) {
                                String userNick = "";
                                try {
                                    userNick = URLEncoder.encode(mUser.getNickName(), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                shareParams += "&nick=" + userNick + "&origin_uid=" + mUser.getUid();
                            }

                            miniProgram.path = shareParams;
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = title;                    // 小程序消息title
                            msg.description = content;               // 小程序消息desc

                            long shareProportion = 131072L;
                            // compressByQuality lowers the image quality until the encoded image
                            // fits within shareProportion bytes, and those bytes are decoded back
                            // into the bitmap used for the thumbnail.
                            resource = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(resource, shareProportion));
                            Bitmap bmp = resource;

                            byte[] imgThumb = ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.JPEG, 100);

                            msg.thumbData = imgThumb;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The timestamp suffix keeps each request's transaction string
                            // distinct from one share to the next.
                            req.transaction = "webpage" + System.currentTimeMillis();
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
                            // A new IWXAPI is created for each share with the app id from string
                            // resources.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, context.getString(R.string.wechat_appId));
                            //唤起微信
                            msgApi.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.show("");
                        }
                });
        return true;
    }


}
