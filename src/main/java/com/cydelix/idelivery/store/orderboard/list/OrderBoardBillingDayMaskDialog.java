package com.cydelix.idelivery.store.orderboard.list;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.databinding.DialogForceBillingdayBinding;

/**
 * Full-screen mask shown while the store is closed. It starts on the resting panel (displayStatus
 * 0); its button switches to the panel with the billing-day picker, whose button opens the store
 * for the picked date. Logout is offered on both. It can't be cancelled: it goes away when the
 * store opens or the member logs out.
 */
public class OrderBoardBillingDayMaskDialog extends DialogFragment {

    public ObservableInt displayStatus = new ObservableInt(0);

    private DialogForceBillingdayBinding mBinding;

    private OnPanelClickListner mOnPanelClickListner;

    public static OrderBoardBillingDayMaskDialog newInstance() {
        return new OrderBoardBillingDayMaskDialog();
    }

    public void setOnPanelClickListner(OnPanelClickListner onPanelClickListner) {
        mOnPanelClickListner = onPanelClickListner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogForceBillingdayBinding.inflate(inflater, container, false);
        mBinding.setDialog(this);
        // The binding only relabels the button, so the two panels are switched here.
        displayStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPanel();
            }
        });
        showPanel();
        return mBinding.getRoot();
    }

    private void showPanel() {
        boolean resting = displayStatus.get() == 0;
        mBinding.llResting.setVisibility(resting ? View.VISIBLE : View.GONE);
        mBinding.llPrepare.setVisibility(resting ? View.GONE : View.VISIBLE);
    }

    public void onClickLogout() {
        if (mOnPanelClickListner != null) {
            mOnPanelClickListner.onLogout();
        }
    }

    /**
     * On the resting panel it moves to the date picker; there it opens the store for the picked
     * date (DatePicker months are 0-based, as Calendar's).
     */
    public void onClickOpenStore() {
        if (displayStatus.get() == 0) {
            displayStatus.set(1);
        } else if (mOnPanelClickListner != null) {
            mOnPanelClickListner.onOpenStore(mBinding.dpBillingDay.getYear(), mBinding.dpBillingDay.getMonth(), mBinding.dpBillingDay.getDayOfMonth());
        }
    }

    public interface OnPanelClickListner {
        void onLogout();

        void onOpenStore(int year, int month, int date);
    }
}
