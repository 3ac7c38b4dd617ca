/*
 * Handles the reply to the phone-code verification request that PhoneCodeCompleteListener starts.
 * On success it writes the fragment's phone into the stored logged-in user and saves it. It then
 * posts event type 2 on the default EventBus, adds the phone as a push alias and shows a tip. API
 * errors are shown in the fragment's tip view instead.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

class BindPhoneSubscriber extends com.belvoro.player.http.BaseObserver<com.belvoro.player.model.StatusModel> {
    final com.belvoro.player.fragment.PhoneCodeCompleteListener codeListener;

    BindPhoneSubscriber(final com.belvoro.player.fragment.PhoneCodeCompleteListener codeListener, com.belvoro.player.http.LoadingListener listener, boolean showDataErrorTip, boolean showLoading) {
        super(listener, showDataErrorTip, showLoading);
        this.codeListener = codeListener;
    }

    @Override
    protected void handleResult(com.belvoro.player.model.StatusModel data) {
        com.belvoro.player.daogen.UserEntity userEntity = com.belvoro.player.daogen.DaoManager.getLoginUser();
        // With no stored logged-in user, a success changes nothing and shows no tip.
        if (userEntity != null) {
            userEntity.setPhone(this.codeListener.fragment.phone);
            com.belvoro.player.daogen.DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
            org.greenrobot.eventbus.EventBus.getDefault().post(com.belvoro.player.config.EventFactory.create(2));
            com.belvoro.player.utils.push.PushManager.addAlias2(this.codeListener.fragment.phone);
            this.codeListener.fragment.showTip("绑定成功");
        }
    }

    @Override
    protected void onApiError(com.belvoro.player.http.ApiException e) {
        // The colour is set before the text, because the same tip view is also given the level2
        // colour when an email code is sent.
        this.codeListener.fragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(this.codeListener.fragment.context, R.color.common_subject1_color));
        com.belvoro.player.utils.ViewUtils.showTip(e.getMsg(), this.codeListener.fragment.txtErrorTip);
    }
}
