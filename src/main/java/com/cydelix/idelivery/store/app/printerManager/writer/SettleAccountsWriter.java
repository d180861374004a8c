/*
 * Prints an ESC/POS settlement report: a title, the company name, the start and end date and time,
 * the order counts by state, and the income by state, then cuts the paper. setData must be called
 * before startPrint, because every value after the header is read from mDisplayData. getAttrs is a
 * separate helper that joins the titles of the selected attributes of a menu option, and
 * startPrint does not call it.
 */
package com.cydelix.idelivery.store.app.printerManager.writer;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEscPos;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;

public class SettleAccountsWriter extends PrinterWriterEscPos {
    Context mContext;
    SettleAccountsDisplayData mDisplayData;

    public SettleAccountsWriter(Context context) {
        mContext = context;
    }

    public void setData(SettleAccountsDisplayData displayData) {
        mDisplayData = displayData;
    }

    @Override
    public void startPrint() {
        setPrintMode(PrintMode.STANDARD);

        //標題
        setFontSize(0, 1);
        setJustification(Align.CENTER);
        printText(getString(R.string.settle_accounts_printer_title_header));

        // Switching back to normal size before the empty line keeps the blank gap small, not
        // double height.
        setFontSize(0);
        printText("");

        setFontSize(1);
        setJustification(Align.CENTER);
        printText(SharedPreference.getMemberFullCompanyName());

        //分隔線
        setFontSize(0);
        // The separator is printed at normal size, so its dash count sets how much of the line it
        // fills.
        printText("---------------------------------------------");

        //日期
        setJustification(Align.LEFT);
        printText(getString(R.string.settle_accounts_printer_title_date));
        // Each display value is read through get() at print time, so the report shows whatever the
        // fields hold when startPrint runs.
        printText(getString(R.string.settle_accounts_printer_start_date) + mDisplayData.StartDate.get() + " " + mDisplayData.StartTime.get());
        printText(getString(R.string.settle_accounts_printer_end_date) + mDisplayData.EndDate.get() + " " + mDisplayData.EndTime.get());

        printText("");

        //訂單資訊
        printText(getString(R.string.settle_accounts_printer_title_order));
        printText(getString(R.string.settle_accounts_printer_order_processing) + mDisplayData.ProcessingCount.get());
        printText(getString(R.string.settle_accounts_printer_order_canceled) + mDisplayData.CanceledCount.get());
        printText(getString(R.string.settle_accounts_printer_order_finished) + mDisplayData.FinishedCount.get());
        printText(getString(R.string.settle_accounts_printer_order_total) + mDisplayData.TotalCount.get());

        //營收
        printText(" ");
        printText(getString(R.string.settle_accounts_printer_title_income));
        printText(getString(R.string.settle_accounts_printer_income_processing) + mDisplayData.ProcessingIncome.get());
        printText(getString(R.string.settle_accounts_printer_income_finished) + mDisplayData.FinishedIncome.get());
        printText(getString(R.string.settle_accounts_printer_income_total) + mDisplayData.TotalIncome.get());

        // The paper is cut only after the income total, so the report comes out as one slip.
        cutPaper();

    }


    /**
     * If the resource lookup fails, this returns "" and the line prints only its value part
     * instead of stopping the report.
     */
    private String getString(int resId) {
        String text = "";
        try {
            text = mContext.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 加入選項
     */
    public String getAttrs(MenuOptionData menuOptionData) {

        // A null option yields "". Otherwise the titles of all the selected attributes across
        // every option are joined with a full-width vertical bar, e.g. attributes A and B, then C,
        // give "A｜B｜C". The separator is added only once the text is non-empty.
        String attestText = "";
        if (menuOptionData == null) {
            return attestText;
        }

        for (MenuOptionData.OptionDataBean optionDataBean : menuOptionData.getOption()) {
            for (MenuOptionData.OptionDataBean.Attribute attribute : optionDataBean.getSelectAttribute()) {
                if (!TextUtils.isEmpty(attestText)) {
                    attestText += "\uff5c";
                }
                attestText += attribute.getTitle();
            }
        }
        return attestText;
    }
}
