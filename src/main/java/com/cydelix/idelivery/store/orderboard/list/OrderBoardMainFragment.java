/*
 * Builds the order-board screen once per fragment instance and keeps it when the view is
 * recreated. createViewModel makes the location view model, which is returned to the base and
 * bound to the layout, and the OrderBordMainViewModel that every tab page shares. onCreateView
 * registers the step and filter listeners, builds one page per arranged step and starts the
 * location and driver work. onStart hands the main view model to the activity's filter drawer and
 * starts loading, and onStop stops the poll timer. Step-count changes retitle the tabs, and
 * activity results go to the page on screen.
 */
package com.cydelix.idelivery.store.orderboard.list;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentOrderBoardMainBinding;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderBoardStepData;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * The order board: one tab per order step (config steps the member may use), each an
 * OrderBoardTabPageFragment fed by the one OrderBordMainViewModel this page owns. While the page
 * shows, today's orders are polled at the saved refresh period; the step counts go to the tab
 * titles and the filter drawer's pie chart.
 */
public class OrderBoardMainFragment extends BaseFragment {

    /**
     * Null until the first onCreateView; later calls return the same root, and onActivityResult
     * checks it before touching the pager.
     */
    private FragmentOrderBoardMainBinding mBinding;

    private OrderBoardLocationViewModel mViewModel;

    /**
     * Shared by the activity's filter drawer and every tab page, which is why each page, restored
     * ones included, is given this instance.
     */
    private OrderBordMainViewModel mMainViewModel;

    /**
     * getPageTitle reads it by position, in the same order as mPages; it is replaced whole when
     * the view model reports new step counts.
     */
    private List<OrderBoardStepData> mSteps = new ArrayList<>();

    /**
     * Filled once in setupView; instantiateItem swaps in the fragment the manager really shows, so
     * onActivityResult reaches a live page.
     */
    private List<OrderBoardTabPageFragment> mPages = new ArrayList<>();

    public static OrderBoardMainFragment newInstance() {
        return new OrderBoardMainFragment();
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void trackPage() {
    }

    @Override
    @Nullable
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State savedInstanceState, T baseFragment) {
        mViewModel = new OrderBoardLocationViewModel(savedInstanceState, this);
        mMainViewModel = new OrderBordMainViewModel(getContext());
        return mViewModel;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the life of the fragment, like the tab pages.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_board_main, container, false);
            mBinding.setViewModel(mViewModel);

            // The listeners are registered before setupView and before the start calls below, so
            // they are in place when those run.
            setData();
            setupView();

            mViewModel.initLocatiton();
            mMainViewModel.startGetDeliveryDriver();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done on every start, so after each return the drawer's filter works on this page's view
        // model.
        if (getActivity() instanceof OrderBoardActivity) {
            ((OrderBoardActivity) getActivity()).setNevigationFilterViewModel(mMainViewModel);
        }
        // Applies the saved sort and refresh period (which starts the poll timer), then loads now.
        mMainViewModel.refreshFilter();
        mMainViewModel.startGetOrderListToday();
    }

    @Override
    public void onStop() {
        super.onStop();
        // No polling while the page is hidden; refreshFilter in onStart starts the timer again.
        mMainViewModel.removeOrderListTodayTimer();
    }

    /**
     * Detail results come to the activity, which hands them here; the tab on screen applies them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before the view exists or when there are no tabs; getCurrentItem is
        // used as an index into mPages.
        if (mBinding != null && mPages.size() > 0) {
            mPages.get(mBinding.viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setData() {
        mMainViewModel.setOnOrderStepChangeListner(new OrderBordMainViewModel.OnOrderStepChangeListner() {
            @Override
            public void onOrderStepChange(List<OrderBoardStepData> stepData) {
                mSteps = stepData;
                // The adapter is null if counts arrive before setupView has run; otherwise this
                // change makes the TabLayout, which is set up with this pager, rebuild its titles
                // from getPageTitle.
                if (mBinding.viewPager.getAdapter() != null) {
                    mBinding.viewPager.getAdapter().notifyDataSetChanged();
                }
                if (getActivity() instanceof OrderBoardActivity) {
                    ((OrderBoardActivity) getActivity()).setNagivationFilterPieChart(stepData);
                }
            }
        });

        mMainViewModel.setOnFilterChangeListner(new OrderBordMainViewModel.OnFilterChangeListner() {
            @Override
            public void onSetupSortTypes() {
                // Names are built in enum order, so the list position the user picks is the
                // ordinal passed on: picking the third entry calls setSortType(2).
                OrderBordMainViewModel.SortType[] types = OrderBordMainViewModel.SortType.values();
                String[] names = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    names[i] = getString(types[i].getResid());
                }
                UiUtility.showDialogList(getActivity(), getString(R.string.navigation_filter_sort_type), names, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mMainViewModel.setSortType(which);
                    }
                }, null, null);
            }

            @Override
            public void onSetupRefreshPeroids() {
                // Same scheme as the sort list: the picked list position equals the
                // RefreshPeroidType ordinal passed to setRefreshPeriod.
                OrderBordMainViewModel.RefreshPeroidType[] types = OrderBordMainViewModel.RefreshPeroidType.values();
                String[] names = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    names[i] = getString(types[i].getResid());
                }
                UiUtility.showDialogList(getActivity(), getString(R.string.navigation_filter_refresh_period), names, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mMainViewModel.setRefreshPeriod(which);
                    }
                }, null, null);
            }
        });
    }

    /**
     * The tabs are the member's steps, fixed for the session; every page is kept alive so each
     * one's refresh listener is registered before the first load arrives.
     */
    private void setupView() {
        mSteps = mMainViewModel.arrangeSteps();
        for (OrderBoardStepData step : mSteps) {
            // Each page is told its step by the status value and is given the shared view model.
            OrderBoardTabPageFragment page = OrderBoardTabPageFragment.newInstance(step.getStatus().getValue());
            page.setMainViewModel(mMainViewModel);
            mPages.add(page);
        }
        // A limit equal to the page count keeps every page within range of any current one;
        // ViewPager treats values below 1 as 1, so zero steps still gives 1.
        mBinding.viewPager.setOffscreenPageLimit(Math.max(1, mPages.size()));
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for this position yet.
                return mPages.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the manager hands back the restored page rather than ours.
                OrderBoardTabPageFragment page = (OrderBoardTabPageFragment) super.instantiateItem(container, position);
                page.setMainViewModel(mMainViewModel);
                // Replacing the entry keeps onActivityResult and the page list pointing at the
                // fragment that is actually attached.
                mPages.set(position, page);
                return page;
            }

            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                OrderBoardStepData step = mSteps.get(position);
                // With a count of 3 the tab reads the step title plus " (3)", using the count held
                // in mSteps when the titles were last rebuilt.
                return step.getTitle() + " (" + step.getCount() + ")";
            }
        });
        // The tabs mirror the pager's pages and take their text from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
}
