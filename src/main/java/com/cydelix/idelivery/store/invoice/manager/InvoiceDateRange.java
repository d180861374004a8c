/*
 * Converts a Calendar into a year offset by 1911 and the two-month period holding its month. It
 * then formats them as display text and as the year and month strings that number-pack queries
 * use.
 */
package com.cydelix.idelivery.store.invoice.manager;

import android.content.Context;

import com.cydelix.idelivery.store.R;

import java.util.Calendar;

public class InvoiceDateRange {
    int taiwanYear;
    int displayMonth;

    public void setData(Calendar cal) {
        // Subtracts 1911 from the Gregorian year, so 2024 gives 113.
        taiwanYear = cal.get(Calendar.YEAR) - 1911;
        // Calendar.MONTH is zero-based, so this snaps to the odd first month of the pair. August
        // gives 7/2*2+1 = 7, for the period 07-08. January gives 1, for 01-02.
        displayMonth = cal.get(Calendar.MONTH) / 2 * 2 + 1;
    }

    public String getDisplayText(Context c) {
        return String.format(c.getString(R.string.invoice_add_numberpack_month_formate), taiwanYear,
                displayMonth, displayMonth + 1);
    }
    public String getPeroidYear(){
        return String.valueOf(taiwanYear);
    }

    public String getPeroidMonth() {
        return String.format("%02d-%02d", displayMonth, displayMonth + 1);
    }
    public String getPeroidYearMonth(){
        return String.format("%d %02d-%02d", taiwanYear, displayMonth, displayMonth + 1);
    }
}
