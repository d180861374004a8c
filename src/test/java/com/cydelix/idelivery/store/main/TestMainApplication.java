package com.cydelix.idelivery.store.main;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.Foreground;
import com.cydelix.lib.dmpush.broadcast.DMPushBroadcast;
import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.cydelix.lib.dmpush.manager.DMPushManagerApi;
import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for each test in place of MainApplication (it picks
 * "Test" + the manifest's application class). Every test runs in the same JVM, where the app's
 * once-per-process singletons would outlive their Application: a later test would then read the
 * earlier test's preferences (already logged in) and database. Before MainApplication.onCreate
 * they are dropped, as a new process starts without them.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        clear(SharedPreference.class, "sInst");
        clear(Foreground.class, "sInstance");
        clear(LitePal.class, "sHelper");
        clear(DMPushSharedPreference.class, "sInst");
        clear(DMPushManager.class, "sInst");
        clear(DMPushManagerApi.class, "sInst");
        clear(DMPushDatabaseManager.class, "sInst");
        clear(DMPushBroadcast.class, "sInst");
        super.onCreate();
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
