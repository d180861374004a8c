/*
 * Singleton that issues invoices for orders from stored number packs and keeps the invoice
 * settings. init must run before any preference getter or setter, because mSPInvoice is null until
 * then. generateInvoice takes the first pack of the current two-month period that still has
 * numbers left and advances its counter. It builds an InvoiceData with one item per order line
 * plus an optional discount line, then saves both through LitePal. Other methods look up packs and
 * invoices by track or order id, total the numbers left, and delete old invoices. isEnable
 * combines a runtime flag with a stored setting.
 */
package com.cydelix.idelivery.store.invoice.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceTrackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class InvoiceManager {
    /**
     * Eagerly created single instance; every caller reaches it through ins().
     */
    private static final InvoiceManager sIns = new InvoiceManager();
    private static final String KEY_INVOCIE_WARNING_COUNT = "KEY_INVOCIE_WARNING_COUNT";
    private static final String KEY_INVOCIE_ENABLE = "KEY_INVOCIE_ENABLE";
    private static final String KEY_INVOCIE_IDENTIFIER_NAME = "KEY_INVOCIE_IDENTIFIER_NAME";
    SharedPreferences mSPInvoice;
    /**
     * Held only in memory and false at start. isEnable therefore stays false, whatever the stored
     * setting, until setFunctionValid(true) is called.
     */
    boolean isFunctionValid = false;

    public static InvoiceManager ins() {
        return sIns;
    }

    /**
     * Must run before setWarningCount, setEnable, setIdentiferName or their getters, which all
     * dereference mSPInvoice.
     */
    public void init(Context context) {
        mSPInvoice = context.getSharedPreferences("INVOICE", Context.MODE_PRIVATE);
    }

    public String getSellecrIdentifier() {
        return SharedPreference.getMemberInvoiceSellerIdendify();
    }

    public String getAESKey() {
        return SharedPreference.getMemberInvoiceAesKey();
    }

    /**
     * Uses the first valid pack of the current period plus the seller identifier and key from
     * SharedPreference. With no valid pack, the overload below returns null.
     */
    public InvoiceData generateInvoice(OrderData order, String customerIdentifier) {
        return generateInvoice(order, customerIdentifier, findValidNumberPack(),
                ins().getSellecrIdentifier(), ins().getAESKey());
    }

    /**
     * Returns null without touching the pack or the database when invoicing is disabled, the pack
     * is null, the seller identifier or key is empty, or the order total is zero. Otherwise it
     * consumes one number from the pack and saves it.
     */
    public InvoiceData generateInvoice(OrderData order, String customerIdentifier, InvoiceNumberPackData numberPack,
                                       String sellerIdentifier, String aes) {
        if (!ins().isEnable()) {
            return null;
        }

        if (numberPack == null) {
            return null;
        }

        if (TextUtils.isEmpty(sellerIdentifier)) {
            return null;
        }

        if (TextUtils.isEmpty(aes)) {
            return null;
        }
        if (order.getTotalPrice() == 0) {
            return null;
        }
        int totalPrice = order.getTotalPrice();
        Calendar cal = Calendar.getInstance();
        String dateFormat = "yyyy-MM-dd";
        String invoiceDate = new SimpleDateFormat(dateFormat).format(cal.getTime());

        // Advances the pack's counter in memory only. The new value is stored when
        // numberPack.save() runs below.
        String currentNumber = getCurrentInvoiceNumber(numberPack);
        numberPack.setLastInvoiceDate(invoiceDate);


        InvoiceData invoice = new InvoiceData();
        invoice.setOrderId(order.getId());
        invoice.setInvoiceNo(currentNumber);
        invoice.setPrintMark(false);
        invoice.setBuyerIdentifier(customerIdentifier);
        invoice.setInvoiceDate(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
        invoice.setInvoiceTime(new SimpleDateFormat("HH:mm:ss").format(cal.getTime()));
        invoice.setInvoiceType(InvoiceData.INVOICE_TYPE_NORMAL);
        invoice.setTaxType(InvoiceData.TAX_TYPE_NEED);
        invoice.setTaxRate(InvoiceData.TAX_RATE_DEFAULT);
        invoice.setZeroTaxAmount(0);
        invoice.setOrderTotalAmount(totalPrice);

        List<InvoiceData.Item> invoiceItems = new ArrayList<>();
        int sequenceNo = 0;
        // Sequence numbers start at 1 and follow the order's detail order. After the loop
        // sequenceNo equals the detail count, so with three details the items are 1 to 3 and a
        // discount line would be 4.
        for (; sequenceNo < order.getDetails().size(); ) {
            OrderMenuData detail = order.getDetails().get(sequenceNo);
            InvoiceData.Item item = new InvoiceData.Item();
            item.setUnitPrice(detail.getItemPrice());
            item.setAmount(detail.getSubPrice());
            item.setProductName(detail.getItemName());
            item.setQuantity(detail.getQty());
            sequenceNo++;
            item.setSequenceNo(sequenceNo);
            invoiceItems.add(item);
        }
        invoice.setTrackId(numberPack.getTrackId());
        invoice.genRandomNumber();
        // The token is built from the aes argument, which is checked for emptiness above.
        invoice.genAesToken(aes);

        // The discount is the local total minus the total price. With a local total of 500 and a
        // total price of 450, it is 50, and a line with unit price and amount -50 and quantity 1
        // is added. A zero or negative difference adds no line but is still passed to caculateTax.
        int discount = order.getTotalPriceLocal().intValue() - order.getTotalPrice();
        if (discount > 0) {
            InvoiceData.Item item = new InvoiceData.Item();
            item.setProductName("折扣");
            int discountAmount = discount * -1;
            item.setUnitPrice(discountAmount);
            item.setAmount(discountAmount);
            item.setQuantity(1);
            item.setSequenceNo(sequenceNo + 1);
            invoiceItems.add(item);
        }
        invoice.setItem(invoiceItems);
        invoice.caculateTax(discount);
        // The pack is saved first, so its advanced counter is stored before the invoice save is
        // attempted.
        numberPack.save();
        invoice.save();
        return invoice;
    }


    public void addNumberPack(InvoiceNumberPackData data) {

    }

    /**
     * Replaces every stored pack. All rows are deleted, then each item in the list is normalized
     * and saved. An empty list leaves no packs.
     */
    public void addNumberPacks(List<InvoiceNumberPackData> list) {
        LitePal.deleteAll(InvoiceNumberPackData.class);
        for (InvoiceNumberPackData data : list) {
            data.normalization();
            data.save();
        }
    }

    public List<InvoiceNumberPackData> getNumberPackList() {
        return LitePal.findAll(InvoiceNumberPackData.class);
    }

    /**
     * Builds one InvoiceTrackData per stored pack. The pack's current number value becomes the
     * last invoice number.
     */
    public List<InvoiceTrackData> getTrackDatas() {
        List<InvoiceNumberPackData> find = getNumberPackList();

        List<InvoiceTrackData> result = new ArrayList<>();
        for (InvoiceNumberPackData data : find) {
            InvoiceTrackData item = new InvoiceTrackData();
            item.setTrackId(data.getTrackId());
            item.setLastInvoiceNo(data.getCurrentNoValue());
            item.setLastInvoiceDate(data.getLastInvoiceDate());
            result.add(item);
        }
        return result;
    }

    public void logoutFlow() {
    }


    /**
     * Matches packs on the current period strings, such as periodMonth '07-08' and periodYear
     * '113', and on currentNoValue below endNoValue. A query failure is printed and an empty list
     * is returned.
     */
    public List<InvoiceNumberPackData> findAllValidNumberPack() {
        List<InvoiceNumberPackData> result = new ArrayList<>();
        try {
            Calendar cal = Calendar.getInstance();
            InvoiceDateRange range = new InvoiceDateRange();
            range.setData(cal);
            result.addAll(LitePal.where("periodMonth = '" + range.getPeroidMonth() + "' and periodYear = '" + range.getPeroidYear() + "' and currentNoValue < endNoValue").find(InvoiceNumberPackData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the first pack in query order, or null when the current period has none with numbers
     * left.
     */
    public InvoiceNumberPackData findValidNumberPack() {
        List<InvoiceNumberPackData> result = findAllValidNumberPack();
        if (result.isEmpty()) {
            return null;
        } else {
            return result.remove(0);
        }
    }

    /**
     * Sums getValidCount over the valid packs of the current period; returns 0 when there are
     * none.
     */
    public int getTrackLeft() {
        int result = 0;
        List<InvoiceNumberPackData> numberPacks = findAllValidNumberPack();
        for (InvoiceNumberPackData data : numberPacks) {
            result += data.getValidCount();
        }
        return result;
    }

    /**
     * get(0) throws on an empty result. The exception is swallowed, so a missing trackId returns
     * null.
     */
    public InvoiceNumberPackData findNumberPack(int trackId) {
        InvoiceNumberPackData result = null;
        try {
            result = LitePal.where("trackId = " + trackId).find(InvoiceNumberPackData.class).get(0);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns the first invoice stored for the order, or null when none exists. canGenerateInvocie
     * treats null as not yet invoiced.
     */
    public InvoiceData findInvoiceDataByOrderid(int strOrderId) {
        List<InvoiceData> result = new ArrayList<>();
        try {
            result.addAll(LitePal.where("orderId = " + strOrderId).find(InvoiceData.class));
            return result.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every invoice stored for the track. It is empty when none match or the query fails.
     */
    public List<InvoiceData> findInvoiceData(int trackId) {
        List<InvoiceData> result = new ArrayList<>();
        try {
            result.addAll(LitePal.where("trackId = " + trackId).find(InvoiceData.class));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * A counter of 0 marks an unused pack. The first call sets it to the start value and later
     * calls add one, so a pack starting at 50 yields 50, then 51. Only the in-memory pack changes;
     * the caller saves it.
     */
    public String getCurrentInvoiceNumber(InvoiceNumberPackData pack) {
        int current = pack.getCurrentNoValue();
        if (current == 0) {
            pack.setCurrentNoValue(pack.getStartNoValue());
        } else {
            current ++;
            pack.setCurrentNoValue(current);
        }
        return pack.getCurrentInvoiceNo();
    }

    /**
     * Loads invoices with uploaded = 0. It turns each one's stored JSON items back into the item
     * list before returning. A failure is printed and whatever was collected so far is returned.
     */
    public List<InvoiceData> findUnuploadInvoiceData() {
        List<InvoiceData> result = new ArrayList<>();
        try {
            for (InvoiceData data : LitePal.where("uploaded = 0").find(InvoiceData.class)) {
                data.turnJsonItemsToItemAry();
                result.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface OnAddInvoiceListner {

        void onAddInvoice();
    }


    public interface OnDownloadInvoiceListener {
        void onDownloadInvoice(List<InvoiceNumberPackData> datas);
    }

    public void setWarningCount(int count) {
        // commit() writes synchronously. The same holds for setEnable and setIdentiferName.
        mSPInvoice.edit().putInt(KEY_INVOCIE_WARNING_COUNT, count).commit();
    }

    public void setEnable(boolean bool) {
        mSPInvoice.edit().putBoolean(KEY_INVOCIE_ENABLE, bool).commit();
    }

    public void setIdentiferName(String name) {
        mSPInvoice.edit().putString(KEY_INVOCIE_IDENTIFIER_NAME, name).commit();
    }

    /**
     * Fallback order: the stored name if it is non-empty, otherwise the member business
     * registration, otherwise the full company name. A stored empty string therefore falls through
     * like a missing one.
     */
    public String getIdentifierName() {
        String memberBusinessReg = SharedPreference.getMemberBusinessRegistration();
        String storedName = mSPInvoice.getString(KEY_INVOCIE_IDENTIFIER_NAME, memberBusinessReg);
        if (!TextUtils.isEmpty(storedName)) {
            memberBusinessReg = storedName;
        }
        if (TextUtils.isEmpty(memberBusinessReg)) {
            memberBusinessReg = SharedPreference.getMemberFullCompanyName();
        }
        return memberBusinessReg;
    }

    public int getWarningCount() {
        // 200 when no count has been stored.
        return mSPInvoice.getInt(KEY_INVOCIE_WARNING_COUNT, 200);
    }

    public boolean isSettingEnable() {
        // True when never set, so on a fresh install isEnable depends only on setFunctionValid.
        return mSPInvoice.getBoolean(KEY_INVOCIE_ENABLE, true);
    }

    public boolean isEnable() {
        return isFunctionValid && isSettingEnable();
    }

    public void setFunctionValid(boolean isFunctionValid) {
        this.isFunctionValid = isFunctionValid;
    }

    /**
     * True only when invoicing is enabled, the order status is Done and no invoice is stored for
     * the order id yet.
     */
    public boolean canGenerateInvocie(OrderData order) {
        if (!ins().isEnable()) {
            return false;
        }

        if (order.getStatusEnum() != Constants.OrderStatus.Done) {
            return false;
        }

        if (ins().findInvoiceDataByOrderid(order.getId()) != null) {
            return false;
        }
        return true;
    }

    /**
     * The cutoff is today minus 15 days, formatted yyyy-MM-dd. Only invoices whose date is
     * strictly earlier are deleted, so the day exactly 15 days back is kept.
     */
    public void removeTimoutDatas() {
        Calendar cal = Calendar.getInstance();
        String format = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        cal.add(Calendar.DATE, -15);

        String date = dateFormat.format(cal.getTime());
        // the date must be quoted, otherwise SQLite evaluates it as a subtraction
        LitePal.deleteAll(InvoiceData.class, "date(invoiceDate) < date('" + date + "')");
    }

}
