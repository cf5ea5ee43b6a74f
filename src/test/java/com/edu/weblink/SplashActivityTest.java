/*
 * Uses Robolectric to check the launcher splash screen: which activity the package's launch intent
 * opens, its title text, that back is ignored, and the delayed hand-off. The main looper only runs
 * delayed posts when idleFor advances it, so each test controls the timing itself. The second test
 * passes a pushed page name through the splash and follows the started intent into the
 * notification web screen to check the loaded address.
 */
package com.edu.weblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Asks the package manager for this package's launch intent, so tests start the splash as the
     * launcher would instead of naming the class directly.
     */
    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.edu.weblink");
    }

    @Test
    public void launcherShowsSplashIgnoresBackAndOpensHomeAfterThreeSeconds() {
        Intent launch = launchIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();
        // The content view's first child is the inflated layout root, and its child at index 1 is
        // expected to be the title TextView.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) root.getChildAt(1)).getText().toString());
        // Back must be ignored, so the splash stays open until its timer fires.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Idling 2999 ms and then 1 ms pins the delay to exactly 3000 ms: nothing has started one
        // millisecond early, and HomeActivity starts at the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pushedPageOpensInNotificationWebScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launchIntent().putExtra("rurl", "notice.htm")).setup().get();
        // setup() runs the full lifecycle, and three seconds covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewsNotification.class.getName(), opened.getComponent().getClassName());
        WebViewsNotification page = Robolectric.buildActivity(WebViewsNotification.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // The "rurl" value is appended to the portal base address to form the loaded URL.
        assertEquals("https://school-portal.example/notice.htm", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
