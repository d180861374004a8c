/*
 * Runs a background upgrade check, started through startAction. It parses the stored app config
 * JSON with Gson, takes the Android version block, and if the forced version, or failing that the
 * suggested one, is newer than the installed app, it waits five seconds and opens
 * AppUpgradeActivity. The forced version is checked first, so it wins when both are newer. The
 * work runs on the IntentService worker thread, so the wait does not block the UI.
 */
package com.cydelix.idelivery.store.appupgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydelix.idelivery.store.app.ActivityStackManager;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AppUpgradeIntentService extends IntentService {
    /**
     * Only intents built by startAction carry this action, and onHandleIntent ignores any other
     * action.
     */
    private static final String ACTION_APP_UPGRADE = "com.damai.idelivery.user.appupgrade.action";

    public AppUpgradeIntentService() {
        super("AppUpgradeIntentService");
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, AppUpgradeIntentService.class);
        intent.setAction(ACTION_APP_UPGRADE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_APP_UPGRADE.equals(action)) {

                ConfigData model = null;
                try {
                    // A parse failure is shown as a toast and leaves model null, so the null
                    // checks below end the check.
                    model = new Gson().fromJson(SharedPreference.getConfigApp(), ConfigData.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    UiUtility.showToastLong(this, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    UiUtility.showToastLong(this, e.getMessage());
                }

                if (model == null || model.getAppVersion() == null || model.getAppVersion().getAndroid() == null) {
                    return;
                }

                checkAppUpgrade(model.getAppVersion().getAndroid());
            }
        }
    }

    private void checkAppUpgrade(ConfigData.AppVersionBean.AndroidBean versionBean) {
        //強制更新
        if (versionBean.getForce() != null) {
            // A newer forced version returns here, so the suggestion is never offered at the same
            // time.
            if (ConfigData.isBiggerThanCurrentVersion(this, versionBean.getForce().getVersion())) {
                handleAction(versionBean.getForce(), versionBean.getUrl(), true);
                return;
            }
        }

        //建議更新
        if (versionBean.getSuggestion() != null) {
            if (ConfigData.isBiggerThanCurrentVersion(this, versionBean.getSuggestion().getVersion())) {
                handleAction(versionBean.getSuggestion(), versionBean.getUrl(), false);
                return;
            }
        }

    }

    private void handleAction(ConfigData.AppVersionBean.AndroidBean.VersionDataBean versionDataBean, String url, boolean isForce) {

        //五秒後再開
        try {
            // An interrupted wait is only logged, and the check still goes on to the foreground
            // test.
            Thread.sleep(5*1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // In the background the upgrade screen is not shown, and nothing in this service tries
        // again.
        if (SystemUtility.isAppIsInForeground(this)) {
            // This skips when no activity is tracked or when the upgrade screen is already on top,
            // so it is not opened twice.
            if (ActivityStackManager.getInstance().getTopActivity() == null || ActivityStackManager.getInstance().getTopActivity().getClass() == AppUpgradeActivity.class) {
                return;
            }

            Intent i = new Intent(this, AppUpgradeActivity.class);
            Bundle b = new Bundle();
            // These keys must match the ones AppUpgradeActivity.getExtras reads.
            b.putSerializable("KEY_DATA", versionDataBean);
            b.putString("KEY_URL", url);
            b.putBoolean("KEY_IS_FORCE", isForce);
            i.putExtras(b);
            // A Service has no task of its own, so the activity starts in a new one.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
