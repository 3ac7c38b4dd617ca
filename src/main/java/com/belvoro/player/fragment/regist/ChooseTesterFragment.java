/*
 * Shows two choice views, with the pay view selected at the start, and can send the logged-in
 * user's phone number to the applyTester endpoint. initViews sets the step bar to 1.5 and builds a
 * ViewSelector over the two views. The next-button click goes to ChooseTesterNextListener, and the
 * response from requestPhone goes to ChooseTesterObserver.
 */
package com.belvoro.player.fragment.regist;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.StepView;
import com.belvoro.player.widget.ViewSelector;

/**
 * 选择付费会员体验 或者 充值会员
 */
public class ChooseTesterFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.txt_choose_pay)
    TextView txtChoosePay;
    @BindView(R.id.txt_choose_test)
    TextView txtChooseTest;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the two choice views, and is created in initViews, so it is null before that runs.
     */
    ViewSelector<TextView> textSelector;

    /**
     * 提交当前用户手机号
     */
    final void requestPhone() {
        // The user returned here is used without a check, so if none is returned, getPhone throws
        // a NullPointerException.
        UserEntity user = DaoManager.getLoginUser();
        RequestModel model = new RequestModel();
        model.put("phone", user.getPhone());
        // The request body carries only the phone entry, and ChooseTesterObserver receives this
        // fragment in both of its arguments.
        ApiClient.getApi().applyTester(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new ChooseTesterObserver(this, this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        stepView.setStepState(1.5f);
        textSelector = new ViewSelector<>();
        textSelector.setViews(new TextView[]{txtChoosePay, txtChooseTest});
        // Selecting by the id R.id.txt_choose_pay makes the pay view the first choice.
        textSelector.select(R.id.txt_choose_pay);
    }

    @Override
    protected void bindEvents() {
        btnNext.setOnClickListener(new ChooseTesterNextListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_choose_tester;
    }
}
