package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.advance;
import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseDrawerActivity;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderFragment;
import com.cydelix.idelivery.store.main.view.CustomSlideMenuFunctionView;
import com.cydelix.idelivery.store.webview.WebViewActivity;
import com.damai.lib.webview.WebviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J20: a drawer entry of type webview opens its page in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the drawer and taps the entry with the given title, as the user does. */
    private static void tapDrawerEntry(BaseDrawerActivity activity, String title) {
        ((DrawerLayout) activity.findViewById(R.id.nevigation).getParent()).openDrawer(GravityCompat.START);
        ViewGroup entries = activity.findViewById(R.id.ll_slidemenu_function);
        for (int i = 0; i < entries.getChildCount(); i++) {
            CustomSlideMenuFunctionView entry = (CustomSlideMenuFunctionView) entries.getChildAt(i);
            if (title.equals(entry.getFunctionData().getTitle())) {
                entry.performClick();
                advance(1000);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    @Test
    public void theDrawersWebEntryOpensItsPage() {
        OrderBoardActivity board = AppDriver.login("manager", "manager123", "Harbor Foods Main Street");
        // The drawer lists the config the app held when the board opened; once the server's
        // config is in, the logo in the drawer opens the board again with its entries.
        waitFor("the server's config", () -> ((MainApplication) app()).getFunctionDataByFuntionType(Constants.FunctionType.Webview) != null);
        board.findViewById(R.id.iv_logo).performClick();
        advance(1000);
        tapDrawerEntry(nextOf(OrderBoardActivity.class), "Help");

        WebViewActivity page = nextOf(WebViewActivity.class);
        WebviewFragment fragment = (WebviewFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        WebView web = fragment.getWebView();
        assertEquals(server.url() + "/web/help.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Help", page.getSupportActionBar().getTitle().toString());

        // The page's load events drive the progress bar; back with no web history leaves the page.
        View progress = page.findViewById(R.id.progressBar);
        shadowOf(web).getWebViewClient().onPageStarted(web, server.url() + "/web/help.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "/web/help.html");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Help", page.getSupportActionBar().getTitle().toString());
        // The page's own drawer loads its pages over the web page.
        tapDrawerEntry(page, "Order finder");
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.llContainer) instanceof OrderFinderFragment);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
