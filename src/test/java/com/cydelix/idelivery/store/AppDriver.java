package com.cydelix.idelivery.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.databinding.ActivityLoginBinding;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.main.view.CustomSlideMenuFunctionView;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Drives the app as its users do, for the tests and the start command: the replacement server
 * in-process (the store.server setting points the app at it), the launcher activity from the
 * manifest, and each activity the app starts, created the way the system would.
 */
public final class AppDriver {

    private static final List<ActivityController<? extends Activity>> sControllers = new ArrayList<>();

    private AppDriver() {
    }

    /** Starts a fresh replacement server on a free port and points the app at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("store.server", server.url());
        return server;
    }

    /** A test's own replacement server: started before the test, stopped after it. */
    public static final class Server extends ExternalResource {
        private StubServer mServer;

        @Override
        protected void before() {
            mServer = startServer();
        }

        @Override
        protected void after() {
            mServer.stop();
        }

        public StubServer get() {
            return mServer;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's due tasks, letting background work post back, for the given wall time. */
    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Advances the app's clock, running what falls due (timers, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Pumps the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pump(50);
        }
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            sControllers.add(controller);
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Rebuilds a started activity as the system does when the screen turns, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<? extends Activity> controller : sControllers) {
            if (controller.get() == activity) {
                controller.recreate();
                shadowOf(Looper.getMainLooper()).idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** The activity the app started last, created and resumed; null when it started none. */
    public static Activity next() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return start(intent);
            }
            System.out.println("The app asked the system for " + intent);
        }
        return null;
    }

    /** Waits until the app starts an activity of the given type and returns it created. */
    public static <T extends Activity> T nextOf(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent intent;
            while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    /** Logs in as the seed's manager to the store Harbor Foods Main Street. */
    public static OrderBoardActivity login() {
        return login("manager", "manager123", "Harbor Foods Main Street");
    }

    /**
     * Logs in from the app's start as a user does: launches the app, lets the logo screen pass,
     * types the account and password on the login screen and presses its button, picks the store
     * of that name in the company/store picker when the account has several, and returns the
     * order board the app then opens.
     */
    public static OrderBoardActivity login(String account, String password, String store) {
        // The member has allowed location before: login and the order board ask for it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        advance(2000);
        LoginActivity login = nextOf(LoginActivity.class);
        fillLogin(login, account, password);
        waitFor("the order board or the store picker", () -> dialogOf(MaterialDialog.class) != null || login.isFinishing());
        MaterialDialog picker = dialogOf(MaterialDialog.class);
        if (picker != null) {
            pickStore(picker, store);
        }
        return nextOf(OrderBoardActivity.class);
    }

    /** Turns the login's store picker to the named store, as a user scrolls it, and presses OK. */
    public static void pickStore(MaterialDialog picker, String store) {
        turnToStore(picker, store);
        picker.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Turns the login's store picker to the named store, as a user scrolls it. */
    public static void turnToStore(MaterialDialog picker, String store) {
        // The store wheel is the picker's second column; a user's scroll sets it and tells the listener.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.ll_container)).getChildAt(0)).getChildAt(1);
        int index = store == null ? 0 : Arrays.asList(wheel.getDisplayedValues()).indexOf(store);
        if (index < 0) {
            throw new AssertionError("no store " + store + " in the picker");
        }
        int old = wheel.getValue();
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    /** Types the account and password on the login screen and presses its login button. */
    public static void fillLogin(LoginActivity login, String account, String password) {
        ActivityLoginBinding binding = binding(login);
        binding.etAccount.setText(account);
        binding.etPassword.setText(password);
        binding.llLogin.performClick();
        pump(100);
    }

    /** The data binding of an activity's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The last shown dialog of the given type that is still showing, or null. */
    public static <T extends Dialog> T dialogOf(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** Today's orders as the server has them, read through the app's own call. */
    public static List<OrderData> todaysOrders(Activity activity) {
        List<OrderData> orders = new ArrayList<>();
        boolean[] answered = {false};
        GatewayManager.getInstance().startGetOrderListToday(activity, new GatewayObserver<>(activity, false,
                new GatewayObserver.GatewayResponseListener<ArrayList<OrderData>>() {
                    @Override
                    public void onSuccess(GatewayResult<ArrayList<OrderData>> result) {
                        orders.addAll(result.getResponse());
                        answered[0] = true;
                    }

                    @Override
                    public void onFailure(GatewayResult<ArrayList<OrderData>> result) {
                        throw new AssertionError("server refused: " + result.message);
                    }
                }));
        waitFor("today's orders", () -> answered[0]);
        return orders;
    }

    /** The last added fragment of the given type in the activity, or null. */
    public static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** Taps the drawer's entry of that function (its config index) once it is listed; returns the page then shown. */
    public static Fragment openDrawerPage(FragmentActivity activity, String index) {
        View[] entry = new View[1];
        waitFor("the drawer's entry " + index, () -> (entry[0] = find(activity.getWindow().getDecorView(),
                CustomSlideMenuFunctionView.class, v -> index.equals(v.getFunctionData().getIndex()))) != null);
        entry[0].performClick();
        advance(300);
        pump(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.llContainer);
    }

    /** Hands the result of a finished activity to the one that started it, as the system does. */
    public static void relayResult(Activity caller, Activity started) {
        pump(100);
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        pump(300);
    }

    /** The views of the type under the root (the root included) that match, in tree order. */
    public static <V> List<V> views(View root, Class<V> type, Predicate<? super V> match) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root) && match.test(type.cast(root))) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type, match));
        }
        return found;
    }

    /** The first of those views, or null. */
    public static <V> V find(View root, Class<V> type, Predicate<? super V> match) {
        List<V> found = views(root, type, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts of the text views under the root, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class, v -> true)) {
            texts.add(String.valueOf(view.getText()));
        }
        return texts;
    }

    /** Lays the view out on a page 1080 by 5000 pixels, so that a list binds the rows it holds. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** Taps the view, or its nearest tappable parent, and lets the app answer. */
    public static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        pump(100);
    }

    public static String string(int id) {
        return app().getString(id);
    }

    /** Closes every screen the app has open, as when the user leaves it and the system ends it (earlier tests' ones are gone). */
    public static void closeAll() {
        for (int i = sControllers.size() - 1; i >= 0; i--) {
            Activity activity = sControllers.get(i).get();
            if (activity.getApplication() == app() && !activity.isDestroyed()) {
                sControllers.get(i).pause().stop().destroy();
            }
        }
        sControllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a picture of the activity's window as a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
