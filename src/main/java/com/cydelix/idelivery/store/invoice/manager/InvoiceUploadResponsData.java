package com.cydelix.idelivery.store.invoice.manager;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer for one uploaded invoice: its number and a status message.
 */
public class InvoiceUploadResponsData {
    @SerializedName("invoice_no")
    String invoiceNo;
    @SerializedName("message")
    String message;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getMessage() {
        return message;
    }
}
