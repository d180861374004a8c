/*
 * Sends the store app's requests to the remote gateway through a single shared instance. A typical
 * request method works the same way: it gathers inputs, many of them the store id from
 * SharedPreference, and joins chosen values into one string. KeyHelper.getToken turns that string
 * into a request token, and the method puts it into the query or JSON body. It then takes a
 * service from GatewayUtility, usually with the saved login token, and starts the call. Observable
 * calls are composed with schedulersTransformer and subscribed at once. The two config calls
 * instead use Retrofit Call.enqueue with a callback. Two static helpers build multipart request
 * parts.
 */
package com.cydelix.idelivery.store.webservice;

import android.content.Context;
import android.text.TextUtils;

import com.damai.lib.fringerprint.KeyHelper;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceCancelPostData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceTrackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackPostData;
import com.cydelix.idelivery.store.member.profile.model.ProfileData;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnSitePurchaseDateTimeData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnSitePurchasePostData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.setting.model.BillingNumberData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class GatewayManager {

    private static int OS = 2;



    public static GatewayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The instance is created only when getInstance first touches this holder class. JVM class
     * initialisation then gives every caller the same single object.
     */
    private static class SingletonHolder {
        private static final GatewayManager INSTANCE = new GatewayManager();
    }


    /**
     * 取得登入公司列表
     *
     * @param context
     * @param strAccount
     * @param strPassword
     * @param mObserver
     */
    public void startGetLoginCompany(Context context, String strAccount, String strPassword, Observer<? super GatewayResult<JsonElement>> mObserver) {

        // The encoded password is used twice, as part of the token key and as the value sent. Any
        // line breaks in the encoder output are removed so both are one continuous string.
        String strBase64Encode   = AppUtility.getBase64Encode(strPassword).replace("\n", "");
        String KEY = strAccount + strBase64Encode;

        // The token key is the account followed by the encoded password, with no separator. For
        // example, account "abc" and encoded "cGE=" give the key "abccGE=".
        String strToken = KeyHelper.getToken(context, KEY);
        Observable<GatewayResult<JsonElement>> mObservable = null;

        // This call gets its service without the saved login token, since no login has taken place
        // yet.
        mObservable = GatewayUtility.getGatewayService(context, "")
                .getLoginCompany(
                        strAccount,
                        strBase64Encode,
                        strToken);

        // Subscribing here starts the request at once on an IO thread. The observer receives the
        // result or error on the Android main thread.
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 進行登入
     *
     * @param context
     * @param strAccount
     * @param strPassword
     * @param mObserver
     */
    public void startLogin(Context context, String strAccount, String strPassword, int intStoreId, Observer<? super GatewayResult<ProfileData>> mObserver) {

        String strBase64Encode   = AppUtility.getBase64Encode(strPassword).replace("\n", "");
        // The key adds the store id after the account and encoded password. For example, "abc",
        // "cGE=" and 7 give "abccGE=7", so the same account signs differently for each store.
        String strToken = KeyHelper.getToken(context, strAccount + strBase64Encode + intStoreId);

        Observable<GatewayResult<ProfileData>> mObservable = null;

        // The body repeats the exact values that went into the token, so the server can rebuild
        // the same key.
        JsonObject Params = new JsonObject();
        Params.addProperty("account", strAccount);
        Params.addProperty("password", strBase64Encode);
        Params.addProperty("store_id", intStoreId);
        Params.addProperty("token", strToken);

        mObservable = GatewayUtility.getGatewayService(context, "")
                .login(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 進行登出
     *
     * @param context
     * @param mObserver
     */
    public void startLogout(Context context, final Observer<? super GatewayResult<JsonElement>> mObserver) {

        Observable<GatewayResult<JsonElement>> mObservable = null;

        // Logout sends only the saved login token and computes no KeyHelper token.
        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .logout();

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }


    /**
     * 重設密碼
     *
     * @param context
     * @param strAccount
     * @param strPassword
     * @param mObserver
     */
    public void startInitPassword(Context context, String strAccount, String strPassword, int storeID, Observer<? super GatewayResult<JsonElement>> mObserver) {

        String strBase64Encode   = AppUtility.getBase64Encode(strPassword).replace("\n", "");
        // The key is built the same way as in startLogin: account, encoded password, then store
        // id.
        String strToken = KeyHelper.getToken(context, strAccount + strBase64Encode + storeID);

        Observable<GatewayResult<JsonElement>> mObservable = null;

        JsonObject Params = new JsonObject();
        Params.addProperty("account", strAccount);
        Params.addProperty("password", strBase64Encode);
        Params.addProperty("store_id", storeID);
        Params.addProperty("token", strToken);

        mObservable = GatewayUtility.getGatewayService(context, "")
                .initPassword(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }


    /**
     * 取得 APP 設定檔
     *
     * @param context
     * @param mCallback
     */
    public void startGetConfig(Context context, Callback<JsonObject> mCallback) {

        int intStoreID = SharedPreference.getMemberStoreId();
        // The key is just the store id as text, for example 12 becomes "12".
        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreID));
        SharedPreference.getConfigAppEtag();
        SharedPreference.getConfigAppLastModified();

        Call<JsonObject> mCall = null;

        // The last two arguments are passed as empty strings rather than values read from
        // SharedPreference.
        mCall = GatewayUtility.getGatewayService(context, "")
                .getConfig(intStoreID, strToken, "", "");

        // enqueue runs the request asynchronously, and Retrofit then calls mCallback with the
        // response or the failure. The transformer is not used on this path.
        mCall.enqueue(mCallback);

    }

    /**
     * 取得免費版 APP Config
     *
     * @param context
     * @param mCallback
     */
    public void startGetConfigData(Context context, String strVersion, Callback<JsonObject> mCallback) {

        Call<JsonObject> mCall = null;

        // The free-version config needs only the version string, with no store id and no token.
        mCall = GatewayUtility.getGatewayService(context, "")
                .getConfigData(strVersion);

        mCall.enqueue(mCallback);

    }

    // =============================================================================================


    /**
     * 取得外送員列表
     *
     */
    public void startGetDeliveryDriver(Context context, Observer<? super GatewayResult<ArrayList<OrderData.DeliveryDriverBean>>> mObserver) {

        int storeId = SharedPreference.getMemberStoreId();
        // Adding "" turns the int store id into text for the token key, so 12 becomes "12".
        String strToken = KeyHelper.getToken(context, storeId + "");
        Observable<GatewayResult<ArrayList<OrderData.DeliveryDriverBean>>> mObservable = null;

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getDeliveryDriver(storeId, strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);

    }

    /**
     * 取得訂單列表
     *
     * @param context
     * @param mObserver
     */
    public void startGetOrderList(Context context, Observer<? super GatewayResult<ArrayList<OrderData>>> mObserver) {

        // Many store-wide read calls below use this same pattern: the store id is the only input
        // to the token key.
        int intStoreId = SharedPreference.getMemberStoreId();
        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreId));
        Observable<GatewayResult<ArrayList<OrderData>>> mObservable = null;

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOrderList(intStoreId, strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * Same request as the overload above, but it also sends a start and end date. Both strings are
     * passed through unchanged, so their format is whatever the caller supplies.
     */
    public void startGetOrderList(Context context, String start_date, String end_date, Observer<? super GatewayResult<ArrayList<OrderData>>> mObserver) {

        int intStoreId = SharedPreference.getMemberStoreId();
        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreId));
        Observable<GatewayResult<ArrayList<OrderData>>> mObservable = null;

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOrderList(intStoreId, strToken, start_date, end_date);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }


    /**
     * 取得訂單內容
     *
     * @param context
     * @param strSerialNumber
     * @param mObserver
     */
    public void startGetOrderDetail(Context context, String strSerialNumber, Observer<? super GatewayResult<ArrayList<OrderMenuData>>> mObserver) {

        // The serial number alone is the key. A null serial number becomes the text "null" through
        // string concatenation.
        String strToken = KeyHelper.getToken(context, strSerialNumber + "");
        Observable<GatewayResult<ArrayList<OrderMenuData>>> mObservable = null;

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOrderDetail(
                        strSerialNumber,
                        strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得所有電訂及外帶
     *
     * @param start_date
     * @param end_date
     * @param mObserver
     */
    public void startGetOrderDetailListByStatus(Context context, String start_date, String end_date, Observer<? super GatewayResult<ArrayList<OnSitePurchasePostData>>> mObserver) {
        int intStoreId = SharedPreference.getMemberStoreId();
        Observable<GatewayResult<ArrayList<OnSitePurchasePostData>>> mObservable = null;

        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreId));
        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOrderDetailListByStatus(intStoreId, strToken, start_date, end_date);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 修改訂單狀態
     *
     * @param context
     */

    public void startModifyOrder(Context context, OrderData mOrderData, Observer<? super GatewayResult<OrderData>> mObserver) {

        // The token is computed from the serial number and status before the call-number block
        // below runs. Changes made in that block therefore never affect the token.
        String strToken = KeyHelper.getToken(context, mOrderData.getSerialNumber() + mOrderData.getStatus());
        Observable<GatewayResult<OrderData>> mObservable = null;

        // A call number is given only to an order that has left WaitingProcess and is not a
        // preorder. A non-empty call number is kept as it is, so sending the same order again does
        // not use up another number.
        if ( mOrderData.getStatusEnum() != Constants.OrderStatus.WaitingProcess &&
                !mOrderData.isPreorder()){
            if (TextUtils.isEmpty(mOrderData.getCallNo())){
                    // This mutates the caller's OrderData before the request is sent. The billing
                    // day and call number stay set even if the request later fails.
                    mOrderData.setBillingDay(OrderPreference.ins().getBillingDay());
                    // The current number is read before addOrderNumber advances the stored
                    // counter. The order therefore takes the current value, and the next order
                    // reads the counter as addOrderNumber left it.
                    mOrderData.setCallNo(OrderPreference.ins().getOrderNumber());
                    OrderPreference.ins().addOrderNumber();
            }

        }

        JsonObject Params = new JsonObject();
        Params.addProperty("sn", mOrderData.getSerialNumber());
        Params.addProperty("status", mOrderData.getStatus());
        Params.addProperty("confirm_status", mOrderData.getTakeStatus());
        Params.addProperty("token", strToken);
        // billing_day and call_no are sent even when the block above did not set them, so they
        // carry whatever the OrderData already held.
        Params.addProperty("billing_day",mOrderData.getBillingDay());
        Params.addProperty("call_no",mOrderData.getCallNo());
        Params.addProperty("custom_discount",mOrderData.getCustomDiscount());


        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .modifyOrder(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);


    }


    /**
     * 退單
     *
     * @param context
     */

    public void startRejectOrder(Context context, OrderData mOrderData, String strReasonId, String strReasonText, Observer<? super GatewayResult<OrderData>> mObserver) {

        // Rejection uses the same token key as startModifyOrder: serial number followed by status.
        String strToken = KeyHelper.getToken(context, mOrderData.getSerialNumber() + mOrderData.getStatus());
        Observable<GatewayResult<OrderData>> mObservable = null;


        JsonObject Params = new JsonObject();
        Params.addProperty("sn", mOrderData.getSerialNumber());
        Params.addProperty("status", mOrderData.getStatus());
        Params.addProperty("confirm_status", mOrderData.getTakeStatus());
        Params.addProperty("token", strToken);
        Params.addProperty("reason_id", strReasonId);
        Params.addProperty("reason_text", strReasonText);

        // This uses the same modifyOrder endpoint as startModifyOrder. It sends reason_id and
        // reason_text in place of billing_day, call_no and custom_discount, and it does not touch
        // the call-number counter.
        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .modifyOrder(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);


    }

    /**
     * 修改訂單內容
     *
     * @param context
     */
    public void startModifyOrderItem(Context context, String strSerialNumber, ArrayList<OrderMenuData> mOrderMenuDataList, Observer<? super GatewayResult<OrderData>> mObserver) {

        String strToken = KeyHelper.getToken(context, strSerialNumber);
        Observable<GatewayResult<OrderData>> mObservable = null;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked with Gson's @Expose are written. serializeNulls makes exposed fields
        // that are null appear as explicit JSON nulls instead of being left out.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation().serializeNulls();
        Gson gson = gsonBuilder.create();

        JsonElement Params = null;

        // When the list is null, Params stays null. JsonObject.add then stores JsonNull, so
        // items_list is sent as null rather than left out.
        if (mOrderMenuDataList != null) {
            Params = gson.toJsonTree(mOrderMenuDataList);
        }

        JsonObject PostData = new JsonObject();
        PostData.addProperty("sn", strSerialNumber);
        PostData.add("items_list", Params);
        PostData.addProperty("token", strToken);

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .modifyOrderItem(PostData);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);

    }

    /**
     * 取得菜單選單
     *
     * @param context
     * @param iStoreId
     * @param mObserver
     */

    public void getOrderMenuList(Context context, int iStoreId, Observer<? super GatewayResult<ArrayList<MenuData>>> mObserver) {
        Observable<GatewayResult<ArrayList<MenuData>>> mObservable = null;

        // Menu and option lookups use the separate IDelivery service. They take the store or
        // product id directly and send neither a login token nor a KeyHelper token.
        mObservable = GatewayUtility.getGatewayServiceIDelivery(context).getMenuList(iStoreId);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得商品選項
     *
     * @param context
     * @param iProductId
     * @param mObserver
     */

    public void getOrderOptionData(Context context, int iProductId, Observer<? super GatewayResult<MenuOptionData>> mObserver) {
        Observable<GatewayResult<MenuOptionData>> mObservable = null;

        mObservable = GatewayUtility.getGatewayServiceIDelivery(context).getMenuOptionData(iProductId);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 指派外送員
     *
     * @param strSerialNumber
     * @param mObserver
     */

    public void assignDeliveryDriver(Context context, String strSerialNumber, int intDrivierId, Observer<? super GatewayResult<OrderData>> mObserver) {

        int storeId = SharedPreference.getMemberStoreId();
        Observable<GatewayResult<OrderData>> mObservable = null;
        // The key is the serial number followed by the driver id, so "A1" with driver 3 gives
        // "A13".
        String strToken = KeyHelper.getToken(context, strSerialNumber + String.valueOf(intDrivierId));
        JsonObject Params = new JsonObject();
        Params.addProperty("store_id", storeId);
        Params.addProperty("sn", strSerialNumber);
        Params.addProperty("delivery_staff_id", intDrivierId);
        Params.addProperty("token", strToken);

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .assignDeliveryDriver(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }
    /**
     * 手動下單
     *
     * @param mOnSitePurchasePostData
     * @param mObserver
     */

    public void assignOnsiteNewOrder(Context context, OnSitePurchasePostData mOnSitePurchasePostData, Observer<? super GatewayResult<OrderData>> mObserver) {
        Observable<GatewayResult<OrderData>> mObservable = null;
        int storeId = SharedPreference.getMemberStoreId();
        String   mobile = mOnSitePurchasePostData.getPurchasePhone();

        // The key is the store id followed by the purchase phone, so store 12 and phone "345" give
        // "12345".
        String strToken = KeyHelper.getToken(context,  String.valueOf(storeId)+mobile);
        JsonParser parser = new JsonParser();

        // The token must be set on the post data before serialisation so that it becomes part of
        // the JSON body.
        mOnSitePurchasePostData.setToken(strToken);
        Gson gson = new Gson();
        // The object is converted to a JSON string and parsed back into a JsonObject, because the
        // service method takes a JsonObject. Gson writes its non-transient fields without needing
        // @Expose.
        String result = gson.toJson(mOnSitePurchasePostData);
        JsonObject Params = parser.parse(result).getAsJsonObject();
        // Despite being an order call, this request goes through the invoice service.
        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .assignOnsiteNewOrder(Params);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得超級店長設定
     *
     * @param context
     * @param mObserver
     */

    public void getOnSitePurchaseStting(Context context, Observer<? super GatewayResult<OnsitePurchaseSettingData>> mObserver) {
        Observable<GatewayResult<OnsitePurchaseSettingData>> mObservable = null;
        int storeId = SharedPreference.getMemberStoreId();

        String strToken = KeyHelper.getToken(context,  String.valueOf(storeId));
        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOnSitePurchaseStting(storeId,strToken);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得可取餐時間
     *
     * @param context
     * @param time
     * @param mObserver
     */

    public void getOnSitePurchaseTime(Context context,int time, Observer<? super GatewayResult<ArrayList<OnSitePurchaseDateTimeData>>> mObserver) {
        Observable<GatewayResult<ArrayList<OnSitePurchaseDateTimeData>>> mObservable = null;
        int intStoreId = SharedPreference.getMemberStoreId();
        // The key is the store id followed by the time value, so store 12 and time 30 give "1230".
        String strToken = KeyHelper.getToken(context,  String.valueOf(intStoreId)+String.valueOf(time));
        JsonObject Params = new JsonObject();

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOnSitePurchaseTime(intStoreId,time,strToken);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }
    /**
     * 取得訂單列表 (所有狀態)
     *
     * @param context
     * @param mObserver
     */

    public void startGetOrderListToday(Context context, Observer<? super GatewayResult<ArrayList<OrderData>>> mObserver) {

        int intStoreId = SharedPreference.getMemberStoreId();
        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreId));
        Observable<GatewayResult<ArrayList<OrderData>>> mObservable = null;

        // This uses the same key as startGetOrderList but a separate getOrderListToday service
        // method.
        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .getOrderListToday(intStoreId, strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    // =============================================================================================
    /**
     * 設定流水號
     *
     * @param context
     * @param mObserver
     */
    public void startAssignBillingDay(Context context, Constants.StoreStatus type, Calendar date, Observer<? super GatewayResult<Object>> mObserver) {

        Observable<GatewayResult<Object>> mObservable = null;
        int intStoreId = SharedPreference.getMemberStoreId();
        // The date is formatted as year-month-day in the device's default time zone and locale. A
        // new formatter is built on every call, so no instance is shared between callers.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String formatted = ft.format(date.getTime());
        // The key is the store id directly followed by the formatted date, and the same formatted
        // string is sent as billing_day.
        String strToken = KeyHelper.getToken(context, intStoreId + formatted);

        JsonObject Params = new JsonObject();
        Params.addProperty("store_id", intStoreId);
        // The store status is sent as its numeric or string value from getValue, not as the enum
        // name.
        Params.addProperty("type", type.getValue());
        Params.addProperty("billing_day", formatted);
        Params.addProperty("token", strToken);

        mObservable = GatewayUtility.getGatewayService(context, SharedPreference.getLoginToken())
                .assignBillingDay(Params);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);


    }

    // =============================================================================================


    /**
     * 取得可用流水號
     *
     * @param context
     * @param mObserver
     */

        public void startGetOrderAvailableNo(Context context, Observer<? super GatewayResult<BillingNumberData>> mObserver) {

        int intStoreId = SharedPreference.getMemberStoreId();
        String strToken = KeyHelper.getToken(context, String.valueOf(intStoreId));
        Observable<GatewayResult<BillingNumberData>> mObservable = null;

        // This call uses the single-argument getGatewayService overload, with no login token
        // passed here.
        mObservable = GatewayUtility.getGatewayService(context)
                .getOrderAvailableNo(intStoreId, strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    // =============================================================================================


    /**
     * 新增發票配號
     *
     * @param mInvoiceNumberPackPostData
     * @param mObserver
     */

    public void startAssignInvoiceNumberPack(Context context, InvoiceNumberPackPostData mInvoiceNumberPackPostData, Observer<? super GatewayResult<JsonElement>> mObserver) {
        Observable<GatewayResult<JsonElement>> mObservable = null;

        // The key joins the period and the English track letters with no separator.
        String strToken = KeyHelper.getToken(context,  mInvoiceNumberPackPostData.getPeriod()+mInvoiceNumberPackPostData.getTrackEn());
        Gson gson = new Gson();
        String result = gson.toJson(mInvoiceNumberPackPostData);
        JsonParser parser = new JsonParser();
        JsonObject Params = parser.parse(result).getAsJsonObject();
        // The token travels in a body field named CSRF, not in a field named token as in the order
        // calls.
        Params.addProperty("CSRF", strToken);
        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .assignInvoiceNumberPack(Params);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得號碼包發票號碼包資訊
     *
     * @param context
     * @param end_data
     * @param start_date
     * @param page
     * @param mObserver
     */

    public void startGetInvoiceNumberPacks(Context context, String start_date, String end_data, int page, Observer<? super GatewayResult<List<InvoiceNumberPackData>>> mObserver) {
        Observable<GatewayResult<List<InvoiceNumberPackData>>> mObservable = null;

        // The key joins start and end dates as given.
        String strToken = KeyHelper.getToken(context, start_date + end_data);

        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .getInvoiceNumberPacks(start_date, end_data, page,20,  strToken);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 刪除號碼包
     *
     * @param intPackId
     * @param mObserver
     */

    public void assingRemoveNumberPack(Context context, int intPackId, Observer<? super GatewayResult<JsonElement>> mObserver) {
        Observable<GatewayResult<JsonElement>> mObservable = null;

        // The key is the pack id as text, so pack 8 gives "8". The same id is sent as id beside
        // it.
        String strToken = KeyHelper.getToken(context,String.valueOf(intPackId));

        JsonObject Params = new JsonObject();
        Params.addProperty("CSRF", strToken);
        Params.addProperty("id", intPackId);
        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .deleteInvoiceNumberPack(Params);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }
    // =============================================================================================


    /**
     * 作廢
     *
     * @param context
     * @param mObservable
     */
    public void startCancelInvoice(Context context,InvoiceCancelPostData objCancel,  Observer<? super GatewayResult<JsonElement> > mObservable) {
        // A single cancellation is wrapped in a one-element list so it goes through the batch
        // path. counts is then 1 and the token key is "1".
        List<InvoiceCancelPostData> objData = new ArrayList<>();
        objData.add(objCancel);
        startCancelInvoice(context, objData, mObservable);
    }

    public void startCancelInvoice(Context context,List<InvoiceCancelPostData> objData, Observer<? super GatewayResult<JsonElement>> mObserver) {

        Observable<GatewayResult<JsonElement> > mObservable = null;
        // The list size is both the counts field and the whole token key, so three entries give
        // the key "3". An empty list sends counts 0 with an empty data array, and a null list
        // throws at size().
        int intUploadListSize = objData.size();

        String strToken = KeyHelper.getToken(context, String.valueOf(intUploadListSize));
        Gson gson = new Gson();
        JsonElement invoicePacks = gson.toJsonTree(objData,
                new TypeToken<List<InvoiceData>>() {
                }.getType());


        JsonObject Params = new JsonObject();
        Params.addProperty("counts", intUploadListSize);
        Params.addProperty("CSRF", strToken);
        // getAsJsonArray works here because a non-null list serialises to a JSON array.
        Params.add("data", invoicePacks.getAsJsonArray());

        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .batchCancelInvoice(Params);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }



    /**
     * 發票重新上傳
     *
     * @param objData
     * @param mObserver
     */
    public void startBatchAddInvoice(Context context,List<InvoiceData> objData, List<InvoiceTrackData> invoiceTrack, Observer<? super GatewayResult<JsonElement> > mObserver) {

        Observable<GatewayResult<JsonElement> > mObservable = null;
        // As in the cancel path, the number of invoices is both counts and the token key.
        int intUploadListSize = objData.size();

        String strToken = KeyHelper.getToken(context, String.valueOf(intUploadListSize));

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Invoice entries are written with only their @Expose fields. Pretty printing has no
        // effect on the tree that toJsonTree returns.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation().setPrettyPrinting();
        Gson gson = gsonBuilder.create();

        JsonElement invoicePacks = gson.toJsonTree(objData,
                new TypeToken<List<InvoiceData>>() {
                }.getType());

        // Track entries use a plain Gson, so all their non-transient fields are written, not just
        // @Expose ones.
        Gson gsonTrack = new Gson();
        JsonElement invoiceTrackPacks = gsonTrack.toJsonTree(invoiceTrack,
                new TypeToken<List<InvoiceTrackData>>() {
                }.getType());



        JsonObject Params = new JsonObject();
        Params.addProperty("counts", intUploadListSize);
        Params.addProperty("CSRF", strToken);
        Params.add("data", invoicePacks.getAsJsonArray());
        // A null invoiceTrack serialises to JsonNull, and getAsJsonArray then throws
        // IllegalStateException. Callers need to pass a list, even an empty one.
        Params.add("invoice_track", invoiceTrackPacks.getAsJsonArray());


        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .batchUploadInvoice(Params);
        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);
    }

    /**
     * 取得店家的行銷活動
     *
     * @param context
     * @param mObserver
     */
    public void startGetCampaign(Context context, Observer<? super GatewayResult<List<MarketingData>>> mObserver) {

        Observable<GatewayResult<List<MarketingData>>> mObservable = null;

        int intStoreID = SharedPreference.getMemberStoreId();
        SharedPreference.getMemberCompanyId();

        // The campaign request sends only the store id plus the login token and computes no
        // KeyHelper token.
        mObservable = GatewayUtility.getGatewayServiceInvoice(context, SharedPreference.getLoginToken())
                .getCampaignStore(intStoreID);

        mObservable.compose(schedulersTransformer())
                .subscribe(mObserver);


    }

    /**
     * 讓傳入的Observable在IO執行緒執行，並在主執行緒接收結果
     */
    private ObservableTransformer schedulersTransformer() {
        // A new raw-typed transformer is returned on every call, so it fits any Observable element
        // type without casts at the call sites.
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(@NonNull Observable observable) {
                // subscribeOn moves the network work to the IO scheduler. observeOn then delivers
                // the observer's onNext, onError and onComplete on the main thread, where views
                // can be updated.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 取得Retrofit上傳檔案的MultipartBody.Part格式
     */
    public static MultipartBody.Part getFileMultipartBody(String strColumnName, File mImageFile) {
        // The body streams the file's bytes with the multipart/form-data media type.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), mImageFile);

        // The part is sent under strColumnName as the form field name, with the file's own name as
        // the uploaded filename.
        return MultipartBody.Part.createFormData(strColumnName, mImageFile.getName(), requestFile);
    }

    /**
     * 取得Retrofit上傳資料的RequestBody格式
     */
    public static RequestBody getTextRequestBody(String strContent) {
        // Plain text is wrapped with the same media type so it can be sent as a text field beside
        // file parts in one multipart request.
        return RequestBody.create(MediaType.parse("multipart/form-data"), strContent);
    }



    // =========================================================================================
}
