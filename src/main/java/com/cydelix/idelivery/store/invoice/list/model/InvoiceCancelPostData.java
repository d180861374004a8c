package com.cydelix.idelivery.store.invoice.list.model;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice to cancel: its number, the cancel date (yyyy-MM-dd) and time (HH:mm:ss) and the
 * reason.
 */
public class InvoiceCancelPostData {
    @SerializedName("invoice_no")
    String invoiceNo;
    @SerializedName("cancel_date")
    String cancelDate;
    @SerializedName("cancel_time")
    String cancelTime;
    @SerializedName("cancel_reason")
    String cancelReason;

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
