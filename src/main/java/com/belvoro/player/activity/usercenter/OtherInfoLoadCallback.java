/*
 * Fills BlankOtherInfoActivity's form from the user's stored extra profile. Sex, degree and job
 * map to entries in the activity's option lists, while hobby and birthday are copied across.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.UserOtherInfoModel;
import com.belvoro.player.utils.TimeUtils;

class OtherInfoLoadCallback extends BaseObserver<UserOtherInfoModel> {

    private final BlankOtherInfoActivity activity;

    OtherInfoLoadCallback(BlankOtherInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void handleResult(UserOtherInfoModel model) {
        // Stored values are 1-based indexes into the option lists
        if (TimeUtils.toInt(model.getSex()) > 0)
            activity.txtSex.setText((CharSequence) activity.sexList.get(TimeUtils.toInt(model.getSex()) - 1));
        // For example, a degree of "3" gives eduList.get(2). A value of 0 or below leaves the
        // field unchanged.
        if (TimeUtils.toInt(model.getDegree()) > 0)
            activity.txtEdu.setText((CharSequence) activity.eduList.get(TimeUtils.toInt(model.getDegree()) - 1));
        if (TimeUtils.toInt(model.getJob()) > 0)
            activity.txtProfession.setText((CharSequence) activity.professionList.get(TimeUtils.toInt(model.getJob()) - 1));
        activity.editHabit.setText(model.getHobby());
        // Places the cursor after the loaded hobby text.
        activity.editHabit.setSelection(activity.editHabit.length());
        // The birth value is shown through TimeUtils.formatDate.
        activity.txtBirthday.setText(TimeUtils.formatDate(model.getBirth()));
    }
}
