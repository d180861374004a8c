/*
 * Drives the order detail, reject and change-items screens from the order board's cards after
 * logging in, and checks each change both on screen and on the server. openDetail logs in once per
 * test, keeps the board in mBoard, and scrolls the board's lists until the order's card is shown;
 * later detail pages in the same test come from that board through openDetailFromBoard. Server
 * state is read back through serverOrder, which goes through the app's own today-list call, so
 * assertions cover what the server stored rather than what a screen shows. Results between screens
 * are passed on with relayResult, in the order the screens would return them.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.binding;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.databinding.ActivityMenuListBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardDetailBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardModifyBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardRejectBinding;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCustomDiscountBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderContentBinding;
import com.cydelix.idelivery.store.databinding.ItemMenuListItemBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.menu.menu.MenuListActivity;
import com.cydelix.idelivery.store.menu.option.MenuOptionActivity;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.modify.OrderBoardModifyActivity;
import com.cydelix.idelivery.store.orderboard.reject.OrderBoardRejectActivity;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Order detail, reject and change items, each opened from the order board's card
 * after logging in, against the replacement server; the server's state is read back through the
 * app's own order list call.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * JUnit builds a new test object per method, so each test gets its own Server instance from
     * this rule.
     */
    @Rule
    public final AppDriver.Server mServer = new AppDriver.Server();
    /**
     * Set only by openDetail; openDetailFromBoard and serverOrder read it, so every test calls
     * openDetail before either.
     */
    private Activity mBoard;

    /** The detail shows the items and rewards; accepting moves the order on (take-order print reached). */
    @Test
    public void detailShowsItemsAndRewardsAndAcceptingMovesTheOrderOn() {
        // S11-0001 is a waiting order with two item lines, a note and a reward.
        OrderBoardDetailActivity detail = openDetail("S11-0001");
        ActivityOrderBoardDetailBinding binding = binding(detail);
        // The items load after the page opens, so the rows are read only once both are there.
        waitFor("the order's items", () -> rows(binding.layoutOrderContent.recyclerView).size() == 2);
        List<OrderMenuData> rows = rows(binding.layoutOrderContent.recyclerView);
        assertEquals("Black Tea", rows.get(0).getItemName());
        assertEquals(2, rows.get(0).getQty());
        assertEquals("French Fries", rows.get(1).getItemName());
        // The note is found as shown text ending with it, so a label in front of it still matches.
        assertTrue(has(binding.layoutOrderContent.recyclerView, "No straws"));
        assertEquals(View.VISIBLE, binding.layoutOrderReward.cardView.getVisibility());
        assertTrue(has(binding.layoutOrderReward.recyclerView, "Free Cookie"));
        // The add-item row stays hidden on the detail page; the change-items test below uses it on
        // the modify page.
        assertEquals(View.GONE, binding.layoutOrderContent.layoutOrderContentAdd.getRoot().getVisibility());

        // No printer is set up: the take-order print is reached and sends nothing.
        binding.llSubmit.performClick();
        waitFor("the accepted order back", () -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        // After accepting, the server holds status 2 and take status 2 and has given the order a
        // call number.
        OrderData order = serverOrder("S11-0001");
        assertEquals(2, order.getStatus());
        assertEquals(2, order.getTakeStatus());
        assertFalse("a call number is given", order.getCallNo() == null || order.getCallNo().isEmpty());
        // The detail page's result carries the updated order under KEY_DATA, which is what the
        // board reads back.
        OrderData result = (OrderData) shadowOf(detail).getResultIntent().getSerializableExtra("KEY_DATA");
        assertEquals(2, result.getStatus());
        // The submit button's label follows the new status through getSubmitBtnText.
        assertEquals(result.getSubmitBtnText(detail), ((TextView) binding.llSubmit.getChildAt(0)).getText().toString());
    }

    /** Rule: a preorder is only taken (it stays waiting); once taken it cannot move on before its day. */
    @Test
    public void preorderIsTakenOnlyAndThenRefusedBeforeItsDay() {
        // S11-0002 is a preorder; its first submit only takes it.
        OrderBoardDetailActivity detail = openDetail("S11-0002");
        ActivityOrderBoardDetailBinding binding = binding(detail);
        binding.llSubmit.performClick();
        waitFor("the taken preorder", () -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        OrderData order = serverOrder("S11-0002");
        // Taking a preorder sets the take status to 2 but leaves status at 1 and gives no call
        // number.
        assertEquals(1, order.getStatus());
        assertEquals(2, order.getTakeStatus());
        assertTrue("no call number for a preorder", order.getCallNo() == null || order.getCallNo().isEmpty());

        // A second submit shows a refusal dialog instead of moving the order on.
        binding.llSubmit.performClick();
        pump(300);
        MaterialDialog refusal = AppDriver.dialogOf(MaterialDialog.class);
        assertEquals(detail.getString(R.string.dialog_order_detail_can_not_accept, 1), refusal.getContentView().getText().toString());
        // The refusal sends nothing: the server still holds status 1.
        assertEquals(1, serverOrder("S11-0002").getStatus());
    }

    /** Rule: the menu offers each action only where the order and role allow it; a finished order has no button. */
    @Test
    public void menuShowsOnlyTheActionsTheOrderAllows() {
        // A fresh waiting order offers reject, modify and custom discount.
        Menu open = menuOf(openDetail("S11-0001"));
        assertTrue(open.findItem(R.id.action_reject).isVisible() && open.findItem(R.id.action_modify).isVisible()
                && open.findItem(R.id.action_custom_discount).isVisible());
        // The invoice action stays hidden because invoicing is off.
        assertFalse("invoicing is off", open.findItem(R.id.action_invoice).isVisible());

        // Later details come from the board already logged in by openDetail, so no second login
        // happens.
        OrderBoardDetailActivity discounted = openDetailFromBoard("S11-0003");
        Menu menu = menuOf(discounted);
        // S11-0003 carries a custom discount and S11-0004 a campaign; both hide modify while
        // reject stays offered.
        assertFalse("an order with a custom discount keeps its items", menu.findItem(R.id.action_modify).isVisible());
        assertTrue(menu.findItem(R.id.action_reject).isVisible());
        assertFalse("an order with a campaign keeps its items", menuOf(openDetailFromBoard("S11-0004")).findItem(R.id.action_modify).isVisible());

        // S11-0007 is finished: every action is hidden and llSubmit is GONE.
        OrderBoardDetailActivity done = openDetailFromBoard("S11-0007");
        menu = menuOf(done);
        assertFalse(menu.findItem(R.id.action_reject).isVisible() || menu.findItem(R.id.action_modify).isVisible()
                || menu.findItem(R.id.action_custom_discount).isVisible());
        assertEquals(View.GONE, ((ActivityOrderBoardDetailBinding) binding(done)).llSubmit.getVisibility());
    }

    /** The custom discount from the detail's menu is saved on the server and shown under the items. */
    @Test
    public void customDiscountIsSavedOnTheServer() {
        OrderBoardDetailActivity detail = openDetail("S11-0001");
        // The total is read before the discount so the new total can be checked against it; a
        // total of 150, for one, must become 130.
        int total = serverOrder("S11-0001").getTotalPrice();
        shadowOf(detail).clickMenuItem(R.id.action_custom_discount);
        pump(300);
        // The discount dialog is taken as the detail's first fragment.
        DialogOnsiteOrderCustomDiscountBinding dialog = DataBindingUtil.getBinding(detail.getSupportFragmentManager().getFragments().get(0).getView());
        // With rbTypeValue chosen, the 20 typed is stored as customDiscount 20 and lowers the
        // total by exactly 20.
        dialog.rbTypeValue.performClick();
        dialog.etValue.setText("20");
        dialog.btnSave.performClick();
        waitFor("the discounted order", () -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        OrderData order = serverOrder("S11-0001");
        assertEquals(20, order.getCustomDiscount());
        assertEquals(total - 20, order.getTotalPrice());
        // The discount shows as an item-list row whose text ends with -$20.
        assertTrue(has(((ActivityOrderBoardDetailBinding) binding(detail)).layoutOrderContent.recyclerView, "-$20"));
    }

    /** A preset reason and a typed one each cancel the order on the server. */
    @Test
    public void rejectWithPresetAndTypedReasonCancelsTheOrder() {
        OrderBoardDetailActivity detail = openDetail("S11-0001");
        OrderBoardRejectActivity reject = openReject(detail);
        ActivityOrderBoardRejectBinding binding = binding(reject);
        // The preset reasons are tapped by their text; picking the preset reason gives id 2.
        clickText(binding.llReasons, "Too busy");
        assertEquals("2", reject.getSelectReasonId());
        submit(binding);
        waitFor("the rejected order", reject::isFinishing);
        OrderData order = serverOrder("S11-0001");
        // A rejected order is stored with status 6 and take status 3, together with the reason
        // text.
        assertEquals(6, order.getStatus());
        assertEquals(3, order.getTakeStatus());
        assertEquals("Too busy", order.getCancelReason());
        // Once the reject page's result is relayed, the detail finishes and returns the cancelled
        // order to the board.
        AppDriver.relayResult(detail, reject);
        assertTrue("the detail returns the cancelled order", detail.isFinishing());
        assertEquals(6, ((OrderData) shadowOf(detail).getResultIntent().getSerializableExtra("KEY_DATA")).getStatus());

        // The second rejection uses another order from the same board, with a typed reason.
        reject = openReject(openDetailFromBoard("S11-0005"));
        binding = binding(reject);
        // The input button switches the page from the preset list to the text field.
        clickText(binding.getRoot(), reject.getString(R.string.order_reject_btn_input));
        binding.etReason.setText("Customer called to cancel");
        submit(binding);
        waitFor("the rejected order", reject::isFinishing);
        assertEquals("Customer called to cancel", serverOrder("S11-0005").getCancelReason());
        assertEquals(6, serverOrder("S11-0005").getStatus());
    }

    /** Rule: an empty typed reason, or no picked reason, is refused and nothing is sent. */
    @Test
    public void rejectWithoutReasonIsRefused() {
        OrderBoardRejectActivity reject = openReject(openDetail("S11-0001"));
        ActivityOrderBoardRejectBinding binding = binding(reject);
        // Submitting with nothing picked only shows the select toast.
        submit(binding);
        assertEquals(reject.getString(R.string.order_reject_select_subtitle), ShadowToast.getTextOfLatestToast());
        clickText(binding.getRoot(), reject.getString(R.string.order_reject_btn_input));
        // Choosing typed input hides the preset list.
        assertEquals(View.GONE, binding.llReasons.getVisibility());
        // A reason of spaces counts as empty, so the input toast is shown and the page stays open.
        binding.etReason.setText("   ");
        submit(binding);
        assertEquals(reject.getString(R.string.order_reject_input_subtitle), ShadowToast.getTextOfLatestToast());
        assertFalse(reject.isFinishing());
        // Nothing was sent: the server still holds status 1.
        assertEquals(1, serverOrder("S11-0001").getStatus());
    }

    /** A changed quantity and a menu item added with its options are saved on the server. */
    @Test
    public void changedQuantityAndAddedItemWithOptionsAreSaved() {
        OrderBoardDetailActivity detail = openDetail("S11-0001");
        // The items must be loaded before modify is opened.
        waitFor("the order's items", () -> rows(((ActivityOrderBoardDetailBinding) binding(detail)).layoutOrderContent.recyclerView).size() == 2);
        shadowOf(detail).clickMenuItem(R.id.action_modify);
        OrderBoardModifyActivity modify = nextOf(OrderBoardModifyActivity.class);
        ActivityOrderBoardModifyBinding binding = binding(modify);
        RecyclerView list = binding.layoutOrderContent.recyclerView;
        // French Fries goes from 1 to 2 and Black Tea from 2 to 0 after two minus taps.
        row(list, "French Fries").ivPlus.performClick();
        row(list, "Black Tea").ivMinus.performClick();
        row(list, "Black Tea").ivMinus.performClick();

        // The add row opens the menu list; the item tapped there leads on to its options page.
        binding.layoutOrderContent.layoutOrderContentAdd.getRoot().performClick();
        MenuListActivity menu = nextOf(MenuListActivity.class);
        // menuItem gives null until the menu's rows exist, so the wait ends when the item is
        // shown.
        waitFor("the menu", () -> menuItem(menu, "Green Tea $35") != null);
        AppDriver.tap(menuItem(menu, "Green Tea $35"));
        MenuOptionActivity option = nextOf(MenuOptionActivity.class);
        // L and No ice are picked by their shown text; the saved price is then 45 rather than the
        // listed 35, so the options are counted into the item price.
        clickText(option.getWindow().getDecorView(), "L");
        clickText(option.getWindow().getDecorView(), "No ice");
        clickText(option.getWindow().getDecorView(), option.getString(R.string.order_option_add_to_order_paper));
        // Results are relayed inside out, options to menu and then menu to modify, so the new line
        // reaches the modify list.
        AppDriver.relayResult(menu, option);
        AppDriver.relayResult(modify, menu);
        // The list holds 3 rows: Black Tea at 0, French Fries and the added Green Tea.
        assertEquals(3, rows(list).size());

        binding.tvSubmit.performClick();
        waitFor("the saved items", modify::isFinishing);
        // On the server the line emptied to 0 is dropped, leaving French Fries and the added item
        // 102.
        List<OrderMenuData> items = serverOrder("S11-0001").getDetails();
        assertEquals("the emptied line is dropped", 2, items.size());
        assertEquals("French Fries", items.get(0).getItemName());
        assertEquals(2, items.get(0).getQty());
        assertEquals(102, items.get(1).getItemId());
        assertEquals(45, items.get(1).getItemPrice());
        assertTrue(items.get(1).getOptionsText(), items.get(1).getOptionsText().contains("No ice"));

        // The modify page's result makes the detail reload its items, which then show the new item
        // 102 as the second row.
        AppDriver.relayResult(detail, modify);
        waitFor("the detail's new items", () -> rows(((ActivityOrderBoardDetailBinding) binding(detail)).layoutOrderContent.recyclerView).size() == 2
                && rows(((ActivityOrderBoardDetailBinding) binding(detail)).layoutOrderContent.recyclerView).get(1).getItemId() == 102);
    }

    //================================ Helpers ================================//

    private OrderBoardDetailActivity openDetail(String serial) {
        // Logs in with the default account and keeps the board for the rest of the test.
        mBoard = AppDriver.login();
        return openDetailFromBoard(serial);
    }

    /** Taps the order's card on the board's shown tab (All lists every order). */
    private OrderBoardDetailActivity openDetailFromBoard(String serial) {
        // A one-element array holds the scroll round because the lambda cannot change a local
        // variable; each failed look scrolls the lists one row further.
        int[] scrolled = {0};
        waitFor("the card of " + serial, () -> {
            if (card(mBoard.getWindow().getDecorView(), serial) != null) {
                return true;
            }
            scroll(mBoard.getWindow().getDecorView(), scrolled[0]++);
            return false;
        });
        // The card is looked up again because the lambda's find is not kept.
        card(mBoard.getWindow().getDecorView(), serial).performClick();
        OrderBoardDetailActivity detail = nextOf(OrderBoardDetailActivity.class);
        pump(300);
        return detail;
    }

    private static OrderBoardRejectActivity openReject(OrderBoardDetailActivity detail) {
        // The reject action opens the reject page as a new activity.
        shadowOf(detail).clickMenuItem(R.id.action_reject);
        return nextOf(OrderBoardRejectActivity.class);
    }

    /**
     * The submit button is tapped by its text, then the page's action is given time to run.
     */
    private static void submit(ActivityOrderBoardRejectBinding binding) {
        clickText(binding.getRoot(), binding.getRoot().getContext().getString(R.string.order_reject_submit));
        pump(200);
    }

    /**
     * invalidateOptionsMenu rebuilds the menu, and pump lets that happen before the toolbar's menu
     * items are read.
     */
    private static Menu menuOf(OrderBoardDetailActivity detail) {
        detail.invalidateOptionsMenu();
        pump(100);
        return ((ActivityOrderBoardDetailBinding) binding(detail)).appbar.toolbar.toolbar.getMenu();
    }

    /** Reads the order back from the server through the app's own today-list call. */
    private OrderData serverOrder(String serial) {
        // Fails with the serial named when the server's list does not hold it.
        for (OrderData order : AppDriver.todaysOrders(mBoard)) {
            if (order.getSerialNumber().equals(serial)) {
                return order;
            }
        }
        throw new AssertionError("the server has no " + serial);
    }

    /**
     * Only children bound to ItemLayoutOrderContentBinding count as rows, so other rows in the
     * same list are skipped.
     */
    private static List<OrderMenuData> rows(RecyclerView list) {
        List<OrderMenuData> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b instanceof ItemLayoutOrderContentBinding) {
                rows.add(((ItemLayoutOrderContentBinding) b).getModel());
            }
        }
        return rows;
    }

    /**
     * Finds the item line by its name and fails if none is shown.
     */
    private static ItemLayoutOrderContentBinding row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b instanceof ItemLayoutOrderContentBinding && name.equals(((ItemLayoutOrderContentBinding) b).getModel().getItemName())) {
                return (ItemLayoutOrderContentBinding) b;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Gives null while the list is missing or empty; otherwise gives the title's text view itself,
     * so the tap lands on it.
     */
    private static View menuItem(Activity menu, String title) {
        RecyclerView list = ((ActivityMenuListBinding) binding(menu)).recyclerView;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemMenuListItemBinding && has(list.getChildAt(i), title)) {
                return find(list.getChildAt(i), title);
            }
        }
        return null;
    }

    /** The shown board card of the order, or null. */
    private static View card(View root, String serial) {
        // A card must sit in a shown RecyclerView, so cards on tabs out of sight are ignored.
        return AppDriver.find(root, View.class, v -> v.getParent() instanceof RecyclerView && ((View) v.getParent()).isShown()
                && DataBindingUtil.getBinding(v) instanceof ItemOrderBoardBinding
                && serial.equals(((ItemOrderBoardBinding) DataBindingUtil.getBinding(v)).getModel().getSerialNumber()));
    }

    /** Scrolls every list on screen to the given row (round), as a user looks down the board. */
    private static void scroll(View root, int row) {
        // The modulo wraps the position: with 4 items, round 5 scrolls to row 1; Math.max keeps an
        // empty adapter from dividing by 0.
        for (RecyclerView list : AppDriver.views(root, RecyclerView.class, l -> l.getAdapter() != null)) {
            list.scrollToPosition(row % Math.max(1, list.getAdapter().getItemCount()));
        }
    }

    private static boolean has(View root, String text) {
        return find(root, text) != null;
    }

    /** The shown text view whose text is, or ends with, the given text. */
    private static View find(View root, String text) {
        // endsWith lets text with a leading label match.
        return AppDriver.find(root, TextView.class, v -> v.isShown() && v.getText().toString().endsWith(text));
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        // A missing text fails with its name before any tap is tried.
        assertTrue("no " + text + " shown", view != null);
        AppDriver.tap(view);
    }
}
