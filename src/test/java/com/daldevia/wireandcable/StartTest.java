/*
 * Starts the app from the package's launch intent, as the launcher does, without AppTestBase. The
 * launch activity must finish within four seconds of looper time and start MainActivity, which
 * shows the Home tab, the home URL and the app name as its title. The println lines print each
 * screen, page and visible texts to the test output.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;


import com.daldevia.wireandcable.base.BaseApplication;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command: the app from its launcher, as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsWelcomeThenMainOnHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.daldevia.wireandcable");
        // The launch activity's class is read from the intent rather than named, so the test
        // follows the manifest.
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + welcome.getClass().getSimpleName());

        // Advancing the main looper's clock by four seconds runs the welcome screen's delayed work
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BridgeWebView home = main.findViewById(R.id.bridgeWebView);
        Page.title(home, "首页");

        System.out.println("Screen: " + main.getClass().getSimpleName() + ", page " + Page.loadedUrl(home));
        System.out.println("Texts: " + Page.texts(main.getWindow().getDecorView()));
        assertEquals(R.id.tab_radio_home, ((RadioGroup) main.findViewById(R.id.rg_radio)).getCheckedRadioButtonId());
        assertEquals(AppConfig.STR_TAB_HOME_URL, Page.loadedUrl(home));
        assertEquals(main.getString(R.string.app_name), main.tvTopTitle.getText().toString());
    }
}
