// Stand-in for Umeng push IUmengCallback (answer to enable/disable).
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
