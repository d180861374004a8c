/*
 * Collects app-wide constants: key strings such as KEY_DATA used as intent extra names, broadcast
 * action names, URL templates, request codes, config file names, and enums that tie store, order,
 * point and user states to int codes. Most enums carry an int value and a fromId lookup that scans
 * values() and falls back to None when no constant matches, so an unknown code never throws.
 * OrderStatus can also turn a status into display text through string resources.
 */
package com.cydelix.idelivery.store.app;

import android.content.Context;

import com.cydelix.idelivery.store.R;

public class Constants {
    public static final double DEFAULT_LAT = 0;
    public static final double DEFAULT_LON = 0;

    public static final String[] ARRAY_PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Filled with String.format using positional arguments: %1$f for latitude, %2$f for longitude
     * and %3$d for an int heading. For example, (25.0, 121.5, 90) gives
     * location=25.000000,121.500000&size=300x200&heading=90. A double passed as the heading makes
     * format throw IllegalFormatConversionException.
     */
    public static final String URL_STREET_VIEW_SNAPSHOT = "https://maps.googleapis.com/maps/api/streetview?"
            + "location=%1$f,%2$f&size=300x200&heading=%3$d";
    /**
     * %s takes a YouTube video id, as in String.format(URL_YOUTUBE_PREVIEW_PHOTO_NORMAL, videoId).
     * The next constant differs only in the image file name.
     */
    public static final String URL_YOUTUBE_PREVIEW_PHOTO_NORMAL = "http://img.youtube.com/vi/%s/0.jpg";//圖片較小
    public static final String URL_YOUTUBE_PREVIEW_PHOTO_BIG="http://img.youtube.com/vi/%s/maxresdefault.jpg"; //圖片較大
    public static final int REQUEST_CODE_PLAY_SERVICES = 1;

    /**
     * Both market prefixes end in id= and expect an app package name appended. The market: scheme
     * targets the store app, and the https form can be opened in a browser.
     */
    public static final String URL_MARKET_GOOGLE_PLAY = "market://details?id=";
    public static final String URL_MARKET_WEB = "https://play.google.com/store/apps/details?id=";

    public static final int AD_TIME = 5000 ;
    public static final String FILE_PUSH_PIC = "pic.jpg";
    public static final String FOLDER_PUSH_PIC = "push_image";
    public static final int OVERLAY_PERMISSION_REQ_CODE = 1234;

    /**
     * Each key's value equals its own constant name, so two keys can only clash if two constants
     * share a name, which Java does not allow within one class.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_DATAS = "KEY_DATAS";
    public static final String KEY_POINT = "KEY_POINT";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TOTAL_PRICE = "KEY_TOTAL_PRICE";
    public static final String KEY_RECEIPT = "KEY_RECEIPT";
    public static final String KEY_QTY = "KEY_QTY";
    public static final String KEY_LOGOUT_TO_MAIN = "KEY_LOGOUT_TO_MAIN";
    public static final String KEY_BACK_TO_MAIN = "KEY_BACK_TO_MAIN";
    public static final String KEY_GO_DETAIL_AND_FINISH_MYSELF = "KEY_GO_DETAIL_AND_FINISH_MYSELF";
    public static final String KEY_LOGIN_FINISH = "KEY_LOGIN_FINISH";
    public static final String KEY_PUSH_MSG = "KEY_PUSH_MSG";
    public static final String KEY_MARKETING_LIST = "KEY_MARKETING_LIST";
    public static final String KEY_BANNER_DATA = "KEY_BANNER_DATA";
    public static final String KEY_CATEGORY = "KEY_CATEGORY";
    public static final String KEY_MARKETING_SN = "KEY_MARKETING_SN";
    public static final String KEY_NEED_DRAWER = "KEY_NEED_DRAWER";
    public static final String KEY_MEMBER_ACCOUNT = "KEY_MEMBER_ACCOUNT";
    public static final String KEY_SHARE_ON = "KEY_SHARE_ON";
    public static final String KEY_CAN_SWIPE_REFRESH = "KEY_CAN_SWIPE_REFRESH";

    public static final String KEY_BOTTOM_BTN = "KEY_BOTTOM_BTN";
    public static final String KEY_SELECT_MODE = "KEY_SELECT_MODE";

    public static final String KEY_LAT = "KEY_LAT";
    public static final String KEY_LON = "KEY_LON";

    public static final String KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE";
    public static final String KEY_BUYER_IDENTIFIER = "KEY_BUYER_IDENTIFIER";
    public static final String KEY_ORDER_PAPER_ID = "KEY_ORDER_PAPER_ID";

    public static final String ACTION_BROADCAST_SMS = "ACTION_BROADCAST_SMS";
    public static final String KEY_SMS_MSG = "KEY_SMS_MSG";

    public static final String ACTION_BROADCAST_USBHOST = "ACTION_BROADCAST_USBHOST";
    /**
     * Sent by CheckWaitingProcessTimer.AlarmReceiver after each order check, with the
     * waiting-process count as an int under KEY_DATA.
     */
    public static final String ACTION_BROADCAST_WAITING_PROCESS = "ACTION_BROADCAST_WAITING_PROCESS";
    public static final String ACTION_BROADCAST_ONSITE_ORDER_CHECKOUT = "ACTION_BROADCAST_ONSITE_ORDER_CHECKOUT";

    public static final String KEY_ITEM_ID = "KEY_ITEM_ID";
    public static final String KEY_OPTION = "KEY_OPTION";

    public static final String KEY_SUBTITLE = "KEY_SUBTITLE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_ORDER_DATA = "KEY_ORDER_DATA";
    public static final String KEY_PURCHASE_SETTING_DATA = "KEY_PURCHASE_SETTING_DATA";

    public static final String KEY_AMOUNTS = "KEY_AMOUNTS";
    public static final String KEY_MENU_DATA = "KEY_MENU_DATA";
    public static final String KEY_STORE_ID = "KEY_STORE_ID";
    public static final String KEY_ENABLE = "KEY_ENABLE";
    public static final String KEY_ENTER_FROM_LIST = "KEY_ENTER_FROM_LIST";
    public static final String KEY_TAKE_METHOD = "KEY_TAKE_METHOD";
    public static final String KEY_CUSTOM_DISCOUNT = "KEY_CUSTOM_DISCOUNT";
    public static final String KEY_CAPTCHA_TYPE = "KEY_CAPTCHA_TYPE";
    public static final String KEY_IS_FORCE = "KEY_IS_FORCE";
    public static final String KEY_IS_PUSH = "KEY_IS_PUSH";
    public static final String KEY_IS_MODIFY = "KEY_IS_MODIFY";
    public static final String KEY_TAKEMETHOD_INDEX = "KEY_TAKEMETHOD_INDEX";

    public static final String CONFIG_APP_FILENAME = "config.json";
    public static final String CONFIG_BRANCH_FILENAME = "branch.json";

    /**
     * OPEN maps to 1 and CLOSE to 2. Unlike the later coded enums it has no fromId, so turning a
     * stored int back into a constant needs a manual comparison with getValue.
     */
    public enum StoreStatus{
        OPEN(1),//營業中
        CLOSE(2);//休息中

        /**
         * The initial 0 is always replaced by the constructor argument. The field has package
         * access, not private.
         */
        int value = 0;
        StoreStatus(int value){
            this.value=value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Declares no explicit codes, so each constant is identified only by its name or its ordinal.
     * Inserting a constant shifts the ordinal of every constant after it.
     */
    public enum FunctionType {
        None,
        OrderManager,
        OrderFinder,
        OnSiteOrder,
        AssignDriver,
        DriverArea,
        OrderOnline,
        CheckInventory,
        Member,
        BackendSystem,
        Webview,
        Browser,
        SettleAccounts,
        Setting,
        /** 休息中 */
        CloseStore,
        /** 打開錢箱 */
        OpenCashDrawer,
        /** 發票設定 */
        InvoiceSetting
    }

    /**訂單狀態*/
    public enum OrderStatus {
        None(0),
        /**待處理*/
        WaitingProcess(1),
        /**備餐中*/
        Producing(2),
        /**待取餐*/
        WaitingTakeout(3) ,
        /**待媒合*/
        WaitingDelivery(4) ,
        /**配送中*/
        Delivering(5) ,
        /**已完成*/
        Done(6),
        /**全部*/
        All(7);

        private int value;
        OrderStatus(int value){
            this.value=value;
        }

        /**
         * Linear scan over values(): fromId(6) returns Done, while fromId(8) or a negative id
         * returns None instead of throwing.
         */
        public static OrderStatus fromId(int id) {
            for (OrderStatus statusID : values()) {
                if (statusID.getValue() == id) {
                    return statusID;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }

        /**
         * Each status from WaitingProcess through Done maps to its own string resource. None, All
         * and a null argument match no branch and return an empty string, never null.
         */
        public static String getOrderStatusText(Context context, OrderStatus orderStatus) {
            String statusText = "";

            if (orderStatus == OrderStatus.WaitingProcess) {
                statusText = context.getString(R.string.order_status_waiting_process);
            } else if (orderStatus == OrderStatus.Producing) {
                statusText = context.getString(R.string.order_status_producing);
            } else if (orderStatus == OrderStatus.WaitingTakeout) {
                statusText = context.getString(R.string.order_status_waiting_takeout);
            } else if (orderStatus == OrderStatus.WaitingDelivery) {
                statusText = context.getString(R.string.order_status_waiting_delivery);
            } else if (orderStatus == OrderStatus.Delivering) {
                statusText = context.getString(R.string.order_status_delivering);
            } else if (orderStatus == OrderStatus.Done) {
                statusText = context.getString(R.string.order_status_done);
            }

            return statusText;
        }
    }

    /**
     * 訂單接受方式
     * */
    public enum OrderTakeStatus{
        None(0),
        /**
         * 尚未接單
         * */
        Notyet(1),
        /**
         * 已接單
         * */
        Taked(2),
        /**
         * 拒絕接單
         * */
        Cancel(3);

        private int value;
        OrderTakeStatus(int i) {
            this.value=i;
        }

        /**
         * Same fallback as OrderStatus.fromId: ids 1 to 3 map to their constants, and anything
         * else, including 0, gives None.
         */
        public static OrderTakeStatus fromId(int id) {
            for (OrderTakeStatus status : values()) {
                if (status.getValue() == id) {
                    return status;
                }
            }
            return None;
        }
        public int getValue(){
            return this.value;
        }
    }
    /**
     * 訂單類型
     * */
    public enum OrderTakeMethod{
        None(0),
        /**
         * 外送
         * */
        Delivery(1),
        /**
         * 外帶
         * */
        Takeout(2),
        /**
         * 內用
         * */
        Dinein(3);

        private int value;
        OrderTakeMethod(int i) {
            this.value=i;
        }

        /**
         * For example, fromId(3) returns Dinein, and an unknown code such as 4 returns None.
         */
        public static OrderTakeMethod fromId(int id) {
            for (OrderTakeMethod takemethod : values()) {
                if (takemethod.getValue() == id) {
                    return takemethod;
                }
            }
            return None;
        }
        public int getValue(){
            return this.value;
        }
    }

    /** 交易時間類別 */
    public enum OrderTimeType {
        None(0),
        /** 預約 */
        PreOrder(1),
        /** 當日 */
        TodatOrder(2),
        /** 歷史 */
        HistoreOrder(3);

        private int value = 0;
        OrderTimeType(int value){
            this.value=value;
        }

        /**
         * fromId(2) gives TodatOrder, while any code outside 1 to 3 gives None.
         */
        public static OrderTimeType fromId(int id) {
            for (OrderTimeType status : values()) {
                if (status.getValue() == id) {
                    return status;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PointType {
        None(0),
        /** 點數卡 */
        Card(1),
        /** 紅利點數 */
        Bonus(2),
        /**團購 */
        Group(3);

        private int value = 0;
        PointType(int value){
            this.value=value;

        }

        /**
         * Codes 1 to 3 map to Card, Bonus and Group in that order; 0, 4 or any other code maps to
         * None.
         */
        public static PointType fromId(int id) {
            for (PointType type : values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }
    }

    /**點數紀錄狀態 */
    public enum PointRecordStatus {
        None(0),
        /** 增加 */
        Plus(1),
        /** 扣點 */
        Minus(2),
        /**點數已過期 */
        Expired(3);

        private int value = 0;
        PointRecordStatus(int value){
            this.value=value;

        }

        /**
         * fromId(3) gives Expired; codes with no matching constant fall back to None.
         */
        public static PointRecordStatus fromId(int id) {
            for (PointRecordStatus type : values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }
    }

    /** 交易用戶權限：0:未登入 1: 外送員 2: 店家使用者 */
    public enum UserRoleType {
        None(0),
        /** 外送員 */
        DeliveryDriver(1),
        /** 店家使用者 */
        StoreManager(2);

        private int value;
        UserRoleType(int value){
            this.value=value;
        }

        /**
         * fromId(2) gives StoreManager. 0 and any unknown code give None, which lines up with the
         * not-logged-in case in the enum's comment.
         */
        public static UserRoleType fromId(int id) {
            for (UserRoleType type : values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }
    }

}
