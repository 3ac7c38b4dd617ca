/*
 * Form for the remaining profile details. initViews binds the text views and hands each row to its
 * own listener: the pickers, the birthday row and the submit button. initData fills the sex,
 * education and profession option lists from string arrays and then fetches the user detail, which
 * OtherInfoLoadCallback uses to fill the form. A submit sends the chosen options as list positions
 * through completeUserDetail, and refreshInfo shows a toast and reloads the detail.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.widget.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * 完善其他信息: 性别、学历、职业、生日和爱好
 */
public class BlankOtherInfoActivity extends BaseActivity {
    TitleView titleView;
    TextView txtSex;
    TextView txtEdu;
    TextView txtProfession;
    TextView txtBirthday;
    EditText editHabit;

    /**
     * The order of these lists defines the numeric codes that are sent and read back, so
     * reordering a string array changes the meaning of the stored values.
     */
    List<String> sexList;
    List<String> eduList;
    List<String> professionList;
    /**
     * The education picker's options, the same list as eduList.
     */
    List<String> optionsItems;

    OptionsPickerView<String> sexPicker;
    OptionsPickerView<String> optionsPicker;
    OptionsPickerView<String> professionPicker;

    /**
     * The screen needs no extras, so an empty bundle is passed and parseIntent reads nothing.
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, BlankOtherInfoActivity.class, new Bundle());
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_blank_other_info;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_view);
        txtSex = findViewById(R.id.txt_sex);
        txtEdu = findViewById(R.id.txt_edu);
        txtProfession = findViewById(R.id.txt_profession);
        txtBirthday = findViewById(R.id.txt_birthday);
        editHabit = findViewById(R.id.edit_habit);
        titleView.setLeftBtnImg();
        titleView.setTitle(R.string.other_info);
        findViewById(R.id.ll_sex).setOnClickListener(new SexPickerClickListener(this));
        findViewById(R.id.ll_edu).setOnClickListener(new PickerOpenListener(this));
        findViewById(R.id.ll_profession).setOnClickListener(new ProfessionPickerClickListener(this));
        findViewById(R.id.ll_birthday).setOnClickListener(new BirthdayClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener2(this));
    }

    @Override
    protected void initData() {
        // Arrays.asList wraps the resource array in a fixed-size list, so the lists can be read
        // but never grown.
        sexList = Arrays.asList(getResources().getStringArray(R.array.male));
        eduList = Arrays.asList(getResources().getStringArray(R.array.education));
        professionList = Arrays.asList(getResources().getStringArray(R.array.profession));
        optionsItems = eduList;
        // The load is started only after all three lists are set, because positions are mapped
        // through them.
        loadInfo();
    }

    private void loadInfo() {
        RequestModel model = new RequestModel();
        ApiClient.getService().getUserDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new OtherInfoLoadCallback(this, this));
    }

    /**
     * Saved: the info is loaded again so the form shows what the server keeps.
     */
    final void refreshInfo() {
        ToastUtils.show("保存成功");
        loadInfo();
    }

    /**
     * Sex, education, profession and birthday must all be chosen; the hobby may stay empty.
     */
    final boolean isFormValid() {
        // TextUtils.isEmpty counts both null and "" as empty, so an unset text view also fails the
        // check.
        if (TextUtils.isEmpty(txtSex.getText()) || TextUtils.isEmpty(txtEdu.getText())
                || TextUtils.isEmpty(txtProfession.getText()) || TextUtils.isEmpty(txtBirthday.getText())) {
            ToastUtils.show("请完善信息");
            return false;
        }
        return true;
    }

    /**
     * Options go out as 1-based positions in their lists, as OtherInfoLoadCallback reads them.
     */
    final void submit() {
        RequestModel model = new RequestModel();
        // indexOf is 0-based, so 1 is added. For example, if the second entry of the sex array is
        // shown, indexOf returns 1 and sex goes out as 2. Text not found in the list gives -1,
        // which goes out as 0.
        model.put("sex", sexList.indexOf(txtSex.getText().toString()) + 1);
        model.put("degree", eduList.indexOf(txtEdu.getText().toString()) + 1);
        model.put("job", professionList.indexOf(txtProfession.getText().toString()) + 1);
        // The birthday is sent as the text shown in the view, in whatever format the birthday
        // listener wrote it.
        model.put("birth", txtBirthday.getText().toString());
        // The hobby is not checked, so an empty string may be sent.
        model.put("hobby", editHabit.getText().toString());
        ApiClient.getService().completeUserDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StatusCallback(this, this));
    }
}
