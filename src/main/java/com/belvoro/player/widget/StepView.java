/*
 * A horizontal step-progress indicator that inflates a fixed layout of lines, icons and labels
 * into itself and colours them from a fractional step value. Each constructor binds the child
 * views and then paints them once, so a new view shows step 1 in four-step mode. Callers move
 * progress with setStepState, which stores the value and repaints. A three-step flag switches the
 * mapping so the third column is hidden and the fourth column stands in as step 3.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvoro.player.R;

/**
 * 类名：StepView
 *
 * 功能：四步自定义布局
 *
 */
public class StepView extends ConstraintLayout {
    /**
     * Opaque ARGB colours used as the background of the connector lines for reached and unreached
     * segments.
     */
    private static final int colorActive = 0xFF438D7F;
    private static final int colorInactive = 0xFF808284;

    /**
     * Progress value compared against whole and half thresholds, so 1.5 lights the connector
     * leaving step 1 before step 2 itself is reached.
     */
    private float stepState = 1;
    private boolean threeStep = false;

    private View firstLine;
    private View secondLine;
    /**
     * Second half of the connector into step 2, kept apart from secondLine so the two halves can
     * change at different thresholds.
     */
    private View halfSecondLine;
    private View thirdLine;
    private View fourthLine;
    private View fifthLine;

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;

    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private TextView fourthLabel;

    public StepView(Context context) {
        super(context);
        initView();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this view as parent, so the findViewById lookups that follow search
     * the inflated children; updateSteps relies on these fields being set.
     */
    private void bindViews(Context context) {
        if (context == null)
            return;
        ViewGroup.inflate(context, R.layout.view_step_regist, this);
        firstLine = findViewById(R.id.line1);
        firstIcon = findViewById(R.id.img1);
        secondLine = findViewById(R.id.line2);
        halfSecondLine = findViewById(R.id.half_line2);
        secondIcon = findViewById(R.id.img2);
        thirdLine = findViewById(R.id.line3);
        thirdIcon = findViewById(R.id.img3);
        fourthLine = findViewById(R.id.line4);
        fourthIcon = findViewById(R.id.img4);
        fifthLine = findViewById(R.id.line5);

        firstLabel = findViewById(R.id.txt1);
        secondLabel = findViewById(R.id.txt2);
        thirdLabel = findViewById(R.id.txt3);
        fourthLabel = findViewById(R.id.txt4);
    }

    private void initView() {
        bindViews(getContext());
        updateSteps();
    }

    /**
     * Recomputes every line colour and icon from stepState and threeStep on each call, so nothing
     * carries over between calls except hidden visibility.
     */
    private void updateSteps() {
        if (stepState >= 1) {
            firstLine.setBackgroundColor(colorActive);
            firstIcon.setImageResource(R.mipmap.login_tept_tept1);
        }else{
            firstLine.setBackgroundColor(colorActive);
            firstIcon.setImageResource(R.mipmap.login_tept_tept1);
        }
        // For example, stepState 1.5 colours secondLine active while halfSecondLine stays inactive
        // and the second icon stays off until 2.
        if (stepState >= 1.5) {
            secondLine.setBackgroundColor(colorActive);
        } else {
            secondLine.setBackgroundColor(colorInactive);
        }
        // In three-step mode the thresholds 2 and 3 drive columns two and four, and column three
        // is removed from the row.
        if(threeStep){
            if(stepState>=2){
                halfSecondLine.setBackgroundColor(colorActive);
                secondIcon.setImageResource(R.mipmap.application_tept3_on);
            }else{
                halfSecondLine.setBackgroundColor(colorInactive);
                secondIcon.setImageResource(R.mipmap.application_tept3_off);
            }
            if(stepState>=3){
                fourthLine.setBackgroundColor(colorActive);
                fourthIcon.setImageResource(R.mipmap.login_tept_tept4_on);
                // The trailing line stays inactive in every branch, including the final step.
                fifthLine.setBackgroundColor(colorInactive);
            }else{
                fourthLine.setBackgroundColor(colorInactive);
                fourthIcon.setImageResource(R.mipmap.login_tept_tept4_off);
                fifthLine.setBackgroundColor(colorInactive);
            }
            thirdLine.setVisibility(View.GONE);
            thirdIcon.setVisibility(View.GONE);
            thirdLabel.setVisibility(View.GONE);
            // Relabels the fourth column so the visible sequence reads as three steps.
            fourthLabel.setText("Step3");
        }else {

            if (stepState >= 2) {
                halfSecondLine.setBackgroundColor(colorActive);
                secondIcon.setImageResource(R.mipmap.login_tept_tept2_on);
            } else {
                halfSecondLine.setBackgroundColor(colorInactive);
                secondIcon.setImageResource(R.mipmap.login_tept_tept2_off);
            }
            if (stepState >= 3) {
                thirdLine.setBackgroundColor(colorActive);
                thirdIcon.setImageResource(R.mipmap.login_tept_tept3_on);
            } else {
                thirdLine.setBackgroundColor(colorInactive);
                thirdIcon.setImageResource(R.mipmap.login_tept_tept3_off);
            }
            if (stepState >= 4) {
                fourthLine.setBackgroundColor(colorActive);
                fourthIcon.setImageResource(R.mipmap.login_tept_tept4_on);
                fifthLine.setBackgroundColor(colorInactive);
            } else {
                fourthLine.setBackgroundColor(colorInactive);
                fourthIcon.setImageResource(R.mipmap.login_tept_tept4_off);
                fifthLine.setBackgroundColor(colorInactive);
            }
        }
    }

    public float getStepState() {
        return stepState;
    }

    public boolean isThreeStep(){return threeStep;}

    /**
     * Stores the value and repaints immediately, so a value such as 2.5 lights everything up to
     * step 2 in four-step mode.
     */
    public void setStepState(float stepState) {
        this.stepState = stepState;
        updateSteps();
    }

    /**
     * Only stores the flag; the views follow it the next time setStepState repaints.
     */
    public void setThreeStep(boolean threeStep){ this.threeStep = threeStep;}
}
