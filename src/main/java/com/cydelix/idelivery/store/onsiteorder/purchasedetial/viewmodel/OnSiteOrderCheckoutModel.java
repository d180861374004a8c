package com.cydelix.idelivery.store.onsiteorder.purchasedetial.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;

/**
 * State of the cash checkout dialog: the amount due, the cash received as keyed in, the change,
 * the buyer's tax id, the invoice numbers left and the step (0 paying, 1 paid).
 */
public class OnSiteOrderCheckoutModel {
    // Up to 7 digits of cash, so the amount stays well inside an int.
    private static final int MAX_RECEIPT_LENGTH = 7;

    public ObservableInt displayStep = new ObservableInt(0);
    public ObservableInt mTotalPrice = new ObservableInt();
    public ObservableInt mChange = new ObservableInt();
    public ObservableField<String> mReceiptText = new ObservableField<>("");
    public ObservableField<String> displayBuyerIdentify = new ObservableField<>("");
    public ObservableInt displayTrackLeft = new ObservableInt();
    public ObservableInt displayTrackLeftColor = new ObservableInt();

    public OnSiteOrderCheckoutModel(Context context, int totalPrice) {
        mTotalPrice.set(totalPrice);
        int trackLeft = InvoiceManager.ins().getTrackLeft();
        displayTrackLeft.set(trackLeft);
        // The count turns to the accent colour once it is at or below the warning count.
        boolean isLow = trackLeft <= InvoiceManager.ins().getWarningCount();
        displayTrackLeftColor.set(ContextCompat.getColor(context, isLow ? R.color.color_accent : R.color.color_text));
    }

    /**
     * Appends a keyed digit to the cash received; a leading 0 is dropped.
     */
    public void addReceiptText(char digit) {
        String text = mReceiptText.get();
        if (text.length() >= MAX_RECEIPT_LENGTH) {
            return;
        }
        text = "0".equals(text) ? String.valueOf(digit) : text + digit;
        mReceiptText.set(text);
        updateChange();
    }

    public void clearReceipt() {
        mReceiptText.set("");
        updateChange();
    }

    public void setStepDone() {
        displayStep.set(1);
    }

    public int getTotalPrice() {
        return mTotalPrice.get();
    }

    public int getReceiptValue() {
        String text = mReceiptText.get();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    // Cash short of the amount due gives no change.
    private void updateChange() {
        mChange.set(Math.max(0, getReceiptValue() - getTotalPrice()));
    }
}
