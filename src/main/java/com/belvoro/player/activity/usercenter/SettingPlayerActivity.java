/*
 * Shows the video player settings and saves the user's choices in the preferences store opened
 * under "VideoPlayerSetting". initData loads the option labels from string arrays and shows, for
 * language, density and subtitle, the label at the index saved under each key. It also sets both
 * switches from stored flags. Rows and switches get listeners built around this activity in
 * initViews. A chosen option comes back through onActivityResult, which saves the returned index
 * and shows the returned label. The view fields are filled by ButterKnife binding, and
 * settingStore exists only after initData has run.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 播放设置
 */
public class SettingPlayerActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.linear_language)
    LinearItemView linearLanguage;
    @BindView(R.id.linear_density)
    LinearItemView linearDensity;
    @BindView(R.id.linear_subtitle)
    LinearItemView linearSubtitle;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.linear_player_skip)
    LinearLayout linearPlayerSkip;
    @BindView(R.id.cbox_player_cont)
    SwitchButton cboxPlayerCont;
    @BindView(R.id.linear_player_cont)
    LinearLayout linearPlayerCont;

    /**
     * 语言选项
     */
    ArrayList<String> languageOptions;

    /**
     * 画质选项
     */
    ArrayList<String> densityOptions;

    /**
     * 字幕选项
     */
    ArrayList<String> subtitleOptions;


    /**
     * 设置存储器
     */
    Preferences settingStore;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting_player;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        // The labels are copied into an ArrayList so the stored index can be used with get. The
        // saved index must lie within the array, or get throws IndexOutOfBoundsException: for
        // example, a saved language of 2 needs at least three entries in R.array.language.
        languageOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language)));
        densityOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.density)));
        subtitleOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.subtitles)));

        settingStore = new Preferences();
        settingStore.openDefaultPrefs("VideoPlayerSetting");
        linearLanguage.txtInfo.setText(languageOptions.get(settingStore.getInt("language")));
        linearDensity.txtInfo.setText(densityOptions.get(settingStore.getInt("density_v1")));
        linearSubtitle.txtInfo.setText(subtitleOptions.get(settingStore.getInt("subtitle")));

        // Passing true as the default keeps both switches on until a false value is stored.
        cboxPlayerSkip.setChecked(settingStore.getBooleanWithDefault("player_setting_skip", true));
        cboxPlayerCont.setChecked(settingStore.getBooleanWithDefault("player_setting_continue", true));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result that carries extras is handled. Any other result leaves the
        // stored values and the shown labels untouched.
        if (resultCode == RESULT_OK && data.getExtras() != null) {
            // Request codes 16, 17 and 18 pick which setting the returned index belongs to: 16 is
            // language, 17 is density and 18 is subtitle. The integer extra is saved and the
            // string extra is shown, so both must describe the same option.
            if (requestCode == 16) {
                settingStore.putInt("language", data.getExtras().getInt(getString(R.string.intent_key_integer)));
                linearLanguage.txtInfo.setText(data.getExtras().getString(getString(R.string.intent_key_string)));
            }
            if (requestCode == 17) {
                settingStore.putInt("density_v1", data.getExtras().getInt(getString(R.string.intent_key_integer)));
                linearDensity.txtInfo.setText(data.getExtras().getString(getString(R.string.intent_key_string)));
            }
            if (requestCode == 18) {
                settingStore.putInt("subtitle", data.getExtras().getInt(getString(R.string.intent_key_integer)));
                linearSubtitle.txtInfo.setText(data.getExtras().getString(getString(R.string.intent_key_string)));
            }
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        linearLanguage.setOnClickListener(new LanguageClickListener(this));

        linearDensity.setOnClickListener(new DensityClickListener(this));

        linearSubtitle.setOnClickListener(new SubtitleClickListener(this));

        cboxPlayerSkip.setOnCheckedChangeListener(new SkipCheckedChangeListener(this));

        cboxPlayerCont.setOnCheckedChangeListener(new ContinueCheckedChangeListener(this));
    }

    public static void start(Context mContext) {
        ActivityNavigator.startActivity(mContext, SettingPlayerActivity.class, new Bundle());
    }
}
