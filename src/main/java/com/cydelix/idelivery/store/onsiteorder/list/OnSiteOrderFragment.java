/*
 * Runs the on-site counter ordering screen: a menu list where staff add items, a settle list of
 * the current order, a row of take-meal method buttons, and a two-step checkout. Menu and settle
 * adapter clicks go to OnSiteOrderViewModel, or open the option page, whose results return through
 * onActivityResult. The view model's list-change listener refreshes the settle list and a
 * second-screen presentation. The first checkout press slides the panel away to show campaigns and
 * settlement, applying the best campaign if no discount is set; the second press opens the
 * purchase detail page. mIsShowCampainAndSettle and mCurrentTakeMealPosition are the shared state
 * that decide locking, button visibility and what checkout does next.
 */
package com.cydelix.idelivery.store.onsiteorder.list;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.presentation.OnsiteOrderPresentation;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentOnsiteOrderBinding;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.menu.option.MenuOptionActivity;
import com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData;
import com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSitePurchaseDetialActivity;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.view.OnSitePurchaseDetialTakeMealMethodView;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.modify.OnOrderMenuModifyListener;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.photoview.PhotoViewActivity;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;
import java.util.List;

public class OnSiteOrderFragment extends BaseFragment {

    /**
     * Request codes that onActivityResult dispatches on. openModifyOrderPage passes code 0, and
     * its result goes to onResultSettleOption, which replaces an existing line.
     * openCustomOrderPage passes code 1, and its result is added as a new line.
     */
    private static final int REQUEST_CODE_OPTION_MENU = 0;
    private static final int REQUEST_CODE_OPTION_SETTLE = 1;
    private static final int REQUEST_CODE_SUBMIT_NEW_ORDER = 2;


    private OnSiteOrderMenuAdapter mMenuAdapter;

    /**
     * Set here as well as in setViews because onCreateView calls clearAllOrder, which calls
     * removeAllData on this adapter before setViews runs.
     */
    private OnSiteOrderSettleAdapter mSettleAdapter = new OnSiteOrderSettleAdapter();

    private FragmentOnsiteOrderBinding mBinding;
    private OnSiteOrderViewModel mOnSiteOrderViewModel;

    /**
     * Stays null until the purchase-setting callback in initData fires, so readers such as
     * getCurrentTakeMethod and setupDinein catch failures instead of checking first.
     */
    private OnsitePurchaseSettingData mPurchaseSettingData;
    /**
     * Index into both the setting data's take-method list and mArrayTakeMealView; it can be used
     * for both because showTakeMealMethod builds one view per method in list order.
     */
    private int mCurrentTakeMealPosition = 0;

    private ArrayList<OnSitePurchaseDetialTakeMealMethodView> mArrayTakeMealView = new ArrayList<>();


    int currentPage = 0;

    /**
     * Found in onCreateOptionsMenu; showCampainAndSettle dereferences it, so the options menu must
     * exist before the panel is toggled.
     */
    private MenuItem mMenuReset;

    /**
     * True while the panel is slid out for campaigns and settlement. It makes the next checkout
     * press open the detail page, makes onResume slide back, and is the lock state
     * lockTakemealMethod uses by default.
     */
    boolean mIsShowCampainAndSettle = false;

    /**
     * Created lazily by setPresentationVisible, and dismissed and set to null in leavePage.
     */
    OnsiteOrderPresentation mCurrentPresentation;

    public static OnSiteOrderFragment newInstance() {
        OnSiteOrderFragment fragment = new OnSiteOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates the view model only once and keeps it in a field, returning null instead of handing
     * it back. onCreateView dereferences mOnSiteOrderViewModel, so it must already exist by then.
     */
    @Nullable
    @Override
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State state, T fragment) {
        if (mOnSiteOrderViewModel == null)
            mOnSiteOrderViewModel = new OnSiteOrderViewModel();
        return null;
    }

    /**
     * The binding is inflated once and reused when the view is recreated, so clearing orders,
     * loading data and wiring adapters happen only on the first call. initData runs before
     * setViews; its settings callback writes into the binding's take-meal containers, which
     * already exist once the binding is inflated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onsite_order, container, false);
            clearAllOrder();
            setHasOptionsMenu(true);
            initData();
            setViews();
            mBinding.setViewModel(mOnSiteOrderViewModel);
            mBinding.setFragment(this);
        }
        return mBinding.getRoot();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void trackPage() {

    }

    /**
     * When the fragment comes back, for example from the purchase detail page, a slid-out panel
     * returns to the editable menu view. The presentation is then re-created or refreshed to match
     * the order list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsShowCampainAndSettle)
            showCampainAndSettle(false);

        notifyOnsiteOrderPresentationChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each stop tears down the view model's view state and the presentation; onResume builds a new
     * presentation if the order is not empty.
     */
    @Override
    public void onStop() {
        super.onStop();
        leavePage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, so a cancelled option or detail page leaves
        // the order unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_OPTION_MENU: {
                    onResultSettleOption(data);
                    break;
                }
                case REQUEST_CODE_OPTION_SETTLE: {
                    onResultMenuOption(data);
                    break;
                }

                case REQUEST_CODE_SUBMIT_NEW_ORDER: {
                    onResultSubmitNewOrder(data);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_onsite_board, menu);

        mMenuReset = menu.findItem(R.id.action_reset);
        // Reset stays hidden until showCampainAndSettle(true) shows it.
        mMenuReset.setVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_custom_discount:
                onClickCustomDiscount();

                break;

            case R.id.action_next:
                onClcikStartCheckout();
                break;
            case R.id.action_reset:
                showCampainAndSettle(false);
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }


    /**
     * Adds the configured item from the option page as a new order line. A missing intent or an
     * extra of the wrong type throws, and the exception is printed and dropped.
     */
    private void onResultMenuOption(Intent data) {
        try {
            OrderMenuData result = (OrderMenuData) data.getSerializableExtra("KEY_DATA");
            mOnSiteOrderViewModel.addOrder(getContext(), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * openModifyOrderPage records the line being edited with setCurrentReplaceOrder before
     * launching; the returned line gets its subtotal recomputed before replaceOrder is called.
     */
    private void onResultSettleOption(Intent data) {
        try {
            OrderMenuData result = (OrderMenuData) data.getSerializableExtra("KEY_DATA");
            result.caculateSubPrice();
            mOnSiteOrderViewModel.replaceOrder(getContext(), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the order only when the detail page returns a non-null OrderData; onResume then
     * slides the panel back for a new order.
     */
    private void onResultSubmitNewOrder(Intent data) {
        try {
            OrderData result = (OrderData) data.getSerializableExtra("KEY_DATA");
            if (result != null) {
                this.clearAllOrder();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps the view model's best campaign as a Campaign discount, refreshes totals, and
     * re-applies the take-meal lock. When there is no campaign, nothing changes.
     * onClcikStartCheckout calls it while the panel flag is still false, so only a default take
     * method can lock the buttons at that point.
     */
    private void autoBindEvent() {

        MarketingData bestCampain = mOnSiteOrderViewModel.findBestMarketingData();
        if (bestCampain == null) {
            return;
        }

        DiscountData customDiscountData = new DiscountData();
        customDiscountData.setType(DiscountData.Type.Campaign);
        customDiscountData.setCampaignData(bestCampain);
        mOnSiteOrderViewModel.setDiscountData(getContext(), customDiscountData);
        mOnSiteOrderViewModel.refreshSummary(getContext());
        lockTakemealMethod();
    }


    /**
     * Clears the view model's order and the settle adapter's rows together so the two stay in
     * step.
     */
    private void clearAllOrder() {

        mOnSiteOrderViewModel.clearAllOrder(getContext());
        mSettleAdapter.removeAllData();
    }


    /**
     * Wires both lists and the three listeners. Clicks change the view model or open pages, and
     * the view model reports changes back through its list-change listener.
     */
    private void setViews() {

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        mBinding.rvMenu.setHasFixedSize(true);
        mBinding.rvMenu.setLayoutManager(layoutManager1);
        mMenuAdapter = new OnSiteOrderMenuAdapter(getContext());
        mBinding.rvMenu.setAdapter(mMenuAdapter);
        mBinding.rvMenu.setNestedScrollingEnabled(false);

        mMenuAdapter.setOnMenuClickListener(new OnSiteOrderMenuAdapter.OnMenuClickListener() {

            @Override
            public void onClickImage(View v, String url) {
                openImagePreviewPage(url, v);
            }

            @Override
            public void onClickAddMenu(View v, MenuListData itemData) {
                mOnSiteOrderViewModel.addMenu(getContext(), itemData);

            }

            @Override
            public void onClickCustomOrder(View v, MenuListData itemData) {
                openCustomOrderPage(itemData);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // In reverse layout, position 0 is drawn at the bottom and later positions stack upward.
        layoutManager.setReverseLayout(true);
        mBinding.rvSettle.setLayoutManager(layoutManager);
        mSettleAdapter = new OnSiteOrderSettleAdapter();
        mBinding.rvSettle.setAdapter(mSettleAdapter);
        mBinding.rvSettle.setNestedScrollingEnabled(false);


        mSettleAdapter.setOnOrderMenuModifyListener(new OnOrderMenuModifyListener() {
            @Override
            public void onClickRemoveData(OrderMenuData data) {
                mOnSiteOrderViewModel.removeOrder(getContext(), data);
            }

            @Override
            public void onClickModifyData(OrderMenuData data) {
                openModifyOrderPage(data);
            }

            @Override
            public void onClickAddCount(OrderMenuData data) {
                mOnSiteOrderViewModel.addMenuItemCount(getContext(), data, 1);
            }

            @Override
            public void onClickSubCount(OrderMenuData data) {
                mOnSiteOrderViewModel.subMenuItemCount(getContext(), data, 1);
            }

            @Override
            public void onSetData() {
            }
        });

        // Any change to the order list rebinds every settle row and updates the presentation's
        // visibility and content.
        mOnSiteOrderViewModel.setOnOrderMenuListChangeListner(new OnSiteOrderViewModel.OnOrderMenuListChangeListner() {
            @Override
            public void onOrderMenuListChange() {
                mSettleAdapter.notifyDataSetChanged();
                notifyOnsiteOrderPresentationChanged();
            }
        });


    }

    /**
     * Starts fetching campaigns and purchase settings. When the settings arrive, dine-in is
     * appended before the views are built, so it gets its own button and index.
     */
    private void initData() {
        mOnSiteOrderViewModel.startGetCampaign(getContext());
        mOnSiteOrderViewModel.startGetPurchasSettingData(getContext(), new OnSiteOrderViewModel.OnSitePurchaseSttingListener() {
            @Override
            public void onSitePurchaseStting(OnsitePurchaseSettingData purchaseData) {
                mPurchaseSettingData = purchaseData;
                setupDinein();
                showTakeMealMethod();
            }
        });
    }


    public void openCustomOrderPage(MenuListData itemData) {
        // Opens the option page with quantity 1; the result comes back under
        // REQUEST_CODE_OPTION_SETTLE and is added as a new line.
        MenuOptionActivity.startForResult(getActivity(), itemData.getItemsBean().getId(), 1, OnSiteOrderFragment.REQUEST_CODE_OPTION_SETTLE);
    }

    public void openModifyOrderPage(OrderMenuData orderMenuData) {
        mOnSiteOrderViewModel.setCurrentReplaceOrder(orderMenuData);
        MenuOptionActivity.startForResult(getActivity(), orderMenuData.getItemId(), orderMenuData.getOptions(), orderMenuData.getQty(), OnSiteOrderFragment.REQUEST_CODE_OPTION_MENU);
    }

    public void openImagePreviewPage(String url, View view) {
        // A null or empty url does nothing. Otherwise the tapped view is the shared element for
        // the transition named by transition_image.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            intent.putExtras(bundle);

            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    view,   // Starting view
                    getContext().getString(R.string.transition_image)
            );

            ActivityCompat.startActivity(getContext(), intent, activityOptionsCompat.toBundle());
        }
    }

    /**
     * Uses the default 500 ms slide.
     */
    public void showCampainAndSettle(boolean slide) {
        showCampainAndSettle(slide, 500);
    }

    /**
     * Slides the root off-screen by its own width in landscape, or its own height in portrait. For
     * example, a 1200 px wide root in landscape animates its left margin to -1200. Sliding out
     * disables settle editing, shows Reset and locks the take-meal buttons; sliding back reverses
     * each step. A root that has not been laid out has size 0 and does not move.
     */
    public void showCampainAndSettle(boolean slide, int duration) {
        int currentOritentation = getContext().getResources().getConfiguration().orientation;

        if (slide == true) {
            mSettleAdapter.setEditable(false);
            if (currentOritentation == Configuration.ORIENTATION_LANDSCAPE) {
                animateLeftMargin(-mBinding.getRoot().getWidth(), duration);
            } else {
                animateTopMargin(-mBinding.getRoot().getHeight(), duration);
            }

            mMenuReset.setVisible(true);
            mIsShowCampainAndSettle = true;
            lockTakemealMethod(true);

        } else {

            if (currentOritentation == Configuration.ORIENTATION_LANDSCAPE) {
                animateLeftMargin(0, duration);
            } else {
                animateTopMargin(0, duration);
            }

            mSettleAdapter.setEditable(true);
            mBinding.cvMenu.setVisibility(View.VISIBLE);
            mMenuReset.setVisible(false);
            mIsShowCampainAndSettle = false;

            lockTakemealMethod(false);
        }
    }

    /**
     * Moves the margin from its value at call time to the target, rewriting layout params on every
     * frame. For example, start 0, target -1200 and interpolatedTime 0.25 give -300. A call made
     * mid-animation starts from the partial margin. The casts need the root to be a LinearLayout
     * with LinearLayout.LayoutParams, or they throw ClassCastException.
     */
    public void animateLeftMargin(final int nextLeftMargin, int duration) {
        final LinearLayout targetView = (LinearLayout) mBinding.getRoot();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        final int startLeftMargin = layoutParams.leftMargin;
        final int distance = nextLeftMargin - startLeftMargin;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        targetView.getLayoutParams();
                layoutParams.leftMargin =
                        (int) (startLeftMargin + distance * interpolatedTime);
                targetView.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(duration);
        targetView.startAnimation(animation);
    }

    /**
     * Same as animateLeftMargin, but for the top margin, which is used in portrait.
     */
    public void animateTopMargin(final int nextTopMargin,  int duration) {
        final LinearLayout targetView = (LinearLayout) mBinding.getRoot();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        final int startTopMargin = layoutParams.topMargin;
        final int distance = nextTopMargin - startTopMargin;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        targetView.getLayoutParams();
                layoutParams.topMargin =
                        (int) (startTopMargin + distance * interpolatedTime);
                targetView.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(duration);
        targetView.startAnimation(animation);
    }

    /**
     * An empty order only shows a toast. The first press applies the best campaign when no
     * discount is set and slides to the settle panel; a press while the panel is shown opens the
     * detail page.
     */
    public void onClcikStartCheckout() {
        if (mOnSiteOrderViewModel.mOderMenuList.isEmpty()) {
            UiUtility.showToast(getContext(), R.string.onsite_order_nextstep_err_no_order);
            return;

        }

        if (mIsShowCampainAndSettle == false) {
            if (mOnSiteOrderViewModel.isSetAnyDiscount() == false) {
                autoBindEvent();
            }
            showCampainAndSettle(true);
        } else {
            enterDetail();
        }
    }

    /**
     * Replaces the discount with a None-type DiscountData, then refreshes totals and the take-meal
     * lock, as the other discount setters do.
     */
    public void onRemoveCustomDiscount() {
        DiscountData customDiscountData = new DiscountData();
        customDiscountData.setType(DiscountData.Type.None);
        customDiscountData.setCampaignData(null);
        mOnSiteOrderViewModel.setDiscountData(getContext(), customDiscountData);
        mOnSiteOrderViewModel.refreshSummary(getContext());
        lockTakemealMethod();
    }

    /**
     * Passes totals, order lines, campaigns, settings and the selected take-meal position to the
     * detail page. Its result returns under REQUEST_CODE_SUBMIT_NEW_ORDER.
     */
    public void enterDetail() {
        int totalPrice = mOnSiteOrderViewModel.getTotalPrice();
        int totalCount = mOnSiteOrderViewModel.getTotalCount();
        int customDiscountValue = mOnSiteOrderViewModel.getCustomDiscountValue();

        OnSitePurchaseDetialActivity.startForResult(getBaseActivity(), totalPrice, totalCount, mOnSiteOrderViewModel.getAmounts(), customDiscountValue
                , mOnSiteOrderViewModel.mOderMenuList, mOnSiteOrderViewModel.getDefaultTakemealMethod()
                , mOnSiteOrderViewModel.displayCampaignList

                , mPurchaseSettingData, mCurrentTakeMealPosition, mOnSiteOrderViewModel.getCampaignSn(), REQUEST_CODE_SUBMIT_NEW_ORDER);

    }

    /**
     * Opens the discount dialog with the current discount, campaigns, totals and take method. A
     * chosen discount is applied and totals are refreshed, then the take-meal lock is re-applied.
     */
    public void onClickCustomDiscount() {

        OnSiteOrderCustomDiscountDialog dlg = OnSiteOrderCustomDiscountDialog.newInstance(mOnSiteOrderViewModel.mDiscountData, mOnSiteOrderViewModel.displayCampaignList, mOnSiteOrderViewModel.getTotalPrice(), mOnSiteOrderViewModel.getTotalCount(), mOnSiteOrderViewModel.getPriceList(), getCurrentTakeMethod());
        dlg.show(getFragmentManager(), "");
        dlg.setOnSetCustomDiscountListener(new OnSiteOrderCustomDiscountDialog.OnSetCustomDiscountListener() {
            @Override
            public void onSetCustomDiscount(DiscountData data) {
                mOnSiteOrderViewModel.setDiscountData(getContext(), data);
                mOnSiteOrderViewModel.refreshSummary(getContext());
                lockTakemealMethod();
            }
        });
    }

    /**
     * Returns None when settings have not arrived or the position is out of range, because any
     * exception in the lookup is swallowed.
     */
    private Constants.OrderTakeMethod getCurrentTakeMethod() {
        Constants.OrderTakeMethod currentTakeMealVal = Constants.OrderTakeMethod.None;
        try {
            currentTakeMealVal = mPurchaseSettingData.getTakeMeal().getTakeMethod().get(mCurrentTakeMealPosition).getTakeMethod();
        } catch (Exception ex) {
        }
        return currentTakeMealVal;
    }

    /**
     * Does nothing unless the is_dinein_valid resource is true. Otherwise it appends an enabled
     * Dinein method with localized text; if the settings or their take-meal list are missing, the
     * exception is swallowed and nothing is added.
     */
    public void setupDinein() {
        if (getResources().getBoolean(R.bool.is_dinein_valid) == false)
            return;

        try {
            OnsitePurchaseSettingData.TakeMealBean.TakeMethod takeMeal = new OnsitePurchaseSettingData.TakeMealBean.TakeMethod();
            takeMeal.setId(Constants.OrderTakeMethod.Dinein.getValue());
            takeMeal.setEnable(true);
            takeMeal.setText(getString(R.string.order_take_method_dinein));
            mPurchaseSettingData.getTakeMeal().getTakeMethod().add(takeMeal);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds one button per method, then selects Takeout if it is present and tells the view
     * model. If Takeout is absent, the position keeps its current value and the view model's
     * method is not set. With an empty method list, the final get throws
     * IndexOutOfBoundsException.
     */
    private void showTakeMealMethod() {

        Constants.OrderTakeMethod defaultMethod = Constants.OrderTakeMethod.Takeout;

        for (int i = 0; i < mPurchaseSettingData.getTakeMeal().getTakeMethod().size(); i++) {
            final OnsitePurchaseSettingData.TakeMealBean.TakeMethod data = mPurchaseSettingData.getTakeMeal().getTakeMethod().get(i);
            final int sn = i;
            addTakeMealMethodView(data, sn);

        }

        List<OnsitePurchaseSettingData.TakeMealBean.TakeMethod> mMethods = mPurchaseSettingData.getTakeMeal().getTakeMethod();
        for (int i = 0; i < mMethods.size(); i++) {
            OnsitePurchaseSettingData.TakeMealBean.TakeMethod data = mMethods.get(i);

            if (data.getTakeMethod() == defaultMethod) {
                mCurrentTakeMealPosition = i;
                mOnSiteOrderViewModel.setOrderTakeMethod(defaultMethod);
                break;
            }
        }

        mArrayTakeMealView.get(mCurrentTakeMealPosition).setSelected(true);
    }

    /**
     * Takeout, Delivery and Dinein go in the first row; every other method goes in the second. The
     * view is added to mArrayTakeMealView in call order, which keeps list indexes and view indexes
     * aligned.
     */
    private View addTakeMealMethodView(final OnsitePurchaseSettingData.TakeMealBean.TakeMethod data,
                                       final int position) {

        OnSitePurchaseDetialTakeMealMethodView view = new OnSitePurchaseDetialTakeMealMethodView(getContext());

        view.passData(data);
        mArrayTakeMealView.add(view);


        switch (data.getTakeMethod()) {
            case Takeout:
            case Delivery:
            case Dinein:
                mBinding.llTakeMealMethod1.addView(view);
                break;
            default:
                mBinding.llTakeMealMethod2.addView(view);
                break;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clears every selection first so that only the tapped button stays selected. The
                // position is then recorded and the method is passed to the view model.
                if (mArrayTakeMealView != null && mArrayTakeMealView.size() > 0) {
                    for (int i = 0; i < mArrayTakeMealView.size(); i++) {
                        mArrayTakeMealView.get(i).setSelected(false);
                    }
                }

                v.setSelected(true);
                mCurrentTakeMealPosition = position;
                mOnSiteOrderViewModel.setOrderTakeMethod(data.getTakeMethod());
            }
        });

        return view;
    }


    /**
     * Locks or unlocks according to whether the settle panel is currently shown.
     */
    private void lockTakemealMethod() {
        lockTakemealMethod(mIsShowCampainAndSettle);
    }


    /**
     * Null is treated as unlocked, but any default take method other than None forces a lock. When
     * locked, buttons are disabled; with no default, only the selected one stays visible. With a
     * default, a button stays visible only if fromId of its 1-based index equals the default; for
     * example, with default id 2, only the second button remains. When unlocked, every button is
     * enabled and visible.
     */
    private void lockTakemealMethod(Boolean locked) {
        boolean b_locked = (locked == null ? false : locked);
        int defaultTakemealMethod = mOnSiteOrderViewModel.getDefaultTakemealMethod();

        Constants.OrderTakeMethod defaultMethod = Constants.OrderTakeMethod.fromId(defaultTakemealMethod);
        if (defaultMethod != Constants.OrderTakeMethod.None)
            b_locked = true;

        int i = 0;
        for (OnSitePurchaseDetialTakeMealMethodView v : mArrayTakeMealView) {
            // Pre-increment makes the first view map to id 1, the second to id 2, and so on.
            Constants.OrderTakeMethod currentTakemealMethod = Constants.OrderTakeMethod.fromId(++i);
            v.setEnabled(!b_locked);
            if (b_locked) {
                if (defaultMethod == Constants.OrderTakeMethod.None) {
                    v.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    v.setVisibility(defaultMethod == currentTakemealMethod ? View.VISIBLE : View.GONE);
                }
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Creates the presentation on first use. If newInstance gives null, nothing happens. show is
     * called only when the presentation is not already showing, while hiding always calls dismiss.
     */
    private void setPresentationVisible(boolean isVisible) {

        if (mCurrentPresentation == null) {
            mCurrentPresentation = OnsiteOrderPresentation.newInstance(getContext(), mOnSiteOrderViewModel);
        }


        if (mCurrentPresentation == null)
            return;

        if (isVisible) {
            if (mCurrentPresentation.isShowing() == false)
                mCurrentPresentation.show();
        } else {
            mCurrentPresentation.dismiss();
        }
    }

    /**
     * Shows the presentation while the order has lines and hides it when the order is empty. A
     * null list leaves visibility unchanged, but an existing presentation still refreshes its
     * data.
     */
    private void notifyOnsiteOrderPresentationChanged() {

        if (mOnSiteOrderViewModel.mOderMenuList != null) {
            boolean isVisible = mOnSiteOrderViewModel.mOderMenuList.size() > 0;
            setPresentationVisible(isVisible);
        }
        if (mCurrentPresentation != null) {
            mCurrentPresentation.notifyDataChanged();
        }
    }

    /**
     * Called from onStop. After the view model's onDestroyView, the presentation is dismissed and
     * dropped so that the next resume builds a new one.
     */
    public void leavePage() {
        mOnSiteOrderViewModel.onDestroyView();

        if (mCurrentPresentation != null)
            mCurrentPresentation.dismiss();
        mCurrentPresentation = null;
    }


}
