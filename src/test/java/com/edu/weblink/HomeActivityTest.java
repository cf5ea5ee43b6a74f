/*
 * Checks that each role card on the home screen opens the in-app web screen at that role's portal
 * address. It also checks whether Home closes itself afterwards, which depends on whether a user
 * id is saved.
 */
package com.edu.weblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh Home, clicks the card and confirms the started screen is WebViewssOther. It
     * then runs that screen with the same intent to read the address its web view loaded, and
     * returns Home so callers can check isFinishing.
     */
    private HomeActivity clickAndAssertPage(int card, String url) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewssOther.class.getName(), opened.getComponent().getClassName());
        WebViewssOther page = Robolectric.buildActivity(WebViewssOther.class, opened).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        return home;
    }

    @Test
    public void eachRoleCardOpensItsPortalPageAndHomeStaysWithoutUser() {
        // Removes any saved details so Home sees no user; with none, Home stays open after each
        // click.
        PrefsMy.getInstance().removePrefs(context);
        String login = "https://school-portal.example/mlogin.htm";
        // Student and parent cards go to mlogin.htm under the portal host, while teacher and admin
        // cards go to the bare host.
        assertFalse(clickAndAssertPage(R.id.btn_student, login).isFinishing());
        assertFalse(clickAndAssertPage(R.id.btn_parent, login).isFinishing());
        assertFalse(clickAndAssertPage(R.id.btn_teacher, "https://school-portal.example").isFinishing());
        assertFalse(clickAndAssertPage(R.id.btn_admin, "https://school-portal.example").isFinishing());
    }

    @Test
    public void homeFinishesAfterOpeningPageWhenUserIsKnown() {
        // Saving only a user id is enough for Home to finish itself once the page is opened.
        PrefsMy saved = new PrefsMy();
        saved.user_id = "S-17";
        saved.savePrefs(context);
        assertTrue(clickAndAssertPage(R.id.btn_admin, "https://school-portal.example").isFinishing());
    }
}
