/*
 * Drives walk-in ordering the way a cashier would: log in, open the on-site page from the drawer,
 * add menu rows to the cart, apply campaign and custom discounts, then create the order and take
 * cash in the checkout dialog. Assertions read the page's view model, the invoice store in
 * InvoiceManager, the menu cache in OrderPreference and the second-screen presentations. The board
 * field is shared by the tests and the helpers. openWalkInPage logs in only while it is still
 * null, and customDiscount clicks menu items on it. The last two tests call MarketingUtility
 * directly on campaigns parsed from JSON with Gson.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.advance;
import static com.cydelix.idelivery.store.AppDriver.binding;
import static com.cydelix.idelivery.store.AppDriver.dialogOf;
import static com.cydelix.idelivery.store.AppDriver.find;
import static com.cydelix.idelivery.store.AppDriver.fragmentOf;
import static com.cydelix.idelivery.store.AppDriver.layout;
import static com.cydelix.idelivery.store.AppDriver.login;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.openDrawerPage;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.relayResult;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.presentation.BannerPresentation;
import com.cydelix.idelivery.store.app.presentation.OnsiteCheckoutPresentation;
import com.cydelix.idelivery.store.app.presentation.OnsiteOrderPresentation;
import com.cydelix.idelivery.store.databinding.ActivityMenuOptionBinding;
import com.cydelix.idelivery.store.databinding.ActivityOnsitePurchaseDetialBinding;
import com.cydelix.idelivery.store.databinding.ActivityPhotoViewBinding;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCheckoutBinding;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCustomDiscountBinding;
import com.cydelix.idelivery.store.databinding.FragmentInvoiceMainBinding;
import com.cydelix.idelivery.store.databinding.FragmentOnsiteOrderBinding;
import com.cydelix.idelivery.store.databinding.ItemOnsiteOrderContentBinding;
import com.cydelix.idelivery.store.databinding.ItemOnsiteOrderMenuListItemBinding;
import com.cydelix.idelivery.store.databinding.PresentationOnsiteOrderBinding;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceDateRange;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.option.MenuOptionActivity;
import com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderCustomDiscountDialog;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment;
import com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.marketing.utility.MarketingUtility;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSiteOrderCheckoutDialog;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSitePurchaseDetialActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.photoview.PhotoViewActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

/**
 * Walk-in ordering, the menu cache it reads, the purchase detail and cash checkout,
 * the customer's second screen and the menu photo, against the replacement
 * server, from the login on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnSiteOrderTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * JUnit creates a new instance for each test, so this starts null in every test until login or
     * openWalkInPage sets it.
     */
    private OrderBoardActivity board;

    @Test
    public void walkInOrderTakesItemsOptionsQuantitiesCampaignsAndDiscounts() {
        FragmentOnsiteOrderBinding page = openWalkInPage();
        OnSiteOrderViewModel cart = page.getViewModel();

        // A tap on the row adds the item with its default options.
        tapRow(page, "Beef Noodles");
        // The custom button opens the option page: hot, with a fried egg (+10).
        menuRow(page, "Chicken Rice").btnCustom.performClick();
        // The option screen opens as a separate activity, and its result has to be relayed back to
        // the board.
        MenuOptionActivity option = nextOf(MenuOptionActivity.class);
        pickOption(option, "Hot");
        pickOption(option, "Fried egg");
        ActivityMenuOptionBinding optionBinding = binding(option);
        optionBinding.llSubmit.performClick();
        // Relaying the option screen's result to the board is what puts the configured item into
        // the cart.
        relayResult(board, option);
        // The two lines are noodles at 150 and chicken rice with the egg at 130, which make 280;
        // the 150 follows from the plus step below.
        assertEquals(2, cart.mOderMenuList.size());
        assertEquals(280, cart.getTotalPrice());

        // + and - on a cart line change its quantity.
        ItemOnsiteOrderContentBinding noodles = cartRow(page, "Beef Noodles");
        noodles.ivPlus.performClick();
        // One more noodles adds 150: 280 + 150 = 430.
        assertEquals(430, cart.getTotalPrice());
        noodles.ivMinus.performClick();
        // Minus takes the noodles back to one, so there are two items in all.
        assertEquals(2, cart.getTotalCount());

        // "Next" applies the campaign the cart meets: 10% off 280 (at most 50).
        shadowOf(board).clickMenuItem(R.id.action_next);
        // The pump gives the menu action time to apply the campaign before the test reads it.
        pump(200);
        assertEquals("1001", cart.getCampaignSn());
        // The discount is 28, which is 10% of 280 and below the cap of 50.
        assertEquals(280 - 28, cart.getAmounts());

        // A custom discount by value, then by rate (8 = 80% paid), then none.
        customDiscount(binding -> {
            binding.rbTypeValue.setChecked(true);
            binding.etValue.setText("50");
        });
        // The value discount replaces the campaign rather than adding to it: 280 - 50 = 230.
        assertEquals(230, cart.getAmounts());
        customDiscount(binding -> {
            binding.rbTypeRate.setChecked(true);
            binding.etRate.setText("8");
        });
        // Rate 8 means 80% is paid, so 56 comes off 280.
        assertEquals(280 - 56, cart.getAmounts());
        assertEquals("折扣 8折", cart.mDiscountData.getDiscountText());
        // The rate type stays selected from the previous dialog, so only the rate field is
        // changed.
        customDiscount(binding -> binding.etRate.setText("2"));
        // Rate 2 means 20% of 280 is paid, which is 56.
        assertEquals(56, cart.getAmounts());
        assertEquals("折扣 2折", cart.mDiscountData.getDiscountText());
        customDiscount(binding -> binding.rbTypeNone.setChecked(true));
        // Choosing none leaves the full 280 to pay, with no campaign discount back in place.
        assertEquals(280, cart.getAmounts());
        assertFalse(cart.isSetAnyDiscount());
    }

    @Test
    public void purchaseDetailCreatesTheOrderAndCashCheckoutTakesThePayment() {
        board = login();
        // The store has a number pack for this period, added on the Invoices page.
        Fragment invoices = openDrawerPage(board, "invoice_setting");
        InvoiceDateRange period = new InvoiceDateRange();
        // A date range built from today's calendar gives the year and period month for the number
        // pack.
        period.setData(Calendar.getInstance());
        ((FragmentInvoiceMainBinding) DataBindingUtil.getBinding(invoices.getView())).getMainViewmodel()
                .onAddNewNumberPack(period.getPeroidYear(), period.getPeroidMonth(), "AB", "10000000", "10000499");
        // Numbers 10000000 through 10000499 make a pack of 500; waiting for that count confirms
        // the pack was stored.
        waitFor("the number pack", () -> InvoiceManager.ins().getTrackLeft() == 500);

        FragmentOnsiteOrderBinding page = openWalkInPage();
        tapRow(page, "Beef Noodles");
        tapRow(page, "Chicken Rice");
        shadowOf(board).clickMenuItem(R.id.action_next);
        // The first Next applies the campaign and the second opens the purchase detail screen.
        shadowOf(board).clickMenuItem(R.id.action_next);
        OnSitePurchaseDetialActivity detail = nextOf(OnSitePurchaseDetialActivity.class);
        ActivityOnsitePurchaseDetialBinding form = binding(detail);
        // The two items cost 270; less the 10% campaign discount of 27, that is 243.
        assertEquals("243", form.tvTotalPrice.getText().toString());
        form.etName.setText("Walk-in guest");
        form.etPhone.setText("0911000111");
        shadowOf(detail).clickMenuItem(R.id.action_submit);
        waitFor("the checkout", () -> dialogOf(OnSiteOrderCheckoutDialog.class) != null);

        // Cash: 1000 received for 243 (270 less 10%) gives 757 change.
        Dialog checkout = dialogOf(OnSiteOrderCheckoutDialog.class);
        // The dialog's binding is found on its ll_view root.
        DialogOnsiteOrderCheckoutBinding pay = DataBindingUtil.findBinding(checkout.findViewById(R.id.ll_view));
        // The keypad keys are clicked by their labels, entering 1000 as the cash received.
        for (String key : new String[]{"1", "0", "0", "0"}) {
            clickText(checkout.getWindow().getDecorView(), key);
        }
        // 1000 - 243 = 757.
        assertEquals(757, pay.getViewModel().mChange.get());

        // An invalid buyer tax id is refused; a valid one is taken.
        pay.tvBuyerIdentify.performClick();
        buyerId("12345678");
        assertEquals("統一編號格式錯誤", ShadowToast.getTextOfLatestToast());
        // The refused id leaves the displayed buyer id empty.
        assertEquals("", pay.getViewModel().displayBuyerIdentify.get());
        buyerId("24536806");
        assertEquals("24536806", pay.getViewModel().displayBuyerIdentify.get());

        // Checkout generates and stores the invoice; finish hands the created order back and
        // the cart empties.
        pay.layoutStep1.performClick();
        // The pump lets invoice generation finish before the finish button is pressed.
        pump(200);
        clickText(checkout.getWindow().getDecorView(), "完成");
        // The detail screen's result reaches the board, and the cart empties.
        relayResult(board, detail);
        assertTrue(page.getViewModel().mOderMenuList.isEmpty());
        OrderData created = (OrderData) shadowOf(detail).getResultIntent().getSerializableExtra("KEY_DATA");
        assertEquals(243, created.getTotalPrice());
        assertEquals(Constants.OrderTakeMethod.Takeout, created.getTakeMethodEnum());
        InvoiceData invoice = InvoiceManager.ins().findInvoiceDataByOrderid(created.getId());
        // This invoice gets the first number of the pack, with its AB track prefix.
        assertEquals("AB10000000", invoice.getInvoiceNo());
        assertEquals("24536806", invoice.getBuyerIdentifier());
        // One number is used: 500 - 1 = 499.
        assertEquals(499, InvoiceManager.ins().getTrackLeft());

        // The order board's data from the server holds the new order.
        OrderBordMainViewModel boardData = new OrderBordMainViewModel(board);
        boardData.startGetOrderListToday();
        waitFor("the new order on the board", () -> {
            // Orders are held as lists in a map, and the check passes if any list contains the new
            // serial.
            for (List<OrderData> orders : boardData.mHashMapOrderData.values()) {
                for (OrderData order : orders) {
                    if (order.getSerialNumber().equals(created.getSerialNumber())) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void menuCacheIsFilledFromTheServer() {
        board = login();
        // The cache is filled after login without blocking, so reads start only once this lookup
        // succeeds.
        waitFor("the menu options", () -> OrderPreference.ins().getOptions(203) != null);
        List<MenuData> menus = OrderPreference.ins().getMenuList();
        assertEquals("Drinks", menus.get(0).getCategoryName());
        assertEquals("Black Tea", menus.get(0).getItems().get(0).getTitle());
        assertEquals("Meals", menus.get(1).getCategoryName());
        assertEquals(2, OrderPreference.ins().getOptions(101).getBasePrice().size());
        assertEquals("Spice", OrderPreference.ins().getOptions(201).getOption().get(0).getUnitTitle());
    }

    @Test
    public void secondScreenShowsTheCartAndTheCheckout() {
        // An external display added before login lets the app show its presentations on it.
        ShadowDisplayManager.addDisplay("w1024dp-h768dp", Display.TYPE_EXTERNAL);
        board = login();
        // The banner is already showing on the second screen right after login.
        assertNotNull("the banner on the second screen", dialogOf(BannerPresentation.class));
        // This store takes payments without invoices.
        Fragment invoices = openDrawerPage(board, "invoice_setting");
        ((FragmentInvoiceMainBinding) DataBindingUtil.getBinding(invoices.getView())).swEnable.setChecked(false);
        FragmentOnsiteOrderBinding page = openWalkInPage();

        tapRow(page, "French Fries");
        // Two taps on the same item merge into one cart line of $100.
        tapRow(page, "French Fries");
        OnsiteOrderPresentation cartScreen = dialogOf(OnsiteOrderPresentation.class);
        assertNotNull("the cart on the second screen", cartScreen);
        PresentationOnsiteOrderBinding cart = DataBindingUtil.findBinding(((ViewGroup) cartScreen.findViewById(android.R.id.content)).getChildAt(0));
        // Pending bindings are run so the presentation's views show the current cart.
        cart.executePendingBindings();
        assertEquals(1, cart.rvSettle.getAdapter().getItemCount());
        assertEquals("$100", cart.tvFinishText.getText().toString());

        shadowOf(board).clickMenuItem(R.id.action_next);
        shadowOf(board).clickMenuItem(R.id.action_next);
        OnSitePurchaseDetialActivity detail = nextOf(OnSitePurchaseDetialActivity.class);
        shadowOf(detail).clickMenuItem(R.id.action_submit);
        waitFor("the checkout", () -> dialogOf(OnSiteOrderCheckoutDialog.class) != null);
        OnsiteCheckoutPresentation checkoutScreen = dialogOf(OnsiteCheckoutPresentation.class);
        assertNotNull("the checkout on the second screen", checkoutScreen);
        Dialog checkout = dialogOf(OnSiteOrderCheckoutDialog.class);
        // The keys enter 500 as the cash received.
        for (String key : new String[]{"5", "0", "0"}) {
            clickText(checkout.getWindow().getDecorView(), key);
        }
        pump(100);
        assertEquals("$100", checkoutScreen.displayTotalPrice.get());
        assertEquals("$500", checkoutScreen.displayReceipt.get());
        // 500 - 100 = 400 change, shown on the customer screen.
        assertEquals("$400", checkoutScreen.displayChanges.get());

        // Without invoicing the dialog takes the cash alone, and finishing hands the order back.
        DialogOnsiteOrderCheckoutBinding pay = DataBindingUtil.findBinding(checkout.findViewById(R.id.ll_view));
        // The invoice section is hidden while invoicing is off.
        assertEquals(View.GONE, pay.llInvoice1.getVisibility());
        pay.layoutStep1.performClick();
        pump(100);
        // Step 1 goes on to step 2 without an invoice, and the customer screen shows its finish
        // status.
        assertEquals(View.VISIBLE, pay.layoutStep2.getVisibility());
        assertEquals(View.VISIBLE, checkoutScreen.findViewById(R.id.tvStatusFinish).getVisibility());
        clickText(checkout.getWindow().getDecorView(), "完成");
        // Finishing the checkout also closes the checkout presentation.
        assertFalse(checkoutScreen.isShowing());
        relayResult(board, detail);
        assertTrue(page.getViewModel().mOderMenuList.isEmpty());
    }

    @Test
    public void menuPhotoOpensInThePhotoView() {
        FragmentOnsiteOrderBinding page = openWalkInPage();
        menuRow(page, "Lemon Juice").ivImage.performClick();
        PhotoViewActivity photo = nextOf(PhotoViewActivity.class);
        // The page passes the image url, built on the server's address, as KEY_URL.
        assertEquals(server.get().url() + "/img/103.png", photo.getIntent().getStringExtra("KEY_URL"));
        ActivityPhotoViewBinding view = binding(photo);
        // After a second, ivPhotoview has replaced ivPhoto.
        advance(1000);
        assertEquals(View.GONE, view.ivPhoto.getVisibility());
        assertEquals(View.VISIBLE, view.ivPhotoview.getVisibility());
        view.ivClose.performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void campaignRulesCheckPeriodConditionsTakeMethodAndStore() {
        // Seconds are used because the start_at and end_at values built below are compared in
        // these units.
        long now = System.currentTimeMillis() / 1000;
        // 30 off for 3 items, takeout only, store 11 only.
        MarketingData campaign = campaign("{store_id:11,store_name:'Main',condition:[{type:2,value:3}],offer:[{type:2,value:30}],"
                + "product_delivery:2,start_at:" + (now - 60) + ",end_at:" + (now + 60) + "}");
        Constants.OrderTakeMethod takeout = Constants.OrderTakeMethod.Takeout;
        // With 3 items, takeout and store 11, every rule is met.
        assertTrue(MarketingUtility.checkMatchAll(campaign, 100, 3, takeout, 11));
        // Each of the next three calls breaks one rule: only two items, dine-in, and store 12.
        assertFalse(MarketingUtility.checkMatchAll(campaign, 100, 2, takeout, 11));
        assertFalse(MarketingUtility.checkMatchAll(campaign, 100, 3, Constants.OrderTakeMethod.Dinein, 11));
        assertFalse(MarketingUtility.checkMatchAll(campaign, 100, 3, takeout, 12));
        // An empty description means nothing is missing.
        assertEquals("", MarketingUtility.getMarketingDesc(AppDriver.app(), campaign, 100, 3, takeout, 11));
        // When three rules fail, the description joins one part per rule with slashes, in this
        // order: store, the item shortfall (one short of three), then take method.
        assertEquals("限 Main 使用/（還差 1 份）/限外帶使用",
                MarketingUtility.getMarketingDesc(AppDriver.app(), campaign, 100, 2, Constants.OrderTakeMethod.Delivery, 12));

        // A price condition and any take method; the period is checked on both ends.
        MarketingData ended = campaign("{condition:[{type:1,value:200}],offer:[{type:2,value:30}],start_at:" + (now - 120) + ",end_at:" + (now - 60) + "}");
        // 300 clears the 200 price condition, so the ended period alone is enough to reject it.
        assertFalse(MarketingUtility.checkMatchAll(ended, 300, 1, Constants.OrderTakeMethod.Delivery, 12));
        // 150 is $50 short of 200, and the end time has passed.
        assertEquals("（還差 $50）/活動已結束", MarketingUtility.getMarketingDesc(AppDriver.app(), ended, 150, 1, takeout, 11));
        MarketingData coming = campaign("{condition:[],offer:[{type:2,value:30}],start_at:" + (now + 60) + ",end_at:" + (now + 120) + "}");
        // An empty condition list adds no shortfall part, leaving only the not-started part.
        assertEquals("活動尚未開始", MarketingUtility.getMarketingDesc(AppDriver.app(), coming, 150, 1, takeout, 11));
    }

    @Test
    public void campaignDiscountsTakePercentWithItsCapPriceAndFreeItems() {
        MarketingData percent = campaign("{condition:[],offer:[{type:1,value:90}],offer_max_value:50}");
        // Offer type 1 with value 90 means 90% is paid, so 10% of 270 comes off: 27.
        assertEquals(27, MarketingUtility.getMarketingSingleDiscountValue(percent, 270, new ArrayList<>(Arrays.asList(150, 120))));
        // 10% of 900 would be 90, but offer_max_value caps it at 50.
        assertEquals(50, MarketingUtility.getMarketingSingleDiscountValue(percent, 900, new ArrayList<>(Arrays.asList(900))));
        MarketingData price = campaign("{condition:[],offer:[{type:2,value:30}]}");
        // Type 2 takes its value off as a fixed 30.
        assertEquals(30, MarketingUtility.getMarketingSingleDiscountValue(price, 270, new ArrayList<>(Arrays.asList(150, 120))));
        // Free items are the cheapest ones.
        MarketingData free = campaign("{condition:[],offer:[{type:3,value:2}]}");
        // Type 3 with value 2 frees the two cheapest prices, 40 and 50, for 90 in all.
        assertEquals(90, MarketingUtility.getMarketingSingleDiscountValue(free, 290, new ArrayList<>(Arrays.asList(150, 50, 40, 50))));
    }

    // ---- the app as a user drives it ----

    private FragmentOnsiteOrderBinding openWalkInPage() {
        // Logs in only when the test has not done so already.
        if (board == null) {
            board = login();
        }
        // The page needs the menu cache, which loads after login; this lookup turning non-null
        // marks the cache as ready.
        waitFor("the menu cache", () -> OrderPreference.ins().getOptions(203) != null);
        Fragment page = openDrawerPage(board, "on_site_order");
        assertTrue(page instanceof OnSiteOrderFragment);
        // Waiting for the take-meal buttons means the page has finished setting up before the test
        // uses it.
        waitFor("the take-meal methods", () -> ((FragmentOnsiteOrderBinding) DataBindingUtil.getBinding(page.getView())).llTakeMealMethod1.getChildCount() > 0);
        return DataBindingUtil.getBinding(page.getView());
    }

    private static MarketingData campaign(String json) {
        // Gson parses leniently here, which accepts the unquoted names and single-quoted strings
        // in the campaign JSON.
        return new Gson().fromJson(json, MarketingData.class);
    }

    private void tapRow(FragmentOnsiteOrderBinding page, String title) {
        ((ViewGroup) menuRow(page, title).getRoot()).getChildAt(0).performClick();
    }

    private static void buyerId(String id) {
        // Works on whatever MaterialDialog dialogOf finds, which here is the buyer id input opened
        // by the tap just before.
        MaterialDialog input = dialogOf(MaterialDialog.class);
        input.getInputEditText().setText(id);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        pump(100);
    }

    private static void clickText(View root, String text) {
        // Requiring a click listener skips plain labels that show the same text as a key.
        find(root, TextView.class, v -> text.contentEquals(v.getText()) && v.hasOnClickListeners()).performClick();
    }

    private ItemOnsiteOrderMenuListItemBinding menuRow(FragmentOnsiteOrderBinding page, String title) {
        RecyclerView list = page.rvMenu;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // RecyclerView binds only rows in view, so each position is scrolled to and laid out
            // before its holder is looked up; a null holder or a row of another binding type is
            // passed over.
            list.scrollToPosition(position);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            ViewDataBinding row = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
            if (row instanceof ItemOnsiteOrderMenuListItemBinding && title.equals(((ItemOnsiteOrderMenuListItemBinding) row).getModel().getTitle())) {
                return (ItemOnsiteOrderMenuListItemBinding) row;
            }
        }
        // Failing with an AssertionError names the missing row in the test report.
        throw new AssertionError("no menu row " + title);
    }

    private ItemOnsiteOrderContentBinding cartRow(FragmentOnsiteOrderBinding page, String name) {
        RecyclerView list = page.rvSettle;
        // Only the attached children are searched after one layout, so a cart line scrolled out of
        // view is not found.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemOnsiteOrderContentBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null && name.equals(((OrderMenuData) row.getModel()).getItemName())) {
                return row;
            }
        }
        throw new AssertionError("no cart row " + name);
    }

    private static void pickOption(Activity option, String title) {
        // Searches the option screen's views for the option item whose data title matches, then
        // clicks that item's first child.
        OrderOptionItemView item = find(option.getWindow().getDecorView(), OrderOptionItemView.class, v -> title.equals(v.getData().getTitle()));
        ((ViewGroup) item).getChildAt(0).performClick();
    }

    private void customDiscount(Consumer<DialogOnsiteOrderCustomDiscountBinding> fill) {
        // The discount dialog is a fragment on the board, opened from the board's options menu.
        shadowOf(board).clickMenuItem(R.id.action_custom_discount);
        // The pump lets the dialog fragment attach before it is looked up.
        pump(200);
        OnSiteOrderCustomDiscountDialog dialog = fragmentOf(board, OnSiteOrderCustomDiscountDialog.class);
        assertNotNull("the custom discount dialog", dialog);
        DialogOnsiteOrderCustomDiscountBinding binding = DataBindingUtil.getBinding(dialog.getView());
        fill.accept(binding);
        binding.btnSave.performClick();
        // A second pump lets the save reach the cart's view model before the caller reads the
        // amounts.
        pump(200);
    }
}
