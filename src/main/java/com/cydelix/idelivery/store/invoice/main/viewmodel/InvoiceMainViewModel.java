/*
 * Backs the invoice main screen with observable fields for data binding, filled from the
 * InvoiceManager singleton, and drives the gateway calls that assign, remove and list number
 * packs, batch-upload unsent invoices and cancel an invoice. Listing covers two periods:
 * initMonths fills two date ranges, and onGetAllInvoiceNumberPacks pages through the first period,
 * then through the second via a Runnable. The packs collect in a buffer, which is published to the
 * bound list and to InvoiceManager only once, at the end. Assigning or removing a pack triggers
 * this refresh on success. init runs initMonths first, so it should be called before any refresh
 * that depends on the periods.
 */
package com.cydelix.idelivery.store.invoice.main.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.cydelix.idelivery.store.invoice.list.model.InvoiceCancelPostData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceTrackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackPostData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceDateRange;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.invoice.manager.InvoiceUploadResponsData;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceMainViewModel {
    public interface OnInvoiceCanceledListener {
        void onInvoiceCanceled(InvoiceData invoiceData);
    }

    Context mContext;

    public ObservableField<String> displayIdentifierName = new ObservableField<>();
    public ObservableField<String> displayStoreIdentifier = new ObservableField<>();
    public ObservableBoolean displayAesValid = new ObservableBoolean();
    public ObservableInt displayWarningCount = new ObservableInt();
    public ObservableField<String> displayUploadCountText = new ObservableField<>();
    public ObservableBoolean displayEnable = new ObservableBoolean();

    /**
     * listNumberPack is the bound list; tempListNumberPack is the buffer that every page callback
     * of a refresh appends to until the final step publishes and clears it.
     */
    public ObservableList<InvoiceNumberPackData> listNumberPack = new ObservableArrayList<>();
    private List<InvoiceNumberPackData> tempListNumberPack = new ArrayList<>();

    /**
     * Index 0 holds the current date's period and index 1 the date two months later; both stay
     * default-constructed until initMonths runs.
     */
    InvoiceDateRange[] mInvoiceDateRanges = new InvoiceDateRange[]{
            new InvoiceDateRange(),
            new InvoiceDateRange()
    };

    public InvoiceMainViewModel(Context context) {
        mContext = context;
    }

    /**
     * Shows only locally cached packs; fetching fresh packs from the gateway requires
     * onGetAllInvoiceNumberPacks.
     */
    public void init() {
        displayIdentifierName.set(InvoiceManager.ins().getIdentifierName());
        displayStoreIdentifier.set(InvoiceManager.ins().getSellecrIdentifier());
        displayAesValid.set(!TextUtils.isEmpty(InvoiceManager.ins().getAESKey()));

        List<InvoiceData> datas = InvoiceManager.ins().findUnuploadInvoiceData();
        int uploadCount = datas.size();
        displayUploadCountText.set(String.valueOf(uploadCount));
        displayWarningCount.set(InvoiceManager.ins().getWarningCount());
        displayEnable.set(InvoiceManager.ins().isSettingEnable());

        initMonths();
        initNumberPacks();
    }

    public void initNumberPacks() {
        List<InvoiceNumberPackData> numberPackDatas = InvoiceManager.ins().getNumberPackList();
        // On a null result the bound list keeps its current contents.
        if (numberPackDatas != null) {
            listNumberPack.clear();
            listNumberPack.addAll(numberPackDatas);
        }
    }

    public void initMonths() {
        Calendar calendar = Calendar.getInstance();
        mInvoiceDateRanges[0].setData(calendar);
        // The same Calendar is moved in place, so a date in month 3 gives the second range a date
        // in month 5.
        calendar.add(Calendar.MONTH, 2);
        mInvoiceDateRanges[1].setData(calendar);
    }

    public void onAddNewNumberPack(String year, String monthRange, String letter, String start, String end) {
        InvoiceNumberPackPostData numberPackPostData = new InvoiceNumberPackPostData();
        // Year and month range are joined with a space, the same shape getDateRange produces.
        numberPackPostData.setPeriod(year + " " + monthRange);
        numberPackPostData.setTrackEn(letter);
        numberPackPostData.setStartNo(start);
        numberPackPostData.setEndNo(end);

        GatewayManager.getInstance().startAssignInvoiceNumberPack(mContext, numberPackPostData, new GatewayObserver<>(mContext,
                new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> jsonElementGatewayResult) {
                        // The lists are refreshed only on success; a failure leaves them
                        // unchanged.
                        onGetAllInvoiceNumberPacks();
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> result) {

                    }
                }));
    }

    public void onGetAllInvoiceNumberPacks() {
        // The second period's request gets a null next request, so the publish step in runNext
        // happens once, after both periods have been fetched.
        Runnable runnableSecondMonth = new Runnable() {
            @Override
            public void run() {
                onGetInvoiceNumberPacks(mInvoiceDateRanges[1].getPeroidYear(), mInvoiceDateRanges[1].getPeroidMonth(), 1, null);
            }
        };
        onGetInvoiceNumberPacks(mInvoiceDateRanges[0].getPeroidYear(), mInvoiceDateRanges[0].getPeroidMonth(), 1, runnableSecondMonth);
    }

    public void removeNumberPack(InvoiceNumberPackData pack) {
        GatewayManager.getInstance().assingRemoveNumberPack(mContext, pack.getTrackId(), new GatewayObserver<>(mContext,
                new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> gatewayResult) {
                        onGetAllInvoiceNumberPacks();
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> gatewayResult) {

                    }
                }));
    }

    /**
     * Pages recursively from the given page: each non-empty page is appended to the buffer and the
     * next page is requested. A null or empty page, an exception or a failure ends this period and
     * calls runNext. For example, if the first period returns pages 1 and 2 and then an empty page
     * 3, the Runnable starts page 1 of the second period, whose end publishes everything.
     */
    public void onGetInvoiceNumberPacks(String peroidYear, String peroidMonth, int page, Runnable nextPackRequest) {
        LogUtility.d("[IMVM]onGetInvoiceNumberPacks peroidYear = " + peroidYear + " peroidMonth = " + peroidMonth + " page = " + page);
        GatewayManager.getInstance().startGetInvoiceNumberPacks(mContext, peroidYear, peroidMonth, page, new GatewayObserver<>(mContext,
                new GatewayObserver.GatewayResponseListener<List<InvoiceNumberPackData>>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<List<InvoiceNumberPackData>> listGatewayResult) {
                        try {
                            List<InvoiceNumberPackData> response = listGatewayResult.getResponse();
                            if (response == null || response.isEmpty()) {
                                runNext();
                            } else {
                                LogUtility.d("[IMVM]listNumberPack add!" + peroidYear + " peroidMonth = " + peroidMonth + " page = " + page);
                                tempListNumberPack.addAll(response);
                                // get next page.
                                onGetInvoiceNumberPacks(peroidYear, peroidMonth, page + 1, nextPackRequest);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runNext();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<List<InvoiceNumberPackData>> listGatewayResult) {
                        runNext();
                    }

                    // At the end of the chain the buffer is handed to InvoiceManager, copied into
                    // the bound list in one replace, then cleared so the next refresh starts
                    // empty.
                    public void runNext() {
                        if (nextPackRequest != null) {
                            nextPackRequest.run();
                        } else {
                            InvoiceManager.ins().addNumberPacks(tempListNumberPack);
                            listNumberPack.clear();
                            listNumberPack.addAll(tempListNumberPack);
                            tempListNumberPack.clear();
                        }
                    }
                }));
    }

    private void testAddInvoice() {
        uploadInvoiceDatas();
    }

    public void uploadInvoiceDatas() {
        List<InvoiceData> datas = InvoiceManager.ins().findUnuploadInvoiceData();
        List<InvoiceTrackData> trackDatas = InvoiceManager.ins().getTrackDatas();
        // Nothing unsent means no gateway call is made.
        if (datas.isEmpty()) {
            return;
        }
        uploadInvoiceDatas(datas, trackDatas);
    }

    public void uploadInvoiceDatas(List<InvoiceData> datas, List<InvoiceTrackData> trackDatas) {
        GatewayManager.getInstance().startBatchAddInvoice(mContext, datas, trackDatas, new GatewayObserver<>(mContext, false,
                new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> listGatewayResult) {
                        Map<String, InvoiceUploadResponsData> responses = new HashMap<>();
                        try {
                            // The response array is indexed by invoice number; a parse failure
                            // leaves the map empty, and the loop below still runs.
                            List<InvoiceUploadResponsData> childResult = new Gson().fromJson(listGatewayResult.getResponse().toString(),
                                    new TypeToken<List<InvoiceUploadResponsData>>() {
                                    }.getType());
                            for (InvoiceUploadResponsData responsData : childResult) {
                                responses.put(responsData.getInvoiceNo(), responsData);
                            }
                        } catch (Exception ignore) {
                        }

                        // Every invoice sent in the batch is marked uploaded and saved, whether or
                        // not the response mentions it; a message is stored only for invoices
                        // matched by number.
                        for (InvoiceData invoiceData : datas) {
                            invoiceData.setUploaded(true);
                            InvoiceUploadResponsData responsData = responses.get(invoiceData.getInvoiceNo());
                            if (responsData != null) {
                                invoiceData.setUploadResponse(responsData.getMessage());
                            }
                            invoiceData.save();
                        }
                        responses.clear();
                        displayUploadCountText.set("0");
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> listGatewayResult) {

                    }
                }));
    }

    public int getUploadCount() {
        int count = 0;
        try {
            // Returns 0 when the text is null or not numeric.
            count = Integer.valueOf(displayUploadCountText.get());
        } catch (Exception ignore) {

        }
        return count;
    }

    public void cancelInvoiceData(InvoiceData invoiceData, String reason, OnInvoiceCanceledListener listener) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Day and time are formatted from the same Date so they describe one instant; on success
        // they are stored concatenated with no separator.
        String cancelDay = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String cancelTime = new SimpleDateFormat("HH:mm:ss").format(date);

        InvoiceCancelPostData cancelPostData = new InvoiceCancelPostData();
        cancelPostData.setInvoiceNo(invoiceData.getInvoiceNo());
        cancelPostData.setCancelDate(cancelDay);
        cancelPostData.setCancelTime(cancelTime);
        cancelPostData.setCancelReason(reason);

        GatewayManager.getInstance().startCancelInvoice(mContext, cancelPostData, new
                GatewayObserver(mContext, false, new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> jsonElementGatewayResult) {
                        // The local record changes only after the gateway confirms the cancel; a
                        // failure leaves the invoice untouched and the listener uncalled.
                        invoiceData.setCancelDatetime(cancelDay + cancelTime);
                        invoiceData.setCancelReason(reason);
                        invoiceData.save();
                        if (listener != null)
                            listener.onInvoiceCanceled(invoiceData);
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> jsonElementGatewayResult) {

                    }
                }));
    }

    /**
     * Persists the value through InvoiceManager and mirrors it in the bound field so the screen
     * updates.
     */
    public void setWarningCount(int warningCount) {
        InvoiceManager.ins().setWarningCount(warningCount);
        displayWarningCount.set(warningCount);
    }

    public InvoiceDateRange[] getInvoiceDateRange() {
        return mInvoiceDateRanges;
    }

    /**
     * Persists the flag through InvoiceManager and mirrors it in the bound field.
     */
    public void setSettingEnable(boolean enable) {
        InvoiceManager.ins().setEnable(enable);
        displayEnable.set(enable);
    }
}
