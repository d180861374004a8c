/*
 * Holds one order as delivered by the server, with Gson mapping JSON keys onto its fields, and
 * adds the display and workflow logic the order board binds to its views. Raw integer codes for
 * status, take status and take method are turned into Constants enums, and those enums pick
 * localized titles, descriptions, button labels and visibility flags. Several helpers read shared
 * state from SharedPreference: the store's coordinates for distance, the member's role for the
 * change-delivery button, and the member's configured steps for the next status. A second group
 * rebuilds the price from the order lines and compares it with the server total to detect discount
 * events.
 */
package com.cydelix.idelivery.store.orderboard.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.orderboard.utility.OrderUtility;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A mutable bean: every field has a plain setter, and the derived getters recompute from current
 * field values on each call, so nothing is cached between calls.
 */
public class OrderData implements Serializable {

    @SerializedName("serial_number")
    private String serialNumber;
    private String buyer;
    @SerializedName("purchase_phone")
    private String buyerPhone;
    /**
     * Raw order status code; getStatusEnum maps it through Constants.OrderStatus.fromId, and every
     * status branch below compares that enum rather than this int.
     */
    private int status;
    /**
     * Filled from the "confirm_status" key; it records whether the order was taken, not yet taken
     * or cancelled, via Constants.OrderTakeStatus.
     */
    @SerializedName("confirm_status")
    private int takeStatus;
    @Expose
    @SerializedName("take_method")
    private int takeMethod;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("total_qty")
    private int totalQty;
    @SerializedName("total_price")
    private int totalPrice;
    @SerializedName("delivery_lng")
    private double deliveryLng;
    @SerializedName("delivery_lat")
    private double deliveryLat;
    @SerializedName("delivery_post_code")
    private String deliveryPostCode;
    @SerializedName("delivery_address")
    private String deliveryAddress;
    /**
     * The preferred time window is kept as ISO 8601 text and parsed on demand by
     * getPreferTimeFromDate and getPreferTimeToDate.
     */
    private String preferTimeFrom;
    private String preferTimeTo;
    @SerializedName("delivery_staff")
    private DeliveryDriverBean deliveryDriver;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("last_status_time")
    private String lastStatusTime;
    private String note;
    /**
     * Has no JSON key mapping; when set, btnChangeDeliveryVisibility hides the change-delivery
     * button.
     */
    private boolean reviewMode;
    @SerializedName("order_detail")
    private ArrayList<OrderMenuData> details;
    @SerializedName("billing_day")
    private String billingDay;

    /**
     * Kept as a string so that non-numeric call numbers survive; the int setter converts to this
     * form.
     */
    @SerializedName("call_no")
    private String callNo;
    /**
     * Each entry's deduct_price is subtracted from the locally computed total in
     * getDiffPriceValue.
     */
    @SerializedName("marketing_list")
    private ArrayList<MarketingListBean> marketingList;
    @SerializedName("custom_discount")
    private int customDiscount;
    private ArrayList<ExchangesBean> exchanges;
    private int id;

    /**
     * The JSON key is "reject_reason" even though the field and its dialog speak of cancellation.
     */
    @SerializedName("reject_reason")
    private String cancelReason;

    @SerializedName("marketing_type")
    private int marketingType;
    @SerializedName("marketing_sn")
    private int marketingSn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    /**
     * Shows a two-button dialog titled with the buyer's name and showing the phone number; only
     * the positive button dials, and it reads the phone again at click time, so a later
     * setBuyerPhone is picked up.
     */
    public void onClickCall(View view, final Context context) {

        UiUtility.showDialogTwoButton(
                context,
                this.getBuyer(),
                this.getBuyerPhone(),
                context.getString(R.string.dialog_order_call_btn_positive),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SystemUtility.startActionPhone(context, OrderData.this.getBuyerPhone());
                    }
                },
                context.getString(R.string.close),
                null,
                null,
                null);

    }

    public int getStatus() {
        return status;
    }

    /**
     * Converts the stored int on each call, so changing status through setStatus changes every
     * derived label straight away.
     */
    public Constants.OrderStatus getStatusEnum() {

        return Constants.OrderStatus.fromId(this.status);

    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Waiting-process orders get one of two titles depending on whether the order was already
     * taken; any status outside the six listed ones yields an empty title.
     */
    public String getTitle(Context context) {

        if (this.getStatusEnum() == Constants.OrderStatus.WaitingProcess) {

            if (this.getTakeStatusEnum() == Constants.OrderTakeStatus.Taked) {
                return context.getString(R.string.order_board_detail_waiting_process_taked);
            } else {
                return context.getString(R.string.order_board_detail_waiting_process);
            }

        } else if (this.getStatusEnum() == Constants.OrderStatus.Producing) {
            return context.getString(R.string.order_board_detail_producing);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingTakeout) {
            return context.getString(R.string.order_board_detail_waiting_takeout);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingDelivery) {
            return context.getString(R.string.order_board_detail_waiting_delivery);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Delivering) {
            return context.getString(R.string.order_board_detail_delivering);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Done) {
            return context.getString(R.string.order_board_detail_done);
        } else {
            return "";
        }

    }

    /**
     * Builds a fresh drawable on each call with a fixed color whose opacity falls as the status
     * value rises.
     */
    public Drawable getStatusDescBg(Context context) {

        Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.color_order_card_status_desc_bg));
        // Alpha is (1 - status * 0.1) * 255 truncated to int; for example a status value of 3
        // gives 0.7 * 255 = 178.5, so alpha 178, and status 0 gives the full 255.
        colorDrawable.setAlpha((int) ((1 - this.getStatus() * 0.1) * 255.0));

        return colorDrawable;

    }

    /**
     * The text depends on status, and for waiting and done orders also on take status; later
     * stages use one shared format filled with a status word and the last status change time as
     * HH:mm.
     */
    public String getStatusDesc(Context context) {

        String desc = "";

        if (this.getStatusEnum() == Constants.OrderStatus.WaitingProcess) {

            // Only orders not yet taken show how far the preferred time is from today; a taken
            // order still waiting gets the generic "other" text.
            if (this.getTakeStatusEnum() == Constants.OrderTakeStatus.Notyet) {

                // The preferred start time decides between a pre-order, a same-day order and a
                // past order; the pre-order and past texts take the day difference from
                // OrderUtility as their format argument. If none of the three types matches, desc
                // stays empty.
                if (OrderUtility.getOrderTimeType(this.getPreferTimeFromDate()) == Constants.OrderTimeType.PreOrder) {
                    desc = String.format(context.getString(R.string.order_status_desc_waiting_process_preorder), OrderUtility.getDiffDayFromToday(this.getPreferTimeFromDate()));
                } else if (OrderUtility.getOrderTimeType(this.getPreferTimeFromDate()) == Constants.OrderTimeType.TodatOrder) {
                    desc = context.getString(R.string.order_status_desc_waiting_process_today);
                } else if (OrderUtility.getOrderTimeType(this.getPreferTimeFromDate()) == Constants.OrderTimeType.HistoreOrder) {
                    desc = String.format(context.getString(R.string.order_status_desc_waiting_process_history), OrderUtility.getDiffDayFromToday(this.getPreferTimeFromDate()));
                }


            } else {
                desc = context.getString(R.string.order_status_desc_waiting_process_other);
            }

        } else if (this.getStatusEnum() == Constants.OrderStatus.Producing) {
            desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_producing), this.getLastStatusTimeText());
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingTakeout) {
            desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_waiting_takeout), this.getLastStatusTimeText());
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingDelivery) {
            desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_waiting_delivery), this.getLastStatusTimeText());
        } else if (this.getStatusEnum() == Constants.OrderStatus.Delivering) {
            desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_delivering), this.getLastStatusTimeText());
        } else if (this.getStatusEnum() == Constants.OrderStatus.Done) {

            // A done order that was cancelled shows the cancel wording with the time it ended
            // instead of the done wording.
            if (this.getTakeStatusEnum() == Constants.OrderTakeStatus.Cancel) {
                desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_cancel), this.getLastStatusTimeText());
            } else {
                desc = String.format(context.getString(R.string.order_status_desc), context.getString(R.string.order_status_done), this.getLastStatusTimeText());
            }

        } else {
            // Reached when the status code maps to none of the known enum values handled above.
            desc = context.getString(R.string.order_status_none);
        }

        return desc;

    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public Constants.OrderTakeStatus getTakeStatusEnum() {

        return Constants.OrderTakeStatus.fromId(this.takeStatus);

    }

    public void setTakeStatus(int takeStatus) {
        this.takeStatus = takeStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * True only for the pair done-plus-cancelled, the same pair for which getStatusDesc shows the
     * cancel wording.
     */
    public boolean btnCancelReasonVisibility() {

        if (this.getStatusEnum() == Constants.OrderStatus.Done && this.getTakeStatusEnum() == Constants.OrderTakeStatus.Cancel) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Shows the stored cancellation reason in a single-button dialog; the reason is read when the
     * dialog opens.
     */
    public void onClickCancelReason(View view, final Context context) {

        UiUtility.showDialogOneButton(
                context,
                context.getString(R.string.dialog_order_board_cancel_reason_title),
                this.cancelReason,
                context.getString(R.string.ok),
                null,
                null,
                null,
                true);

    }

    public int getTakeMethod() {
        return takeMethod;
    }

    public Constants.OrderTakeMethod getTakeMethodEnum() {
        return Constants.OrderTakeMethod.fromId(this.takeMethod);
    }

    /**
     * Overload of the int getter that returns a localized label; an enum value outside the three
     * cases leaves the label empty.
     */
    public String getTakeMethod(Context context) {

        String method = "";

        switch (this.getTakeMethodEnum()) {
            case Delivery:
                method = context.getString(R.string.order_take_method_delivery);
                break;

            case Takeout:
                method = context.getString(R.string.order_take_method_takeout);
                break;

            case Dinein:
                method = context.getString(R.string.order_take_method_dinein);
                break;
        }

        return method;
    }

    public void setTakeMethod(int takeMethod) {
        this.takeMethod = takeMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public String getTotalQtyText(Context context) {
        return String.format(context.getString(R.string.quantity_unit), this.totalQty);
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceText(Context context) {
        return String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(this.totalPrice));
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDeliveryLng() {
        return deliveryLng;
    }

    public void setDeliveryLng(double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    /**
     * Returns the straight-line distance in meters from the store location kept in
     * SharedPreference to the delivery point, computed by Location.distanceTo.
     */
    public float getDistance() {

        float distance = 0;

        // A zero coordinate on either side is treated as unknown, so the method returns 0 rather
        // than measure from latitude or longitude 0.
        if (SharedPreference.getLat() != 0 && SharedPreference.getLon() != 0 && this.deliveryLat != 0 && this.deliveryLng != 0) {

            Location locationA = new Location("");
            locationA.setLatitude(SharedPreference.getLat());
            locationA.setLongitude(SharedPreference.getLon());

            Location locationB = new Location("");
            locationB.setLatitude(this.deliveryLat);
            locationB.setLongitude(this.deliveryLng);

            distance = locationA.distanceTo(locationB);

        }

        return distance;
    }

    /**
     * Repeats the same zero checks as getDistance, so a missing location gives an empty string
     * instead of a "0 km" text.
     */
    public String getDistanceText(Context context) {

        String distance = "";

        if (SharedPreference.getLat() != 0 && SharedPreference.getLon() != 0 && this.deliveryLat != 0 && this.deliveryLng != 0) {
            // Converts meters to kilometers before formatting; 2500 meters becomes 2.5 in the
            // distance_unit_km format.
            distance = String.format(context.getString(R.string.distance_unit_km), this.getDistance() / 1000);
        }

        return distance;

    }

    public String getDeliveryPostCode() {
        return deliveryPostCode;
    }

    public void setDeliveryPostCode(String deliveryPostCode) {
        this.deliveryPostCode = deliveryPostCode;
    }

    /**
     * An empty or null address shows "--"; otherwise the distance text is appended after a space,
     * and that text may itself be empty.
     */
    public String getDeliveryAddress(Context context) {

        if (TextUtils.isEmpty(this.deliveryAddress)) {
            return "--";
        } else {
            return this.deliveryAddress + " " + this.getDistanceText(context);
        }

    }

    /**
     * Uses the same emptiness test as getDeliveryAddress, so the map button shows exactly when a
     * real address is shown.
     */
    public boolean btnMapVisibility() {

        if (TextUtils.isEmpty(this.deliveryAddress)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Asks for confirmation before starting the map action with the raw address; the title embeds
     * that address.
     */
    public void onClickMap(View view, final Context context) {

        UiUtility.showDialogTwoButton(
                context,
                String.format(context.getString(R.string.dialog_map_title), deliveryAddress),
                context.getString(R.string.dialog_map_content),
                context.getString(R.string.ok),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SystemUtility.startActionMap(context, OrderData.this.deliveryAddress);
                    }
                },
                context.getString(R.string.cancel),
                null,
                null,
                null
        );

    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * Takeout orders get a pickup-time label; all other take methods, dine-in included, get the
     * delivery-time label.
     */
    public String getPreferTimeTitle(Context context) {

        if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Takeout) {
            return context.getString(R.string.order_prefer_time_takeout);
        } else {
            return context.getString(R.string.order_prefer_time_delivery);
        }

    }

    /**
     * Formats the preferred start as date and time; only delivery orders add " ~ " and the end
     * time as HH:mm, producing text like "2024/01/05 12:00 ~ 12:30" for a half-hour window.
     */
    public String getPreferTime() {

        String time = "";

        try {
            // If the start time cannot be parsed, getPreferTimeFromDate returns null and
            // formatting throws; the catch below leaves this part empty instead of failing.
            time += new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(this.getPreferTimeFromDate());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The separator is appended even when the end time then fails to format, so a bad end
        // value leaves a trailing " ~ ".
        if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Delivery) {

            time += " ~ ";

            try {
                time += new SimpleDateFormat("HH:mm", Locale.TAIWAN).format(this.getPreferTimeToDate());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return time;

    }

    public String getPreferTimeFrom() {
        return preferTimeFrom;
    }

    /**
     * Returns null instead of throwing when the text is missing or not ISO 8601; callers such as
     * isPreorder pass that null on to OrderUtility.
     */
    public Date getPreferTimeFromDate() {

        try {
            return AppUtility.getDateFromISO8601FormatString(preferTimeFrom);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public void setPreferTimeFrom(String preferTimeFrom) {
        this.preferTimeFrom = preferTimeFrom;
    }

    public String getPreferTimeTo() {
        return preferTimeTo;
    }

    public Date getPreferTimeToDate() {

        try {
            return AppUtility.getDateFromISO8601FormatString(preferTimeTo);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public void setPreferTimeTo(String preferTimeTo) {
        this.preferTimeTo = preferTimeTo;
    }

    /**
     * The change-delivery button is shown only when all four checks pass: not takeout, not done,
     * the member is a store manager, and review mode is off.
     */
    public int btnChangeDeliveryVisibility() {

        if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Takeout) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the row does
            // not shift between orders.
            return View.INVISIBLE;
        } else if (this.getStatusEnum() == Constants.OrderStatus.Done) {
            return View.INVISIBLE;
        } else if (SharedPreference.getMemberRoleType() != Constants.UserRoleType.StoreManager.getValue()) {
            return View.INVISIBLE;
        } else if (this.isReviewMode()) {
            return View.INVISIBLE;
        } else {
            return View.VISIBLE;
        }

    }

    public DeliveryDriverBean getDeliveryDriver() {
        return deliveryDriver;
    }

    /**
     * Falls back to "--" both when no driver is assigned and when the driver has no name.
     */
    public String getDeliveryDriverName() {
        return deliveryDriver != null && !TextUtils.isEmpty(deliveryDriver.getName()) ? deliveryDriver.getName() : "--";
    }

    public void setDeliveryDriver(DeliveryDriverBean deliveryDriver) {
        this.deliveryDriver = deliveryDriver;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Date getCreateTimeDate() {

        try {
            return AppUtility.getDateFromISO8601FormatString(createTime);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Formats the creation time as yyyy/MM/dd HH:mm; if parsing or formatting fails, the raw
     * server string is returned instead of an empty one.
     */
    public String getCreateTimeText() {

        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(AppUtility.getDateFromISO8601FormatString(createTime));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return createTime;

    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastStatusTime() {
        return lastStatusTime;
    }


    /**
     * Unlike the other time helpers it catches every exception in one place and returns the raw
     * text, which is what the status descriptions then show.
     */
    public String getLastStatusTimeText() {

        try {
            return new SimpleDateFormat("HH:mm", Locale.TAIWAN).format(AppUtility.getDateFromISO8601FormatString(lastStatusTime));
        } catch (Exception e) {
            return lastStatusTime;
        }

    }

    public Date getLastStatusTimeDate() {

        try {
            return AppUtility.getDateFromISO8601FormatString(lastStatusTime);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public void setLastStatusTime(String lastStatusTime) {
        this.lastStatusTime = lastStatusTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<OrderMenuData> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<OrderMenuData> details) {
        this.details = details;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public String getDeliveryDistance() {
        return "";
    }

    /**
     * Works out the status an order moves to next, using the list of steps this member has
     * enabled, kept in SharedPreference. The early checks cover waiting and producing orders whose
     * next step was turned off, and then the order skips ahead. For example, a waiting delivery
     * order whose list lacks Producing but has WaitingDelivery goes straight to WaitingDelivery,
     * and one whose list lacks both goes to Done.
     */
    public Constants.OrderStatus getNextStatus() {

        // Read afresh on each call, so button labels follow changes to the member's settings
        // without reloading the order.
        ArrayList<Integer> memberStep = SharedPreference.getMemberStep();

        // Applies only when Producing is disabled; dine-in orders fall through this block to the
        // general list lookup below.
        if (this.getStatusEnum() == Constants.OrderStatus.WaitingProcess && !memberStep.contains(Constants.OrderStatus.Producing.getValue())) {

            if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Delivery) {

                if (memberStep.contains(Constants.OrderStatus.WaitingDelivery.getValue())) {
                    return Constants.OrderStatus.WaitingDelivery;
                } else {
                    return Constants.OrderStatus.Done;
                }

            } else if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Takeout) {

                if (memberStep.contains(Constants.OrderStatus.WaitingTakeout.getValue())) {
                    return Constants.OrderStatus.WaitingTakeout;
                } else {
                    return Constants.OrderStatus.Done;
                }

            }

        }

        // A producing order always jumps to the waiting stage for its take method if that stage is
        // enabled, else to Done, whatever order the member list has.
        if (this.getStatusEnum() == Constants.OrderStatus.Producing) {

            if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Delivery) {

                if (memberStep.contains(Constants.OrderStatus.WaitingDelivery.getValue())) {
                    return Constants.OrderStatus.WaitingDelivery;
                } else {
                    return Constants.OrderStatus.Done;
                }

            } else if (this.getTakeMethodEnum() == Constants.OrderTakeMethod.Takeout) {

                if (memberStep.contains(Constants.OrderStatus.WaitingTakeout.getValue())) {
                    return Constants.OrderStatus.WaitingTakeout;
                } else {
                    return Constants.OrderStatus.Done;
                }

            }

        }

        // Takeout has no further stage after waiting for pickup.
        if (this.getStatusEnum() == Constants.OrderStatus.WaitingTakeout) {
            return Constants.OrderStatus.Done;
        }

        // Without a Delivering step, an order waiting for delivery finishes directly.
        if (this.getStatusEnum() == Constants.OrderStatus.WaitingDelivery && !memberStep.contains(Constants.OrderStatus.Delivering.getValue())) {
            return Constants.OrderStatus.Done;
        }

        Constants.OrderStatus currentStatus = this.getStatusEnum();
        int currentStatusValue = this.getStatusEnum().getValue();

        // At the member's last step the current status is returned, so callers see no change and
        // the order stays put.
        if (currentStatus == SharedPreference.getMemberStepLast()) {
            return currentStatus; // already at the member's last step
        } else {
            // Otherwise the next entry of the member list is used; for a list [1, 2, 3, 5] and a
            // current value 3 the index is 2, giving 5. A current value not in the list gives
            // index -1, so the first entry is returned.
            return Constants.OrderStatus.fromId(memberStep.get(memberStep.indexOf(currentStatusValue) + 1));
        }

    }

    /**
     * Label for the check button; for a taken waiting order it names the stage getNextStatus would
     * move to, and it falls back to the plain waiting label when the next step is Done or unknown.
     */
    public String getCheckBtnText(Context context) {

        String text = "";

        if (this.getStatusEnum() == Constants.OrderStatus.WaitingProcess) {

            if (this.getTakeStatusEnum() == Constants.OrderTakeStatus.Taked) {

                // Each branch calls getNextStatus again, which rereads the member steps each time;
                // the results agree as long as the preferences do not change meanwhile.
                if (this.getNextStatus() == Constants.OrderStatus.Producing) {
                    text = context.getString(R.string.order_btn_check_status_waiting_process_next_producing);
                } else if (this.getNextStatus() == Constants.OrderStatus.WaitingTakeout) {
                    text = context.getString(R.string.order_btn_check_status_waiting_process_next_waiting_takeout);
                } else if (this.getNextStatus() == Constants.OrderStatus.WaitingDelivery) {
                    text = context.getString(R.string.order_btn_check_status_waiting_process_next_waiting_delivery);
                } else {
                    text = context.getString(R.string.order_btn_check_status_waiting_process);
                }

            } else {
                text = context.getString(R.string.order_btn_check_status_waiting_process);
            }

        } else if (this.getStatusEnum() == Constants.OrderStatus.Producing) {
            text = context.getString(R.string.order_btn_check_status_producing);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingTakeout) {
            text = context.getString(R.string.order_btn_check_status_waiting_takeout);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingDelivery) {
            text = context.getString(R.string.order_btn_check_status_waiting_delivery);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Delivering) {
            text = context.getString(R.string.order_btn_check_status_delivering);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Done) {
            text = context.getString(R.string.order_btn_check_status_done);
        }

        return text;

    }

    /**
     * Mirrors getCheckBtnText branch for branch but uses the submit string resources, so a new
     * status needs changes in both methods.
     */
    public String getSubmitBtnText(Context context) {

        String text = "";

        if (this.getStatusEnum() == Constants.OrderStatus.WaitingProcess) {

            if (this.getTakeStatusEnum() == Constants.OrderTakeStatus.Taked) {

                if (this.getNextStatus() == Constants.OrderStatus.Producing) {
                    text = context.getString(R.string.order_btn_submit_status_waiting_process_next_producing);
                } else if (this.getNextStatus() == Constants.OrderStatus.WaitingTakeout) {
                    text = context.getString(R.string.order_btn_submit_status_waiting_process_next_waiting_takeout);
                } else if (this.getNextStatus() == Constants.OrderStatus.WaitingDelivery) {
                    text = context.getString(R.string.order_btn_submit_status_waiting_process_next_waiting_delivery);
                } else {
                    text = context.getString(R.string.order_btn_submit_status_waiting_process);
                }

            } else {
                text = context.getString(R.string.order_btn_submit_status_waiting_process);
            }

        } else if (this.getStatusEnum() == Constants.OrderStatus.Producing) {
            text = context.getString(R.string.order_btn_submit_status_producing);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingTakeout) {
            text = context.getString(R.string.order_btn_submit_status_waiting_takeout);
        } else if (this.getStatusEnum() == Constants.OrderStatus.WaitingDelivery) {
            text = context.getString(R.string.order_btn_submit_status_waiting_delivery);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Delivering) {
            text = context.getString(R.string.order_btn_submit_status_delivering);
        } else if (this.getStatusEnum() == Constants.OrderStatus.Done) {
            text = context.getString(R.string.order_btn_submit_status_done);
        }

        return text;
    }

    /**
     * A pre-order is a still-waiting order whose preferred start falls on a later day according to
     * OrderUtility; orders in later stages never count.
     */
    public boolean isPreorder() {
        return this.getStatusEnum() == Constants.OrderStatus.WaitingProcess && OrderUtility.getOrderTimeType(this.getPreferTimeFromDate()) == Constants.OrderTimeType.PreOrder;
    }

    public int preorderVisiblity() {
        return isPreorder() ? View.VISIBLE : View.GONE;
    }

    public boolean isCanceled() {
        return this.takeStatus == Constants.OrderTakeStatus.Cancel.getValue();
    }

    /**
     * Relies on every active status having a value below Done's; cancelled orders are excluded
     * whatever their status. Both sides use the non-short-circuit &, which gives the same result
     * as && for these simple comparisons.
     */
    public boolean isProcessing() {
        return this.status < Constants.OrderStatus.Done.getValue() & this.takeStatus != Constants.OrderTakeStatus.Cancel.getValue();
    }

    /**
     * Finished means done and taken, so a done order that was cancelled is not finished.
     */
    public boolean isFinished() {
        return this.status == Constants.OrderStatus.Done.getValue() & this.takeStatus == Constants.OrderTakeStatus.Taked.getValue();
    }

    public ArrayList<ExchangesBean> getExchanges() {
        return this.exchanges;
    }

    public void setExchanges(ArrayList<ExchangesBean> exchanges) {
        this.exchanges = exchanges;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getBillingDay() {
        return billingDay;
    }

    public void setBillingDay(String billingDay) {
        this.billingDay = billingDay;
    }

    public String getCallNo() {
        return callNo;
    }

    /**
     * Returns an empty string when there is no call number; numeric values are zero-padded to
     * three digits, so "7" is shown as "007" while "1234" stays "1234".
     */
    public String getCallNoText(Context context) {

        String text = "";

        if (!TextUtils.isEmpty(this.callNo)) {

            String callNoFormat = this.callNo;

            try {
                // Integer.valueOf throws on non-numeric text such as "A12"; the catch then keeps
                // the unpadded value.
                callNoFormat = String.format("%03d", Integer.valueOf(this.callNo));
            } catch (Exception e) {
                // not numeric: keep the raw value
            }

            text = String.format(context.getString(R.string.order_call_no_text), callNoFormat);
        }

        return text;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    /**
     * Stores the int as decimal text so that getCallNoText treats both setters the same way.
     */
    public void setCallNo(int callNo) {
        this.callNo = String.valueOf(callNo);
    }

    public ArrayList<MarketingListBean> getMarketingList() {
        return marketingList;
    }

    public boolean hasMarketingList() {
        return this.getMarketingList() != null && !this.getMarketingList().isEmpty();
    }

    /**
     * Joins the non-empty titles with newlines. A newline follows each kept title except at the
     * last list index, so when the last entry has an empty title, the text ends with a newline:
     * ["A", ""] gives "A\n".
     */
    public String getMarketingTitle() {

        StringBuilder marketingTitl = new StringBuilder();

        if (this.hasMarketingList()) {
            for (int i = 0; i < this.getMarketingList().size(); i++) {

                String txt = this.getMarketingList().get(i).getTitle();

                if (!TextUtils.isEmpty(txt)) {

                    marketingTitl.append(txt);

                    // The check is against the list position, not the count of non-empty titles,
                    // which is why skipped entries can leave that trailing newline.
                    if (i != this.getMarketingList().size() - 1) {
                        marketingTitl.append("\n");
                    }

                }
            }
        }
        return marketingTitl.toString();
    }

    /**
     * Builds one negative price line per entry, including entries without a title, so its line
     * count can differ from getMarketingTitle when some titles are empty.
     */
    public String getMarketingPrice(Context context) {

        StringBuilder marketingPrice = new StringBuilder();

        if (this.hasMarketingList()) {
            for (int i = 0; i < this.getMarketingList().size(); i++) {
                marketingPrice.append("-" + String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(this.getMarketingList().get(i).getPrice())));
                if (i != this.getMarketingList().size() - 1) {
                    marketingPrice.append("\n");
                }
            }
        }

        return marketingPrice.toString();

    }

    /**
     * Plain sum of all deductions; returns 0 when the list is null or empty.
     */
    public int getMarketingPriceValue() {

        int price = 0;

        if (this.hasMarketingList()) {

            for (MarketingListBean marketingListBean : this.getMarketingList()) {
                price += marketingListBean.getPrice();
            }

        }

        return price;

    }

    public void setMarketingList(ArrayList<MarketingListBean> marketingList) {
        this.marketingList = marketingList;
    }

    /**
     * Rebuilds the pre-discount total from the order lines; a null line list counts as 0.
     */
    public Integer getTotalPriceLocal() {

        if (this.details == null) {
            return Integer.valueOf(0);
        }

        int total = 0;

        for (OrderMenuData orderMenuData : this.details) {
            // Each line's subtotal is recalculated before it is read, so the sum reflects current
            // quantities even if the line was edited after loading.
            orderMenuData.caculateSubPrice();
            total = total + orderMenuData.getSubPrice();
        }

        return total;

    }

    public int getCustomDiscount() {
        return customDiscount;
    }

    public int getMarketingType() {
        return marketingType;
    }

    public MarketingData.MarketingType getMarketingTypeEnum() {
        return MarketingData.MarketingType.fromId(marketingType);
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
    }

    public int getMarketingSn() {
        return marketingSn;
    }

    public void setMarketingSn(int marketingSn) {
        this.marketingSn = marketingSn;
    }

    public void setCustomDiscount(int customDiscount) {
        this.customDiscount = customDiscount;
    }

    public String getCustomDiscount(Context context) {
        return "-" + String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(this.customDiscount));
    }

    /**
     * Part of the local total that neither the marketing deductions nor the custom discount
     * explain. Local 500 minus marketing 50 minus custom 20 minus server total 400 gives 30.
     */
    public int getDiffPriceValue() {
        return getTotalPriceLocal() - getMarketingPriceValue() - getCustomDiscount() - getTotalPrice();
    }

    /**
     * Checks whether the unexplained difference comes to ten per item. A zero total quantity would
     * divide by zero here, so callers need orders with items when the totals differ.
     */
    public boolean hasSub10Event() {

        if (getTotalPriceLocal() != getTotalPrice()) {

            // Integer division truncates: a difference of 31 over 3 items gives 10 and counts,
            // while 35 over 3 gives 11 and does not.
            if (getDiffPriceValue() / getTotalQty() == 10) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }

    }

    /**
     * Checks whether the local total is about ten times the unexplained difference, rounded up,
     * with the division done in float.
     */
    public boolean hasOpeningCeremonyEvent() {

        // Local 500 with difference 50 gives 10.0, and with 51 gives 9.8, rounded up to 10, so
        // both count; a difference of 45 gives 11.1, rounded up to 12, so it does not. A zero
        // difference divides to infinity or NaN, which never casts to 10.
        if (((int) Math.ceil((float) getTotalPriceLocal() / getDiffPriceValue())) == 10) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Driver assigned to the order, read from the "delivery_staff" key; getDeliveryDriverName is
     * the null-safe way to show it.
     */
    public static class DeliveryDriverBean implements Serializable {

        private int id;
        private String name;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

    /**
     * One redeemed point exchange attached to the order, with its quantity and the point type it
     * was paid with.
     */
    public static class ExchangesBean implements Serializable {

        @SerializedName("exchanges_id")
        private int exchangesId;
        private String name;
        private int qty;
        @SerializedName("point_type_id")
        private int pointTypeId;

        public int getExchangesId() {
            return this.exchangesId;
        }

        public void setExchangesId(int exchangesId) {
            this.exchangesId = exchangesId;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQty() {
            return this.qty;
        }

        /**
         * The Context is not used; the quantity is returned as plain decimal text.
         */
        public String getlQtyText(Context context) {
            return String.valueOf(qty);
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getPointTypeId() {
            return this.pointTypeId;
        }

        public void setPointTypeId(int pointTypeId) {
            this.pointTypeId = pointTypeId;
        }
    }

    /**
     * One marketing deduction applied to the order; its price feeds both the text and the numeric
     * sums above.
     */
    public static class MarketingListBean implements Serializable {

        private String title;
        private String description;
        /**
         * The amount is read from "deduct_price" and stored as a positive number; the minus sign
         * is added only when getMarketingPrice formats it.
         */
        @SerializedName("deduct_price")
        private int price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

    }

}
