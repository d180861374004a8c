/*
 * Prints one EZPL label for a single menu item of an order. setSetting picks the label size from a
 * settings parameter, setData copies the order and item fields into this writer, and startPrint
 * lays out the header, item name, option lines, optional phone, price and buyer name in dot
 * coordinates. setSetting should run before printing: with no valid format the sizes stay 0, and
 * switching on a null format in isSubLineEnable throws once options are printed.
 */
package com.cydelix.idelivery.store.app.printerManager.writer;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEZPL;
import com.cydelix.idelivery.store.device.printer.writer.WriterTextUtils;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

import java.util.List;

/**
 * 現場紀錄列印
 */

public class OnSiteOrderLabelWriter extends PrinterWriterEZPL {
    private Context mContext;
    private OrderMenuData mMenuData = new OrderMenuData();

    /**
     * Position of this item within the order, printed as "index/total" in the header, e.g. "2/5".
     */
    private int mIndex;
    private int mTotalQty = 0;
    private String mName;
    private String mPhone;
    private String mTakeMethod;
    private String mPriceText;
    private String mCallNo;

    private int mWidth;
    private int mHeight;

    Formate mFormate;

    public enum Formate {
        Formate40x30 (R.string.printer_label_40x30),
        Formate50x30 (R.string.printer_label_50x30),
        Formate40x25 (R.string.printer_label_40x25);

        public int resId;

        Formate(@StringRes int resId) {
            this.resId = resId;
        }

        @StringRes
        public int getResId() {
            return resId;
        }
    }

    public OnSiteOrderLabelWriter(Context context) {
        mContext = context;
    }

    public void setSetting(WriterSettingData settingData) {
        try {
            // valueOf throws for any name that is not one of the three constants, and a null param
            // throws too. Both are swallowed, so the previous format and sizes stay in place. For
            // example, "Formate50x30" gives a 50 by 30 label.
            mFormate = Formate.valueOf(settingData.getParam1().toString());
            switch (mFormate) {
                case Formate40x25:
                    mWidth = 40;
                    mHeight = 25;
                    break;
                case Formate40x30:
                    mWidth = 40;
                    mHeight = 30;
                    break;
                case Formate50x30:
                    mWidth = 50;
                    mHeight = 30;
                    break;
            }
        } catch (Exception e) {

        }

    }

    public void setData(OrderData orderData, OrderMenuData menuData, int index) {
        mMenuData = menuData;
        mIndex = index;
        // Each field is copied now, so later changes to orderData do not reach a label built from
        // these values.
        mTakeMethod = orderData.getTakeMethod(mContext);
        mTotalQty = orderData.getTotalQty();
        // The call number is printed without the "號" character, e.g. "12號" becomes "12".
        mCallNo = orderData.getCallNoText(mContext).replace("號", "");
        // The sub price is recalculated before its text is read, so the printed price reflects the
        // item's current options.
        mMenuData.caculateSubPrice();
        mPriceText = mMenuData.getLocalBaseSubPriceText(mContext);
        mName = orderData.getBuyer();
        // The phone comes from the stored member phone, not from the order.
        mPhone = SharedPreference.getMemberPhone();

    }

    @Override
    public void initPrinter() {

    }

    @Override
    public void startPrint() {
        startPrintLabel();
    }

    public void startPrintLabel() {

        // The same width and height values are used below as layout units at 8 dots each.
        writeBig5("^Q" + mHeight + ",4");//高度定位
        writeBig5("^W" + mWidth);//寬度
        writeBig5("^L");

        // For example, a 40x30 label gives a 320 by 240 dot area.
        int height = mHeight * 8;
        int width = mWidth * 8;

        int fontSize = 12;
        // Characters that fit on one option line at 12 dots each, minus one. A width of 320 gives
        // 25, and 400 gives 32.
        int oneLineSubTextMaxLength = (width / fontSize) - 1;
        String orderCt = mIndex + "/" + mTotalQty;

        /**
         * 1.單頭
         */
        int x = 10;
        int y = 10;
        int fontSizeMultiple = 2;
        int row = 58 - 10;//原本1行的高度
        int yAdd = 24;//加幾行的高度
        writeTextBig5(x, y, 1, fontSizeMultiple, mTakeMethod);
        // The call number starts after the take-method text, counted at 12 dots per character plus
        // a 10-dot gap.
        x = x + WriterTextUtils.getStringLength(mTakeMethod) * fontSize + 10;
        writeTextBig5(x, y, fontSizeMultiple, fontSizeMultiple, mCallNo);
        // Right-aligns the order count 10 dots from the right edge, assuming 12 dots per counted
        // character.
        x = width - WriterTextUtils.getStringLength(orderCt) * fontSize - 10;
        writeTextBig5(x, 34, 1, 1, orderCt);
        x = 10;
        // The item name starts at y = 10 + 48 = 58, and the first option line at 58 + 48 = 106.
        y = y + row;
        writeTextBig5(x, y, 1, fontSizeMultiple, mMenuData.getItemName());

        y = y + yAdd * 2;//內容
        String optionsText = mMenuData.getOptionsText();
        if (!TextUtils.isEmpty(optionsText)) {
            List<String> subLineList = WriterTextUtils.changeLineTextList(optionsText, oneLineSubTextMaxLength, 0);//子項目的文字

            for (int i = 0; i < subLineList.size(); i++) {
                // The option lines stop at the format's limit: two lines on 40x30 and 50x30, one
                // line otherwise.
                if (!isSubLineEnable(i)) {
                    break;
                }
                writeTextBig5(x, y, 1, 1, subLineList.get(i));
                y = y + yAdd;
            }
        }

        boolean isPhoneEnable = isPhoneEnable();
        if (isPhoneEnable) {
            //電話號碼
            y = height - 10 - 24;
            y += 12;
            writeTextBig5(x, y, 1, 1, mPhone);
        }
        //Footer
        y = height - 10 - 48;
        y += 12;

        // the price moves up a line when the phone is printed; the buyer name stays on the bottom row
        writeTextBig5(x, isPhoneEnable ? y - 24 : y, 2, 2, mPriceText);

        if (!TextUtils.isEmpty(mName)) {
            // Long names are cut to 14 with a "~" ending, then right-aligned 10 dots from the
            // edge.
            String name = WriterTextUtils.ellipsizeEndText(mName, "~", 14, 0);
            x = width - 10 - 12 * WriterTextUtils.getStringLength(name);
            writeTextBig5(x, y, 1, 2, name);
        }

        // "E" closes the label format started by "^L" and sends it to print.
        writeBig5("E");

    }


    /**
     * No phone is printed on 40x25 labels or when the stored phone is empty.
     */
    public boolean isPhoneEnable() {
        if (TextUtils.isEmpty(mPhone))
            return false;

        return mFormate != Formate.Formate40x25;
    }

    public boolean isSubLineEnable(int index) {
        switch (mFormate) {
            case Formate40x30:
            case Formate50x30:
                if (index < 2) {
                    return true;
                }
                return false;
            default:
                if (index < 1) {
                    return true;
                }
                return false;
        }
    }

}
