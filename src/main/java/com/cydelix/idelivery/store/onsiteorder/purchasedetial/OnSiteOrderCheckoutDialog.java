/*
 * Shows the on-site order checkout dialog and relays the cashier's actions to an
 * OnSiteOrderCheckoutDoneListner. The constructor binds the layout to an OnSiteOrderCheckoutModel,
 * opens a second-screen presentation and registers a broadcast sync helper, which shares the buyer
 * identifier, the summary and the done signal. The sync helper's buyer identifier goes into the
 * view model, and every change to the receipt text re-sends the summary. Once the dialog is
 * created, dismiss must be what closes it, since that is where the presentation is closed and the
 * broadcast receiver is unregistered.
 */
package com.cydelix.idelivery.store.onsiteorder.purchasedetial;

import android.content.Context;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.presentation.OnsiteCheckoutPresentation;
import com.cydelix.idelivery.store.base.BaseDialog;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCheckoutBinding;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.onsiteorder.OnSiteCheckBroadcastSyncHelper;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.viewmodel.OnSiteOrderCheckoutModel;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.cydelix.idelivery.store.utility.ValidatorUtility;

/**
 * @see OnSiteOrderCheckoutModel 綁定資料與事件的ViewModel
 */
public class OnSiteOrderCheckoutDialog extends BaseDialog {

    DialogOnsiteOrderCheckoutBinding mBind;
    OnSiteOrderCheckoutModel mViewModel;
    OnSiteOrderCheckoutDoneListner mListner;
    OnsiteCheckoutPresentation mOnsiteCheckoutPresentation;
    OnSiteCheckBroadcastSyncHelper mSyncHelper;
    Context mContext;

    /**
     * Inflates the binding without a parent so that its root view can be handed to BaseDialog
     * before any other setup runs.
     */
    public OnSiteOrderCheckoutDialog(@NonNull Context context, int purchaseType) {
        this(
                context,
                DialogOnsiteOrderCheckoutBinding.inflate(LayoutInflater.from(context), null, false),
                purchaseType);
    }

    /**
     * The view model must exist before setupSyncHelper runs, because that method reads its total
     * price for the first summary broadcast.
     */
    private OnSiteOrderCheckoutDialog(Context context, DialogOnsiteOrderCheckoutBinding bind, int purchaseType) {
        super(context, bind.getRoot());
        mBind = bind;
        mViewModel = new OnSiteOrderCheckoutModel(context, purchaseType);
        mBind.setViewModel(mViewModel);
        mContext = context;
        mBind.setDialog(this);

        setupOnRefresh();
        openPresentation();
        setupSyncHelper(new OnSiteCheckBroadcastSyncHelper(OnSiteOrderCheckoutDialog.class.toString()));

        // When invoicing is disabled, both invoice rows are hidden, so the buyer identifier cannot
        // be entered.
        if (!InvoiceManager.ins().isEnable()) {
            mBind.llInvoice1.setVisibility(View.GONE);
            mBind.llInvoice2.setVisibility(View.GONE);
        }

    }

    public void setOnSiteOrderCheckoutDoneListner(OnSiteOrderCheckoutDoneListner listner) {
        mListner = listner;
    }

    /**
     * Closes the presentation and unregisters the receiver that the constructor registered;
     * skipping this would leave the receiver registered after the dialog is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        closePresentation();
        //註銷廣播接收器
        mSyncHelper.unregist(getContext());
    }

    //結帳後顯示收基種類和金額＋做廣播
    public void setDisplayStepCheckoutDone() {
        // After the step is marked done, the dialog can no longer be cancelled, so only
        // onClickFinish or an explicit dismiss ends it; the other side of the sync is then told
        // that the checkout is done.
        mViewModel.setStepDone();
        setCancelable(Boolean.FALSE);
        mSyncHelper.broadcastDone(getContext());
    }

    //結帳後回傳收據種類等資料
    public void onClcikCheckout() {
        // With no listener set, nothing happens and step 1 stays enabled; otherwise step 1 stays
        // disabled until enableStep1Input is called, for example when checkout fails.
        if (mListner != null) {
            //畫面的完成按鈕用變(disable)不能點擊
            mBind.layoutStep1.setEnabled(Boolean.FALSE);

            mListner.onCheckout(mViewModel.displayBuyerIdentify.get(), mViewModel.displayTrackLeft.get());
        }
    }

    public void onClickFinish() {
        if (mListner != null)
            mListner.onFinish();
    }

    public void onClickOpenCashdrawer() {
        if (mListner != null)
            mListner.onOpenCashdrawer();
    }

    /**
     * Receives the dialog's three user actions; onCheckout gets the buyer identifier and the
     * trackLeft value currently shown in the view model.
     */
    public interface OnSiteOrderCheckoutDoneListner {
        void onCheckout(String buyerId, int trackLeft);

        void onOpenCashdrawer();

        void onFinish();
    }

    //監聽#按下下一步就讓人不能按
    private void setupOnRefresh() {
        // Fires on every change of displayStep, but acts only when the new value is 1, locking the
        // buyer identifier field.
        mViewModel.displayStep.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.displayStep.get() == 1)
                    mBind.tvBuyerIdentify.setClickable(false);//統編不能點選
            }
        });
    }

    /**
     * Registers the helper with the dialog's context; of the three received events, only the buyer
     * identifier is handled, and the summary and done events are ignored.
     */
    public void setupSyncHelper(OnSiteCheckBroadcastSyncHelper syncHelper) {
        //註冊
        mSyncHelper = syncHelper;
        mSyncHelper.regist(getContext());
        mSyncHelper.setListner(new OnSiteCheckBroadcastSyncHelper.OnSiteCheckReceiveDataLisenter() {
            @Override
            public void onSiteCheckReceiveBuyerIdentifier(String identifier) {
                mViewModel.displayBuyerIdentify.set(identifier);
            }

            @Override
            public void onSiteCheckReceiveSummary(int totalPrice, int receiptValue) {
            }

            @Override
            public void onSiteCheckReceiveDone() {

            }
        });

        // The first summary sends a receipt value of 0, because no receipt amount has been entered
        // yet.
        mSyncHelper.broadcastSummary(getContext(), mViewModel.getTotalPrice(), 0);
        //收據金額變更時重新廣播摘要
        mViewModel.mReceiptText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mSyncHelper.broadcastSummary(getContext(), mViewModel.getTotalPrice(), mViewModel.getReceiptValue());
            }
        });
    }

    //輸入統編
    public void onInputButerIdentify() {
        // Asks for exactly 8 digits; autoDismiss(false) keeps the input dialog open after an
        // invalid entry, so only a valid identifier dismisses it.
        new MaterialDialog.Builder(mContext)
                .title(R.string.onsite_order_input_buyeridentify_title)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRangeRes(8, 8, R.color.color_accent)
                .input(R.string.onsite_order_input_buyeridentify_hint, 0, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        try {
                            // A valid identifier is shown locally and also broadcast, so the other
                            // side of the sync shows the same value.
                            if (!ValidatorUtility.isValidTWBID(input.toString())) {//統編驗證失敗
                                UiUtility.showToast(getContext(), R.string.toast_order_purchase_buyer_identifier_error);
                            } else {//統編格式正確
                                mViewModel.displayBuyerIdentify.set(input.toString());//在dailog輸入結束按鈕後，將統編回填畫面
                                mSyncHelper.broadcastBuyerIdentifer(getContext(), input.toString());
                                dialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    }
                }).autoDismiss(false).show();
    }

    //畫面當前步驟可輸入
    public void enableStep1Input() {
        mBind.layoutStep1.setEnabled(true);
    }

    //開啟雙螢幕展示
    public void openPresentation() {
        // newInstance may return null, for example when there is no second display, so show is
        // guarded.
        mOnsiteCheckoutPresentation = OnsiteCheckoutPresentation.newInstance(getContext());
        if (mOnsiteCheckoutPresentation != null) {
            mOnsiteCheckoutPresentation.show();
        }
    }

    //關閉雙螢幕
    public void closePresentation() {
        // Clearing the field makes a second call do nothing.
        if (mOnsiteCheckoutPresentation != null) {
            mOnsiteCheckoutPresentation.dismiss();
            mOnsiteCheckoutPresentation = null;
        }
    }
}
