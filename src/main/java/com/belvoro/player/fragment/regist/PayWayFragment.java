/*
 * Sets the step bar to 3, reads an integer argument into presetIndex, and sends the pay-button
 * click to PayClickListener with this fragment. goToMovieType switches a RegistActivityNew host to
 * UserMovieTypeFragment and does nothing under any other context.
 */
package com.belvoro.player.fragment.regist;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.RegistActivityNew;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.widget.StepView;

public class PayWayFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private int presetIndex;
    private int pendingValue;

    /**
     * 跳转到选择电影流派
     */
    final void goToMovieType() {
        Context ctx = this.context;
        if (ctx instanceof RegistActivityNew) {
            ((RegistActivityNew) ctx).showFragment(UserMovieTypeFragment.class);
        }
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a bundle, presetIndex stays 0, and when the bundle lacks the key,
            // Bundle.getInt also returns 0.
            presetIndex = bundle.getInt(getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void initViews() {
        txtName.setText(R.string.title_regist_step3);
        stepView.setStepState(3);
    }

    @Override
    protected void bindEvents() {
        btnPay.setOnClickListener(new PayClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pay_way;
    }
}
