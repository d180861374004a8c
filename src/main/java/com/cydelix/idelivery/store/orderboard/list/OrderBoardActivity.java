/*
 * Runs the main order board screen inside a drawer layout. On creation it sets the toolbar title
 * from the stored company and store names, opens the main page, starts a banner Presentation and
 * starts CheckWaitingProcessTimer. While the activity is started it binds the cash drawer service,
 * registers with PrinterManager and listens for ACTION_BROADCAST_WAITING_PROCESS broadcasts, and
 * onStop undoes all three. A broadcast's count updates the slide menu badge only when the current
 * page is not OrderBoardMainFragment. A filter drawer shows a pie chart of order counts per step;
 * setNagivationFilterPieChart fills it, and it animates each time the drawer is opened from the
 * options menu.
 */
package com.cydelix.idelivery.store.orderboard.list;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Presentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.CheckWaitingProcessTimer;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.presentation.BannerPresentation;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseDrawerActivity;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardBinding;
import com.cydelix.idelivery.store.device.cashdrawer.CashDrawerHelper;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderBoardStepData;
import com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel;
import com.cydelix.idelivery.store.utility.DeviceUtility;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrderBoardActivity extends BaseDrawerActivity {
    /**
     * Set by the first back press that would exit and cleared in onStart; a back press while it is
     * set ends the app.
     */
    private boolean mExitApp = false;
    private ActivityOrderBoardBinding mBinding;
    private SettingViewModel mSettingViewModel;
    /**
     * At most one banner is kept: it is dismissed before a new one is shown and again in
     * onDestroy.
     */
    private Presentation mCurrentPresentation;

    @Override
    @Nullable
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State pState, BaseActivity pBaseActivity) {
        // Builds SettingViewModel as a side effect and returns null, so this activity has no base
        // view model; onCreate later calls refresh on this field.
        mSettingViewModel = new SettingViewModel(this);
        return null;
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // The binding has to exist before setToolbar and setDrawer, which take views from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_board);
        setToolbar(mBinding.appbar.toolbar);
        setDrawer(mBinding.drawerLayout, mBinding.nevigation.navView);

        mSettingViewModel.refresh(this);

        disableToggle();
        showUI();
        showMainPage();

        startBannerPresentation();

        // Started on every onCreate of this activity.
        CheckWaitingProcessTimer.ins().start(this);
    }

    @Override
    protected void trackPage() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        CashDrawerHelper.ins().bindService(this);

        CashDrawerHelper.ins().bindService(this);
        // Reset on each start so a first back press from an earlier visit cannot make a single
        // press exit.
        mExitApp = false;
        PrinterManager.ins().regist(this);
        // This action string must match the one onReceive checks. Registration here pairs with
        // unregisterReceiver in onStop, which throws IllegalArgumentException for a receiver that
        // is not registered.
        IntentFilter intentFilter = new IntentFilter("ACTION_BROADCAST_WAITING_PROCESS");
        registerReceiver(mOnWaitingProcessCountChangeReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();

        CashDrawerHelper.ins().unBindService(this);
        PrinterManager.ins().unregist(this);
        unregisterReceiver(mOnWaitingProcessCountChangeReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the presentation's window does not outlive the
        // activity.
        if (mCurrentPresentation != null) {
            mCurrentPresentation.dismiss();
            mCurrentPresentation = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The end-side drawer is closed first, then the start-side one; a press counts toward
        // exiting only when neither is open.
        if(getDrawer() != null) {
            if (getDrawer().isDrawerOpen(Gravity.END)) {
                getDrawer().closeDrawer(Gravity.END);
            }
            else if (getDrawer().isDrawerOpen(Gravity.START)) {
                getDrawer().closeDrawer(Gravity.START);
            }
            else {
                exitApp();
            }
        } else {
            exitApp();
        }
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);

        // OVERLAY_PERMISSION_REQ_CODE is the request code startBannerPresentation uses for the overlay
        // permission screen.
        // The banner is retried whatever the result, and it asks again if permission is still
        // missing. All other results go to the current fragment.
        if (pRequestCode == Constants.OVERLAY_PERMISSION_REQ_CODE) {
            startBannerPresentation();
        } else {
            Fragment frag = getCurrentFragmentPage();
            if (frag != null) {
                frag.onActivityResult(pRequestCode, pResultCode, pData);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_board, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Opening the filter drawer does not consume the event; super still decides the return
        // value.
        if (id == R.id.action_filter) {
            showDrawerFilter();
        }

        return super.onOptionsItemSelected(item);
    }

    public void showDrawerFilter() {
        if(mBinding.drawerLayout == null){
            return;
        }

        // Opens the drawer only if it is closed, but the chart animation replays on every call.
        if (!mBinding.drawerLayout.isDrawerOpen(mBinding.nevigationFilter.getRoot())) {
            mBinding.drawerLayout.openDrawer(mBinding.nevigationFilter.getRoot(), true);
        }
        mBinding.nevigationFilter.pcOrders.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    private void showUI() {
        // The title format receives the company name first, then the store name.
        String title = String.format(getString(R.string.order_board_title), SharedPreference.getMemberCompanyName(), SharedPreference.getMemberStoreName());
        updateToolBarTitleText(title);
    }

    private void exitApp() {
        // First press shows a toast and arms the flag; the second calls SystemUtility.finishApp
        // and plays the fade-out transition.
        if (mExitApp) {
            SystemUtility.finishApp(this);
            goPrePageAnimFadeOut();
        } else {
            mExitApp = true;
            UiUtility.showToast(this, getString(R.string.toast_exit_app) + getString(R.string.app_name));
        }
    }

    BroadcastReceiver mOnWaitingProcessCountChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for this action, so this guard just ignores anything
            // else delivered to it.
            if (!"ACTION_BROADCAST_WAITING_PROCESS".equals(intent.getAction()))
                return;

            BaseFragment frag = getCurrentFragmentPage();
            if (frag == null) {
                return;
            }

            // The badge is left alone while the main order fragment is showing. A missing KEY_DATA
            // extra counts as 0.
            if (!(frag instanceof OrderBoardMainFragment)) {
                int count = intent.getIntExtra("KEY_DATA", 0);
                updateSlideMenuBadge(count);
            }
        }
    };

    private void startService() {
    }

    @Override
    @CallSuper
    protected void notifyPushCountChange(int pCount) {
        super.notifyPushCountChange(pCount);
    }

    @Override
    protected void doEventOnBecameForeground() {
        super.doEventOnBecameForeground();
    }

    public void setNevigationFilterViewModel(OrderBordMainViewModel viewModel) {
        mBinding.nevigationFilter.setMainViewModel(viewModel);
    }

    public void setNagivationFilterPieChart(List<OrderBoardStepData> orderBoardStepList) {
        // With percent values on, each slice shows its share of the total rather than the raw
        // count.
        mBinding.nevigationFilter.pcOrders.setUsePercentValues(true);
        mBinding.nevigationFilter.pcOrders.getDescription().setEnabled(false);

        mBinding.nevigationFilter.pcOrders.setDrawHoleEnabled(true);
        mBinding.nevigationFilter.pcOrders.setHoleColor(Color.WHITE);

        mBinding.nevigationFilter.pcOrders.setTransparentCircleColor(Color.WHITE);
        mBinding.nevigationFilter.pcOrders.setTransparentCircleAlpha(110);

        mBinding.nevigationFilter.pcOrders.setHoleRadius(30f);
        mBinding.nevigationFilter.pcOrders.setTransparentCircleRadius(30f);

        mBinding.nevigationFilter.pcOrders.setDrawCenterText(true);

        mBinding.nevigationFilter.pcOrders.setRotationAngle(0);
        // enable rotation of the chart by touch
        mBinding.nevigationFilter.pcOrders.setRotationEnabled(true);
        mBinding.nevigationFilter.pcOrders.setHighlightPerTapEnabled(true);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Steps with a zero count get no slice. Each entry's data keeps its index in the step
        // list, so for counts [0, 3, 2] two entries carry indexes 1 and 2.
        for (int i = 0; i < orderBoardStepList.size(); i++) {
            OrderBoardStepData data = orderBoardStepList.get(i);
            if (data.getCount() == 0) {
                continue;
            }
            entries.add(new PieEntry(data.getCount(), data.getTitle(), i));
        }

        List<Integer> colors = new ArrayList<Integer>();

        colors.add(0xFFF55E4E);
        colors.add(0xFF5274BC);
        colors.add(0xFF776B5F);
        colors.add(0xFF79868E);
        colors.add(0xFFF2C575);
        colors.add(0xFF4DBA7A);

        // Colors go to entries in order and repeat after six. Because skipped steps take no color,
        // the same step can change color: with counts [0, 3, 2], step 1 gets the first color.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mBinding.nevigationFilter.pcOrders.setData(data);

        // With the legend off, slice labels drawn in white are the only key to the steps.
        mBinding.nevigationFilter.pcOrders.getLegend().setEnabled(false);
        mBinding.nevigationFilter.pcOrders.setEntryLabelColor(Color.WHITE);
        mBinding.nevigationFilter.pcOrders.setEntryLabelTextSize(12f);
    }

    @TargetApi(23)
    public void startBannerPresentation() {
        // The banner is shown when the API is below 23, when overlay permission is granted, or
        // when DeviceUtility.isSunmi() is false. Otherwise the overlay permission screen opens,
        // and its result comes back as request OVERLAY_PERMISSION_REQ_CODE.
        if(Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this) || !DeviceUtility.isSunmi()){
            if(mCurrentPresentation != null){
                mCurrentPresentation.dismiss();
            }

            // Any previous banner was dismissed above; newInstance may return null, in which case
            // nothing is shown and the field stays null.
            mCurrentPresentation = BannerPresentation.newInstance(this);
            if(mCurrentPresentation != null){
                mCurrentPresentation.show();
            }
        } else {
            // The package URI opens this app's own overlay permission entry.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, Constants.OVERLAY_PERMISSION_REQ_CODE);
        }
    }
}
