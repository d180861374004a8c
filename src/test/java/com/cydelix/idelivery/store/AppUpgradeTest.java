/*
 * Tests the app's upgrade prompt from login onward. Each test sets the forced and suggested
 * versions on its own replacement server, logs in, and waits until the stored config carries the
 * forced version and the app has queued its upgrade service. It then runs that service by hand and
 * checks which activity the app starts. A higher forced version opens a screen that back can't
 * close and whose button opens the server's download page. A higher suggestion opens a screen that
 * can be dismissed, and lower or equal versions open no upgrade screen.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.binding;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.cydelix.idelivery.store.appupgrade.AppUpgradeActivity;
import com.cydelix.idelivery.store.appupgrade.AppUpgradeIntentService;
import com.cydelix.idelivery.store.databinding.ActivityAppUpgradeBinding;
import com.cydelix.idelivery.store.main.MainApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After login's config refresh the app compares the config's versions with its own (1.0.10). */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Logs in and runs the upgrade check the app starts once the server's config (with the given
     * forced version) is stored, as the system runs a started service.
     */
    private static void loginAndCheck(String forceVersion) {
        AppDriver.login();
        Intent[] check = new Intent[1];
        waitFor("the upgrade check after the config download", () -> {
            Intent started;
            // Drains every service the app has started so far and keeps the last upgrade-check
            // intent; String.valueOf turns a missing component into the text "null", which matches
            // no class name.
            while ((started = shadowOf(app()).getNextStartedService()) != null) {
                if (AppUpgradeIntentService.class.getName().equals(String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()))) {
                    check[0] = started;
                }
            }
            // Waiting also for the forced version in the stored config means the check runs only
            // once the server's fresh config is in place.
            return check[0] != null && forceVersion.equals(((MainApplication) app()).getConfigData()
                    .getAppVersion().getAndroid().getForce().getVersion());
        });
        // Robolectric doesn't run started services by itself, so the service is built with the
        // app's own intent and given one start command (no flags, start id 1).
        Robolectric.buildService(AppUpgradeIntentService.class, check[0]).create().startCommand(0, 1);
    }

    @Test
    public void aHigherForcedVersionOpensTheUpgradeScreenWhoseButtonOpensTheDownloadPage() {
        server.get().setAppVersion("1.1.0", "0.0.0");
        loginAndCheck("1.1.0");
        AppUpgradeActivity upgrade = nextOf(AppUpgradeActivity.class);
        assertTrue("started from a service, in a task of its own",
                (upgrade.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityAppUpgradeBinding screen = binding(upgrade);
        assertEquals("Update required", screen.tvTitle.getText().toString());

        screen.tvPositive.performClick();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.get().url() + "/web/download.html", browser.getDataString());
        upgrade.onBackPressed();
        assertFalse("a forced upgrade can't be dismissed", upgrade.isFinishing());
    }

    @Test
    public void lowerOrEqualVersionsOpenNothing() {
        // 1.0.9 is lower than 1.0.10 part by part, though higher as text; the suggestion is equal.
        server.get().setAppVersion("1.0.9", "1.0.10");
        loginAndCheck("1.0.9");
        // Seven seconds of wall time let any delayed start arrive before the loop drains the
        // started activities and checks that none of them is the upgrade screen.
        pump(7000);
        Intent started;
        while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
            assertNotEquals(new ComponentName(app(), AppUpgradeActivity.class), started.getComponent());
        }
    }

    @Test
    public void aHigherSuggestedVersionOpensADismissableScreen() {
        server.get().setAppVersion("1.0.9", "1.0.11");
        loginAndCheck("1.0.9");
        AppUpgradeActivity upgrade = nextOf(AppUpgradeActivity.class);
        ActivityAppUpgradeBinding screen = binding(upgrade);
        assertEquals("New version", screen.tvTitle.getText().toString());
        screen.tvNegative.performClick();
        assertTrue(upgrade.isFinishing());
        // Dismissing the suggestion leaves nothing else started, not even the download page.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
