// Stand-in for Umeng push IUmengRegisterCallback (answer to register, with the device token).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
