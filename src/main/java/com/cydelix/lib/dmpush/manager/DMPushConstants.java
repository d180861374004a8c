/*
 * Shared names for the push library: a broadcast action with extra keys for passing push data and
 * the inbox kind, the names of meta-data entries for notification customization, and the alarm
 * modes a client can use when showing a notification.
 */
package com.cydelix.lib.dmpush.manager;

public class DMPushConstants {
	/**
	 * 當有收到一封新的推播，通知頁面更新訊息數量
	 * 收件箱頁面：所有訊息的未讀數量、讀取訊息後要有計算出剩下的所有訊息與系統訊息的未讀數量(想要誰就用誰)
	 */
	public static final String ACTION_PUSH_COUNT_CHANGE = "ACTION_PUSH_COUNT_CHANGE";
	public static final String KEY_PUSH_DATA = "KEY_PUSH_DATA";
	public static final String KEY_IS_ACCOUNT_INBOX = "KEY_IS_ACCOUNT_INBOX";

	/**
	 * The notification title, colour, icons and target activity are copied into shared preferences
	 * each time the manager initializes.
	 */
	public static final String META_DATA_NOTIFICATION_TITLE = "com.cydelix.lib.dmpush.notification_title";
	public static final String META_DATA_NOTIFICATION_COLOR = "com.cydelix.lib.dmpush.notification_color";
	public static final String META_DATA_NOTIFICATION_LARGE_ICON = "com.cydelix.lib.dmpush.notification_large_icon";
	public static final String META_DATA_NOTIFICATION_SMALL_ICON = "com.cydelix.lib.dmpush.notification_small_icon";
	public static final String META_DATA_NOTIFICATION_ACTIVITY = "com.cydelix.lib.dmpush.notification_activity";

	/**
	 *  Client 端顯示 push 通知更改為類似 LineAlarmMode:
	 *  1. 顯示通知並且播放聲音 - Normal
	 *  2. 顯示通知並且震動 - Vibrate
	 *  3. 只顯示通知，不發出聲音 - Silent
	 */
	public enum AlarmMode {
		Normal,
		Vibrate,
		Silent
	}
}
