/*
 * Entry point for the host app that sets up push and keeps the device registered with the server.
 * init saves the domain type and ids to shared preferences, copies the notification settings,
 * opens the database and then syncs with the server. That sync first gets a device id if none is
 * stored, then sends app info with the current FCM token, and can run a callback after that
 * succeeds. The inbox calls first try a fetch through DMPushManagerApi; if it refuses for lack of
 * ids, they run the server sync and retry the fetch in its callback. All state is shared through
 * DMPushSharedPreference, so init has to run before the other calls can do anything.
 */
package com.cydelix.lib.dmpush.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;
import com.cydelix.lib.dmpush.utility.DMPushUtility;
import com.cydelix.lib.dmpush.utility.LogUtility;
import com.google.firebase.iid.FirebaseInstanceId;

public class DMPushManager {
	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
	 * threads.
	 */
	private static volatile DMPushManager sInst = null;

	private Context mContext;

	public DMPushManager(Context ctx) {
		mContext = ctx;
	}

	/**
	 * Only the context from the first call is kept; later calls return the same instance and
	 * ignore their argument.
	 */
	public static DMPushManager getInstance(Context ctx) {
		if (sInst == null) {
			synchronized (DMPushManager.class) {
				if (sInst == null) {
					sInst = new DMPushManager(ctx);
				}
			}
		}
		return sInst;
	}

//	=========================================================================================================================
	// private methods
//	=========================================================================================================================
	private void initManager(String domainType, int serviceId, int companyId, int appId, String loginToken) {
		// The preference store is created before the setters below, which all write through it.
		DMPushSharedPreference.createInstance(mContext);
		saveAppInitData(domainType, serviceId, companyId, appId);
		initNotificationCustomizeData();
		initDB();
		syncServerData(loginToken, null);
	}

	private void saveAppInitData(String domainType, int serviceId, int companyId, int appId) {
		// All four values must be present, e.g. companyId 0 sets the flag false, so isInit fails
		// and no server sync is ever sent.
		if (!TextUtils.isEmpty(domainType) &&
			serviceId != 0 &&
			companyId != 0 &&
			appId != 0) {

			DMPushSharedPreference.setDomainType(domainType);
			DMPushSharedPreference.setServiceId(serviceId);
			DMPushSharedPreference.setCompanyId(companyId);
			DMPushSharedPreference.setAppId(appId);

			DMPushSharedPreference.setPackageName(mContext.getPackageName());

			DMPushSharedPreference.setAppInitDataSaved(true);
		} else {
			DMPushSharedPreference.setAppInitDataSaved(false);
			// Logs the values stored earlier, not the rejected arguments.
			LogUtility.v("DMPush not initial. domain type: " + DMPushSharedPreference.getDomainType() + ", service id: " + DMPushSharedPreference.getServiceId() + ", company id: " + DMPushSharedPreference.getCompanyId());
		}
	}

	private void initNotificationCustomizeData() {
		DMPushSharedPreference.setNotificationTitle(DMPushUtility.getNotificationTitle(mContext));
		DMPushSharedPreference.setNotificationColor(DMPushUtility.getNotificationColor(mContext));
		DMPushSharedPreference.setNotificationLargeIcon(DMPushUtility.getNotificationLargeIcon(mContext));
		DMPushSharedPreference.setNotificationSmallIcon(DMPushUtility.getNotificationSmallIcon(mContext));
		DMPushSharedPreference.setNotificationActivity(DMPushUtility.getNotificationActivity(mContext));
	}

	private boolean isInit() {
		return DMPushSharedPreference.getAppInitDataSaved();
	}

	private void initDB() {
		// Called for its side effect of creating the database manager; the log then shows whether
		// dmpush.db exists.
		DMPushDatabaseManager.getInstance(mContext);

		LogUtility.d(mContext.getDatabasePath("dmpush.db").getAbsolutePath() + ", exist: " + mContext.getDatabasePath("dmpush.db").exists());
	}

	private void syncServerData(final String login_token, final Runnable runnable) {
		// Without saved init data nothing is sent and the runnable never runs, so an inbox retry
		// waiting on it is dropped.
		if (isInit()) {
			// Zero means no device id yet: fetch one first and send app info only in its callback,
			// after the id is stored.
			if (DMPushSharedPreference.getDeviceId() == 0) {
				DMPushManagerApi.getInstance(mContext).getDeviceId(new Runnable() {
					@Override
					public void run() {
						updateAppInfo(login_token, runnable);
					}
				});
			} else {
				// The device info and app info requests are started together; the runnable rides
				// only on the app info request.
				DMPushManagerApi.getInstance(mContext).updateDeviceInfo();
				updateAppInfo(login_token, runnable);
			}
		}
	}

	private void updateAppInfo(String login_token) {
		String fcmToken = FirebaseInstanceId.getInstance().getToken();

		updateAppInfo(login_token, fcmToken, null);
	}

	private void updateAppInfo(String login_token, String fcmToken) {
		updateAppInfo(login_token, fcmToken, null);
	}

	/**
	 * Unlike the three-argument overload, this one sends even when the FCM token is empty.
	 */
	private void updateAppInfo(String login_token, Runnable runnable) {
		String fcmToken = FirebaseInstanceId.getInstance().getToken();

		DMPushManagerApi.getInstance(mContext).updateAppInfo(login_token, fcmToken, runnable);
	}

	/**
	 * An empty token skips the request, and any runnable with it.
	 */
	private void updateAppInfo(String login_token, String fcmToken, Runnable runnable) {
		if (!TextUtils.isEmpty(fcmToken)) {
			DMPushManagerApi.getInstance(mContext).updateAppInfo(login_token, fcmToken, runnable);
		}
	}

//	=========================================================================================================================
	// external function
//	=========================================================================================================================

	/**
	 * Launcher Activity onCreate
	 * @param serviceId 必要參數，不可為0, 服務id
	 * @param companyId 必要參數，不可為0, 公司id
	 * @param appId 必要參數，不可為0, 每個app id都不同
	 */
	public void init(final String domainType, final int serviceId, final int companyId, final int appId, final String login_token) {
		initManager(domainType, serviceId, companyId, appId, login_token);
	}

	/**
	 * @param companyId 公司id
	 */
	public void updateCompnayId(final int companyId) {
		DMPushSharedPreference.setCompanyId(companyId);
	}

	/**
	 * 取得Device id，進行所有api動作前，都要先取得device id才可進行後續操作
	 * 因為建立完device id後，會立即建立app info
	 */
	public int getDeviceId() {
		return DMPushSharedPreference.getDeviceId();
	}

	/**
	 * 當new token更新時，需呼叫此api
	 *
	 * @param fcmToken New FCM token
	 */
	public void updateFcmToken(String fcmToken) {
		updateAppInfo("", fcmToken);
	}

	/**
	 * 登入后 syncPushToken 告诉服务器设备 token 以及对应的用户信息
	 */
	public void syncPushToken(String login_token) {
		// Reads the current FCM token; if it is empty nothing is sent.
		updateAppInfo(login_token);
	}

	/**
	 * 取得裝置的訊息
	 */
	public void syncInboxDevice() {
		// Empty member fields make getInbox look up only the device update time, leaving the
		// member update time at 0.
		final String login_token = "";
		final String country = "";
		final String account = "";

		// getInbox returns false when the service, app, company or device id is 0; then a full
		// server sync runs and the fetch is retried once after app info succeeds.
		if (!syncInboxData(login_token, country, account)) {
			syncServerData(login_token, new Runnable() {
				@Override
				public void run() {
					syncInboxData(login_token, country, account);
				}
			});
		}
	}

	/**
	 * 登入後呼叫取得訊息
	 */
	public void syncInboxDeviceMember(final String login_token, final String country, final String account) {
		// Same retry path as syncInboxDevice, but the member fields let getInbox include this
		// member's last update time.
		if (!syncInboxData(login_token, country, account)) {
			syncServerData(login_token, new Runnable() {
				@Override
				public void run() {
					syncInboxData(login_token, country, account);
				}
			});
		}
	}

	private boolean syncInboxData(String login_token, String country, String account) {
		return DMPushManagerApi.getInstance(mContext).getInbox(login_token, country, account);
	}
}
