/*
 * Maps layout resource ids and root-view tags to data-binding classes for the app's layouts, and
 * maps binding ids to property names. The single-view getDataBinder switches on the layout id,
 * then compares the root view's tag string to pick the exact binding class. Three layouts have
 * both a "layout/" and a "layout-land/" tag, and each tag yields a different implementation class.
 * getLayoutId goes the other way, from a tag string to its layout id, and folds both orientation
 * tags of a layout into one id. convertBrIdToString is a bounds-checked index into a fixed name
 * array held in a nested class; the mapper has no instance fields, so its methods need no call
 * order.
 */
package android.databinding;

import com.cydelix.idelivery.store.databinding.ActivityAppUpgradeBinding;
import com.cydelix.idelivery.store.databinding.ActivityInitPasswordBinding;
import com.cydelix.idelivery.store.databinding.ActivityInvoiceListBinding;
import com.cydelix.idelivery.store.databinding.ActivityLoginBindingImpl;
import com.cydelix.idelivery.store.databinding.ActivityLoginBindingLandImpl;
import com.cydelix.idelivery.store.databinding.ActivityLogoBinding;
import com.cydelix.idelivery.store.databinding.ActivityMenuListBinding;
import com.cydelix.idelivery.store.databinding.ActivityMenuOptionBinding;
import com.cydelix.idelivery.store.databinding.ActivityOnsitePurchaseDetialBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardDetailBindingImpl;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardDetailBindingLandImpl;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardModifyBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardRejectBinding;
import com.cydelix.idelivery.store.databinding.ActivityPhotoViewBinding;
import com.cydelix.idelivery.store.databinding.ActivityWebviewBinding;
import com.cydelix.idelivery.store.databinding.AppbarBinding;
import com.cydelix.idelivery.store.databinding.AppbarNoshadowBinding;
import com.cydelix.idelivery.store.databinding.AppbarScrollBinding;
import com.cydelix.idelivery.store.databinding.AppbarTablayoutBinding;
import com.cydelix.idelivery.store.databinding.DialogAddInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.databinding.DialogForceBillingdayBinding;
import com.cydelix.idelivery.store.databinding.DialogInvoiceDetialBinding;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCheckoutBinding;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCustomDiscountBinding;
import com.cydelix.idelivery.store.databinding.FragmentInvoiceMainBinding;
import com.cydelix.idelivery.store.databinding.FragmentOnsiteOrderBindingImpl;
import com.cydelix.idelivery.store.databinding.FragmentOnsiteOrderBindingLandImpl;
import com.cydelix.idelivery.store.databinding.FragmentOrderBoardMainBinding;
import com.cydelix.idelivery.store.databinding.FragmentOrderBoardTabPageBinding;
import com.cydelix.idelivery.store.databinding.FragmentOrderFinderBinding;
import com.cydelix.idelivery.store.databinding.FragmentSettingBinding;
import com.cydelix.idelivery.store.databinding.FragmentSettleAccountsBinding;
import com.cydelix.idelivery.store.databinding.FragmentWebviewBinding;
import com.cydelix.idelivery.store.databinding.ItemInvoiceDetialMenuBinding;
import com.cydelix.idelivery.store.databinding.ItemInvoiceListBinding;
import com.cydelix.idelivery.store.databinding.ItemInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderContentAddBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderContentBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderContentFooterMarketingBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderContentFooterRemarkBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderRewardBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutUsbdeviceBinding;
import com.cydelix.idelivery.store.databinding.ItemMenuListItemBinding;
import com.cydelix.idelivery.store.databinding.ItemMenuListSectionBinding;
import com.cydelix.idelivery.store.databinding.ItemOnsiteOrderContentBinding;
import com.cydelix.idelivery.store.databinding.ItemOnsiteOrderMenuListItemBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardRejectBinding;
import com.cydelix.idelivery.store.databinding.ItemSettingPrintBinding;
import com.cydelix.idelivery.store.databinding.ItemSettingPrintControlBinding;
import com.cydelix.idelivery.store.databinding.LayoutCampaignItemBinding;
import com.cydelix.idelivery.store.databinding.LayoutOnsitePurchaseTakeMealMethodBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderBoardBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderContentBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderFinderConditionBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionBasePriceItemBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionBasePriceSectionBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionItemBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionSectionBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderRewardBinding;
import com.cydelix.idelivery.store.databinding.LayoutPrinterSettingOrderBinding;
import com.cydelix.idelivery.store.databinding.LayoutSlidemenuFunctionBinding;
import com.cydelix.idelivery.store.databinding.NavigationOrderBoarderFilterBinding;
import com.cydelix.idelivery.store.databinding.NevigationBinding;
import com.cydelix.idelivery.store.databinding.NevigationFilterBinding;
import com.cydelix.idelivery.store.databinding.PresentationOnsiteCheckoutBinding;
import com.cydelix.idelivery.store.databinding.PresentationOnsiteOrderBinding;
import com.cydelix.idelivery.store.databinding.ToolbarBinding;

/**
 * Overrides the data-binding library's DataBinderMapper lookups, and every answer comes from
 * switch statements or one static array, so results depend only on the arguments. The tags
 * accepted by the single-view getDataBinder and the tags listed in getLayoutId are the same set,
 * each tag mapping back to the id whose case accepts it. A layout added to one switch and not the
 * other would break that pairing: getLayoutId would return 0 for its tag, or getDataBinder would
 * return null for its id.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
    /**
     * Takes no arguments and sets nothing; with no fields in the class, every instance answers
     * every lookup identically.
     */
    public DataBinderMapperImpl() {
    }
    /**
     * Builds the binding for one inflated root view. layoutId selects the case, and within it the
     * view's tag must equal one of the literals that case lists; for R.layout.toolbar only
     * "layout/toolbar_0" succeeds. A matching tag constructs the binding from bindingComponent and
     * view. A null tag throws RuntimeException, and any other tag throws IllegalArgumentException
     * naming the layout and the received tag. A layoutId with no case returns null, which keeps an
     * unknown layout distinct from a view that does not match a known one.
     */
    @Override
    public  android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // The tag is read once before the switch and shared by every case. Each comparison is
        // literal.equals(tag) on an Object, so a tag that is not a String never matches and
        // reaches the IllegalArgumentException branch instead of failing with a
        // ClassCastException.
        final Object tag = view.getTag();
        // Every case ends by returning or throwing, so control never falls from one case into the
        // next even though no case has a break. Only an id that matches no label leaves the
        // switch. Case order carries no meaning, because a switch on int constants jumps straight
        // to the matching label.
        switch(layoutId) {
                case com.cydelix.idelivery.store.R.layout.dialog_add_invoice_number_pack:
                    // The null test comes before any string comparison so that a view with no tag
                    // fails with its own message. Without it, each equals call would just return
                    // false and the failure would be reported as an invalid tag with the text
                    // null.
                    if (tag == null) {
                        // A missing tag raises a plain RuntimeException, while a wrong tag raises
                        // IllegalArgumentException. A caller that catches only
                        // IllegalArgumentException will therefore still see the missing-tag case
                        // propagate.
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/dialog_add_invoice_number_pack_0".equals(tag)) {
                        // Each call constructs a fresh binding object; nothing is cached, so two
                        // calls with the same view and id build two separate bindings over that
                        // view.
                        return new DialogAddInvoiceNumberPackBinding(bindingComponent, view);
                    }
                    // Reached when a tag is present but differs from the expected literal, for
                    // example "layout-land/dialog_add_invoice_number_pack_0", since this layout
                    // has no landscape case. The message joins the tag by string concatenation,
                    // which uses the tag's toString.
                    throw new IllegalArgumentException("The tag for dialog_add_invoice_number_pack is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_campaign_item:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_campaign_item_0".equals(tag)) {
                        return new LayoutCampaignItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_campaign_item is invalid. Received: " + tag);
                // Layouts with one variant accept exactly one tag. The "_0" suffix is part of the
                // literal and must match character for character, so both "layout/toolbar" and
                // "layout/toolbar_1" end in the IllegalArgumentException below.
                case com.cydelix.idelivery.store.R.layout.toolbar:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_app_upgrade:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_app_upgrade_0".equals(tag)) {
                        return new ActivityAppUpgradeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_upgrade is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_init_password:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_init_password_0".equals(tag)) {
                        return new ActivityInitPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_init_password is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_invoice_list:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_invoice_list_0".equals(tag)) {
                        return new ActivityInvoiceListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
                // One of the layouts with two accepted tags. The default-folder tag builds
                // ActivityLoginBindingImpl and the "layout-land/" tag builds
                // ActivityLoginBindingLandImpl. Both are returned as ViewDataBinding, so the
                // caller gets the class that matches whichever folder the inflated view was tagged
                // from, without passing orientation itself.
                case com.cydelix.idelivery.store.R.layout.activity_login:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    // Tested only after the default tag fails. The two literals differ, so at most
                    // one test can succeed, and swapping the order of the two checks would not
                    // change which binding a given tag produces.
                    if ("layout-land/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingLandImpl(bindingComponent, view);
                    }
                    // Reached for any tag other than the two above, including a tag that belongs
                    // to another layout, such as "layout/activity_logo_0" passed together with the
                    // activity_login id.
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_logo:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_logo_0".equals(tag)) {
                        return new ActivityLogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_logo is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_menu_list:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_menu_list_0".equals(tag)) {
                        return new ActivityMenuListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu_list is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_menu_option:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_menu_option_0".equals(tag)) {
                        return new ActivityMenuOptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu_option is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_onsite_purchase_detial:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_onsite_purchase_detial_0".equals(tag)) {
                        return new ActivityOnsitePurchaseDetialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onsite_purchase_detial is invalid. Received: " + tag);
                // activity_order_board, fragment_order_board_main, item_order_board and
                // layout_order_board are separate ids here. A tag is accepted only under its own
                // id, so "layout/layout_order_board_0" passed with this id throws rather than
                // yielding LayoutOrderBoardBinding.
                case com.cydelix.idelivery.store.R.layout.activity_order_board:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_order_board_0".equals(tag)) {
                        return new ActivityOrderBoardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_board is invalid. Received: " + tag);
                // Here the landscape tag is tested before the default one, the reverse of
                // activity_login. Because the strings are distinct, either order gives the same
                // class for the same tag.
                case com.cydelix.idelivery.store.R.layout.activity_order_board_detail:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout-land/activity_order_board_detail_0".equals(tag)) {
                        return new ActivityOrderBoardDetailBindingLandImpl(bindingComponent, view);
                    }
                    // Default-folder fallback for this layout. A null tag never gets this far,
                    // because the check at the top of the case has already thrown.
                    if ("layout/activity_order_board_detail_0".equals(tag)) {
                        return new ActivityOrderBoardDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_board_detail is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_order_board_modify:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_order_board_modify_0".equals(tag)) {
                        return new ActivityOrderBoardModifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_board_modify is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_order_board_reject:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_order_board_reject_0".equals(tag)) {
                        return new ActivityOrderBoardRejectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_board_reject is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_photo_view:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_photo_view_0".equals(tag)) {
                        return new ActivityPhotoViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.activity_webview:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                // The appbar layouts are four distinct ids, each bound by its own class. A view
                // tagged "layout/appbar_0" but passed with the appbar_scroll id fails the equality
                // test and throws instead of producing an AppbarBinding.
                case com.cydelix.idelivery.store.R.layout.appbar:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/appbar_0".equals(tag)) {
                        return new AppbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.appbar_noshadow:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/appbar_noshadow_0".equals(tag)) {
                        return new AppbarNoshadowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_noshadow is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.appbar_scroll:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/appbar_scroll_0".equals(tag)) {
                        return new AppbarScrollBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_scroll is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.appbar_tablayout:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/appbar_tablayout_0".equals(tag)) {
                        return new AppbarTablayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_tablayout is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.dialog_force_billingday:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/dialog_force_billingday_0".equals(tag)) {
                        return new DialogForceBillingdayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_force_billingday is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.dialog_invoice_detial:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/dialog_invoice_detial_0".equals(tag)) {
                        return new DialogInvoiceDetialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_invoice_detial is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.dialog_onsite_order_checkout:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/dialog_onsite_order_checkout_0".equals(tag)) {
                        return new DialogOnsiteOrderCheckoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_onsite_order_checkout is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.dialog_onsite_order_custom_discount:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/dialog_onsite_order_custom_discount_0".equals(tag)) {
                        return new DialogOnsiteOrderCustomDiscountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_onsite_order_custom_discount is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_invoice_main:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_invoice_main_0".equals(tag)) {
                        return new FragmentInvoiceMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoice_main is invalid. Received: " + tag);
                // The third layout with a landscape variant, again tested landscape first. Which
                // of FragmentOnsiteOrderBindingLandImpl or FragmentOnsiteOrderBindingImpl comes
                // back depends only on the "layout-land/" or "layout/" prefix of the view's tag.
                case com.cydelix.idelivery.store.R.layout.fragment_onsite_order:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout-land/fragment_onsite_order_0".equals(tag)) {
                        return new FragmentOnsiteOrderBindingLandImpl(bindingComponent, view);
                    }
                    // Reached only when the tag is not the landscape literal. Any tag that is
                    // neither of the two falls through to the exception on the next line.
                    if ("layout/fragment_onsite_order_0".equals(tag)) {
                        return new FragmentOnsiteOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onsite_order is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_order_board_main:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_order_board_main_0".equals(tag)) {
                        return new FragmentOrderBoardMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_board_main is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_order_board_tab_page:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_order_board_tab_page_0".equals(tag)) {
                        return new FragmentOrderBoardTabPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_board_tab_page is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_order_finder:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_order_finder_0".equals(tag)) {
                        return new FragmentOrderFinderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_finder is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_setting:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_settle_accounts:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_settle_accounts_0".equals(tag)) {
                        return new FragmentSettleAccountsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settle_accounts is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.fragment_webview:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/fragment_webview_0".equals(tag)) {
                        return new FragmentWebviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_invoice_detial_menu:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_invoice_detial_menu_0".equals(tag)) {
                        return new ItemInvoiceDetialMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoice_detial_menu is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_invoice_list:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_invoice_list_0".equals(tag)) {
                        return new ItemInvoiceListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoice_list is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_invoice_number_pack:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_invoice_number_pack_0".equals(tag)) {
                        return new ItemInvoiceNumberPackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoice_number_pack is invalid. Received: " + tag);
                // The four order-content item layouts (base, add, footer marketing and footer
                // remark) are separate ids with separate binding classes. The test compares the
                // whole string, so the shared beginning "layout/item_layout_order_content" never
                // lets one layout's view stand in for another's.
                case com.cydelix.idelivery.store.R.layout.item_layout_order_content:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_order_content_0".equals(tag)) {
                        return new ItemLayoutOrderContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_order_content is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_layout_order_content_add:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_order_content_add_0".equals(tag)) {
                        return new ItemLayoutOrderContentAddBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_order_content_add is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_layout_order_content_footer_marketing:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_order_content_footer_marketing_0".equals(tag)) {
                        return new ItemLayoutOrderContentFooterMarketingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_order_content_footer_marketing is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_layout_order_content_footer_remark:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_order_content_footer_remark_0".equals(tag)) {
                        return new ItemLayoutOrderContentFooterRemarkBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_order_content_footer_remark is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_layout_order_reward:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_order_reward_0".equals(tag)) {
                        return new ItemLayoutOrderRewardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_order_reward is invalid. Received: " + tag);
                // As in every case, the tag is the only property of the view examined here. Its
                // class and children are not inspected at this point, so any view carrying the
                // right tag passes the check and is handed to the binding constructor.
                case com.cydelix.idelivery.store.R.layout.item_layout_usbdevice:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_layout_usbdevice_0".equals(tag)) {
                        return new ItemLayoutUsbdeviceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_usbdevice is invalid. Received: " + tag);
                // The menu-list item and section layouts map to different binding classes. A
                // caller binding both kinds of view must pass the id that matches each view's own
                // layout, or the tag test fails and throws.
                case com.cydelix.idelivery.store.R.layout.item_menu_list_item:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_menu_list_item_0".equals(tag)) {
                        return new ItemMenuListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_list_item is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_menu_list_section:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_menu_list_section_0".equals(tag)) {
                        return new ItemMenuListSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_list_section is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_onsite_order_content:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_onsite_order_content_0".equals(tag)) {
                        return new ItemOnsiteOrderContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onsite_order_content is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_onsite_order_menu_list_item:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_onsite_order_menu_list_item_0".equals(tag)) {
                        return new ItemOnsiteOrderMenuListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onsite_order_menu_list_item is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_order_board:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_order_board_0".equals(tag)) {
                        return new ItemOrderBoardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_board is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_order_board_reject:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_order_board_reject_0".equals(tag)) {
                        return new ItemOrderBoardRejectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_board_reject is invalid. Received: " + tag);
                // item_setting_print and item_setting_print_control share a name prefix, but
                // equals needs the full string. "layout/item_setting_print_0" passed with the
                // control id therefore throws IllegalArgumentException.
                case com.cydelix.idelivery.store.R.layout.item_setting_print:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_setting_print_0".equals(tag)) {
                        return new ItemSettingPrintBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_print is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.item_setting_print_control:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/item_setting_print_control_0".equals(tag)) {
                        return new ItemSettingPrintControlBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_print_control is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_onsite_purchase_take_meal_method:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_onsite_purchase_take_meal_method_0".equals(tag)) {
                        return new LayoutOnsitePurchaseTakeMealMethodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_onsite_purchase_take_meal_method is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_board:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_board_0".equals(tag)) {
                        return new LayoutOrderBoardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_board is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_content:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_content_0".equals(tag)) {
                        return new LayoutOrderContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_content is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_finder_condition:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_finder_condition_0".equals(tag)) {
                        return new LayoutOrderFinderConditionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_finder_condition is invalid. Received: " + tag);
                // The order-option layouts split into base-price item and section and plain item
                // and section, four ids in all. Each accepts only its own "_0" tag and builds its
                // own binding class.
                case com.cydelix.idelivery.store.R.layout.layout_order_option_base_price_item:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_option_base_price_item_0".equals(tag)) {
                        return new LayoutOrderOptionBasePriceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_option_base_price_item is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_option_base_price_section:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_option_base_price_section_0".equals(tag)) {
                        return new LayoutOrderOptionBasePriceSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_option_base_price_section is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_option_item:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_option_item_0".equals(tag)) {
                        return new LayoutOrderOptionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_option_item is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_option_section:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_option_section_0".equals(tag)) {
                        return new LayoutOrderOptionSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_option_section is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_order_reward:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_order_reward_0".equals(tag)) {
                        return new LayoutOrderRewardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_reward is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_printer_setting_order:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_printer_setting_order_0".equals(tag)) {
                        return new LayoutPrinterSettingOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_printer_setting_order is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.layout_slidemenu_function:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/layout_slidemenu_function_0".equals(tag)) {
                        return new LayoutSlidemenuFunctionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_slidemenu_function is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.navigation_order_boarder_filter:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/navigation_order_boarder_filter_0".equals(tag)) {
                        return new NavigationOrderBoarderFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_order_boarder_filter is invalid. Received: " + tag);
                // nevigation, nevigation_filter and navigation_order_boarder_filter are three
                // independent cases whose tags share no exact match, so each view is bound only
                // under its own id.
                case com.cydelix.idelivery.store.R.layout.nevigation:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/nevigation_0".equals(tag)) {
                        return new NevigationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nevigation is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.nevigation_filter:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/nevigation_filter_0".equals(tag)) {
                        return new NevigationFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nevigation_filter is invalid. Received: " + tag);
                case com.cydelix.idelivery.store.R.layout.presentation_onsite_checkout:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/presentation_onsite_checkout_0".equals(tag)) {
                        return new PresentationOnsiteCheckoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for presentation_onsite_checkout is invalid. Received: " + tag);
                // The last case, like every other one, throws on a null tag or a foreign tag and
                // returns a new binding only for its own literal.
                case com.cydelix.idelivery.store.R.layout.presentation_onsite_order:
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if ("layout/presentation_onsite_order_0".equals(tag)) {
                        return new PresentationOnsiteOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for presentation_onsite_order is invalid. Received: " + tag);
        }
        // Reached only when layoutId matches no case above, for example the id of a layout with no
        // entry in this switch. Returning null, rather than throwing, marks the layout as one this
        // method does not handle.
        return null;
    }

    /**
     * Multi-root lookup. It ignores bindingComponent, views and layoutId and returns null every
     * time, so none of the layouts above is bound from an array of root views through this method;
     * only the single-view overload constructs bindings.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Inverse of the tag test in getDataBinder: it turns a root tag string into the layout id it
     * belongs to. For example, "layout/toolbar_0" returns R.layout.toolbar, and passing that id to
     * getDataBinder with a view carrying the same tag builds a ToolbarBinding. Unknown and null
     * tags both yield 0, so the method never throws.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unrecognized tag, so the result alone cannot
        // tell the two apart. The early return is needed because a Java switch on a null String
        // throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A string switch matches by hashCode and then equals, so case order has no effect on the
        // result. The cases below follow neither alphabetical order nor the order used in
        // getDataBinder.
        switch(tag) {
            case "layout/layout_order_option_base_price_item_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_option_base_price_item;
            }
            case "layout/dialog_invoice_detial_0": {
                return com.cydelix.idelivery.store.R.layout.dialog_invoice_detial;
            }
            case "layout/item_layout_order_content_footer_remark_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_order_content_footer_remark;
            }
            case "layout/fragment_invoice_main_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_invoice_main;
            }
            case "layout/activity_invoice_list_0": {
                return com.cydelix.idelivery.store.R.layout.activity_invoice_list;
            }
            case "layout/item_invoice_detial_menu_0": {
                return com.cydelix.idelivery.store.R.layout.item_invoice_detial_menu;
            }
            case "layout/item_layout_order_reward_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_order_reward;
            }
            case "layout/layout_order_option_base_price_section_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_option_base_price_section;
            }
            case "layout/layout_order_reward_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_reward;
            }
            case "layout/layout_campaign_item_0": {
                return com.cydelix.idelivery.store.R.layout.layout_campaign_item;
            }
            case "layout/dialog_add_invoice_number_pack_0": {
                return com.cydelix.idelivery.store.R.layout.dialog_add_invoice_number_pack;
            }
            case "layout/dialog_force_billingday_0": {
                return com.cydelix.idelivery.store.R.layout.dialog_force_billingday;
            }
            case "layout/item_invoice_list_0": {
                return com.cydelix.idelivery.store.R.layout.item_invoice_list;
            }
            case "layout/fragment_webview_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_webview;
            }
            case "layout/layout_order_content_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_content;
            }
            case "layout/dialog_onsite_order_checkout_0": {
                return com.cydelix.idelivery.store.R.layout.dialog_onsite_order_checkout;
            }
            case "layout/appbar_noshadow_0": {
                return com.cydelix.idelivery.store.R.layout.appbar_noshadow;
            }
            case "layout/dialog_onsite_order_custom_discount_0": {
                return com.cydelix.idelivery.store.R.layout.dialog_onsite_order_custom_discount;
            }
            case "layout/appbar_0": {
                return com.cydelix.idelivery.store.R.layout.appbar;
            }
            // Default-folder tag of a layout that also has a landscape tag further down; the two
            // labels are independent and both resolve to one id.
            case "layout/fragment_onsite_order_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_onsite_order;
            }
            case "layout/activity_order_board_modify_0": {
                return com.cydelix.idelivery.store.R.layout.activity_order_board_modify;
            }
            case "layout/item_setting_print_0": {
                return com.cydelix.idelivery.store.R.layout.item_setting_print;
            }
            case "layout/activity_order_board_reject_0": {
                return com.cydelix.idelivery.store.R.layout.activity_order_board_reject;
            }
            case "layout/layout_printer_setting_order_0": {
                return com.cydelix.idelivery.store.R.layout.layout_printer_setting_order;
            }
            case "layout/presentation_onsite_checkout_0": {
                return com.cydelix.idelivery.store.R.layout.presentation_onsite_checkout;
            }
            case "layout/nevigation_filter_0": {
                return com.cydelix.idelivery.store.R.layout.nevigation_filter;
            }
            case "layout/item_onsite_order_content_0": {
                return com.cydelix.idelivery.store.R.layout.item_onsite_order_content;
            }
            case "layout/layout_slidemenu_function_0": {
                return com.cydelix.idelivery.store.R.layout.layout_slidemenu_function;
            }
            case "layout/item_setting_print_control_0": {
                return com.cydelix.idelivery.store.R.layout.item_setting_print_control;
            }
            case "layout/layout_order_board_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_board;
            }
            case "layout/fragment_order_finder_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_order_finder;
            }
            case "layout/item_layout_order_content_footer_marketing_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_order_content_footer_marketing;
            }
            case "layout/activity_login_0": {
                return com.cydelix.idelivery.store.R.layout.activity_login;
            }
            case "layout/activity_app_upgrade_0": {
                return com.cydelix.idelivery.store.R.layout.activity_app_upgrade;
            }
            case "layout/item_layout_usbdevice_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_usbdevice;
            }
            case "layout/fragment_setting_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_setting;
            }
            case "layout/activity_onsite_purchase_detial_0": {
                return com.cydelix.idelivery.store.R.layout.activity_onsite_purchase_detial;
            }
            case "layout/activity_logo_0": {
                return com.cydelix.idelivery.store.R.layout.activity_logo;
            }
            case "layout/activity_order_board_0": {
                return com.cydelix.idelivery.store.R.layout.activity_order_board;
            }
            case "layout/appbar_tablayout_0": {
                return com.cydelix.idelivery.store.R.layout.appbar_tablayout;
            }
            case "layout/toolbar_0": {
                return com.cydelix.idelivery.store.R.layout.toolbar;
            }
            case "layout/layout_order_option_section_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_option_section;
            }
            case "layout/activity_order_board_detail_0": {
                return com.cydelix.idelivery.store.R.layout.activity_order_board_detail;
            }
            case "layout/navigation_order_boarder_filter_0": {
                return com.cydelix.idelivery.store.R.layout.navigation_order_boarder_filter;
            }
            case "layout/fragment_settle_accounts_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_settle_accounts;
            }
            case "layout/fragment_order_board_tab_page_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_order_board_tab_page;
            }
            case "layout/appbar_scroll_0": {
                return com.cydelix.idelivery.store.R.layout.appbar_scroll;
            }
            case "layout/activity_photo_view_0": {
                return com.cydelix.idelivery.store.R.layout.activity_photo_view;
            }
            case "layout/activity_webview_0": {
                return com.cydelix.idelivery.store.R.layout.activity_webview;
            }
            case "layout/item_onsite_order_menu_list_item_0": {
                return com.cydelix.idelivery.store.R.layout.item_onsite_order_menu_list_item;
            }
            case "layout/layout_order_finder_condition_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_finder_condition;
            }
            case "layout/item_layout_order_content_add_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_order_content_add;
            }
            case "layout/item_menu_list_item_0": {
                return com.cydelix.idelivery.store.R.layout.item_menu_list_item;
            }
            case "layout/item_order_board_0": {
                return com.cydelix.idelivery.store.R.layout.item_order_board;
            }
            case "layout/activity_menu_option_0": {
                return com.cydelix.idelivery.store.R.layout.activity_menu_option;
            }
            case "layout/activity_menu_list_0": {
                return com.cydelix.idelivery.store.R.layout.activity_menu_list;
            }
            case "layout/item_invoice_number_pack_0": {
                return com.cydelix.idelivery.store.R.layout.item_invoice_number_pack;
            }
            case "layout/item_layout_order_content_0": {
                return com.cydelix.idelivery.store.R.layout.item_layout_order_content;
            }
            // Landscape tags map to the same id as their default-folder counterparts.
            // "layout-land/fragment_onsite_order_0" and "layout/fragment_onsite_order_0" both give
            // R.layout.fragment_onsite_order, so this lookup drops the orientation that
            // getDataBinder uses to choose between the Impl and LandImpl classes.
            case "layout-land/fragment_onsite_order_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_onsite_order;
            }
            // Pairs with "layout/activity_login_0" above. Either tag returns
            // R.layout.activity_login, and that id sends getDataBinder back to the case that tests
            // both tags.
            case "layout-land/activity_login_0": {
                return com.cydelix.idelivery.store.R.layout.activity_login;
            }
            case "layout/presentation_onsite_order_0": {
                return com.cydelix.idelivery.store.R.layout.presentation_onsite_order;
            }
            case "layout/activity_init_password_0": {
                return com.cydelix.idelivery.store.R.layout.activity_init_password;
            }
            case "layout/item_order_board_reject_0": {
                return com.cydelix.idelivery.store.R.layout.item_order_board_reject;
            }
            // The third landscape tag, again folded into the shared id
            // R.layout.activity_order_board_detail.
            case "layout-land/activity_order_board_detail_0": {
                return com.cydelix.idelivery.store.R.layout.activity_order_board_detail;
            }
            case "layout/item_menu_list_section_0": {
                return com.cydelix.idelivery.store.R.layout.item_menu_list_section;
            }
            case "layout/layout_order_option_item_0": {
                return com.cydelix.idelivery.store.R.layout.layout_order_option_item;
            }
            case "layout/layout_onsite_purchase_take_meal_method_0": {
                return com.cydelix.idelivery.store.R.layout.layout_onsite_purchase_take_meal_method;
            }
            case "layout/nevigation_0": {
                return com.cydelix.idelivery.store.R.layout.nevigation;
            }
            case "layout/fragment_order_board_main_0": {
                return com.cydelix.idelivery.store.R.layout.fragment_order_board_main;
            }
        }
        // Any tag without a case, such as "layout/toolbar_1" or a string from outside these
        // layouts, reaches this line and yields 0, the same result the null check gives.
        return 0;
    }

    /**
     * Returns the property name stored at index id. For example, 0 gives "_all", 3 gives
     * "activity", 20 gives "mainViewModel" and 40 gives "viewmodel". The table has 41 entries, so
     * any id of 41 or more, and any negative id, returns null instead of a name.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Both bounds are needed: a negative index and an index at or past the length would each
        // throw ArrayIndexOutOfBoundsException from the array read below.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeps the name table in a nested class. Under Java's class-initialization rules, the array
     * is built the first time sKeys is touched, which is the bounds check in convertBrIdToString,
     * not when a mapper is constructed.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name that convertBrIdToString returns for id i. Entry 0 is "_all", and
         * the rest follow case-sensitive ASCII order, which puts the capitalized names at 1 and 2
         * ahead of the lowercase ones. Names that differ only in case are separate entries with
         * separate ids, for example "mainViewModel" at 20 and "mainViewmodel" at 21, or
         * "viewModel" at 39 and "viewmodel" at 40. Inserting or removing a name shifts the index
         * of every later entry.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"MainViewModel"
            ,"ViewModel"
            ,"activity"
            ,"adapter"
            ,"callback"
            ,"campaignData"
            ,"color"
            ,"dialog"
            ,"discountText"
            ,"downloadUrl"
            ,"finderViewModel"
            ,"fragment"
            ,"fullTitle"
            ,"isCheckBtnVisibility"
            ,"isEditMode"
            ,"isForce"
            ,"isMultiple"
            ,"isOrderPriorityVisibility"
            ,"listner"
            ,"mainViewModel"
            ,"mainViewmodel"
            ,"model"
            ,"name"
            ,"optionDescription"
            ,"param1"
            ,"param2"
            ,"param3"
            ,"param4"
            ,"position"
            ,"presentation"
            ,"rate"
            ,"remark"
            ,"settingViewModel"
            ,"title"
            ,"totalQty"
            ,"type"
            ,"url"
            ,"value"
            ,"viewModel"
            ,"viewmodel"};
    }
}
