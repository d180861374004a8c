package com.cydelix.idelivery.store.invoice.main.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a new invoice number pack: period as "ROC-year MM-MM" (e.g. "113 03-04"), the two-letter
 * track and the first and last numbers as digit strings.
 */
public class InvoiceNumberPackPostData {
    @SerializedName("period")
    String period;
    @SerializedName("track_en")
    String trackEn;
    @SerializedName("start_no")
    String startNo;
    @SerializedName("end_no")
    String endNo;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getTrackEn() {
        return trackEn;
    }

    public void setTrackEn(String trackEn) {
        this.trackEn = trackEn;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }
}
