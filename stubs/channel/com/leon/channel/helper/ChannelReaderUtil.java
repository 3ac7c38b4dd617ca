// Stand-in for the channel helper's ChannelReaderUtil: the channel is written into the APK by the
// packaging tool, and no build here has one, so there is none to read.
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
