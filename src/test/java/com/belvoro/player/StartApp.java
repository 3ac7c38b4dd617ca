/*
 * Runs the app in Robolectric and follows the chain of activities it starts. Each activity is
 * built from the previous intent, and the main looper is idled until it starts another or 5 s
 * pass. show then prints its visible texts and writes a PNG of its decor view. The run stops after
 * 20 screens, at the -Dseconds limit (60 by default), when no activity is started, or at an intent
 * with neither component nor package.
 */
package com.belvoro.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.widget.GuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host from the launcher (or one screen named by -Dscreen, with
 * -Dextras=key=value,...), follows each activity the app starts next, prints its texts and saves a PNG
 * of it under target/screens/. -Dlogin=phone starts with that user logged in; home shows each of its tabs.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if (!System.getProperty("login", "").isEmpty()) {
            TestSupport.login(System.getProperty("login"));
        }
        // the device's storage is this machine's disk (my downloads shows its use)
        File disk = new File(".");
        // Stats are counted in 4096-byte blocks: a 1 TB disk gives about 244 million blocks, which
        // still fits the int casts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() / 4096),
                (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        String screen = System.getProperty("screen", "");
        Intent intent = new Intent();
        intent.setClassName("com.belvoro.player", screen.isEmpty() ? InitActivity.class.getName() : screen);
        // For "-Dextras=id=5,from=home", each pair splits at its first '=', so a value may contain
        // '='. Every value is a string extra, and entries without '=', such as the one from an
        // empty property, are skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        long end = System.currentTimeMillis() + Long.getLong("seconds", 60) * 1000;
        for (int n = 1; intent != null && n <= 20 && System.currentTimeMillis() < end; n++) {
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent);
                break;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume. The intent is cleared so
            // the wait below looks only for a new start.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // the screen stays up to 5 s for its replies, unless the app starts another one
            for (long until = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < until; ) {
                // Each round advances looper time by 200 ms and then sleeps 50 ms of real time, so
                // replies on other threads can arrive.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                intent = shadowOf(activity).getNextStartedActivity();
                // An intent with a package but no component goes to the system. It is logged and
                // dropped, and the wait goes on.
                if (intent != null && intent.getComponent() == null && intent.getPackage() != null) {
                    System.out.println("== asks the system: " + intent.getAction());
                    intent = null;
                }
                Thread.sleep(50);
            }
            // File names number the screens in order, for example "2-HomeActivity".
            show(n + "-" + type.getSimpleName(), activity);
            if (activity instanceof HomeActivity) {
                // a user's first tap takes the first-run guide away; home is shot again without it
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The walk goes backwards, so a guide removed by its click does not shift the
                // indexes still to be visited.
                for (int i = content.getChildCount() - 1; i >= 0; i--) {
                    if (content.getChildAt(i) instanceof GuideView) {
                        content.getChildAt(i).performClick();
                        show(n + "-" + type.getSimpleName() + "-guide_tapped", activity);
                    }
                }
                for (int tab : new int[]{R.id.tab_category, R.id.tab_find, R.id.tab_mine}) {
                    ((HomeActivity) activity).selectTab(tab);
                    // 15 rounds give each tab 3 s of looper time before its shot, which is named
                    // by the tab's resource entry, for example "2-HomeActivity-tab_mine".
                    for (int i = 0; i < 15; i++) {
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                        Thread.sleep(50);
                    }
                    show(n + "-" + type.getSimpleName() + "-" + activity.getResources().getResourceEntryName(tab), activity);
                }
            }
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getName() + texts);
        // The bitmap takes the decor view's laid-out size, so the PNG matches the configured
        // screen qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE is skipped along with its whole
     * subtree, and empty texts are left out.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
