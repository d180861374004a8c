/*
 * Persists, through LitePal, the last invoice number and date recorded for the track named by
 * trackId. The fields map to JSON keys through SerializedName; none has an Expose mark, so a Gson
 * set to require Expose would skip all of them.
 */
package com.cydelix.idelivery.store.invoice.list.model;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

public class InvoiceTrackData extends LitePalSupport {
    @SerializedName("track_id")
    int trackId;

    @SerializedName("last_invoice_no")
    int lastInvoiceNo;

    @SerializedName("last_invoice_date")
    String lastInvoiceDate;

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public int getLastInvoiceNo() {
        return lastInvoiceNo;
    }

    public void setLastInvoiceNo(int lastInvoiceNo) {
        this.lastInvoiceNo = lastInvoiceNo;
    }

    public String getLastInvoiceDate() {
        return lastInvoiceDate;
    }

    public void setLastInvoiceDate(String lastInvoiceDate) {
        this.lastInvoiceDate = lastInvoiceDate;
    }
}
