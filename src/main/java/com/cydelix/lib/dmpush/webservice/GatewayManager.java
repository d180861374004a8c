/*
 * Sends requests to the push server through a Retrofit interface that is rebuilt from the stored
 * domain URL on every service() call, so a domain saved later is used from the next request on.
 * Each public method checks service() for null, builds its body from baseBody() plus fields of its
 * own, and passes the Observable to subscribe(). The class keeps no fields of its own, so all
 * shared state is read from DMPushSharedPreference at call time, and getInstance() hands out one
 * shared instance.
 */
package com.cydelix.lib.dmpush.webservice;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;
import com.cydelix.lib.dmpush.utility.DMPushUtility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The push server's calls: device registration and update, app info (FCM and login token) and the
 * inbox. Each posts a JSON body built from DMPushSharedPreference (service, app, company and device
 * ids, package name) to the stored domain URL; replies arrive on the main thread. Without a
 * domain URL (init never saved) nothing is sent and the observer gets an error.
 */
public class GatewayManager {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL; a domain ending
     * in /api gives requests to .../api/v1/inbox.
     */
    interface PushService {
        @POST("v1/device/register")
        Observable<GatewayResult<JsonElement>> registerDevice(@Body JsonObject body);

        @POST("v1/device/update")
        Observable<GatewayResult<String>> updateDevice(@Body JsonObject body);

        @POST("v1/device/app_info")
        Observable<GatewayResult<String>> updateAppInfo(@Body JsonObject body);

        /**
         * The type argument makes Gson read the response field as a list of strings.
         */
        @POST("v1/inbox")
        Observable<GatewayResult<ArrayList<String>>> getInbox(@Body JsonObject body);
    }

    public static GatewayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance() call, so the instance is created
     * lazily and once, under the JVM's class-initialisation locking.
     */
    private static class SingletonHolder {
        private static final GatewayManager INSTANCE = new GatewayManager();
    }

    /**
     * Registers this device; the response is {"device_id": N}.
     */
    public void getDeviceId(Context context, Observer<GatewayResult<JsonElement>> observer) {
        if (service() == null) {
            // Observable.error delivers onSubscribe and onError at once on the calling thread,
            // unlike the network path, which delivers on the main thread.
            Observable.<GatewayResult<JsonElement>>error(noDomain()).subscribe(observer);
            return;
        }
        subscribe(service().registerDevice(deviceBody(context)), observer);
    }

    public void updateDevice(Context context, Observer<GatewayResult<String>> observer) {
        if (service() == null) {
            Observable.<GatewayResult<String>>error(noDomain()).subscribe(observer);
            return;
        }
        subscribe(service().updateDevice(deviceBody(context)), observer);
    }

    public void updateAppInfo(Context context, String loginToken, String fcmToken, Observer<GatewayResult<String>> observer) {
        if (service() == null) {
            Observable.<GatewayResult<String>>error(noDomain()).subscribe(observer);
            return;
        }
        // A null loginToken or fcmToken is stored by Gson's addProperty as a JSON null, not
        // omitted.
        JsonObject body = baseBody();
        body.addProperty("app_version", DMPushUtility.getVersionName(context));
        body.addProperty("fcm_token", fcmToken);
        body.addProperty("login_token", loginToken);
        subscribe(service().updateAppInfo(body), observer);
    }

    /**
     * Messages newer than the given times (epoch seconds); each element is the JSON text
     * {"data":{message}}.
     */
    public void getInbox(Context context, String loginToken, long lastUpdateTimeByDevice, long lastUpdateTimeByMember, Observer<GatewayResult<ArrayList<String>>> observer) {
        if (service() == null) {
            Observable.<GatewayResult<ArrayList<String>>>error(noDomain()).subscribe(observer);
            return;
        }
        JsonObject body = baseBody();
        body.addProperty("login_token", loginToken);
        // The long overload writes these times as JSON numbers, not strings.
        body.addProperty("last_update_time_device", lastUpdateTimeByDevice);
        body.addProperty("last_update_time_member", lastUpdateTimeByMember);
        subscribe(service().getInbox(body), observer);
    }

    private JsonObject baseBody() {
        JsonObject body = new JsonObject();
        // Each value is read from preferences at call time, so a device id saved after
        // registration appears in later bodies.
        body.addProperty("service_id", DMPushSharedPreference.getServiceId());
        body.addProperty("app_id", DMPushSharedPreference.getAppId());
        body.addProperty("company_id", DMPushSharedPreference.getCompanyId());
        body.addProperty("device_id", DMPushSharedPreference.getDeviceId());
        body.addProperty("package_name", DMPushSharedPreference.getPackageName());
        return body;
    }

    private JsonObject deviceBody(Context context) {
        JsonObject body = baseBody();
        // Only os is fixed; os_version and device_model come from the running device's Build
        // fields.
        body.addProperty("os", "android");
        body.addProperty("os_version", Build.VERSION.RELEASE);
        body.addProperty("device_model", Build.MODEL);
        body.addProperty("app_version", DMPushUtility.getVersionName(context));
        return body;
    }

    private static IllegalStateException noDomain() {
        return new IllegalStateException("DMPush domain not set");
    }

    private PushService service() {
        String domainUrl = DMPushSharedPreference.getDomainUrl();
        // TextUtils.isEmpty counts both null and the empty string as absent.
        if (TextUtils.isEmpty(domainUrl)) {
            return null;
        }
        // Each call builds a new OkHttpClient with 60-second connect, read and write limits, so
        // requests share no connection pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(domainUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PushService.class);
    }

    private static <T> void subscribe(Observable<GatewayResult<T>> observable, Observer<GatewayResult<T>> observer) {
        // The HTTP call runs on the io scheduler, and the observer's callbacks are moved to the
        // Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
