/*
 * Base activity that wires up a navigation drawer and routes its menu entries to pages. setDrawer
 * sets up the toggle, finds the header views and builds the menu from the app's config data,
 * keeping only entries whose index matches one of the member's privileges. A tapped entry closes
 * the drawer and, after a short delay, enterMenuPage opens an external browser, a web view
 * activity, or a page chosen by function type. Each page load asks the gateway whether the store
 * is open: a closed store gets a mask dialog, an open one has its billing day recorded. Logout
 * asks for confirmation, calls the gateway, then clears local data whatever the result. setDrawer
 * must run, with a navigation view, before onStart, because showUI writes to mTvCompanyTitle
 * without a null check.
 */
package com.cydelix.idelivery.store.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.CheckWaitingProcessTimer;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.device.cashdrawer.CashDrawerHelper;
import com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.main.view.CustomSlideMenuFunctionView;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardBillingDayMaskDialog;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardMainFragment;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderFragment;
import com.cydelix.idelivery.store.setting.SettingFragment;
import com.cydelix.idelivery.store.setting.model.BillingNumberData;
import com.cydelix.idelivery.store.settle_accounts.SettleAccountsFragment;
import com.cydelix.idelivery.store.ui.BadgeDrawerArrowDrawable;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.cydelix.idelivery.store.webview.WebViewActivity;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Subclasses call one of the setDrawer overloads during setup and can override onDrawerOpenedEvent
 * to react when the drawer opens.
 */
public abstract class BaseDrawerActivity extends BaseActivity {

    /**
     * Returned by getPageByFunctionType for functions that run an action at once and open no page.
     * loadPageByFunctionType checks for it with a reference comparison, which matches because this
     * same constant object is what gets returned.
     */
    private static final Integer PAGE_FUNCTION_TYPE_NO_VIEW = 0;
    /**
     * Delay in milliseconds between closing the drawer and starting the next page or action,
     * passed to each Handler.postDelayed call below.
     */
    private static final int NAVDRAWER_LAUNCH_DELAY = 250;
    private BadgeDrawerArrowDrawable badgeDrawable;
    /**
     * The closed-store mask dialog currently shown, or null when none is shown.
     * dismissCloseStoreMaskDialg resets it to null.
     */
    private OrderBoardBillingDayMaskDialog mCloseStoreDialog;
    /**
     * Read from the KEY_NEED_DRAWER extra. It selects a fade animation, when true, or a slide
     * animation, when false, for going back.
     */
    protected boolean mNeedDrawer;
    /**
     * Holds every menu view added by the two setup methods. Each clear method replaces it with a
     * new empty list.
     */
    private ArrayList<CustomSlideMenuFunctionView> mArrayCustomSlideMenuAllFunctionView = new ArrayList<CustomSlideMenuFunctionView>();

    /**
     * Member privilege strings. A menu entry is shown only when its index equals one of them.
     */
    private ArrayList<String> mPrivileges = new ArrayList<String>();
    //view
    private TextView mTvName;
    private TextView mTvAccount;
    private DrawerLayout mDrawer;
    private LinearLayout mLlSlidemenuFunction;
    private LinearLayout mLlSlidemenuShortcutFunction;
    private TextView mTvCompanyTitle;
    private TextView mTvVersionName;
    private TextView mTvOPenStoreDate;
    /**
     * Last fragment passed to loadPage(BaseFragment, boolean). It stays null until a fragment page
     * has been loaded.
     */
    private BaseFragment mCurrentFragmentPage;

    /**
     * Stays null unless setDrawer is called with needToggle true.
     */
    private ActionBarDrawerToggle toggle;
    @Override
    protected void getExtrasBase() {
        super.getExtrasBase();
        // Without extras mNeedDrawer keeps its default of false. Bundle.getBoolean also returns
        // false when the key is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNeedDrawer = bundle.getBoolean("KEY_NEED_DRAWER");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privileges have to be loaded before setupSlideMenu runs. Otherwise isPrivilegesValid
        // scans the initial empty list and hides every entry.
        mPrivileges = SharedPreference.getMemberPrivileges();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the header shows the current login data after returning from
        // another page.
        showUI();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. Otherwise the page type is reset and the
        // normal back handling runs, followed by an exit animation that matches how this page was
        // entered.
        if (mDrawer != null) {
            if (mDrawer.isDrawerOpen(GravityCompat.START)){
                mDrawer.closeDrawer(GravityCompat.START);
            } else {
                // Resetting to None keeps loadPageByFunctionType from skipping the function the
                // user came back from when it is chosen again.
                this.currentPageType = Constants.FunctionType.None;
                super.onBackPressed();
                if (mNeedDrawer) {
                    goPrePageAnimFadeOut();
                } else {
                    goPrePageAnimSlideLeft();
                }
            }
        } else {
            this.currentPageType = Constants.FunctionType.None;
            super.onBackPressed();
            if (mNeedDrawer) {
                goPrePageAnimFadeOut();
            } else {
                goPrePageAnimSlideLeft();
            }
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home arrow uses the same back handling as the hardware back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void setDrawer(DrawerLayout drawObject, NavigationView navigationView) {
        setDrawer(drawObject, navigationView, true);
    }

    /**
     * Hooks the drawer and header into this activity, then builds the slide menu. Passing
     * needToggle false locks the drawer closed instead of adding the hamburger toggle.
     */
    protected void setDrawer(DrawerLayout drawObject, NavigationView navigationView, boolean needToggle) {
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        if (drawObject != null) {
            mDrawer = drawObject;
            if (needToggle) {
                try {
                    // The toggle's drawer-opened callback is forwarded to onDrawerOpenedEvent so
                    // subclasses can react.
                    toggle = new ActionBarDrawerToggle(this, mDrawer, getToobar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                        @Override
                        public void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);
                            onDrawerOpenedEvent(drawerView);
                        }
                    };
                    mDrawer.addDrawerListener(toggle);
                    toggle.syncState();
                    // The badge uses the action bar's themed context. If any step in this block
                    // throws, the exception is only printed, and the drawer keeps whatever was set
                    // up before the failure.
                    badgeDrawable = new BadgeDrawerArrowDrawable(getSupportActionBar().getThemedContext());
                    // Starts with the badge hidden, since a count of 0 disables it.
                    updateSlideMenuBadge(0);
                    toggle.setDrawerArrowDrawable(badgeDrawable);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a toggle the drawer is locked closed, so it can't be swiped open.
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }

        if (navigationView != null) {
            try {
                // A view that is missing from the navigation layout leaves its field null. showUI
                // checks only the name and account fields for null.
                mTvName = (TextView) navigationView.findViewById(R.id.tv_name);
                mTvAccount = (TextView) navigationView.findViewById(R.id.tv_account);
                mLlSlidemenuFunction = (LinearLayout) navigationView.findViewById(R.id.ll_slidemenu_function);
                mLlSlidemenuShortcutFunction = (LinearLayout) navigationView.findViewById(R.id.ll_slidemenu_shortcut_function);
                mTvCompanyTitle = (TextView) navigationView.findViewById(R.id.tv_company_title);
                mTvVersionName = (TextView) navigationView.findViewById(R.id.tv_version_name);
                mTvOPenStoreDate = (TextView) navigationView.findViewById(R.id.tvOpenStoreDate);

                // Logout goes through mOnClickListener. Both logo views go through
                // mPageOnClickListener, which maps only iv_logo to a target.
                navigationView.findViewById(R.id.tv_logout).setOnClickListener(mOnClickListener);
                navigationView.findViewById(R.id.iv_logo).setOnClickListener(mPageOnClickListener);
                navigationView.findViewById(R.id.ll_logo_bottom).setOnClickListener(mPageOnClickListener);

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setupSlideMenu clears and fills the two menu layouts found above. If config data is
        // present, a navigation view must therefore have been supplied.
        setupSlideMenu();
    }

    private void showUI() {
        // Name and account are filled only while logged in. The company title and version line are
        // always set.
        if (SharedPreference.getLoginStatus()) {
            if (mTvName != null) mTvName.setText(SharedPreference.getMemberName());
            if (mTvAccount != null) mTvAccount.setText(SharedPreference.getMemberAccount());
        }

        // The order_board_title format string receives the company name first and the store name
        // second.
        mTvCompanyTitle.setText(String.format(getString(R.string.order_board_title), SharedPreference.getMemberCompanyName(), SharedPreference.getMemberStoreName()));

        mTvVersionName.setText("1.0.10.1902131702");
    }

    /**
     * Closes the drawer, then starts LoginActivity with empty extras once the delay has passed.
     */
    private void goToLoginPage() {
        mDrawer.closeDrawer(GravityCompat.START);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseDrawerActivity.this, LoginActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
                goNextPageAnimFadeIn();
            }
        }, NAVDRAWER_LAUNCH_DELAY);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_logout) {
                mDrawer.closeDrawer(GravityCompat.START);
                logout();
            }
        }
    };

    /**
     * Navigates from the header logo views. The extras bundle stays empty.
     */
    private View.OnClickListener mPageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent();
            Bundle extras = new Bundle();
            int id = v.getId();
            Class cls = null;
            boolean clearTask = false;

            // Only iv_logo has a target. Any other id leaves cls null, so tapping ll_logo_bottom
            // does nothing.
            if (id == R.id.iv_logo) {
                cls = OrderBoardActivity.class;
                clearTask = true;
            }

            if (cls != null) {
                getDrawer().closeDrawer(GravityCompat.START);
                intent.setClass(thisActivity(), cls);
                if (clearTask) {
                    // FLAG_ACTIVITY_CLEAR_TOP: if an OrderBoardActivity is already in the task,
                    // the activities above it are finished and it is brought forward instead of
                    // being stacked again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                intent.putExtras(extras);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        goPageAnimNone();
                    }
                }, NAVDRAWER_LAUNCH_DELAY);
            }
        }
    };

    @Override
    protected void notifyPushCountChange(int count) {
        super.notifyPushCountChange(count);
    }

    /**
     * A count of 0 or less hides the badge. For example, a count of 3 shows the text "3" and
     * enables it. Does nothing until setDrawer has created the badge.
     */
    public void updateSlideMenuBadge(int count) {
        if (badgeDrawable != null) {
            badgeDrawable.setEnabled(false);
            if (count <= 0) {
                badgeDrawable.setEnabled(false);
            } else {
                badgeDrawable.setText(String.valueOf(count));
                badgeDrawable.setEnabled(true);
            }
        }
    }


    /**
     * Empty by default. It is called after the toggle's own handling each time the drawer opens.
     */
    protected void onDrawerOpenedEvent(View drawerView) {
    }

    protected DrawerLayout getDrawer() {
        return mDrawer;
    }

    /**
     * Detaches the toggle from the drawer, so the toggle icon no longer follows the drawer's slide
     * and open or close events.
     */
    protected void disableToggle() {
        mDrawer.removeDrawerListener(toggle);
    }

    protected BaseFragment getCurrentFragmentPage() {
        return mCurrentFragmentPage;
    }

    private void setupSlideMenu() {
        // With no config data or no slidemenu section, both menu layouts are left untouched.
        ConfigData configData = getMainApplication().getConfigData();
        if (configData != null && configData.getSlidemenu() != null) {
            setUpSlideMenuShortcutFunction(configData.getSlidemenu().getShortcutFunction());
            setUpSlideMenuFunction(configData.getSlidemenu().getFunction());
        }
    }

    /**
     * Rebuilds the shortcut section. An entry is skipped when the member lacks its privilege.
     */
    private void setUpSlideMenuShortcutFunction(ArrayList<ConfigData.FunctionData> arryShortcutFunction) {
        clearSlideMenuShortcutFunction();
        if (arryShortcutFunction != null && arryShortcutFunction.size() > 0) {
            for (int i = 0; i < arryShortcutFunction.size(); i++) {
                final ConfigData.FunctionData data = arryShortcutFunction.get(i);
                if (isPrivilegesValid(data)) {
                    CustomSlideMenuFunctionView view = new CustomSlideMenuFunctionView(this);
                    view.initContent(data);
                    setViewOnClickListener(view, data);
                    mLlSlidemenuShortcutFunction.addView(view);
                    mArrayCustomSlideMenuAllFunctionView.add(view);
                }
            }
        }
    }

    /**
     * The entry is captured as final so the delayed runnable can route it once the drawer has
     * started closing.
     */
    private void setViewOnClickListener(View view, final ConfigData.FunctionData data) {
        if (view != null && data != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawer.closeDrawer(GravityCompat.START);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enterMenuPage(BaseDrawerActivity.this, data);
                        }
                    }, NAVDRAWER_LAUNCH_DELAY);
                }
            });
        }
    }

    public void enterMenuPage(Context context, ConfigData.FunctionData data) {
        enterMenuPage(context, data, true);
    }

    /**
     * None is ignored. Browser opens the url argument, or an empty string when it is missing or
     * invalid. Webview starts WebViewActivity. Every other type goes to loadPageByFunctionType.
     */
    public void enterMenuPage(Context context, ConfigData.FunctionData data, boolean needDrawer) {
        String _DefaultUrlValue = "";
        if (data.getFunctionType() != Constants.FunctionType.None) {
            if (data.getFunctionType() == Constants.FunctionType.Browser) {
                String url = _DefaultUrlValue;
                // isArgumentValid is checked first so the argument is read as a JSON object only
                // when a url entry is valid.
                if (data.isArgumentValid("url")) {
                    url = data.getArgument().getAsJsonObject().get("url").getAsString();
                }

                SystemUtility.startActionBrowser(context, url);
            } else if (data.getFunctionType() == Constants.FunctionType.Webview) {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle extras = new Bundle();
                extras.putString("KEY_TITLE", data.getTitle());
                extras.putBoolean("KEY_NEED_DRAWER", needDrawer);

                if (data.isArgumentValid("url")) {
                    extras.putString("KEY_URL", data.getArgument().getAsJsonObject().get("url").getAsString());
                }
                if (data.getArgument() != null && data.isArgumentValid("bottom_btn")) {
                    // bottom_btn is passed as JSON text via toString, unlike url, which is read
                    // with getAsString. A JSON string value therefore arrives with its quotes
                    // included.
                    extras.putString("KEY_BOTTOM_BTN", data.getArgument().getAsJsonObject().get("bottom_btn").toString());
                }
                intent.putExtras(extras);
                context.startActivity(intent);
                // The enter animation can only be chosen when the context is a BaseActivity. Any
                // other context starts the activity with no custom animation.
                if (context instanceof BaseActivity) {
                    if(needDrawer) {
                        ((BaseActivity) context).goNextPageAnimFadeIn();
                    } else {
                        ((BaseActivity) context).goNextPageAnimSlideRight();
                    }
                }
            } else {
                loadPageByFunctionType(data.getFunctionType(), needDrawer);
            }
        }
    }
    /**
     * Function type of the page last loaded through loadPageByFunctionType. onBackPressed resets
     * it to None.
     */
    Constants.FunctionType currentPageType = Constants.FunctionType.None;
    private void loadPageByFunctionType(Constants.FunctionType pageType, boolean needDrawer) {
        // Choosing the page that is already current does nothing, so no duplicate fragment or
        // activity is stacked.
        if(this.currentPageType.equals(pageType)) {
            return;
        }
        // The result can be a Class, which starts an activity, a BaseFragment, which replaces the
        // container, the no-view marker, meaning an action already ran, or null, meaning there is
        // no page.
        Object fileNameOrEmpty = getPageByFunctionType(pageType);
        if (fileNameOrEmpty == null) {
            UiUtility.showToast(this, R.string.toast_app_config_empty_class);
        } else if (fileNameOrEmpty == PAGE_FUNCTION_TYPE_NO_VIEW) {
        } else if (fileNameOrEmpty instanceof Class<?>) {
            loadPage((Class<?>) fileNameOrEmpty, needDrawer);
            // The type is recorded only when a page was loaded. Action functions such as
            // CloseStore leave it unchanged, so they can be triggered again.
            this.currentPageType = pageType;
            // Every successful page load is followed by a store-open check.
            startCheckStoreIsOpened();
        } else if (fileNameOrEmpty instanceof BaseFragment) {
            loadPage((BaseFragment) fileNameOrEmpty, needDrawer);
            this.currentPageType = pageType;
            startCheckStoreIsOpened();
        } else {
            UiUtility.showToast(this, R.string.toast_app_config_empty_class);
        }
    }

    /**
     * Replaces the contents of llContainer and adds the change to the back stack, so back pops to
     * the previous fragment. The custom animation applies only when needDrawer is true.
     */
    public void loadPage(BaseFragment baseFragment, boolean needDrawer) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(needDrawer) {
            transaction.setCustomAnimations(R.anim.pop_left_in, R.anim.pop_left_out);
        }
        transaction.replace(R.id.llContainer, baseFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        mCurrentFragmentPage = baseFragment;
    }

    /**
     * Loads the order manager without the drawer animation. If it is already the current page,
     * nothing happens.
     */
    public void showMainPage() {
        loadPageByFunctionType(Constants.FunctionType.OrderManager, false);
    }

    /**
     * Starts the activity and passes needDrawer on as KEY_NEED_DRAWER. The started page then picks
     * its own back animation to match.
     */
    public void loadPage(Class<?> cls, boolean needDrawer) {
        Intent intent = new Intent(this, cls);
        Bundle extras = new Bundle();
        extras.putBoolean("KEY_NEED_DRAWER", needDrawer);
        intent.putExtras(extras);
        startActivity(intent);
        if(needDrawer) {
            goNextPageAnimFadeIn();
        } else {
            goNextPageAnimSlideRight();
        }
    }

    /**
     * Each call creates a new fragment instance. CloseStore and OpenCashDrawer run their action
     * immediately and return the no-view marker. Types with no page here, such as AssignDriver,
     * fall through to null, and the caller shows a toast.
     */
    public Object getPageByFunctionType(Constants.FunctionType pageType) {
        if (pageType == Constants.FunctionType.OrderManager) {
            return OrderBoardMainFragment.newInstance();
        } else if (pageType == Constants.FunctionType.OrderFinder) {
            return OrderFinderFragment.newInstance();
        } else if (pageType == Constants.FunctionType.OnSiteOrder) {
            return OnSiteOrderFragment.newInstance();
        } else if (pageType == Constants.FunctionType.AssignDriver) {
        } else if (pageType == Constants.FunctionType.DriverArea) {
        } else if (pageType == Constants.FunctionType.OrderOnline) {
        } else if (pageType == Constants.FunctionType.CheckInventory) {
        } else if (pageType == Constants.FunctionType.Member) {
        } else if (pageType == Constants.FunctionType.BackendSystem) {
        } else if (pageType == Constants.FunctionType.Webview) {
        } else if (pageType == Constants.FunctionType.SettleAccounts) {
            return SettleAccountsFragment.newInstance();
        } else if (pageType == Constants.FunctionType.Setting) {
            return SettingFragment.newInstance();
        } else if (pageType == Constants.FunctionType.CloseStore) {
            closeStore();
            return PAGE_FUNCTION_TYPE_NO_VIEW;
        } else if (pageType == Constants.FunctionType.OpenCashDrawer) {
            CashDrawerHelper.ins().open(this);
            return PAGE_FUNCTION_TYPE_NO_VIEW;
        } else if (pageType == Constants.FunctionType.Browser) {
        } else if(pageType == Constants.FunctionType.InvoiceSetting) {
            return InvoiceMainFragment.newInstance();
        }
        return null;
    }


    /**
     * A linear scan that compares the entry's index with each privilege. An empty privilege list
     * rejects every entry. The index must not be null, since equals is called on it.
     */
    public boolean isPrivilegesValid(ConfigData.FunctionData data) {
        for (String privilege : mPrivileges) {
            if (data.getIndex().equals(privilege)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens WebViewActivity directly with the given title, url and bottom button text, skipping
     * the config lookup that enterMenuPage uses.
     */
    public void loadPage(String title, String url, String btnText, boolean needDrawr) {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle extras = new Bundle();
        extras.putString("KEY_TITLE", title);
        extras.putBoolean("KEY_NEED_DRAWER", needDrawr);
        extras.putString("KEY_URL", url);
        extras.putString("KEY_BOTTOM_BTN", btnText);
        intent.putExtras(extras);
        startActivity(intent);
        if(needDrawr) {
            goNextPageAnimFadeIn();
        } else {
            goNextPageAnimSlideRight();
        }
    }

    /**
     * Empties the shortcut layout and starts a new tracking list.
     */
    private void clearSlideMenuShortcutFunction() {
        mLlSlidemenuShortcutFunction.removeAllViews();
        mArrayCustomSlideMenuAllFunctionView = new ArrayList<CustomSlideMenuFunctionView>();
    }

    /**
     * Also switches the invoice function on in InvoiceManager when the member's privileges include
     * an InvoiceSetting entry.
     */
    private void setUpSlideMenuFunction(ArrayList<ConfigData.FunctionData> arryFunction) {
        clearSlideMenuFunction();
        if (arryFunction != null && arryFunction.size() > 0) {
            for (int i = 0; i < arryFunction.size(); i++) {
                ConfigData.FunctionData data = arryFunction.get(i);
                if (isPrivilegesValid(data)) {
                    if (data.getFunctionType() == Constants.FunctionType.InvoiceSetting) {
                        InvoiceManager.ins().setFunctionValid(true);
                    }
                    CustomSlideMenuFunctionView view = new CustomSlideMenuFunctionView(this);
                    view.initContent(data);
                    setViewOnClickListener(view, data);
                    mLlSlidemenuFunction.addView(view);
                    mArrayCustomSlideMenuAllFunctionView.add(view);
                }
            }
        }
    }

    /**
     * Empties the function layout and starts a new tracking list.
     */
    private void clearSlideMenuFunction() {
        mLlSlidemenuFunction.removeAllViews();
        mArrayCustomSlideMenuAllFunctionView = new ArrayList<CustomSlideMenuFunctionView>();
    }

    private void updateInboxBadge(int inboxCount) {
        if (mArrayCustomSlideMenuAllFunctionView != null) {
            for (final CustomSlideMenuFunctionView cv : mArrayCustomSlideMenuAllFunctionView) {
            }

        }
    }

    /**
     * Only the confirm button has a callback. Cancel just closes the dialog.
     */
    public void logout() {
        //確認是否登出
        UiUtility.showDialogTwoButton(this,
                getString(R.string.dialog_title),
                getString(R.string.dialog_slidemenu_logout_content),
                getString(R.string.ok),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startLogout();
                    }
                },
                getString(R.string.cancel),
                null,
                null,
                null);
    }

    /**
     * Three choices: confirm closes the billing day using the current time; cancel does nothing;
     * the third button opens SettleAccounts with the drawer animation and dismisses the dialog.
     */
    public void closeStore() {
        //確認是否關閉收銀機
        UiUtility.showDialogThreeButton(this,
                getString(R.string.dialog_title),
                getString(R.string.dialog_slidemenu_close_store),
                getString(R.string.ok),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //結束結帳
                        startSetupStore(Constants.StoreStatus.CLOSE,Calendar.getInstance());
                    }
                },
                getString(R.string.cancel),
                null,
                getString(R.string.dialog_slidemenu_close_open_settle_account),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //結束結帳
                        loadPageByFunctionType(Constants.FunctionType.SettleAccounts, true);
                        dialog.dismiss();
                    }
                },
                null,
                null);
    }

    /**
     * Both success and failure run logoutFlow, so local data is cleared even when the server call
     * fails.
     */
    private void startLogout() {
        GatewayManager.getInstance().startLogout(thisActivity(), new GatewayObserver<>(thisActivity(),
                new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> result) {
                        logoutFlow();
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> result) {
                        logoutFlow();
                    }
                }));
    }


    /**
     * Check Store Available Order No
     */
    public void startCheckStoreIsOpened() {
        // On success, a closed store shows the mask dialog and an open one records its billing
        // day. Any exception while reading the response is swallowed, and failure is ignored, so
        // the UI stays as it was.
        GatewayObserver<BillingNumberData> observer = new GatewayObserver<>(this, false,
                new GatewayObserver.GatewayResponseListener<BillingNumberData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<BillingNumberData> result) {
                try {
                    BillingNumberData data = result.getResponse();
                    if(!data.isStoreOpened()) {
                        showCloseStoreMaskDialg();
                    } else {
                        setBillingDay(data.getBillingDay());
                    }
                } catch (Exception ex) {}
            }

            @Override
            public void onFailure(@NonNull GatewayResult<BillingNumberData> result) {

            }
        });
        GatewayManager.getInstance().startGetOrderAvailableNo(this, observer);
    }

    /**
     * Saves the day to OrderPreference, then shows the open-store title and the day on two lines
     * in the drawer header.
     */
    public void setBillingDay(String billingDate) {
        OrderPreference.ins().saveBillingDay(billingDate);
        String dateText = getString(R.string.navigation_title_open_store) + "\n" + billingDate;
        mTvOPenStoreDate.setText(dateText);
    }

    public void setBillingDay(Calendar now) {
        try {
            // Formats the calendar's date as year-month-day with zero-padded month and day before
            // saving and showing it.
            String billingDate =new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
            setBillingDay(billingDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the mask dialog displayed while the store is closed
     */
    public void showCloseStoreMaskDialg() {
        // Any earlier mask dialog is dismissed first, so at most one is tracked and shown.
        dismissCloseStoreMaskDialg();
        mCloseStoreDialog = OrderBoardBillingDayMaskDialog.newInstance();
        mCloseStoreDialog.setOnPanelClickListner(new OrderBoardBillingDayMaskDialog.OnPanelClickListner() {
            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onOpenStore(int year, int month, int date) {
                Calendar now = Calendar.getInstance();
                now.set(Calendar.YEAR, year);
                now.set(Calendar.MONTH, month);
                now.set(Calendar.DATE, date);
                startSetupStore(Constants.StoreStatus.OPEN, now);
            }
        });
        // Shown with an empty tag through the support fragment manager.
        mCloseStoreDialog.show(getSupportFragmentManager(),"");
    }

    private void dismissCloseStoreMaskDialg() {
        if(mCloseStoreDialog != null) {
            try {
                mCloseStoreDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mCloseStoreDialog = null;
        }
    }

    /**
     * After the gateway accepts the change, OPEN records the billing day and removes the mask
     * dialog, while CLOSE shows the mask dialog. On failure nothing changes on screen.
     */
    public void startSetupStore(final Constants.StoreStatus status, final Calendar calendar) {
        GatewayObserver<Object> observer = new GatewayObserver<>(this, true, new GatewayObserver.GatewayResponseListener<Object>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<Object> result) {
                switch (status) {
                    case OPEN:
                        setBillingDay(calendar);
                        dismissCloseStoreMaskDialg();
                        break;
                    case CLOSE:
                        showCloseStoreMaskDialg();
                        break;
                }
            }

            @Override
            public void onFailure(@NonNull GatewayResult<Object> result) {

            }
        });
        GatewayManager.getInstance().startAssignBillingDay(this, status, calendar, observer);
    }

    /**
     * Runs in order: toast, clear member data, clear order data, stop the waiting-process timer,
     * go to the login page, finish this activity, then reset the invoice manager.
     */
    private void logoutFlow() {
        // Show successful message
        UiUtility.showToast(this, R.string.toast_slidemenu_logout_success);
        // Clear User Preference Data
        SharedPreference.clearMemberData();
        // Clear Order Preference Data
        OrderPreference.ins().clear();

        CheckWaitingProcessTimer.ins().stop(this);
        // Bring to Login Page
        AppUtility.goToLoginPage(this);
        // Finish it
        finish();

        InvoiceManager.ins().logoutFlow();
    }
}
