/*
 * Round-trips all eight saved details through PrefsMy and checks that Home reloads them into the
 * shared instance. It then checks that removal leaves every field empty.
 */
package com.edu.weblink;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsMyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedDetailsAreReadBackByHomeAndRemoved() {
        PrefsMy saved = new PrefsMy();
        saved.emailId = "ann@school.example";
        saved.password = "pw";
        saved.user_id = "S-17";
        saved.device_id = "dev-1";
        saved.mobile_no = "555-0100";
        saved.usertype = "student";
        saved.company_url = "http://school-portal.example";
        saved.comp_name = "North School";
        saved.savePrefs(context);
        // The details land in the private preferences file myPrefs, under keys such as user_id.
        assertEquals("S-17", context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("user_id", null));

        PrefsMy loaded = new PrefsMy();
        loaded.loadPrefs(context);
        assertEquals("ann@school.example|pw|S-17|dev-1|555-0100|student|http://school-portal.example|North School",
                String.join("|", loaded.emailId, loaded.password, loaded.user_id, loaded.device_id,
                        loaded.mobile_no, loaded.usertype, loaded.company_url, loaded.comp_name));

        // Blanking the shared instance first shows that setting up Home is what restores S-17 from
        // storage.
        PrefsMy.getInstance().user_id = "";
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("S-17", PrefsMy.getInstance().user_id);

        saved.removePrefs(context);
        PrefsMy cleared = new PrefsMy();
        cleared.user_id = "stale";
        cleared.loadPrefs(context);
        // Nine fields joined give eight bars, so after removal each field, Pagenam included, loads
        // as an empty string, neither null nor the stale value.
        assertEquals("||||||||", String.join("|", cleared.emailId, cleared.password, cleared.user_id,
                cleared.device_id, cleared.mobile_no, cleared.usertype, cleared.company_url, cleared.comp_name,
                cleared.Pagenam));
    }
}
