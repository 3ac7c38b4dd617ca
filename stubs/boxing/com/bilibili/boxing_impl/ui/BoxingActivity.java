// Stand-in for Boxing's picker screen: named by the callers as the picker to open; picking itself
// goes through the system's picker intent (see Boxing.withIntent).
package com.bilibili.boxing_impl.ui;

import android.app.Activity;

public class BoxingActivity extends Activity {
}
