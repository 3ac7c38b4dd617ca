/*
 * Hosts the share flows, each started with a Bundle and request code 26. startCustomModel sets
 * type 1, startShareLink sets type 2 and startShareImage sets type 3. initData adds a "guid" for a
 * logged-in user, then shows ShareAwardFragment for type 3 and the template fragment for any other
 * type. With no extras it finishes instead. Activity results are forwarded to UMShareAPI, which is
 * released in onDestroy.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.ShareAwardFragment;
import com.belvoro.player.fragment.ShareSelectedTemplateFragmemt;
import com.belvoro.player.utils.ActivityNavigator;
import com.umeng.socialize.UMShareAPI;

public class ShareCustomModelActivity extends
        BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    public static void startDefault(Context context) {
        // The empty bundle has no "type", so if it arrives as extras, getInt returns 0 and the
        // template fragment is shown.
        Bundle bundle = new Bundle();
        ActivityNavigator.start(context,
                ShareCustomModelActivity.class,
                bundle);
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            UserEntity entity = DaoManager.getUser();
            if (null != entity) {
                // The guid is the uid's last 10 characters followed by epoch seconds modulo
                // 100000, without padding. For example, 12345678 seconds gives the suffix "45678",
                // and 100003 seconds gives "3". The uid must be at least 10 characters long for
                // substring to succeed.
                bundle.putString("guid", entity.getUid().substring(entity.getUid().length() - 10) +
                        System.currentTimeMillis() / 1000l % 100000);
            }
            if (bundle.getInt("type") == 3) {
                // The replace adds the fragment to the back stack, which is why onBackPressed
                // treats a count of 1 as the last screen.
                com.blankj.utilcode.util.FragmentUtils.replace(getSupportFragmentManager(),
                        ShareAwardFragment.newInstance(bundle),
                        R.id.container, true);
            } else {
                com.blankj.utilcode.util.FragmentUtils.replace(getSupportFragmentManager(),
                        ShareSelectedTemplateFragmemt.newInstance(bundle),
                        R.id.container, true);
            }
        } else {
            // Without extras there is nothing to share, so the activity closes.
            finish();
        }
    }

    public static void startCustomModel(Context context,
                                        String title,
                                        String text,
                                        String imageUrlV,
                                        String imageUrlH,
                                        String url,
                                        String mid,
                                        String vid,
                                        String typeId,
                                        int dataType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", text);
        bundle.putString("imageUrlVert", imageUrlV);
        bundle.putString("imageUrlHori", imageUrlH);
        bundle.putString("mid", mid);
        bundle.putString("vid", vid);
        bundle.putString("categoryId", typeId);
        bundle.putInt("type", 1);
        // The data type is stored as a string, for example 2 becomes "2".
        bundle.putString("category", "" + dataType);
        ActivityNavigator.startForResult(context, ShareCustomModelActivity.class,
                bundle, 26);
    }

    public static void startShareLink(Context context,
                                      String title,
                                      String content,
                                      String imageUrlH,
                                      String url,
                                      String aid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrlHori", imageUrlH);
        bundle.putInt("type", 2);
        bundle.putString("aid", aid);
        bundle.putString("category", "3");
        ActivityNavigator.startForResult(context, ShareCustomModelActivity.class,
                bundle, 26);
    }

    public static void startShareImage(Context context, String imageUrlH,
                                       String aid) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrlHori", imageUrlH);
        bundle.putInt("type", 3);
        bundle.putString("aid", aid);
        bundle.putString("category", "4");
        ActivityNavigator.startForResult(context, ShareCustomModelActivity.class, bundle,
                26);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the same result after the base handling, so its platform callbacks
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only pops when more than one fragment is stacked, so the first one is never removed and
        // the container is never left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The share SDK is released before the activity is torn down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
