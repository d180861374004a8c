package com.cydelix.idelivery.store;

import com.cydelix.idelivery.store.main.MainApplication;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's MainApplication, started in each test as in a new process (robolectric.properties
 * names it). Robolectric keeps the app's classes loaded from test to test and only makes a new
 * Application, so the singletons that would carry the last test's context and stored data (login,
 * profile, config, the foreground tracker, the push library, LitePal's open database) are dropped
 * before MainApplication.onCreate builds them again.
 */
public class TestMainApplication extends MainApplication {
    private static final String[][] SINGLETONS = {
            {"com.cydelix.idelivery.store.app.SharedPreference", "sInst"},
            {"com.cydelix.idelivery.store.base.Foreground", "sInstance"},
            {"com.cydelix.idelivery.store.utility.UiUtility", "mToast"},
            {"org.litepal.LitePal", "sHelper"},
            {"com.cydelix.lib.dmpush.manager.DMPushManager", "sInst"},
            {"com.cydelix.lib.dmpush.manager.DMPushManagerApi", "sInst"},
            {"com.cydelix.lib.dmpush.storage.DMPushDatabaseManager", "sInst"},
            {"com.cydelix.lib.dmpush.storage.DMPushSharedPreference", "sInst"},
            {"com.cydelix.lib.dmpush.broadcast.DMPushBroadcast", "sInst"},
    };

    @Override
    public void onCreate() {
        for (String[] singleton : SINGLETONS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(singleton[0]), singleton[1], null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        super.onCreate();
    }
}
