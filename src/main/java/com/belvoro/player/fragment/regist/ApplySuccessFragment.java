/*
 * Shows a completion screen in the registration flow: initViews sets the step bar to a three-step
 * flow at step 2, and bindEvents hands the next-button click to ApplySuccessNextListener, which is
 * given this fragment.
 */
package com.belvoro.player.fragment.regist;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.widget.StepView;

/**
 * 申请成功
 */
public class ApplySuccessFragment extends BaseFragment {

    /**
     * These fields are filled by ApplySuccessFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        stepView.setThreeStep(true);
        stepView.setStepState(2);
    }

    @Override
    protected void bindEvents() {
        btnNext.setOnClickListener(new ApplySuccessNextListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_apply_success;
    }
}
