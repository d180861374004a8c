/*
 * Builds and prints an electronic invoice slip on 57 mm paper. setData must run before startPrint:
 * it fills in the invoice's random number and AES token, finds the number pack for its track,
 * builds the barcode and both QR code strings, and loads the title image. The two QR codes share
 * one copied item list that is used up in turn. The left code takes items until its length budget
 * runs out, and the right code takes whatever is left. startPrint prints the proof section, adds a
 * detail section only when a buyer identifier is present, and marks and saves the invoice only
 * after an error-free print.
 */
package com.cydelix.idelivery.store.app.printerManager.writer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEscPos;
import com.cydelix.idelivery.store.device.printer.writer.WriterTextUtils;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.utility.BitmapUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;
import java.util.List;

public class InvoiceWriter extends PrinterWriterEscPos {
    Context mContext;
    /**
     * Byte budget for the left QR code's item text: each loop pass computes restByte as 96 - 77 -
     * the bytes already built.
     */
    int CHK_MIN_QRCODE_BYTE_WIDTH = 96;//左側QRCode品項可用長度檢查值
    String mBarCode;//條碼
    public String mQRCodeLeft = "";//左側QRCode字串
    public String mQRCodeRight = "";//右側QRCode字串
    InvoiceData mInvoiceData;//列印之發票內容

    public InvoiceWriter(Context context) {
        mContext = context;
    }

    /**
     * Plain concatenation of the Chinese-calendar year-month, the invoice number and the random
     * number, with no separators.
     */
    public String getBarCode(InvoiceData invoiceData) {
        String barCode = invoiceData.getInvoiceChineseYearMonth() +
                invoiceData.getInvoiceNo() +
                invoiceData.getRandomNo();

        return barCode;
    }

    /**
     * Both amounts are written as 8-digit uppercase hex; for example, a sales amount of 1500
     * becomes "000005DC".
     */
    public String getQRCodeLeftPrefix(InvoiceData invoiceData) {
        String prefix = invoiceData.getInvoiceNo() +
                invoiceData.getInvoiceChineseDate() +
                invoiceData.getRandomNo() +
                String.format("%08X", invoiceData.getSalesAmount()) +//商品總計金額(hex)
                String.format("%08X", invoiceData.getOrderTotalAmount()) +//銷售總計金額(hex)
                invoiceData.getPrintBuyerIdentifier() +//買受人統編
                InvoiceManager.ins().getSellecrIdentifier() +//賣方統編
                invoiceData.getAesToken();
        return prefix;
    }

    /**
     * Consumes items from the front of qrCodeList, so whatever remains afterwards is meant for the
     * right QR code. Trace: with 3 items the header ":**********:3:3:1" is 17 bytes, so restByte =
     * 19 - 17 = 2 and the first item is appended. Its ":name:qty:amount" adds at least 5 bytes, so
     * the next pass gets restByte <= 0 and stops. With 10 or more items the header alone is at
     * least 19 bytes, so no item fits.
     */
    public String getQRCodeLeftPostfix(List<InvoiceData.Item> qrCodeList) {
        StringBuilder sb = new StringBuilder();

        sb.append(":");
        sb.append("**********");
        sb.append(":");
        sb.append(qrCodeList.size());
        sb.append(":");
        sb.append(qrCodeList.size());
        sb.append(":");
        sb.append(1);

        while (qrCodeList.size() > 0) {
            InvoiceData.Item item = qrCodeList.remove(0);
            // getBytes uses the default charset, so multi-byte product names use up the budget
            // faster than their character count suggests.
            int restByte = CHK_MIN_QRCODE_BYTE_WIDTH - 77 - sb.toString().getBytes().length;

            if (restByte <= 0) {//剩餘長度不足，品項留給右側QRCode
                // The item is put back at the front so that the right QR code starts with it and
                // no item is lost.
                qrCodeList.add(0, item);
                break;
            } else {
                String text = ":" + item.getProductName() +
                        ":" + item.getQuantity() +
                        ":" + item.getAmount();
                sb.append(text);
            }
        }
        return sb.toString();
    }

    /**
     * Takes every remaining item, then replaces the first ":" with "**"; for example, ":tea:2:60"
     * becomes "**tea:2:60". An empty list yields "**".
     */
    public String getQRCodeRihgt(List<InvoiceData.Item> qrCodeList) {
        StringBuilder sb = new StringBuilder();
        while (qrCodeList.size() > 0) {
            InvoiceData.Item item = qrCodeList.remove(0);
                String text = ":" + item.getProductName() +
                        ":" + item.getQuantity() +
                        ":" + item.getAmount();
                sb.append(text);
        }

        String right = sb.toString().replaceFirst(":", "**");

        if (TextUtils.isEmpty(right))
            right = "**";

        return right;
    }

    /**
     * Appends one ":name:qty:amount" triple, the same item format the QR code builders use.
     */
    public void appendInvoiceItem(StringBuilder sb, InvoiceData.Item item) {
        sb.append(":");
        sb.append(item.getProductName());
        sb.append(":");
        sb.append(item.getQuantity());
        sb.append(":");
        sb.append(item.getAmount());
    }

    InvoiceNumberPackData mNumberPackData;
    Bitmap mpProductionTitle;

    /**
     * Mutates the invoice itself: the random number and AES token must exist before getBarCode and
     * the QR prefix read them.
     */
    public void setData(InvoiceData data) {
        data.genRandomNumber();//產生隨機碼
        data.genAesToken(InvoiceManager.ins().getAESKey());//產生aes token

        mNumberPackData = InvoiceManager.ins().findNumberPack(data.getTrackId());
        mInvoiceData = data;
        // The removals act on this new list, so the invoice's own item list stays whole for
        // printDetail.
        List<InvoiceData.Item> qrCodeList = new ArrayList<>();
        qrCodeList.addAll(mInvoiceData.getItem());
        genQRCodeText(qrCodeList);
        mBarCode = getBarCode(data);
        mpProductionTitle = UiUtility.getBitmapFromResName(mContext, "ic_production_title");

    }

    /**
     * The left code must be built first, because its postfix removes items from the shared list
     * and the right code gets only what is left.
     */
    private void genQRCodeText(List<InvoiceData.Item> qrCodeList) {
        mQRCodeLeft = getQRCodeLeftPrefix(mInvoiceData) + getQRCodeLeftPostfix(qrCodeList);
        mQRCodeRight = getQRCodeRihgt(qrCodeList);
    }

    /**
     * Adds trailing spaces up to 64 characters when the string's byte length is under 64;
     * otherwise the string is returned unchanged.
     */
    private String space(String id) {
        if (id.getBytes().length < 64) {
            int cnt = 64 - id.length();
            for (int i = 0; i < cnt; i++) {
                id = id + " ";
            }
        }
        return id;
    }

    /**
     * Any exception during printing is swallowed. The print mark is set and saved only on success,
     * and printMain uses that mark to add " 補印" to later prints.
     */
    @Override
    public void startPrint() {
        boolean isInturptError = false;
        try {
            startPrint(mInvoiceData);
        } catch (Exception error) {
            isInturptError = true;
        }

        if (isInturptError==false) {
            mInvoiceData.setPrintMark(true);//列印成功才設定已列印
            mInvoiceData.save();
        }
    }

    /**
     * The proof section always prints, the detail section only for invoices with a buyer
     * identifier, and the paper is cut once at the end.
     */
    public void startPrint(InvoiceData invoiceData) throws Exception {

        printMain(invoiceData);
        if (invoiceData.hasBuyerIdentifier()) {
            printDetail(invoiceData);
        }

        cutPaper();
    }

    public void printMain(InvoiceData invoiceData) throws Exception {
        //粗體=true
        setFontBold(true);

        //文字大小=1 置中
        setFontSize(1);
        // The title bitmap is centred in a 400-pixel-wide image; if the resource is missing, the
        // identifier name is printed as centred text.
        if (mpProductionTitle != null) {
            printBitmap(BitmapUtility.createSingleImageCenter(mpProductionTitle, 400, 10));
        } else {
            printText(WriterTextUtils.centertJustify(InvoiceManager.ins().getIdentifierName(), PAPER_57MM_WIDTH_TEXT, 1));
        }

        printText(WriterTextUtils.centertJustify("電子發票證明聯", PAPER_57MM_WIDTH_TEXT, 1));
        printText(WriterTextUtils.centertJustify(getDateRange(), PAPER_57MM_WIDTH_TEXT, 1));

        String printMark = invoiceData.getPrintMark() ? " 補印" : "";
        printText(WriterTextUtils.centertJustify(invoiceData.getPrintInvoiceNo() + printMark, PAPER_57MM_WIDTH_TEXT, 1));
        setFontBold(false);
        setFontSize(0);

        // The "格式 25" tag appears only when a buyer identifier is present, sharing the line with
        // the invoice date and time.
        String format25String = invoiceData.hasBuyerIdentifier() ? "格式 25" : "";
        printText(WriterTextUtils.leftRightJustify(getInvoiceDateTime(invoiceData),
                format25String,
                PAPER_57MM_WIDTH_TEXT, 0));

        printText(WriterTextUtils.leftRightJustify("隨機碼:" + invoiceData.getRandomNo(),
                "總計:" + invoiceData.getOrderTotalAmount(),
                PAPER_57MM_WIDTH_TEXT, 0));

        String buyer = !TextUtils.isEmpty(invoiceData.getBuyerIdentifier()) ? "買方:" + invoiceData.getBuyerIdentifier() : "";
        printText(WriterTextUtils.leftRightJustify("賣方:" + InvoiceManager.ins().getSellecrIdentifier(),
                buyer,
                PAPER_57MM_WIDTH_TEXT, 0));

        // Barcode of 380x36 pixels with 10 pixels of padding, followed by the left and right
        // 150-pixel QR codes combined into one 400-pixel-wide image.
        printBitmap(BitmapUtility.paddingImages(BitmapUtility.generateBarCode(mBarCode, 380, 36), 10));
        printBitmap(BitmapUtility.createSingleImageFromMultipleImages(BitmapUtility.generateQrCode(mQRCodeLeft, 150), BitmapUtility.generateQrCode(mQRCodeRight, 150), 400, 50));
    }

    /**
     * Prints a spacer line at font size 3, then a dash rule and the detail heading, followed by
     * time, phone and buyer identifier. Each item shows its name with "xQty" and amount fitted
     * into a 6-wide column, followed by the total, the taxable sales amount and the tax.
     */
    public void printDetail(InvoiceData invoiceData) {
        setFontSize(3);
        printText("");
        setFontSize(0);
        printText(WriterTextUtils.getTextWithLength("-", PAPER_57MM_WIDTH_TEXT));

        printText(WriterTextUtils.centertJustify("消費明細聯", PAPER_57MM_WIDTH_TEXT, 0));

        String buyerIdentifier = "買受人統編 :" + invoiceData.getBuyerIdentifier();
        printText(WriterTextUtils.leftRightJustify("時間 :", getInvoiceDateTime(invoiceData), PAPER_57MM_WIDTH_TEXT, 0));
        printText(WriterTextUtils.leftRightJustify("TEL :", SharedPreference.getMemberPhone(), PAPER_57MM_WIDTH_TEXT, 0));
        printText(WriterTextUtils.leftRightJustify(buyerIdentifier, "格式 25", PAPER_57MM_WIDTH_TEXT, 0));
        printText("");

        for (InvoiceData.Item item : invoiceData.getItem()) {
            String priceText = WriterTextUtils.getSpaceText("x" + item.getQuantity(), String.valueOf(item.getAmount()), 6);
            printText(WriterTextUtils.leftRightJustify(item.getProductName(), priceText, PAPER_57MM_WIDTH_TEXT, 0));
        }
        printText(WriterTextUtils.leftRightJustify("總計 :", String.valueOf(invoiceData.getOrderTotalAmount()), PAPER_57MM_WIDTH_TEXT, 0));
        printText("");
        printText(WriterTextUtils.leftRightJustify("應稅銷售額 :", String.valueOf(invoiceData.getSalesAmount()), PAPER_57MM_WIDTH_TEXT, 0));
        printText(WriterTextUtils.leftRightJustify("稅額 :", String.valueOf(invoiceData.getTaxAmount()), PAPER_57MM_WIDTH_TEXT, 0));
    }

    /**
     * Reads the period year and month from the number pack found in setData, so it depends on
     * setData having run first.
     */
    public String getDateRange() {
        return String.format("%s年%s月", mNumberPackData.getPeriodYear(), mNumberPackData.getPeriodMonth());
    }

    /**
     * The day and time the invoice was made, as "yyyy-MM-dd HH:mm:ss", so a reprint on a later day
     * shows the same date as its QR code.
     */
    private String getInvoiceDateTime(InvoiceData invoiceData) {
        return invoiceData.getInvoiceDate() + " " + invoiceData.getInvoiceTime();
    }
}
