// Stand-in for Umeng U-Share UMShareConfig: the options the app sets change nothing here.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        return this;
    }

    public UMShareConfig setFacebookAuthType(int type) {
        return this;
    }

    public UMShareConfig setShareToLinkedInFriendScope(int scope) {
        return this;
    }
}
