// Stand-in for Umeng U-Share UMWeb: a link with its title, description and thumb.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
