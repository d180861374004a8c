package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.advance;
import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderFragment;
import com.cydelix.idelivery.store.webview.WebViewActivity;
import com.damai.lib.webview.WebviewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A drawer entry of type webview opens its page in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theDrawersWebEntryOpensItsPage() {
        OrderBoardActivity board = AppDriver.login();
        // The drawer lists the config the app held when the board opened; once the server's
        // config is in, the logo in the drawer opens the board again with its entries.
        waitFor("the server's config", () -> ((MainApplication) app()).getFunctionDataByFuntionType(Constants.FunctionType.Webview) != null);
        board.findViewById(R.id.iv_logo).performClick();
        advance(1000);
        AppDriver.openDrawerPage(nextOf(OrderBoardActivity.class), "webview");

        WebViewActivity page = nextOf(WebViewActivity.class);
        WebviewFragment fragment = (WebviewFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        WebView web = fragment.getWebView();
        assertEquals(server.get().url() + "/web/help.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Help", page.getSupportActionBar().getTitle().toString());

        // The page's load events drive the progress bar; back with no web history leaves the page.
        View progress = page.findViewById(R.id.progressBar);
        shadowOf(web).getWebViewClient().onPageStarted(web, server.get().url() + "/web/help.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, server.get().url() + "/web/help.html");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Help", page.getSupportActionBar().getTitle().toString());
        // The page's own drawer loads its pages over the web page.
        assertTrue(AppDriver.openDrawerPage(page, "order_finder") instanceof OrderFinderFragment);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
