/*
 * Shows the app version and three rows that open web pages: the about-us page, the user agreement
 * and the privacy policy. initData asks the server for the about-us address, and showAboutUsConfig
 * stores it and shows its row only when it is non-empty. The agreement and privacy addresses are
 * read from the stored app config when tapped. A tap opens WebViewActivity only when the chosen
 * address is non-empty.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.AppUtils;

/**
 * 关于我们: 版本号、关于我们页面、用户协议和隐私政策
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.ll_about_intro)
    View llAboutIntro;

    /**
     * The about-us page address from the server; the row that opens it shows once it is known.
     */
    String aboutUrl;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, AboutUsActivity.class, new Bundle());
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.setTitle(R.string.about_us);
        // The installed version name is prefixed with "V".
        txtVersion.setText("V" + AppUtils.getAppVersionName());
        // Hidden until the server returns a non-empty about-us address.
        llAboutIntro.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        RequestModel model = new RequestModel();
        ApiClient.getService().getAboutUs(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AboutUsCallback(this, this, false, false));
    }

    final void showAboutUsConfig(AboutUsConfig config) {
        aboutUrl = config.getUrl();
        // An empty or null address keeps the row hidden and leaves aboutUrl unusable for the
        // click.
        llAboutIntro.setVisibility(TextUtils.isEmpty(aboutUrl) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ll_about_intro, R.id.ll_user_agreement, R.id.ll_privacy_policy})
    public void onViewClicked(View view) {
        String url;
        if (view.getId() == R.id.ll_about_intro) {
            // This is null until the server answers; the empty check below then skips opening.
            url = aboutUrl;
        } else {
            // The agreement and privacy addresses come from the stored app config, as on the
            // login screen.
            Preferences appConfig = new Preferences().openDefaultPrefs("appConfigStore");
            // Any id other than the agreement row reads the privacy key.
            url = appConfig.getString(view.getId() == R.id.ll_user_agreement ? "user_agreement" : "privacy_protection");
        }
        // A missing address makes the tap do nothing instead of opening an empty page.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(activity, url);
        }
    }
}
