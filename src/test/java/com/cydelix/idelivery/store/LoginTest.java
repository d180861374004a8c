/*
 * Exercises start-up and login end to end: the logo screen's timed hand-off, credential checks,
 * the store picker, first-login password setup and the config refresh after a login. Tests use
 * AppDriver to launch, fill forms and pick stores, then inspect what Robolectric recorded: started
 * activities and services, toasts, and the profile saved in SharedPreference. nextStarted consumes
 * the shadow application's queue of started activities. Each call therefore sees only activities
 * started since the previous one, and tests drain the queue before checking that nothing new
 * opened.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.advance;
import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.binding;
import static com.cydelix.idelivery.store.AppDriver.dialogOf;
import static com.cydelix.idelivery.store.AppDriver.fillLogin;
import static com.cydelix.idelivery.store.AppDriver.launch;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.appupgrade.AppUpgradeIntentService;
import com.cydelix.idelivery.store.databinding.ActivityInitPasswordBinding;
import com.cydelix.idelivery.store.databinding.ActivityLoginBinding;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.login.initpassword.InitPasswordActivity;
import com.cydelix.idelivery.store.logo.LogoActivity;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start and log in, from the launcher against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Launches and advances past the logo's two-second wait, returning the login screen it opens.
     */
    private static LoginActivity loginScreen() {
        launch();
        advance(2000);
        return nextOf(LoginActivity.class);
    }

    /** The class of the next activity the app started, passing over requests the system answers. */
    private static String nextStarted() {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents
        // without a component are gone for later calls too; null means the queue is empty.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void freshInstallShowsLoginAndRestartWhileLoggedInGoesToTheBoard() {
        Activity logo = launch();
        assertTrue(logo instanceof LogoActivity);
        advance(1000);
        // One second in, the logo has started nothing yet.
        assertNull("the logo stays for two seconds", nextStarted());
        advance(1000);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        advance(1000);
        // By a further second the logo has finished itself.
        assertTrue(logo.isFinishing());

        AppDriver.login();
        // The empty loop drains every activity the login started, so the check after relaunch sees
        // only the new one.
        while (nextStarted() != null) {
        }
        launch();
        advance(2000);
        // With the login status stored, a relaunch from the logo goes straight to the board
        // instead of the login screen.
        assertEquals(OrderBoardActivity.class.getName(), nextStarted());
    }

    @Test
    public void backOnTheLogoSkipsTheWaitAndNavigatesOnlyOnce() {
        Activity logo = launch();
        // Back starts the login at once instead of waiting for the timer.
        logo.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        advance(2000);
        // Advancing past the two seconds shows the timer does not start a second login screen.
        assertNull(nextStarted());
    }

    @Test
    public void loginRefreshesTheConfigFromTheServerThenStartsTheUpgradeCheck() {
        MainApplication application = (MainApplication) app();
        String downloadUrl = server.get().url() + "/web/download.html";
        // Before login the config does not point at this server's download page, so the wait below
        // proves the config was refreshed from the server.
        assertFalse(downloadUrl.equals(application.getConfigData().getAppVersion().getAndroid().getUrl()));

        AppDriver.login();
        waitFor("the server's config", () -> application.getConfigData() != null
                && downloadUrl.equals(application.getConfigData().getAppVersion().getAndroid().getUrl()));
        // The refreshed config is also saved to preferences as a string that contains the url.
        assertTrue(SharedPreference.getConfigApp().contains(downloadUrl));

        Intent service = null;
        // Drains the started services and keeps the last intent for the upgrade service; other
        // services are passed over.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AppUpgradeIntentService.class.getName())) {
                service = intent;
            }
        }
        assertNotNull(service);
        // The served versions are not newer than the app's: the check runs through and opens nothing.
        Robolectric.buildIntentService(AppUpgradeIntentService.class, service).create().handleIntent();
        assertNull(nextStarted());
    }

    @Test
    public void managerPicksTheSecondStoreAndLandsOnTheBoardWithTheStoredProfile() {
        OrderBoardActivity board = AppDriver.login("manager", "manager123", "Harbor Foods Riverside");
        assertNotNull(board);
        assertTrue(SharedPreference.getLoginStatus());
        // Riverside is store 12 of company 1; the first store, Main Street, is 11, as the next
        // test shows.
        assertEquals(12, SharedPreference.getMemberStoreId());
        assertEquals("Harbor Foods Riverside", SharedPreference.getMemberStoreName());
        assertEquals(1, SharedPreference.getMemberCompanyId());
        assertEquals("manager", SharedPreference.getMemberAccount());
        assertEquals("Alice Chen", SharedPreference.getMemberName());
        assertFalse(SharedPreference.getLoginToken().isEmpty());
        // The greeting toast uses the stored member name.
        assertEquals("Welcome, Alice Chen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStorePickerShownAgainStartsAtTheFirstStore() {
        LoginActivity login = loginScreen();
        fillLogin(login, "manager", "manager123");
        waitFor("the store picker", () -> dialogOf(MaterialDialog.class) != null);
        MaterialDialog picker = dialogOf(MaterialDialog.class);
        // The picker is turned to the second store and then cancelled, leaving the login screen
        // open.
        AppDriver.turnToStore(picker, "Harbor Foods Riverside");
        picker.getActionButton(DialogAction.NEGATIVE).performClick();

        fillLogin(login, "manager", "manager123");
        waitFor("the picker again", () -> dialogOf(MaterialDialog.class) != null);
        // Confirming without turning the picker selects store 11, which shows the picker started
        // again at its first store.
        dialogOf(MaterialDialog.class).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(nextOf(OrderBoardActivity.class));
        assertEquals(11, SharedPreference.getMemberStoreId());
    }

    @Test
    public void aLoginOpenedToFinishClosesOnlyItself() {
        OrderBoardActivity board = AppDriver.login();
        // KEY_LOGIN_FINISH tells this login screen to close itself after the store pick instead of
        // opening a new board.
        LoginActivity again = AppDriver.start(new Intent(app(), LoginActivity.class).putExtra(Constants.KEY_LOGIN_FINISH, true));
        fillLogin(again, "manager", "manager123");
        waitFor("the store picker", () -> dialogOf(MaterialDialog.class) != null);
        AppDriver.pickStore(dialogOf(MaterialDialog.class), "Harbor Foods Main Street");
        waitFor("the login to close", again::isFinishing);
        assertFalse(board.isFinishing());
        // Apart from the login closing and the earlier board staying open, no activity is started.
        assertNull(nextStarted());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = loginScreen();
        fillLogin(login, "manager", "wrong-pass");
        waitFor("the server's answer", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // A short pump after the toast gives any navigation time to show up before the test
        // asserts that none happened.
        pump(200);
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        // The login status stays false after the failed attempt.
        assertFalse(SharedPreference.getLoginStatus());
    }

    @Test
    public void emptyFieldsAndShortPasswordsAreRefusedBeforeAnyRequest() {
        // A request would end in the server's "Wrong account or password" toast.
        LoginActivity login = loginScreen();
        fillLogin(login, "", "manager123");
        assertEquals(app().getString(R.string.edittext_error_empty), ShadowToast.getTextOfLatestToast());
        fillLogin(login, "manager", "");
        assertEquals(app().getString(R.string.edittext_error_empty), ShadowToast.getTextOfLatestToast());
        // With the password empty, focus moves to the password field.
        assertTrue(AppDriver.<ActivityLoginBinding>binding(login).etPassword.hasFocus());
        fillLogin(login, "manager", "12345");
        assertEquals(app().getString(R.string.edittext_password_length_error), ShadowToast.getTextOfLatestToast());
        // The pump gives any request that was sent time to answer; the toast still showing the
        // length error means none was sent.
        pump(500);
        assertEquals(app().getString(R.string.edittext_password_length_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void firstLoginSetsThePasswordThenLogsInToItsOnlyStore() {
        LoginActivity login = loginScreen();
        fillLogin(login, "newstaff", "welcome1");
        InitPasswordActivity init = nextOf(InitPasswordActivity.class);
        // The set-password screen receives the account and the id 11 as extras.
        assertEquals("newstaff", init.getIntent().getStringExtra("KEY_MEMBER_ACCOUNT"));
        assertEquals(11, init.getIntent().getIntExtra("KEY_ID", 0));

        ActivityInitPasswordBinding form = binding(init);
        form.etPassword.setText("fresh-pass");
        // A confirmation that differs by one letter is refused with a toast before any request is
        // made.
        form.etPasswordConfirm.setText("fresh-pazz");
        form.llSubmit.performClick();
        assertEquals(app().getString(R.string.toast_password_not_the_same), ShadowToast.getTextOfLatestToast());

        form.etPasswordConfirm.setText("fresh-pass");
        form.llSubmit.performClick();
        waitFor("the password to be set", init::isFinishing);
        assertEquals(app().getString(R.string.toast_init_password_set_success), ShadowToast.getTextOfLatestToast());
        // The login screen never received the set-password screen's result, so the test replays it
        // as RESULT_CANCELED; the assertion below shows this clears the password field.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", AppDriver.<ActivityLoginBinding>binding(login).etPassword.getText().toString());

        fillLogin(login, "newstaff", "welcome1");
        // After the password change, the server refuses the first password.
        waitFor("the old password to be refused", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        fillLogin(login, "newstaff", "fresh-pass");
        // With only one store, the new staff member reaches the board without any store pick by
        // the test.
        assertNotNull(nextOf(OrderBoardActivity.class));
        assertEquals(11, SharedPreference.getMemberStoreId());
        assertEquals("Ben Lin", SharedPreference.getMemberName());
    }
}
