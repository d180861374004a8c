/*
 * Settle-accounts screen: inflates the data-bound layout once, wires itself and
 * SettleAccountsViewModel into it, and starts the first load. Taps on the date and time labels
 * call the onClickPick methods. The view model turns these into picker dialogs through
 * showDatePicker and showTimePicker, and each chosen value reloads the figures. The toolbar print
 * action hands the view model's current display data to PrinterManager.
 */
package com.cydelix.idelivery.store.settle_accounts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentSettleAccountsBinding;
import com.cydelix.idelivery.store.settle_accounts.viewmodel.SettleAccountsViewModel;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class SettleAccountsFragment extends BaseFragment {

    private SettleAccountsViewModel mViewModel;
    private FragmentSettleAccountsBinding mBinding;

    public static SettleAccountsFragment newInstance() {
        SettleAccountsFragment fragment = new SettleAccountsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State inState, T fragment) {
        // Created once and reused, so later calls return the same instance with its range and
        // loaded figures.
        if (mViewModel == null) {
            mViewModel = new SettleAccountsViewModel(inState, this);
        }
        return mViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation, menu setup and the first
        // startLoad happen only the first time. mViewModel must already be set by createViewModel,
        // since it is bound and loaded here.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settle_accounts, container, false);

            mBinding.setFragment(this);
            mBinding.setViewmodel(mViewModel);

            // Needed for onCreateOptionsMenu to be called, which adds the print action.
            setHasOptionsMenu(true);

            setTextUnderline();

            mViewModel.startLoad();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_settle_accounts, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_print:
                // Prints whatever display holds at this moment, which can still be the previous
                // range's figures if a newer load has not returned yet.
                PrinterManager.ins().startPrintSettleAccount(getContext(), mViewModel.display);
                break;
        }

        // The superclass result is returned even after print is handled.
        return super.onOptionsItemSelected(item);
    }

    public void onClickPickStartDate() {
        mViewModel.setStartDate();
    }

    public void onClickPickStartTime() {
        mViewModel.setStartTime();
    }

    public void onClickPickEndDate() {
        mViewModel.setEndDate();
    }

    public void onClickPickEndTime() {
        mViewModel.setEndTime();
    }

    /**
     * Underlines the four tappable date and time labels.
     */
    public void setTextUnderline() {
        UiUtility.setTextUnderline(mBinding.tvEndDate);
        UiUtility.setTextUnderline(mBinding.tvStartDate);
        UiUtility.setTextUnderline(mBinding.tvStartTime);
        UiUtility.setTextUnderline(mBinding.tvEndTime);
    }

    /**
     * monthOfYear is zero-based, as Calendar.MONTH supplies it. Any exception, such as a missing
     * activity, is printed, and no dialog is shown.
     */
    public void showDatePicker(int year, int monthOfYear, int dayOfMonth, DatePickerDialog.OnDateSetListener onDateListener) {
        try {
            DatePickerDialog dialog = DatePickerDialog.newInstance(onDateListener, year, monthOfYear, dayOfMonth);
            dialog.show(getActivity().getFragmentManager(), "showDatePicker");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTimePicker(int hourOfDay, int minute, TimePickerDialog.OnTimeSetListener onTimeListener) {
        try {
            // Opens in 24-hour mode with seconds preset to 0.
            TimePickerDialog dialog = TimePickerDialog.newInstance(onTimeListener, hourOfDay, minute, 0, true);
            dialog.show(getActivity().getFragmentManager(), "showTimePicker");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void trackPage() {

    }
}
