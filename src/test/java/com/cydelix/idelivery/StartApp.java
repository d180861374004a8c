package com.cydelix.idelivery;

import android.app.Activity;

import com.cydelix.idelivery.store.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not part of the test suite: starts
 * the replacement server on 127.0.0.1, launches the manifest's launcher activity under Robolectric
 * (the app's host here), follows the activities the app starts until it settles, then prints the
 * screen it reached and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            Activity activity = AppDriver.launch();
            Activity next;
            do {
                AppDriver.advance(3000);
                AppDriver.pump(2000);
                next = AppDriver.next();
                if (next != null) {
                    activity = next;
                }
            } while (next != null);
            File picture = AppDriver.screenshot(activity, "start");
            System.out.println("Reached " + activity.getClass().getName() + " (application " + AppDriver.app().getClass().getSimpleName() + ")" + "; picture: " + picture.getPath());
        } finally {
            server.stop();
        }
    }
}
