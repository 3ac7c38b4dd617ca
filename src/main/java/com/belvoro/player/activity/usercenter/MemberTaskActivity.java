/*
 * Shows six profile tasks (avatar, profile details, email, address, WeChat, QQ) and the reward
 * state of each. initData first makes every task button unclickable, and initViews gives each
 * button its own listener built on this activity. Each onResume calls loadMissionStatus, which
 * requests the mission status and hands the response to a MemberTaskObserver. bindMissionInfo then
 * reads checkMission and restyles all six buttons through applyBindStatus. claimReward sends a
 * reward claim for one task type and passes that type on to a MemberClaimObserver.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CheckMissionModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * 成员任务
 */
public class MemberTaskActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_tip_set_avatar)
    TextView txtTipSetAvatar;
    @BindView(R.id.txt_set_avatar)
    TextView txtSetAvatar;
    @BindView(R.id.txt_tip_blank_info)
    TextView txtTipBlankInfo;
    @BindView(R.id.txt_blank_info)
    TextView txtBlankInfo;
    @BindView(R.id.txt_tip_set_email)
    TextView txtTipSetEmail;
    @BindView(R.id.txt_set_email)
    TextView txtSetEmail;
    @BindView(R.id.txt_set_address)
    TextView txtSetAddress;
    @BindView(R.id.txt_tip_set_address)
    TextView txtTipSetAddress;
    @BindView(R.id.txt_tip_set_wechat)
    TextView txtTipSetWechat;
    @BindView(R.id.txt_set_wechat)
    TextView txtSetWechat;
    @BindView(R.id.txt_tip_set_qq)
    TextView txtTipSetQq;
    @BindView(R.id.txt_set_qq)
    TextView txtSetQq;

    /**
     * Last known mission status. It is package-private and never assigned in this class, so
     * bindMissionInfo does nothing while it is null.
     */
    CheckMissionModel checkMission;

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_task;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the button states are fetched again each
        // time the user comes back to this screen, for example after finishing a task on another
        // screen.
        loadMissionStatus();
    }

    /**
     * 绑定事件
     */
    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        txtSetAvatar.setOnClickListener(new AvatarClickListener(this));
        txtBlankInfo.setOnClickListener(new BlankInfoClickListener(this));
        txtSetEmail.setOnClickListener(new MemberTaskEmailClickListener(this));
        txtSetAddress.setOnClickListener(new MemberTaskAddressClickListener(this));
        txtSetWechat.setOnClickListener(new MemberTaskWechatClickListener(this));
        txtSetQq.setOnClickListener(new QqClickListener(this));
    }

    /**
     * 加载任务状态
     */
    private void loadMissionStatus() {
        // No fields are put into the request, so only what getPriParams builds by default is sent.
        RequestModel requestModel = new RequestModel();
        ApiClient.getService().checkMission(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MemberTaskObserver(this, this));
    }

    /**
     * 绑定任务状态
     */
    final void bindMissionInfo() {
        // With no status stored yet, the buttons keep their current look and stay unclickable as
        // initData left them.
        if (checkMission == null) {
            return;
        }
        // 头像状态
        applyBindStatus(txtSetAvatar, checkMission.getBindAvatar());
        // 资料状态
        applyBindStatus(txtBlankInfo, checkMission.getBindDetail());
        // 邮箱状态
        applyBindStatus(txtSetEmail, checkMission.getBindEmail());
        // 地址状态
        applyBindStatus(txtSetAddress, checkMission.getBindAddress());
        // 微信状态
        applyBindStatus(txtSetWechat, checkMission.getBindWeixin());
        // qq状态
        applyBindStatus(txtSetQq, checkMission.getBindQq());
    }

    /**
     * 绑定任务状态
     */
    final void applyBindStatus(TextView view, String status) {
        // Maps a status code to a look. "0" shows the green 去完成 (go complete) button and stays
        // clickable. "1" shows 领取时长 (claim time) and stays clickable. "2" shows 已领取 (claimed),
        // right-aligned with no background and clicks turned off. Any other value, null included,
        // leaves the view untouched, so a button disabled in initData stays disabled.
        if ("0".equals(status)) {
            view.setBackgroundResource(R.drawable.btn_1c9e85_radius_10);
            view.setText("去完成");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
            view.setClickable(true);
        } else if ("1".equals(status)) {
            view.setBackgroundResource(R.drawable.bg_438d7f_solid_radius);
            view.setText("领取时长");
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_E5EAEE));
        } else if ("2".equals(status)) {
            // Resource id 0 removes the background drawable, so the claimed label shows as plain
            // text.
            view.setBackgroundResource(0);
            view.setText("已领取");
            view.setGravity(Gravity.RIGHT);
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_66323232));
        }
    }

    /**
     * 领取奖励
     */
    void claimReward(int type) {
        // The same type is sent to the server and also handed to the observer together with this
        // activity.
        RequestModel requestModel = new RequestModel();
        requestModel.put("type", type);
        ApiClient.getService().claimMissionReward(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MemberClaimObserver(this, this, type));
    }

    /**
     * 禁用点击
     */
    @Override
    protected void initData() {
        // All six task buttons start unclickable. Only applyBindStatus turns them back on, and
        // only for status "0" or "1".
        txtSetAvatar.setClickable(false);
        txtBlankInfo.setClickable(false);
        txtSetEmail.setClickable(false);
        txtSetAddress.setClickable(false);
        txtSetWechat.setClickable(false);
        txtSetQq.setClickable(false);
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MemberTaskActivity.class, new Bundle());
    }
}
