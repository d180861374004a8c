/*
 * Prints an on-site order bill in one of four layouts. setSetting reads the bill type, format and
 * delivery flag from a WriterSettingData, and setData supplies the order and loads the title
 * image. Both must run before startPrint, whose switch needs a non-null mFormate. startPrint skips
 * delivery bills for orders that are not deliveries, then maps the format to paper width,
 * price-column width, font size and price visibility. printFormate then lays out the header,
 * items, discounts, totals and, if enabled, the delivery details before the paper is cut.
 */
package com.cydelix.idelivery.store.app.printerManager.writer;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEscPos;
import com.cydelix.idelivery.store.device.printer.writer.WriterTextUtils;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.BitmapUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OnSiteOrderBillWriter extends PrinterWriterEscPos {
    Context mContext;
    OrderData mOrderData = new OrderData();
    Bitmap mpProductionTitle;

    private Formate mFormate;
    private Type mType;
    private boolean mPrintDelivery;

    public OnSiteOrderBillWriter(Context context) {
        mContext = context;
    }

    /**
     * Each parameter is converted with toString and then valueOf, so it may hold either the enum
     * constant or its name. An unknown name throws IllegalArgumentException and a null param1 or
     * param2 throws NullPointerException, while a null param3 yields false.
     */
    public void setSetting(WriterSettingData setting) {
        mFormate = Formate.valueOf(setting.getParam2().toString());
        mType = Type.valueOf(setting.getParam1().toString());
        mPrintDelivery = WriterSettingData.toBoolean(setting.getParam3());
    }

    public void setData(OrderData order) {
        mOrderData = order;
        mpProductionTitle = UiUtility.getBitmapFromResName(mContext, "ic_production_title");
    }

    //外送類別但訂單非外送時，false
    boolean canPrint() {
        // Only the dilivery type is restricted: for example, a dilivery bill for a takeout order
        // returns false and nothing prints, not even a paper cut.
        return !(mType == Type.dilivery && mOrderData.getTakeMethodEnum() != Constants.OrderTakeMethod.Delivery);
    }

    @Override
    public void startPrint() {
        if (!canPrint()) {
            return;
        }
        // For example, FormateMedium80MM uses the 80 mm text width, a 12-wide quantity/price
        // column and font size 0, with prices shown. The without-price formats print only "xQty".
        switch (mFormate) {
            case FormateBig80MM:
                printFormate(PAPER_80MM_WIDTH_TEXT, 4, 1, true);
                break;
            case FormateMedium80MM:
                printFormate(PAPER_80MM_WIDTH_TEXT, 12, 0, true);
                break;
            case FormateBig80MMWithoutPrice:
                printFormate(PAPER_80MM_WIDTH_TEXT, 4, 1, false);
                break;
            case FormateMedium57MMWithoutPrice:
                printFormate(PAPER_57MM_WIDTH_TEXT, 6, 0, false);
                break;
        }


        cutPaper();
    }

    /**
     * True only when the order has the event and the app's boolean resource also enables it.
     */
    private boolean hasOpeningCeremonyEvent() {
        return mOrderData.hasOpeningCeremonyEvent() && mContext.getResources().getBoolean(R.bool.opening_ceremony_event);
    }

    /**
     * Gates the "每項折10元" line: both the order flag and the resource switch must be true.
     */
    private boolean hasEveryItemSub10Event(){
        return mOrderData.hasSub10Event()&&mContext.getResources().getBoolean(R.bool.every_item_sub10_event);
    }

    /**
     * totalLine is the paper's text width, qtyMaxLine the width of the quantity/price column, and
     * textSizeType the font size used for the item, discount and total lines.
     */
    public void printFormate(int totalLine, int qtyMaxLine, int textSizeType, boolean showPrice) {
        setPrintMode(PrintMode.STANDARD);
        setFontSize(textSizeType, 1);
        setJustification(Align.LEFT);
        // The None type prints no bill-type heading; every other type prints its string resource.
        if (mType != Type.None)
            printText(mContext.getString(mType.getResId()));

        setFontSize(1);
        setJustification(Align.LEFT);

        if (mpProductionTitle != null) {
            printBitmap(BitmapUtility.createSingleImageCenter(mpProductionTitle, 400, 10));
        } else {
            printText(WriterTextUtils.centertJustify(SharedPreference.getMemberFullCompanyName(), totalLine, 1));
        }

        setFontSize(0);
        printText(WriterTextUtils.getTextWithLength("-", totalLine));

        setJustification(Align.LEFT);
        String callNoText = mOrderData.getCallNoText(mContext);

        setFontSize(1);
        // Take method on the left and call number on the right, on one line at font size 1.
        printText(WriterTextUtils.leftRightJustify(mOrderData.getTakeMethod(mContext), callNoText, totalLine, 1));

        setFontSize(0);

        setJustification(Align.LEFT);
        printText(WriterTextUtils.getParseText(mContext, R.string.onsite_order_printer_formate_order_number, String.valueOf(mOrderData.getSerialNumber())));
        setJustification(Align.LEFT);
        printText(getDatePrintText());

        setJustification(Align.LEFT);
        printText(WriterTextUtils.getTextWithLength("-", totalLine));

        for (int index = 0; index < mOrderData.getDetails().size(); index++) {
            String priceLeftString = "";

            setFontSize(textSizeType, 1);

            OrderMenuData item = mOrderData.getDetails().get(index);

            String itemString = item.getItemName();

            // Must run before getLocalBaseSubPrice is read, which is how the subtotal gets
            // refreshed.
            item.caculateSubPrice();

            int _qty = item.getQty();
            // Line price is the unit subtotal times the quantity; for example, 45 × 3 gives 135.
            int _price = item.getLocalBaseSubPrice() * _qty;
            setJustification(Align.LEFT);


            String priceString;
            if (showPrice)
                priceString = WriterTextUtils.getSpaceText("x" + _qty, String.valueOf(_price), qtyMaxLine);
            else
                priceString = "x" + _qty;


            // The name wraps into the width left after the price text, whose length is multiplied
            // by textSizeType + 1; at size 1, "x2" reserves 4 columns.
            String changeItemText = WriterTextUtils.changeLineText(itemString, totalLine - (priceString.length() * (textSizeType + 1)), textSizeType);

            String[] itemsStrings = changeItemText.split("\n");

            // Only the last wrapped line carries the price, right-aligned; the earlier lines print
            // the name fragment alone.
            for (int subIndex = 0; subIndex < itemsStrings.length; subIndex++) {
                if (subIndex == itemsStrings.length - 1)
                    priceLeftString = priceString;

                if (subIndex == itemsStrings.length - 1) {
                    printText(WriterTextUtils.leftRightJustify(itemsStrings[subIndex], priceLeftString, totalLine, textSizeType));
                } else {
                    printText(itemsStrings[subIndex]);
                }
            }


            if (!TextUtils.isEmpty(item.getOptionsText())) {
                // Each "/" in the options text starts a new line prefixed " |"; for example,
                // "Large/Less ice" prints as two lines, " |Large" and " |Less ice".
                printText(" |" + item.getOptionsText().replace("/", "\n |"));
                printText("");
            }

            setFontSize(0);
        }

        setPrintMode(PrintMode.STANDARD);
        setJustification(Align.LEFT);

        // A marketing line is printed only when the order has a marketing list and the title and
        // value are not both empty or zero; the value prints negated.
        if (mOrderData.hasMarketingList()) {
            setFontSize(0);
            printText("");
            setFontSize(textSizeType, 1);

            if (!isMarketingEmpty())
                printText(WriterTextUtils.leftRightJustify(mOrderData.getMarketingTitle(), String.valueOf(-mOrderData.getMarketingPriceValue()), totalLine, textSizeType));
        }

        // A custom discount prints only when it is positive, shown as a negative number.
        if (mOrderData.getCustomDiscount() > 0) {
            setFontSize(0);
            printText("");
            setFontSize(textSizeType, 1);

            printText(WriterTextUtils.leftRightJustify(mContext.getString(R.string.onsite_order_custom_discount), String.valueOf(-mOrderData.getCustomDiscount()), totalLine, textSizeType));
        }

        if(hasEveryItemSub10Event()){
            setFontSize(0);
            printText("");
            setFontSize(textSizeType, 1);
            printText(WriterTextUtils.leftRightJustify("每項折10元", String.valueOf(-mOrderData.getDiffPriceValue()), totalLine, textSizeType));

        }

        setFontSize(0);
        printText("");
        setFontSize(textSizeType, 1);

        String summary = WriterTextUtils.getParseText(mContext, R.string.onsite_order_printer_formate_summary, AppUtility.getPriceWithThousandSeperator(mOrderData.getTotalPrice()));
        String qtyString = WriterTextUtils.getParseText(mContext, R.string.onsite_order_printer_formate_total_qty, mOrderData.getTotalQty());

        printText("");

        // An empty left side pushes the quantity and total summary to the right edge of a single
        // line.
        printText(WriterTextUtils.leftRightJustify("", qtyString + "   " + summary, totalLine, textSizeType));

        // The delivery block needs both the setting's flag and an actual delivery order, so a
        // kitchen bill for a delivery order can still leave it out.
        if (mPrintDelivery
                && mOrderData.getTakeMethodEnum() == Constants.OrderTakeMethod.Delivery) {
            setFontSize(0);
            printText(WriterTextUtils.getTextWithLength("-", totalLine));

            setFontSize(textSizeType, 1);

            printText(WriterTextUtils.leftRightJustify("時間", mOrderData.getPreferTime(), totalLine, textSizeType));
            printText(WriterTextUtils.leftRightJustify("名稱", mOrderData.getBuyer(), totalLine, textSizeType));
            printText(WriterTextUtils.leftRightJustify("電話", mOrderData.getBuyerPhone(), totalLine, textSizeType));
            setFontSize(0);
            printText("");
            setFontSize(textSizeType, 1);
            printText("地址");
            printText(mOrderData.getDeliveryAddress(mContext), totalLine, textSizeType);
            if (!TextUtils.isEmpty(mOrderData.getNote())) {
                setFontSize(0);
                printText("");
                setFontSize(textSizeType, 1);
                printText("備註");

                printText(mOrderData.getNote(), totalLine, textSizeType);
            }
        }


    }

    private boolean isMarketingEmpty() {
        return TextUtils.isEmpty(mOrderData.getMarketingTitle()) && mOrderData.getMarketingPriceValue() == 0;
    }

    /**
     * Stamps the current time at printing, not the order time, so a reprint shows a different
     * time.
     */
    public String getDatePrintText() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(calendar.getTime());
        return WriterTextUtils.getParseText(mContext, R.string.onsite_order_printer_formate_print_datetime, dateString);
    }

    /**
     * Each paper layout carries the string resource used as its label; startPrint's switch maps
     * each constant to concrete layout numbers.
     */
    public enum Formate {
        FormateMedium80MM(R.string.printer_80mm_medium),
        FormateBig80MM(R.string.printer_80mm_big),
        FormateBig80MMWithoutPrice(R.string.printer_80mm_big_without_price),
        FormateMedium57MMWithoutPrice(R.string.printer_57mm_medium);
        public int resId;

        Formate(@StringRes int resId) {
            this.resId = resId;
        }

        public @StringRes
        int getResId() {
            return resId;
        }
    }

    /**
     * Bill types, each with a heading string resource: None prints no heading, and dilivery limits
     * printing to delivery orders through canPrint.
     */
    public enum Type {
        None(R.string.printer_order_type_none),
        takemoney(R.string.printer_order_type_takemoney),
        kitchen(R.string.printer_order_type_kitchen),
        customer(R.string.printer_order_type_customer),
        dilivery(R.string.printer_order_type_delivery);
        int resId;

        Type(int resId) {
            this.resId = resId;
        }

        public @StringRes
        int getResId() {
            return resId;
        }
    }
}
