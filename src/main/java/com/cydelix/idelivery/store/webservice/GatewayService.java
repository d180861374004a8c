/*
 * Declares the gateway endpoints as a Retrofit interface, which GatewayUtility implements against
 * one of three base URLs and an Authorization header. Nearly every method returns an Observable of
 * GatewayResult, meant for a GatewayObserver, whose onNext reads the code field to choose success
 * or failure. The two config methods return a Call of raw JsonObject instead, so the caller runs
 * it and inspects the response itself. Write calls take a prebuilt JsonObject body, and read calls
 * pass their values as query or path parameters.
 */
package com.cydelix.idelivery.store.webservice;

import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GatewayService {

    /**
     * The payload type is Object, so Gson yields whatever generic maps, lists or primitives the
     * JSON holds.
     */
    @POST("store-set_billing_day.html")
    Observable<GatewayResult<Object>> assignBillingDay(@Body JsonObject params);

    /**
     * JsonElement payloads leave the reply unparsed for the caller, whereas login maps straight
     * into ProfileData.
     */
    @POST("un-first_login_reset_password.html")
    Observable<GatewayResult<JsonElement>> initPassword(@Body JsonObject params);

    // 接口
    @POST("admin_account-login.html")
    Observable<GatewayResult<ProfileData>> login(@Body JsonObject params);



    /**
     * logout sends no body or parameters; the only identity it carries is the headers the client
     * adds.
     */
    @POST("admin_account-logout.html")
    Observable<GatewayResult<JsonElement>> logout();

    // 接口
    @GET("admin_account-get_account_info.html")
    Observable<GatewayResult<JsonElement>> getLoginCompany(@Query("account") String account, @Query("password") String password, @Query("token") String token);

    @GET
    Call<JsonObject> getConfigData(@Url String url);

    // 接口
    @GET("order-config.html")
    Call<JsonObject> getConfig(@Query("store_id") int storeId, @Query("token") String token, @Query("etag") String etag,
                               @Query("last_modified") String lastModified);

    // 接口 [修改訂單]
    @POST("order-update_status.html")
    Observable<GatewayResult<OrderData>> modifyOrder(@Body JsonObject params);

    // 接口 [修改訂單 - 單個商品修改]
    @POST("order-change_item.html")
    Observable<GatewayResult<OrderData>> modifyOrderItem(@Body JsonObject params);

    // 接口 [外送訂單 - 指派]
    @POST("order-assign_delivery_staff.html")
    Observable<GatewayResult<OrderData>> assignDeliveryDriver(@Body JsonObject params);

    // 接口 [外送訂單 - 取得外送員名單]
    @GET("order-get_delivery_staff.html")
    Observable<GatewayResult<ArrayList<OrderData.DeliveryDriverBean>>> getDeliveryDriver(@Query("store_id") int storeId, @Query("token") String token);

    // 接口 [內用訂單 - 指派]
    @POST("pos/v1/orders")
    Observable<GatewayResult<OrderData>> assignOnsiteNewOrder(@Body JsonObject params);


    // 接口 [外送訂單 - 內用訂單 (一次性) ]
    @GET("order-get_list_by_status.html")
    Observable<GatewayResult<ArrayList<OrderData>>> getOrderList(@Query("store_id") int storeId, @Query("token") String token, @Query("start") String start, @Query("end") String end);

    // 接口 [外送訂單 - 內用訂單 (一次性) ] - 今日訂單
    @GET("order-get_today_orders.html")
    Observable<GatewayResult<ArrayList<OrderData>>> getOrderListToday(@Query("store_id") int storeId, @Query("token") String token);

    // 接口 [外送訂單 - 內用訂單 (一次性) ]
    @GET("order-get_list_by_status.html")
    Observable<GatewayResult<ArrayList<OrderData>>> getOrderList(@Query("store_id") int storeId, @Query("token") String token);

    // 接口 [取得可用的訂單號碼]
    @GET("order-get_available_no.html")
    Observable<GatewayResult<BillingNumberData>> getOrderAvailableNo(@Query("store_id") int storeId, @Query("token") String token);

    // 接口 [現場訊單 - setting 便利菜單]
    @GET("order-setting.html")
    Observable<GatewayResult<OnsitePurchaseSettingData>> getOnSitePurchaseStting(@Query("store_id") int storeId, @Query("token") String token);

    // 接口 [現場訊單 - 取得可以訂外送的時間]
    @GET("order-get_time.html")
    Observable<GatewayResult<ArrayList<OnSitePurchaseDateTimeData>>> getOnSitePurchaseTime(@Query("store_id") int storeId, @Query("id") int deliveryId, @Query("token") String token);

    // 接口 [現場訊單 - 訂單紀錄]
    @GET("order-get_detail_list_by_status.html")
    Observable<GatewayResult<ArrayList<OnSitePurchasePostData>>> getOrderDetailListByStatus(@Query("store_id") int storeId, @Query("token") String token, @Query("start") String start, @Query("end") String end);

    // 接口 [現場訊單 - 訂單紀錄- 訂購的餐點內容]
    @GET("order-get_detail.html")
    Observable<GatewayResult<ArrayList<OrderMenuData>>> getOrderDetail(@Query("sn") String id, @Query("token") String token);

    // 接口 [餐單編輯 - 取得店家的所有菜單列表]
    @GET("v1/store/{store_id}/menu")
    Observable<GatewayResult<ArrayList<MenuData>>> getMenuList(@Path("store_id") int storeId);

    // 接口 [餐單選項 - 取得餐點選項內容]
    @GET("v1/store/menu/item/{menu_items_id}/options")
    Observable<GatewayResult<MenuOptionData>> getMenuOptionData(@Path("menu_items_id") int menuItemsID);



    // 接口 [行銷活動 - 取得店家的活動]
    @GET("/v1/campaign/store/{store_id}")
    Observable<GatewayResult<List<MarketingData>>> getCampaignStore(@Path("store_id") int storeId);

    // 接口 [行銷活動 - 取得公司的活動]
    @GET("/v1/campaign/company/{company_id}")
    Observable<GatewayResult<List<MarketingData>>> getCampaignCompany(@Path("company_id") int companyId);








    /**
     * 發票號碼組與發票資料
     */
    @GET("/v1/store/list/invoice_no")
    Observable<GatewayResult<List<InvoiceNumberPackData>>> getInvoiceNumberPacks(@Query("period_year") String periodYear, @Query("period_month") String periodMonth, @Query("page") int page, @Query("per_page") int perPage, @Query("CSRF") String csrfCode);
    @HTTP(method = "DELETE", path = "/v1/store/remove/invoice_no", hasBody = true)
    Observable<GatewayResult<JsonElement>> deleteInvoiceNumberPack(@Body JsonObject params);
    @POST("/v1/store/set/invoice_no")
    Observable<GatewayResult<JsonElement>> assignInvoiceNumberPack(@Body JsonObject params);
    /**
     * Both batch calls send one JSON object per call and receive an unparsed JsonElement back.
     */
    @POST("/v1/store/upload/invoice_data")
    Observable<GatewayResult<JsonElement>> batchUploadInvoice(@Body JsonObject params);
    @POST("/v1/store/cancel/invoice_data")
    Observable<GatewayResult<JsonElement>> batchCancelInvoice(@Body JsonObject params);
}
