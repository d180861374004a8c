/*
 * Sends the library's gateway requests and stores what comes back. getDeviceId saves the returned
 * device id, and updateAppInfo runs an optional callback; in both, the callback runs only on
 * success, which is how DMPushManager chains its steps. getInbox checks that the ids in shared
 * preferences are set, then in a background task reads the last update times from the database and
 * requests the inbox. The reply is parsed in a second background task, and each message is updated
 * or inserted in the database, keeping any read and delete times already stored. Failures are
 * silently dropped everywhere.
 */
package com.cydelix.lib.dmpush.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.model.DMPushData;
import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;
import com.cydelix.lib.dmpush.utility.DMPushUtility;
import com.cydelix.lib.dmpush.webservice.GatewayManager;
import com.cydelix.lib.dmpush.webservice.GatewayObserver;
import com.cydelix.lib.dmpush.webservice.GatewayResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class DMPushManagerApi {
	private static volatile DMPushManagerApi sInst = null;

	private Context mContext;

	public DMPushManagerApi(Context ctx) {
		mContext = ctx;
	}

	public static DMPushManagerApi getInstance(Context ctx) {
		if (sInst == null) {
			synchronized (DMPushManagerApi.class) {
				if (sInst == null) {
					sInst = new DMPushManagerApi(ctx);
				}
			}
		}
		return sInst;
	}

//		=========================================================================================================================
	// gateway api
//		=========================================================================================================================
	public void getDeviceId() {
		getDeviceId(null);
	}

	/**
	 * On success with a device_id field the id is stored and the runnable runs; failures and
	 * replies without that field leave the stored id and the runnable untouched.
	 */
	public void getDeviceId(final Runnable runnable) {
		GatewayManager.getInstance().getDeviceId(mContext, new GatewayObserver<JsonElement>(mContext, new GatewayObserver.GatewayResponseListener<JsonElement>() {
			@Override
			public void onFailure(GatewayResult<JsonElement> result) {

			}

			@Override
			public void onSuccess(GatewayResult<JsonElement> result) {
				if (result.getResponse() != null && result.getResponse().isJsonObject()) {
					JsonObject json = result.getResponse().getAsJsonObject();

					if (json.has("device_id")) {
						DMPushSharedPreference.setDeviceId(json.get("device_id").getAsInt());
						if (runnable != null) {
							runnable.run();
						}
					}
				}
			}
		}));
	}

	/**
	 * The result is ignored either way; no caller waits on it.
	 */
	public void updateDeviceInfo() {
		GatewayManager.getInstance().updateDevice(mContext, new GatewayObserver<String>(mContext, new GatewayObserver.GatewayResponseListener<String>() {
			@Override
			public void onFailure(GatewayResult<String> result) {
			}

			@Override
			public void onSuccess(GatewayResult<String> result) {
			}
		}));
	}

	public void updateAppInfo(String login_token, String fcmToken) {
		updateAppInfo(login_token, fcmToken, null);
	}

	/**
	 * The runnable runs only on success, which is how DMPushManager chains its inbox retry after
	 * app info is sent.
	 */
	public void updateAppInfo(String login_token, String fcmToken, final Runnable runnable) {
		GatewayManager.getInstance().updateAppInfo(mContext, login_token, fcmToken, new GatewayObserver<String>(mContext, new GatewayObserver.GatewayResponseListener<String>() {
			@Override
			public void onSuccess(GatewayResult<String> result) {
				if (runnable != null) {
					runnable.run();
				}
			}

			@Override
			public void onFailure(GatewayResult<String> result) {
			}
		}));
	}

	/**
	 * 收件箱
	 *
	 * @param login_token Member login token
	 * @param country     國碼
	 * @param account     會員ID
	 */
	public boolean getInbox(final String login_token, final String country, final String account) {

		// These ids come from shared preferences, written by DMPushManager init and by a
		// successful device id request.
		int serviceId = DMPushSharedPreference.getServiceId();
		int appId = DMPushSharedPreference.getAppId();
		int companyId = DMPushSharedPreference.getCompanyId();
		int deviceId = DMPushSharedPreference.getDeviceId();

		// Example: before the device id request has succeeded, deviceId is 0, so this returns
		// false and nothing is fetched.
		if (serviceId == 0 ||
			appId == 0 ||
			companyId == 0 ||
			deviceId == 0) {
			return false;
		}

		// Database reads happen off the main thread; the returned true only means the task was
		// started, not that the inbox arrived.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				long lastUpdateTimeByDevice = DMPushDatabaseManager.getInstance(mContext).getLastUpdateTimeByDevice();
				// Stays 0 for device-only syncs; a member time is looked up only when token,
				// country and account are all non-empty.
				long lastUpdateTimeByMember = 0;
				if (!TextUtils.isEmpty(login_token) && !TextUtils.isEmpty(country) && !TextUtils.isEmpty(account)) {
					lastUpdateTimeByMember = DMPushDatabaseManager.getInstance(mContext).getLastUpdateTimeByMember(country, account);
				}

				// The reply is handled in another task; a failed request stores nothing.
				GatewayManager.getInstance().getInbox(mContext, login_token, lastUpdateTimeByDevice, lastUpdateTimeByMember, new GatewayObserver<ArrayList<String>>(mContext, new GatewayObserver.GatewayResponseListener<ArrayList<String>>() {
					@Override
					public void onSuccess(GatewayResult<ArrayList<String>> result) {
						handleGetInboxResponse(result.getResponse());
					}

					@Override
					public void onFailure(GatewayResult<ArrayList<String>> result) {
					}
				}));


				return null;
			}

		}.execute();

		return true;
	}

	private void handleGetInboxResponse(final ArrayList<String> response) {

		// A second task, so parsing and database writes also run off the main thread.
		new AsyncTask<ArrayList<String>, Void, Void>() {

			@Override
			protected Void doInBackground(ArrayList<String>... params) {
				ArrayList<String> messages = params[0];
				if (messages != null && messages.size() > 0) {
					// The list's toString joins the elements as "[a, b]". If the elements are the
					// JSON texts {"data":{..}} and {"data":{..}}, the result is one JSON array
					// text. Every double backslash is removed before parsing. An element that is
					// not valid JSON makes the whole parse fail and nothing is stored.
					String str = messages.toString().replace("\\\\", "");
					JsonParser parser = new JsonParser();
					JsonArray arr;
					try {
						arr = parser.parse(str).getAsJsonArray();
					} catch (JsonParseException | IllegalStateException e) {
						return null;
					}

					if (arr != null && arr.size() > 0) {
						for (int i = 0; i < arr.size(); i++) {

							JsonObject data = null;

							JsonObject jsonNode = null;
							// Elements that are not objects leave data null and are skipped below.
							if (arr.get(i).isJsonObject()) {
								jsonNode = arr.get(i).getAsJsonObject();
							}

							if (jsonNode != null) {

								JsonObject _source = null;
								// Objects without a data object are skipped by the continue below.
								if (jsonNode.has("data") && jsonNode.get("data").isJsonObject()) {
									_source = jsonNode.get("data").getAsJsonObject();
								}

								if (_source != null) {
									data = _source;
								} else {
									continue;
								}
							}

							if (data != null) {
								// The data object is turned back into text and parsed into the
								// model.
								DMPushData dmPushData = DMPushUtility.stringToDMPushData(data.toString());

								// Looked up by message id, so a message already stored is updated
								// rather than inserted again.
								DMPushData messageFromDB = DMPushDatabaseManager.getInstance(mContext).getDMPushData(dmPushData.getMessageId());

								if (messageFromDB != null) {
									dmPushData.setReadTimestamp(messageFromDB.getReadTimestamp());
									dmPushData.setDeleteTimestamp(messageFromDB.getDeleteTimestamp());
									// keep the stored read and delete times when updating
									DMPushDatabaseManager.getInstance(mContext).updateDMPush(dmPushData);
								} else {
									// New messages are inserted with whatever read and delete
									// times the parsed data carries.
									DMPushDatabaseManager.getInstance(mContext).insertDMPush(dmPushData);
								}
							}
						}
					}

				}

				return null;
			}
		}.execute(response);
	}
}
