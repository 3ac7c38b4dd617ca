// Stand-in for ShareInstall GetInstallParamsListener.
package com.sh.sdk.shareinstall.listener;

public interface GetInstallParamsListener {
    void onGetInstallFinish(String data);
}
