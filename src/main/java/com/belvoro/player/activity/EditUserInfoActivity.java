/*
 * Lets the user change the nickname and send it to the server. initViews finds the views and wires
 * the back and save buttons. initData schedules a task on the nickname field 300 ms later.
 * submitNickname sends the text as the nick parameter through the API client, uses RxSchedulers
 * for threading, and passes the reply to EditUserInfoSubscriber.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class EditUserInfoActivity extends BaseActivity {

    private TitleView titleView;
    EditText nickEdit;
    private Button saveButton;

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_view);
        nickEdit = findViewById(R.id.edit_nick);
        saveButton = findViewById(R.id.btn_save);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_user_info;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {

        // The task runs through the field's message queue 300 ms from now, not immediately, and
        // receives this activity.
        nickEdit.postDelayed(new EditUserInfoShowKeyboardTask(this), 300);
    }

    private void setListeners() {

        titleView.setLeftBtnImg();

        // The save handler receives this activity and can call submitNickname, which is
        // package-visible.
        saveButton.setOnClickListener(new EditUserInfoSaveListener(this));
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, EditUserInfoActivity.class, paras);
    }

    /**
     * Returns without sending anything when the field is empty. Text made of only spaces is not
     * empty and is sent as it is.
     */
    final void submitNickname(){
        if (TextUtils.isEmpty(nickEdit.getText().toString())) {
            return;
        }

        RequestModel requestModel = new RequestModel();
        requestModel.put("nick", nickEdit.getText().toString());
        // Request values are collected in RequestModel and sent as the map returned by
        // getPriParams(). The subscriber receives this activity for both of its constructor
        // arguments.
        ApiClient.getApi().updateUserInfo(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new EditUserInfoSubscriber(this, this));
    }
}
