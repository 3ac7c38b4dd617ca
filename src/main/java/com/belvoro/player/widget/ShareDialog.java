/*
 * A bottom-sheet DialogFragment offering five share targets, configured by one of four static
 * factories. The factories store text, URLs, ids and a type code in the arguments, which onAttach
 * copies into fields. onCreateDialog builds the target list, sets or hides the reward tip
 * according to the type, and routes item taps to ShareItemClickListener. A separate preview path
 * inflates a poster card, starts QrCodeTask on a new thread, and renders a blurred background
 * through Glide into ShareImageTarget; ShareHandler shows the QR bitmap when it gets message 1.
 * The static helpers shareToPlatform and loadImageAndShare send shares without showing this
 * dialog.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.player.R;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.imagedisplay.BlurTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment {

    /**
     * Passed with BLUR_RADIUS to BlurTransformation in createPreviewImage.
     */
    private static final int BLUR_SAMPLING = 4;
    private static final int BLUR_RADIUS = 25;

    /**
     * Never assigned in this class. showQrImage displays it and onDestroyView recycles it.
     */
    Bitmap shareBitmap;

    LinearLayout contentLayout;

    private ImageView qrImage;

    AlertDialog dialog;

    CardView previewCard;

    List<SHARE_MEDIA> shareMedias;

    /**
     * Code set by the factories: 1 activity, 2 movie, 3 episode, 4 poster. It stays 0 when there
     * are no arguments or no type key.
     */
    int type = 0;

    String title;

    String content;

    String imageUrl;

    String clickUrl;

    String recordDate;

    String mid;

    String vid;

    UMShareListener shareListener = new ShareResultListener(this);

    private DismissListener dismissListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading here fills the fields before onCreateDialog checks type and before the preview
        // uses the title, content and URLs. A missing key leaves the string field null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            imageUrl = getArguments().getString("imageUrl");
            clickUrl = getArguments().getString("clickUrl");
            recordDate = getArguments().getString("recordDate");
            mid = getArguments().getString("mid");
            vid = getArguments().getString("vid");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the bitmap together with the view, freeing its pixel memory.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs after the fragment's own dismissal handling, for any dismissal, including a tap
        // outside the sheet.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 二维码图片的加载，在子线程中处理
     *
     * @param url 分享链接
     */
    private void shortenUrl(final String url) {
        // Each call starts a separate thread with this dialog and the URL, so the QR work stays
        // off the main thread.
        new Thread(new QrCodeTask(this,url)).start();
    }

    public static ShareDialog newMovieInstance(
            String title,
            String content,
            String imageUrl,
            String clickUrl,
            String recordDate,
            String mid,
            String vid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("clickUrl", clickUrl);
        bundle.putString("recordDate", recordDate);
        bundle.putString("mid", mid);
        bundle.putString("vid", vid);
        // The movie and episode factories also store mid and vid; the activity and poster
        // factories leave those fields null.
        bundle.putInt("type", 2);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ShareDialog newActivityInstance(
            String title,
            String content,
            String imageUrl,
            String clickUrl,
            String recordDate) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("clickUrl", clickUrl);
        bundle.putString("recordDate", recordDate);
        bundle.putInt("type", 1);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ShareDialog newEpisodeInstance(
            String title,
            String content,
            String imageUrl,
            String clickUrl,
            String recordDate,
            String mid,
            String vid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("clickUrl", clickUrl);
        bundle.putString("recordDate", recordDate);
        bundle.putString("mid", mid);
        bundle.putString("vid", vid);
        bundle.putInt("type", 3);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ShareDialog newPosterInstance(
            String title,
            String content,
            String imageUrl,
            String clickUrl,
            String recordDate) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Null or empty content is replaced by a run of spaces, so the slogan view never gets
        // empty text.
        bundle.putString("content", content == null || content.isEmpty() ? "             " : content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("clickUrl", clickUrl);
        bundle.putString("recordDate", recordDate);
        bundle.putInt("type", 4);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Rebuilt on every onCreateDialog call and handed to ShareTargetAdapter in this order.
        shareMedias = new ArrayList<>();
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.QQ);
        shareMedias.add(SHARE_MEDIA.QZONE);
        shareMedias.add(SHARE_MEDIA.SINA);
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_black, null);

        TextView txtRewardTip = itemView.findViewById(R.id.txt_reward_tip);
        // Types 1 and 2 read their tip text from the appConfigStore preferences, and types 3 and 4
        // hide the tip. Type 0 leaves the layout's own tip text.
        if (type == 1) {
            Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
            txtRewardTip.setText(preferences.getString("share_title_activity"));
        } else if (type == 2) {
            Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
            txtRewardTip.setText(preferences.getString("share_title_movie"));
        } else if (type == 3) {
            txtRewardTip.setVisibility(View.GONE);
        } else if (type == 4) {
            txtRewardTip.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new ShareTargetAdapter(getContext(), shareMedias));
        recyclerView.addOnItemTouchListener(new ShareItemClickListener(this));


        // A bottom-anchored, full-width, wrap-content window in the BottomDialog style that closes
        // when touched outside.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(itemView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//底部出现

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.pop_window_down_anim_style);//底部动画

        return dialog;
    }


    /**
     * Holds the dialog weakly, so a queued message does not keep a dismissed dialog alive. A
     * message with what 1 shows the QR image; other messages and a collected dialog are ignored.
     */
    static class ShareHandler extends Handler {
        private WeakReference<ShareDialog> owner;

        public ShareHandler(ShareDialog owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ShareDialog dlg = owner.get();
            if (dlg != null) {
                if (msg.what == 1) {
                    dlg.showQrImage();
                }
            }
        }

    }

    /**
     * Built with the fragment, with no Looper argument, so it binds to the Looper of the thread
     * that constructs the fragment.
     */
    ShareHandler handler = new ShareHandler(this);


    private void showQrImage() {
        // A null bitmap leaves the view unchanged. qrImage is only assigned in showPreviewDialog,
        // so this must run after the preview has been built.
        if (shareBitmap != null) {
            qrImage.setImageBitmap(shareBitmap);
        }
    }



    /**
     * 渲染背景
     */
    final void createPreviewImage() {

        // Needs contentLayout to be laid out, otherwise both sizes are 0. The target adds 70dp to
        // the width and 200dp to the height: at density 2, a 600×800 layout gives 740×1200.
        int width = contentLayout.getWidth();
        int height = contentLayout.getHeight();
        int w = width + DensityUtils.dpToPx(getContext(), 70f);
        int h = height + DensityUtils.dpToPx(getContext(), 200f);

        // The transforms run in order, so the image is center-cropped first and blurred
        // afterwards.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING));

        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new ShareImageTarget(this, w, h, w, h, width, height));
    }



    final void showPreviewDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_share_preview, null);

        previewCard = view.findViewById(R.id.card_view);
        ImageView imgTopCover = view.findViewById(R.id.img_top_cover);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtSlogn = view.findViewById(R.id.txt_slogn);
        qrImage = view.findViewById(R.id.img_zbar);
        contentLayout = view.findViewById(R.id.ll_content);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);

        // Fills the cover, title and slogan, then starts the QR task before the dialog is shown.
        ImageLoader2.displayImage(imageUrl, imgTopCover, getContext());
        txtTitle.setText(title);
        txtSlogn.setText(content);

        shortenUrl(clickUrl);

        txtCancel.setOnClickListener(new CloseShareDialogClick(this));

        txtConfirm.setOnClickListener(new ActionClickListener(this));

        // Not cancelable, so neither back nor a touch outside closes it; the cancel and confirm
        // views carry their own listeners.
        dialog = new AlertDialog.Builder(getContext()).setView(view).setCancelable(false).create();

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }


    /**
     * 按站外形式分享所用，类似海报分享
     */
    public static void shareToPlatform(
            SHARE_MEDIA platform,
            String title,
            String description,
            String thumb,
            String clickUrl,
            Activity activity,
            UMShareListener
                    umShareListener) {

        ShareAction shareAction = new ShareAction(activity);
        // Without a click URL no media is attached, so only the platform and callback are set
        // before share().
        if (!TextUtils.isEmpty(clickUrl)) {

            UMWeb urlObj = new UMWeb(clickUrl);

            // For WEIXIN_CIRCLE the title becomes title, a hyphen, then the description, e.g.
            // "Film-Watch now"; other platforms get the title alone. Both branches set the
            // description.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                urlObj.setTitle(title + '-' + description);
                urlObj.setDescription(description);
            } else {
                urlObj.setTitle(title);
                urlObj.setDescription(description);
            }


            // A non-empty thumb is sent with SCALE compression in PNG format; an empty one falls
            // back to the launcher icon.
            if (!TextUtils.isEmpty(thumb)) {
                UMImage image = new UMImage(activity, thumb);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.compressFormat = Bitmap.CompressFormat.PNG;
                urlObj.setThumb(image);
            } else {
                urlObj.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
            }

            shareAction.withMedia(urlObj);
        }

        shareAction.setPlatform(platform);
        // A null listener simply leaves the share without a callback.
        if (umShareListener != null) {
            shareAction.setCallback(umShareListener);
        }

        shareAction.share();
    }

    /**
     * Closes the share sheet.
     */
    void dismissDialog() {
        // dismissAllowingStateLoss closes the sheet even after the host has saved its state, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Called once the poster picture has been handed to the platform.
     */
    void onShareFinished() {
        dismissDialog();
    }

    /**
     * 展示的接口
     */
    public void displayIn(@NonNull FragmentManager fragmentManager) {
        // Both overloads show the dialog under the same tag, "ShareItemDialog".
        show(fragmentManager, "ShareItemDialog");
    }

    public void displayIn(@NonNull FragmentTransaction fragmentTransaction) {
        show(fragmentTransaction, "ShareItemDialog");
    }


    public static 
    boolean loadImageAndShare(
            String thumb,
            String title,
            String path,
            String description,
            String originId,
            String vid,
            Activity activity,
            UMShareListener
                    umShareListener) {

        // Loads the thumb as a center-cropped bitmap into MiniProgramShareTarget, passing 300, 240
        // and the share data. The method returns true as soon as the load starts, before any share
        // has happened.
        Glide
                .with(activity)
                .asBitmap()
                .load(thumb)
                //图片规格
                .centerCrop()
                .into(new MiniProgramShareTarget(300,
                        240,
                        originId,
                        vid,
                        title,
                        activity,
                        path,
                        description,
                        umShareListener));
        return true;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
