/*
 * Sets up app-wide libraries and singletons at process start and keeps the app configuration.
 * Lifecycle callbacks keep ActivityStackManager's list and top activity in step with the
 * activities. The configuration is a JSON string held in SharedPreference, seeded from bundled
 * data when empty, parsed into mConfigData and indexed by FunctionType in a static map for
 * lookups. refreshConfig fetches a remote pointer to a config file, then downloads, stores,
 * reparses and reindexes that file, and each callback path ends by starting the upgrade service.
 */
package com.cydelix.idelivery.store.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.ActivityStackManager;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.appupgrade.AppUpgradeIntentService;
import com.cydelix.idelivery.store.base.Foreground;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.ionicons_typeface_library.Ionicons;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import okhttp3.Headers;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainApplication extends MultiDexApplication {
    /**
     * Static and shared by all lookups; setConfigAppFunctionDataHashMap replaces it with a new
     * map, so it holds only entries from the last parsed config.
     */
    private static HashMap<Constants.FunctionType, ConfigData.FunctionData> mHashMapFunction = new HashMap<>();
    /**
     * Null until initConfig parses the stored JSON, and null again if a later parse throws.
     */
    ConfigData mConfigData;

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Created activities are added, the resumed one is marked as top, and destroyed ones
            // are removed, so the manager's list follows the activity lifecycle.
            ActivityStackManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityStackManager.getInstance().setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStackManager.getInstance().removeActivity(activity);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        Iconics.registerFont(new Ionicons());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Foreground.init(this);

        LitePal.initialize(this);

        // SharedPreference must be created before the push manager init below and before
        // initConfig, since both read stored values from it.
        SharedPreference.createInstance(this);
        OrderPreference.ins().init(this);
        PrinterManager.ins().init(this);
        InvoiceManager.ins().init(this);

        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        // The member company id and login token are read once here, as stored at the time the
        // application starts.
        DMPushManager.getInstance(this).init("prod",
                getResources().getInteger(R.integer.service_id),
                SharedPreference.getMemberCompanyId(),
                getResources().getInteger(R.integer.app_id),
                SharedPreference.getLoginToken());

        initConfig();
        configureCrashReporting();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void configureCrashReporting() {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(this, new Crashlytics.Builder().core(core).build());
    }

    public ConfigData getConfigData() {
        return mConfigData;
    }

    public void refreshConfigData() {
        // Cleared first so that a parse which throws leaves null rather than the old config; the
        // error message is shown as a long toast instead of crashing.
        mConfigData = null;
        try {
            mConfigData = new Gson().fromJson(SharedPreference.getConfigApp(), ConfigData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            UiUtility.showToastLong(this, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            UiUtility.showToastLong(this, e.getMessage());
        }
    }

    private void setConfigAppFunctionDataHashMap() {
        ConfigData configData = getConfigData();

        // 額外紀錄 function base 的對應關係, 便於查閱
        mHashMapFunction = new HashMap<>();
        if (configData != null) {
            if (configData.getSlidemenu().getShortcutFunction() != null &&
                    configData.getSlidemenu().getShortcutFunction().size() > 0) {
                // Entries go in shortcut, slide-menu, then member order, and put overwrites, so a
                // FunctionType present in several lists maps to the last one: a type in both the
                // shortcut and member lists resolves to the member entry.
                for (int i = 0; i < configData.getSlidemenu().getShortcutFunction().size(); i++) {
                    mHashMapFunction.put(configData.getSlidemenu().getShortcutFunction().get(i).getFunctionType(),
                            configData.getSlidemenu().getShortcutFunction().get(i));
                }
            }

            if (configData.getSlidemenu().getFunction() != null &&
                    configData.getSlidemenu().getFunction().size() > 0) {
                for (int i = 0; i < configData.getSlidemenu().getFunction().size(); i++) {
                    mHashMapFunction.put(configData.getSlidemenu().getFunction().get(i).getFunctionType(),
                            configData.getSlidemenu().getFunction().get(i));
                }
            }

            if (configData.getMember().getFunction() != null &&
                    configData.getMember().getFunction().size() > 0) {
                for (int i = 0; i < configData.getMember().getFunction().size(); i++) {
                    mHashMapFunction.put(configData.getMember().getFunction().get(i).getFunctionType(),
                            configData.getMember().getFunction().get(i));
                }
            }
        }
    }

    public ConfigData.FunctionData getFunctionDataByFuntionType(Constants.FunctionType funtionType) {
        // Returns null for a type missing from the last parsed config, so callers must handle
        // absent functions.
        if (mHashMapFunction.containsKey(funtionType)) {
            return mHashMapFunction.get(funtionType);
        }
        return null;
    }

    private void startAppUpgradeService() {
        AppUpgradeIntentService.startAction(this);
    }

    private void initConfig() {
        // if no config data has been stored yet, store the bundled config data
        if (TextUtils.isEmpty(SharedPreference.getConfigApp())) {
            SharedPreference.setConfigApp(AppUtility.getConfigAppData(this));
        }

        // Parsing must come before indexing because the map is built from mConfigData.
        refreshConfigData();
        setConfigAppFunctionDataHashMap();
    }

    private void startGetConfig() {
        // Reindexes the current config before the network fetch, so lookups reflect mConfigData
        // even if the fetch fails.
        setConfigAppFunctionDataHashMap();
        startGetConfigApp();
    }

    private void startGetConfigApp() {
        GatewayManager.getInstance().startGetConfig(this, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a 200 reply is processed; any other code goes straight to the upgrade
                // service without touching the stored config.
                if (response.code() == 200) {
                    Headers headers = response.headers();
                    if (headers != null) {
                        // The etag and last-modified values of this reply are stored; OkHttp
                        // returns null for a header that is absent.
                        SharedPreference.setConfigAppEtag(headers.get("etag"));
                        SharedPreference.setConfigAppLastModified(headers.get("last-modified"));
                    }

                    JsonObject jsonResponse = response.body();
                    if (jsonResponse != null && jsonResponse.has("response") && jsonResponse.get("response").isJsonObject()) {
                        JsonObject jsonObject = jsonResponse.getAsJsonObject("response");
                        // The reply needs a "response" object holding file_url. The download of
                        // that file then takes over starting the upgrade service, so the early
                        // return keeps it from starting twice.
                        if (jsonObject != null && jsonObject.has("file_url")) {
                            String fileUrl = jsonObject.get("file_url").getAsString();
                            startGetConfigAppData(fileUrl);
                            return;
                        }
                    }
                }

                startAppUpgradeService();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                startAppUpgradeService();
            }
        });
    }

    private void startGetConfigAppData(String fileUrl) {
        GatewayManager.getInstance().startGetConfigData(this, fileUrl, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonData = response.body();
                // Store, reparse, reindex in this order: refreshConfigData reads the string back
                // from SharedPreference, and the map is built from its result. A null body leaves
                // the old config in place.
                if (jsonData != null) {
                    SharedPreference.setConfigApp(jsonData.toString());
                    refreshConfigData();
                    setConfigAppFunctionDataHashMap();
                }

                // The upgrade service starts whether or not the download produced a body.
                startAppUpgradeService();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                startAppUpgradeService();
            }
        });
    }

    public void refreshConfig() {
        // The only shown caller of startGetConfig, so other code triggers the remote config
        // refresh through this method.
        startGetConfig();
    }
}
