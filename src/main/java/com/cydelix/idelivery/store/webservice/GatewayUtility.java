/*
 * Builds GatewayService instances from Retrofit, each backed by a fresh OkHttpClient that adds
 * Content-Type and Authorization headers and logs full bodies when logging is enabled. Three
 * factory families differ in base URL and header form: the first two send key= followed by the
 * key, and the invoice family sends the key bare. An empty or null key is replaced by
 * KeyHelper.getAppKey(context, ""). The store.server system property can point every family at
 * another server.
 */
package com.cydelix.idelivery.store.webservice;

import android.content.Context;
import android.text.TextUtils;

import com.damai.lib.fringerprint.KeyHelper;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GatewayUtility {

    /**
     * Overwritten by every factory call and read only right after being set, so it holds just the
     * most recently built Retrofit.
     */
    private static Retrofit retrofit;

    /**
     * The system property store.server (e.g. http://127.0.0.1:8080) replaces a base URL, keeping
     * its trailing slash or lack of one. Unset, the URL stays.
     */
    private static String serverUrl(String url) {
        String server = System.getProperty("store.server", "");
        // Example: with the property ending in two slashes, both are stripped, and one slash is
        // added back only if the given base URL ended with one.
        return server.isEmpty() ? url : server.replaceAll("/+$", "") + (url.endsWith("/") ? "/" : "");
    }

    /**
     * Defaults to the key= header form.
     */
    private static OkHttpClient getOkHttpClient(final String authorizationKey) {
        return getOkHttpClient(authorizationKey, true);
    }

    // OkHttpClient 共用
    private static OkHttpClient getOkHttpClient(final String authorizationKey, final boolean iskeyheader) {
        // A new builder per call means each service gets its own connection pool and dispatcher.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // HTTP timeout
        builder.connectTimeout(60, TimeUnit.SECONDS)
                // 讀取時長 60 秒
                .readTimeout(60, TimeUnit.SECONDS)
                // 寫入時長 60 秒
                .writeTimeout(60, TimeUnit.SECONDS);

        // 方便 API debug 將資訊印出來的 interceptor
        if (LogUtility.isLogEnable()) {
            // 方便 API debug 將資訊印出來的 interceptor
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Set the log level to capture and debug request/response
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Interceptors run in the order they are added, so this logger sees each request
            // before the header interceptor below runs, and logged requests lack those two
            // headers.
            builder.addInterceptor(interceptor);
        }

        // header() replaces any value already set rather than adding a second one. With key abc,
        // the Authorization value is key=abc, or just abc when iskeyheader is false.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 加上 Content-Type 與 Authorization header
                Request request = chain.request().newBuilder()
                        .header("Content-Type", "application/json;charset=utf8")
                        .header("Authorization", iskeyheader ? "key=" + authorizationKey : authorizationKey)
                        .build();

                return chain.proceed(request);
            }
        });

        return builder.build();
    }

    public static GatewayService getGatewayService(Context context) {
        // serializeNulls writes null fields as JSON null instead of dropping them, and the empty
        // key makes the app key be used.
        return getGatewayService(context, new GsonBuilder()
                // Configure Gson for some possible null values
                .serializeNulls()
                .create(), "");
    }

    public static GatewayService getGatewayService(Context context, String authorizationKey) {
        return getGatewayService(context, new GsonBuilder()
                // Configure Gson for some possible null values
                .serializeNulls()
                .create(), authorizationKey);
    }

    public static GatewayService getGatewayService(Context context, Gson gson, String authorizationKey) {
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the app key.
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl("https://legacy-order-api.example/"))
                .client(getOkHttpClient(TextUtils.isEmpty(authorizationKey) ? KeyHelper.getAppKey(context, "") : authorizationKey))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(GatewayService.class);
    }

    public static GatewayService getGatewayServiceIDelivery(Context context) {
        return getGatewayServiceIDelivery(context, new GsonBuilder()
                // Configure Gson for some possible null values
                .serializeNulls()
                .create());
    }

    public static GatewayService getGatewayServiceIDelivery(Context context, Gson gson) {
        // Passing an empty key means this path always uses the app key.
        return getGatewayServiceIDelivery(context, gson, "");
    }

    public static GatewayService getGatewayServiceIDelivery(Context context, Gson gson, String authorizationKey) {
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl("https://api.example/"))
                .client(getOkHttpClient(TextUtils.isEmpty(authorizationKey) ? KeyHelper.getAppKey(context, "") : authorizationKey))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(GatewayService.class);
    }

    public static GatewayService getGatewayServiceInvoice(Context context) {
        return getGatewayServiceInvoice(context, new GsonBuilder()
                // Configure Gson for some possible null values
                .serializeNulls()
                .create(), "");
    }

    public static GatewayService getGatewayServiceInvoice(Context context, String authorizationKey) {
        return getGatewayServiceInvoice(context, new GsonBuilder()
                // Configure Gson for some possible null values
                .serializeNulls()
                .create(), authorizationKey);
    }

    /**
     * Unlike the other two, this base URL has no trailing slash, and the client sends the key
     * without the key= prefix.
     */
    public static GatewayService getGatewayServiceInvoice(Context context, Gson gson, String authorizationKey) {
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl("https://api.example"))
                .client(getOkHttpClient(TextUtils.isEmpty(authorizationKey) ? KeyHelper.getAppKey(context, "") : authorizationKey, false))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(GatewayService.class);
    }

}
