/*
 * Models one issued invoice: LitePal persists it through LitePalSupport, and Gson maps it to and
 * from JSON through the SerializedName keys. Line items live in two places, the item list and its
 * JSON copy in jsonItems; setItem writes both, and getItem rebuilds the list from the string when
 * the list is null. Fields marked with Expose(false, false) hold local state: upload result,
 * random code, token and cancellation. The calls must run in order: genRandomNumber, then
 * genAesToken, because the token is built from invoiceNo plus randomNo. The date helpers all start
 * from the yyyy-MM-dd text in invoiceDate.
 */
package com.cydelix.idelivery.store.invoice.list.model;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.utility.AESUtility;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class InvoiceData extends LitePalSupport implements Serializable {

    // 課稅別及稅率
    public final static String INVOICE_TYPE_NORMAL = "07";  // 一般稅額
    public final static String INVOICE_TYPE_SPECIAL = "08";  // 特種稅額
    public final static float TAX_RATE_DEFAULT = 0.05f;
    /**
     * Mutable copy of the default rate; taxRate reads it only when an instance is built, so
     * changing it affects later instances, not existing ones.
     */
    public static float DEFAULT_TAX_RATE = TAX_RATE_DEFAULT;

    // 應稅類型
    public final static int TAX_TYPE_NEED = 1;  // 應稅
    public final static int TAX_TYPE_ZERO = 2;  // 零稅率
    public final static int TAX_TYPE_FREE = 3;  // 免稅
    public final static int TAX_TYPE_NEED_SPECIAL = 4; // 應稅(特種稅多)
    public final static int TAX_TYPE_MIX = 9;   // 混合應稅

    // 無統編預設發票為 "B2C"
    public static String DEFUALT_EMPTY_BUYER_IDENTIFYER = "00000000";


    int id;  // 自訂義的資料庫 ID

    @Expose
    @SerializedName("invoice_no")
    String invoiceNo;  // 發票號碼

    @Expose
    @SerializedName("invoice_date")
    String invoiceDate;  // 發票日期

    @Expose
    @SerializedName("invoice_time")
    String invoiceTime;  // 發票時間

    @Expose
    @SerializedName("order_id")
    int orderId;  // 訂單編號

    @Expose
    @SerializedName("invoice_type")
    String invoiceType;  // 發票類別
    @Expose
    @SerializedName("b_identifier")
    String buyerIdentifier;  // 買方統編
    @Expose
    @SerializedName("b_name")
    String buyerName;  // 買方名稱

    @Expose
    @SerializedName("carrier_id")
    String CarrierId;  // 雲端發票ID
    @Expose
    @SerializedName("print_mark")
    Boolean printMark = false;  // 列印發票(Y/N)
    @Expose
    @SerializedName("donate_no")
    String donateNo;  // 捐贈發票單位
    @Expose
    @SerializedName("r_name")
    String receiverNname;  // 收方名稱
    @Expose
    @SerializedName("r_address")
    String receiverAddress;  // 收方地址
    @Expose
    @SerializedName("r_email")
    String receiverEmail;  // 收方 email
    @Expose
    @SerializedName("r_mobile")
    String receiverMobile;  // 收方電話

    @Expose
    @SerializedName("item")
    List<Item> item;  // 商品資訊

    @Expose
    @SerializedName("tax_type")
    int taxType = TAX_TYPE_NEED;  // 應稅類調(1:應稅, 2:零稅率, 3:免稅)

    @Expose
    @SerializedName("tree_tax_amount")
    int freeTaxAmount = 0;  // 免稅銷售額
    @Expose
    @SerializedName("zero_tax_amount")
    int zeroTaxAmount = 0;  // 零稅率銷售額

    @Expose
    @SerializedName("tax_rate")
    float taxRate = DEFAULT_TAX_RATE;  // 稅率 5%

    @Expose
    @SerializedName("sales_amount")
    int salesAmount;  // 銷售額合計
    @Expose
    @SerializedName("tax_amount")
    int taxAmount;  // 稅額
    @Expose
    @SerializedName("order_total_amount")
    int orderTotalAmount;  // 訂單總額(應稅+稅額)
    @Expose
    @SerializedName("order_info")
    String orderInfo;  // 供應商商品名稱 **必填**

    /**
     * These fields are left out of Gson reading and writing wherever Gson honours Expose; they
     * only carry the device's own bookkeeping.
     */
    @Expose(serialize = false, deserialize = false)
    Boolean uploaded = false;
    @Expose(serialize = false, deserialize = false)
    String uploadResponse;
    @Expose(serialize = false, deserialize = false)
    String randomNo; // 四碼隨機碼
    @Expose(serialize = false, deserialize = false)
    int trackId;
    @Expose(serialize = false, deserialize = false)
    String aesToken; // 序號 + 隨機碼 經過 aes 處理
    @Expose(serialize = false, deserialize = false)
    transient String jsonItems;
    @Expose(serialize = false, deserialize = false)
    transient String cancelReason;
    @Expose(serialize = false, deserialize = false)
    transient String cancelDatetime;


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * Needs at least 10 characters, or substring throws; the first two become a prefix, e.g.
     * AB12345678 prints as AB-12345678.
     */
    public String getPrintInvoiceNo(){return invoiceNo.substring(0,2) + "-" +invoiceNo.substring(2,10) ; }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Converts the Gregorian year by subtracting 1911, then pads month and day to two digits, e.g.
     * year 113, month 3, day 5 gives 1130305. An unparseable date makes getInvoiceDateCalendar
     * return null; the NullPointerException that follows is caught, so the result is an empty
     * string.
     */
    public String getInvoiceChineseDate() {
        String date = "";
        try {
            Calendar calendar =  getInvoiceDateCalendar();
            int year = calendar.get(Calendar.YEAR) - 1911;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            date = String.format("%d%02d%02d", year, month, day);
        } catch (Exception ignore) {}
        return date;
    }

    /**
     * Same conversion as getInvoiceChineseDate, but only year and month, e.g. year 113 with month
     * 3 gives 11303; a bad or null date also yields an empty string.
     */
    public String getInvoiceChineseYearMonth() {
        String date = "";
        try {
            Calendar calendar =  getInvoiceDateCalendar();
            int year = calendar.get(Calendar.YEAR) - 1911;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            date = String.format("%d%02d", year, month);
        } catch (Exception ignore) {}
        return date;
    }

    /**
     * Returns null when invoiceDate is null or does not parse as yyyy-MM-dd, so callers must check
     * for null; parsing uses the default time zone.
     */
    public Calendar getInvoiceDateCalendar() {
        Calendar calendar = null;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(invoiceDate);

            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (Exception ignore) {}
        return calendar;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getBuyerIdentifier() {
        return buyerIdentifier;
    }

    public boolean hasBuyerIdentifier() {
        return !TextUtils.isEmpty(buyerIdentifier);
    }

    /**
     * Empty or null IDs print as the eight-zero placeholder, so printed output always has a buyer
     * field.
     */
    public String getPrintBuyerIdentifier() {
        if (TextUtils.isEmpty(buyerIdentifier)) {
            return DEFUALT_EMPTY_BUYER_IDENTIFYER;
        } else {
            return buyerIdentifier;
        }
    }

    /**
     * Empty or non-digit input is ignored and the previous value stays, so this setter cannot
     * clear the ID.
     */
    public void setBuyerIdentifier(String buyerIdentifier) {
        if (TextUtils.isEmpty(buyerIdentifier)) {
            return;
        }

        // 只接受數字
        if (!TextUtils.isDigitsOnly(buyerIdentifier)) {
            return;
        }

        this.buyerIdentifier = buyerIdentifier;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getCarrierId() {
        return CarrierId;
    }

    public void setCarrierId(String carrierId) {
        CarrierId = carrierId;
    }

    /**
     * Unboxes the Boolean field, so it depends on printMark not being null; the field starts as
     * false.
     */
    public boolean getPrintMark() {
        return printMark;
    }

    public void setPrintMark(boolean printMark) {
        this.printMark = printMark;
    }

    public String getDonateNo() {
        return donateNo;
    }

    public void setDonateNo(String donateNo) {
        this.donateNo = donateNo;
    }

    public String getReceiverNname() {
        return receiverNname;
    }

    public void setReceiverNname(String receiverNname) {
        this.receiverNname = receiverNname;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(int salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(int freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    public int getZeroTaxAmount() {
        return zeroTaxAmount;
    }

    public void setZeroTaxAmount(int zeroTaxAmount) {
        this.zeroTaxAmount = zeroTaxAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public float getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(float taxRate) {
        this.taxRate = taxRate;
    }

    public int getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(int orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Builds the list lazily from jsonItems; Gson returns null for a null string, so with neither
     * value set the result is null.
     */
    public List<Item> getItem() {
        if (this.item == null) {
            Gson gson = new Gson();

            this.item = gson.fromJson(this.jsonItems, new TypeToken<List<Item>>(){}.getType());
        }
        return this.item;
    }

    /**
     * Keeps jsonItems in step with the list; assigning item by any other route leaves the JSON
     * copy stale.
     */
    public void setItem(List<Item> item) {
        this.item = item;

        Gson gson = new Gson();
        this.jsonItems = gson.toJson(item);
    }

    /**
     * Unlike getItem, always replaces the list with one parsed from jsonItems, dropping any
     * changes made to the list that setItem did not write to jsonItems.
     */
    public void turnJsonItemsToItemAry(){
        Gson gson = new Gson();
        this.item = gson.fromJson(this.jsonItems, new TypeToken<List<Item>>(){}.getType());
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getUploadResponse() {
        return uploadResponse;
    }

    public void setUploadResponse(String uploadResponse) {
        this.uploadResponse = uploadResponse;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public String getAesToken() {
        return aesToken;
    }

    public void setAesToken(String aesToken) {
        this.aesToken = aesToken;
    }

    /**
     * Cancellation is judged from cancelDatetime alone, while getStatus shows cancelReason, so the
     * two can disagree if only one is set.
     */
    public boolean isCanceled() {
        return !TextUtils.isEmpty(cancelDatetime);
    }

    public String getCancelDatetime() {
        return cancelDatetime;
    }

    public void setCancelDatetime(String cancelDatetime) {
        this.cancelDatetime = cancelDatetime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Precedence: a cancel reason replaces the upload response; only if both are empty does the
     * uploaded flag choose between the two status strings. Example: uploadResponse "OK" with no
     * cancelReason returns "OK".
     */
    public String getStatus(Context context) {
        String status = this.uploadResponse;

        if (!TextUtils.isEmpty(this.cancelReason)) {
            status = context.getString(R.string.invoice_number_manager_canceled) + " : " + this.cancelReason;
        }

        if (TextUtils.isEmpty(status)) {
            if (uploaded) {
                status = context.getString(R.string.invoice_number_manager_uploaded);
            } else {
                status = context.getString(R.string.invoice_number_manager_not_uploaded);
            }
        }

        return status;
    }

    /**
     * Passes iv and invoiceNo + randomNo to AESUtility.encrypt; if that throws, the token becomes
     * an empty string instead of keeping the old value. If randomNo is still null, Java string
     * joining appends the text "null".
     */
    public void genAesToken(String iv) {
        String aesToken = "";

        try {
            String strPlain = invoiceNo + randomNo;

            aesToken = AESUtility.encrypt(iv, strPlain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.aesToken = aesToken;
    }

    /**
     * nextInt(10000) gives 0 to 9999, padded to four digits, e.g. 42 becomes 0042.
     */
    public void genRandomNumber() {
        randomNo = String.format("%04d", new SecureRandom().nextInt(10000));
    }

    // price 金額含稅
    public void caculateTax(int price) {
        if (isBuyerIdentifierExist()) {
            // 應稅
            salesAmount = Math.round(orderTotalAmount / (1 + taxRate));
            taxAmount = orderTotalAmount - salesAmount;
        } else {
            // 免稅
            salesAmount = orderTotalAmount;
        }
    }

    public boolean isBuyerIdentifierExist() {
        // An empty ID and the eight-zero placeholder both count as no buyer.
        if (!TextUtils.isEmpty(buyerIdentifier) && !buyerIdentifier.equals("00000000")) {
            return true;
        }
        return false;
    }

    public boolean save() {
        return super.save();
    }

    /**
     * One line item, read and written by Gson inside jsonItems; amount is stored as given, and
     * nothing here derives it from unitPrice and quantity.
     */
    public static class Item implements Serializable {
        @Expose
        @SerializedName("sequence_no")
        int sequenceNo;

        @Expose
        @SerializedName("product_name")
        String productName;
        @Expose
        @SerializedName("unit_price")
        int unitPrice;
        @Expose
        @SerializedName("quantity")
        int quantity;
        @Expose
        @SerializedName("amount")
        int amount;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getSequenceNo() {
            return sequenceNo;
        }

        public void setSequenceNo(int sequenceNo) {
            this.sequenceNo = sequenceNo;
        }
    }
}
