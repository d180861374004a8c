/*
 * Holds one invoice number pack (a letter track with a numeric range for a period), filled from
 * gateway JSON through Gson and stored through LitePal. The start, end and current numbers arrive
 * as strings that LitePal does not store, so normalization() must run after deserialization to
 * turn them into the int fields that are stored. The range, count, status and current-number
 * methods read only those int fields. isTimeout compares the period with today's date in ROC
 * years, and getStatus combines that with whether a current number is set.
 */
package com.cydelix.idelivery.store.invoice.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class InvoiceNumberPackData extends LitePalSupport implements Serializable {
    @SerializedName("id")
    int trackId;
    @SerializedName("period_year")
    String periodYear;
    @SerializedName("period_month")
    String periodMonth;
    @SerializedName("track_en")
    String trackEn;
    @SerializedName("counts")
    int counts;
    @SerializedName("remain_counts")
    int remainCounts;
    @SerializedName("last_invoice_date")
    String lastInvoiceDate;

    /**
     * These three string fields are ignored by LitePal, so only their int counterparts below
     * survive a save and reload.
     */
    @SerializedName("start_no")
    @Column(ignore = true)
    String startNo;
    @SerializedName("end_no")
    @Column(ignore = true)
    String endNo;
    @SerializedName("current_no")
    @Column(ignore = true)
    String currentNo;

    int startNoValue;
    int endNoValue;
    int currentNoValue;

    public int getTrackId() {
        return trackId;
    }

    public String getPeriodYear() {
        return periodYear;
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

    public String getPeriodMonth() {
        return periodMonth;
    }

    public void setPeriodMonth(String periodMonth) {
        this.periodMonth = periodMonth;
    }

    public String getTrackEn() {
        return trackEn;
    }

    public void setTrackEn(String trackEn) {
        this.trackEn = trackEn;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getRemainCounts() {
        return remainCounts;
    }

    public void setRemainCounts(int remainCounts) {
        this.remainCounts = remainCounts;
    }

    public String getLastInvoiceDate() {
        return lastInvoiceDate;
    }

    public void setLastInvoiceDate(String lastInvoiceDate) {
        this.lastInvoiceDate = lastInvoiceDate;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public int getStartNoValue() {
        return startNoValue;
    }

    public void setStartNoValue(int startNoValue) {
        this.startNoValue = startNoValue;
    }

    public int getEndNoValue() {
        return endNoValue;
    }

    public void setEndNoValue(int endNoValue) {
        this.endNoValue = endNoValue;
    }

    public int getCurrentNoValue() {
        return currentNoValue;
    }

    public void setCurrentNoValue(int currentNoValue) {
        this.currentNoValue = currentNoValue;
    }

    public String getDateRange() {
        return periodYear + " " + periodMonth;
    }

    public String getPrintDateRange(Context context) {
        return String.format(context.getString(R.string.invoice_print_date_range_formate), periodYear, periodMonth);
    }

    public String getTrackRange() {
        // Each bound is zero-padded to eight digits, e.g. track "AB", start 100 and end 149 give
        // "AB00000100~\nAB00000149".
        return String.format("%s%08d~\n%s%08d", trackEn, startNoValue, trackEn, endNoValue);
    }

    public int getValidCount() {
        // A current number of 0 means nothing has been issued, so the whole count is valid;
        // otherwise, e.g. end 149 and current 120, the result is 29.
        return currentNoValue == 0 ? counts : endNoValue - currentNoValue;
    }

    public String getRemainAndTotalCounts() {
        // Counts numbers issued from start through current inclusive, e.g. start 100, current 120
        // and counts 50 give "21/50"; it is "0/50" when nothing has been issued.
        int remainCounts = currentNoValue == 0 ? 0 : currentNoValue - startNoValue + 1;
        return remainCounts + "/" + counts;
    }

    public int getStatus() {
        // An expired period takes precedence, so a pack that is used and expired reports timeout.
        return isTimeout() ? R.string.invoice_number_manager_status_timeout :
                currentNoValue != 0 ? R.string.invoice_number_manager_status_used :
                        R.string.invoice_number_manager_status_notused;
    }

    public boolean isTimeout() {
        Calendar calendar = Calendar.getInstance();
        // Starts as true so that any parse failure (null year or month, or a month range without
        // "-") reports the pack as timed out.
        boolean isTimeout = true;
        try {
            // period year is in the ROC calendar
            int year = calendar.get(Calendar.YEAR) - 1911;
            // Calendar.MONTH is zero-based, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int pYear = Integer.parseInt(periodYear);
            // periodMonth is expected as "start-end", e.g. "01-02"; only the end month decides
            // expiry.
            String[] range = periodMonth.split("-");
            int pMonthStart = Integer.parseInt(range[0]);
            int pMontheEnd = Integer.parseInt(range[1]);

            // With current ROC year 113 and month 3, period "113" with "01-02" is timed out (3 >
            // 2), while "113" with "03-04" is not.
            if (year > pYear || (year == pYear && month > pMontheEnd)) {
                isTimeout = true;
            } else {
                isTimeout = false;
            }
        } catch (Exception ignore) {
        }
        return isTimeout;
    }

    public void normalization() {
        // trackEn must be non-null here, or this call throws.
        trackEn = trackEn.toUpperCase();
        // An empty or non-numeric start or end leaves the previous int value unchanged, whereas
        // currentNo falls back to 0, which the other methods read as unused.
        if (!TextUtils.isEmpty(endNo) && TextUtils.isDigitsOnly(endNo)) {
            endNoValue = Integer.parseInt(endNo);
        }
        if (!TextUtils.isEmpty(startNo) && TextUtils.isDigitsOnly(startNo)) {
            startNoValue = Integer.parseInt(startNo);
        }
        if (TextUtils.isEmpty(currentNo)) {
            currentNoValue = 0;
        } else if (TextUtils.isDigitsOnly(currentNo)) {
            currentNoValue = Integer.parseInt(currentNo);
        } else {
            currentNoValue = 0;
        }
    }

    public String getCurrentInvoiceNo() {
        String result = "";
        try {
            // For example, "AB" with 123 gives "AB00000123"; a formatting exception yields an
            // empty string.
            result = String.format("%s%08d", trackEn, currentNoValue);
        } catch (Exception ignore) {
        }
        return result;
    }
}
