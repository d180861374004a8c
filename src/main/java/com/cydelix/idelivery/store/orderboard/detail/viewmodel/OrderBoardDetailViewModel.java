/*
 * Backs the order detail screen. It tracks whether the content and reward panels are expanded,
 * decides which menu actions and buttons an order offers, and sends order changes and detail
 * requests through GatewayManager. Each expand or collapse handler first asks the activity to
 * change its layout and then sets the matching ObservableBoolean. onClickSubmit either advances an
 * order to its next status or accepts a preorder, then calls startModifyOrder. On success the
 * activity receives the returned order, and for a non-preorder that was waiting to be processed a
 * take-order print is started. Failures of both gateway calls are ignored here.
 */
package com.cydelix.idelivery.store.orderboard.detail.viewmodel;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.utility.OrderUtility;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import java.util.ArrayList;

public class OrderBoardDetailViewModel extends BaseViewModel {

    /**
     * Receives every UI event and gateway result; setActivity can replace it, and each handler
     * uses whichever activity is set when it runs.
     */
    private OrderBoardDetailActivity mOrderBoardDetailActivity;
    /**
     * Bound by the layout; both flags start false, and initExpandData returns them to false.
     */
    public ObservableBoolean mIsExpandContent = new ObservableBoolean();
    public ObservableBoolean mIsExpandReward = new ObservableBoolean();

    public OrderBoardDetailViewModel(@Nullable State pState, OrderBoardDetailActivity pOrderBoardDetailActivity) {
        super(pState, pOrderBoardDetailActivity);
        mOrderBoardDetailActivity = pOrderBoardDetailActivity;
    }

    public void setActivity(OrderBoardDetailActivity orderBoardDetailActivity) {
        mOrderBoardDetailActivity = orderBoardDetailActivity;
    }

    public void onClickContentZoomIn(View view) {
        mOrderBoardDetailActivity.handleContentZoomInEvent();
        setIsExpandContent(true);
    }

    public void onClickContentZoomOut(View view) {
        collapseContent();
    }

    public void onClickRewardZoomIn(View view) {
        mOrderBoardDetailActivity.handleRewardZoomInEvent();
        setIsExpandReward(true);
    }

    public void onClickRewardZoomOut(View view) {
        collapseReward();
    }

    public void onClickSubmit(View view, final OrderData data) {
        //訂單已在最後步驟, 無法變更
        if(data.getStatusEnum() == SharedPreference.getMemberStepLast()){
            return;
        }

        // Captured before setStatus below overwrites the status, because the listener runs after
        // the reply and needs the original state to decide whether to print.
        final boolean isWaitingProcess = data.getStatusEnum() == Constants.OrderStatus.WaitingProcess;

        OnModifyOrderListener onModifyOrderListener = new OnModifyOrderListener() {
            @Override
            public void onModifyOrder(OrderData newData) {
                mOrderBoardDetailActivity.handleModifyOrderSuccessEvent(newData);

                // Tests and prints the local order object, already changed by this method, not
                // newData. An accepted preorder is moved to WaitingProcess but never printed here.
                if (isWaitingProcess && !data.isPreorder()) {
                    PrinterManager.ins().startPrintTakeOrder(mOrderBoardDetailActivity, data);
                }
            }
        };

        if (data.isPreorder()) {
            // A preorder that is already taken is not sent again; the activity gets the day
            // difference between today and the preferred time from getDiffDayFromToday.
            if (data.getTakeStatusEnum() == Constants.OrderTakeStatus.Taked) {
                final int dayDiff = OrderUtility.getDiffDayFromToday(data.getPreferTimeFromDate());
                mOrderBoardDetailActivity.handleCanNotAcceptEvent(dayDiff);
            }
            else {
                // Accepting a preorder sets WaitingProcess whatever its current status and marks
                // it taken.
                data.setStatus(Constants.OrderStatus.WaitingProcess.getValue());
                data.setTakeStatus(Constants.OrderTakeStatus.Taked.getValue());
                startModifyOrder(data, onModifyOrderListener);
            }
        }
        else {
            // Other orders move one step forward through getNextStatus and are marked taken. The
            // change is made on the caller's object before the request is sent.
            data.setStatus(data.getNextStatus().getValue());
            data.setTakeStatus(Constants.OrderTakeStatus.Taked.getValue());

            startModifyOrder(data, onModifyOrderListener);
        }
    }

    private void setIsExpandContent(boolean expand){
        mIsExpandContent.set(expand);
    }

    private void setIsExpandReward(boolean expand){
        mIsExpandReward.set(expand);
    }

    public void initExpandData() {
        mIsExpandContent.set(false);
        mIsExpandReward.set(false);
    }

    public boolean getIsExpandContent() {
        return mIsExpandContent.get();
    }

    public boolean getIsExpandReward() {
        return mIsExpandReward.get();
    }

    public void collapseContent() {
        mOrderBoardDetailActivity.handleContentZoomOutEvent();
        setIsExpandContent(false);
    }

    public void collapseReward() {
        mOrderBoardDetailActivity.handleRewardZoomOutEvent();
        setIsExpandReward(false);
    }

    public boolean showMenuModify(OrderData orderData) {
        // An order with a nonzero custom discount never offers menu editing; this is checked
        // before the status and role rules.
        if (orderData != null && orderData.getCustomDiscount() != 0) {
            return false;
        }

        // Also requires a status below Done, the StoreManager role and no marketing list. A null
        // order gives false.
        return orderData != null &&
                orderData.getStatusEnum().getValue() < Constants.OrderStatus.Done.getValue() &&
                SharedPreference.getMemberRoleType() == Constants.UserRoleType.StoreManager.getValue() &&
                !orderData.hasMarketingList();
    }

    public boolean showMenuReject(OrderData orderData) {
        // Same status and role rules as menu editing, without the discount and marketing-list
        // checks.
        return orderData != null &&
                orderData.getStatusEnum().getValue() < Constants.OrderStatus.Done.getValue() &&
                SharedPreference.getMemberRoleType() == Constants.UserRoleType.StoreManager.getValue();
    }

    public boolean showMenuCustomDiscount(OrderData orderData) {
        return orderData != null &&
                orderData.getStatusEnum().getValue() < Constants.OrderStatus.Done.getValue() &&
                SharedPreference.getMemberRoleType() == Constants.UserRoleType.StoreManager.getValue();
    }

    /**
     * True only when invoicing is enabled and the order is not WaitingProcess. Any exception while
     * reading the status, such as getStatusEnum returning null, gives false.
     */
    public boolean showInvoiceSetting(OrderData orderData) {
        if (orderData == null) {
            return false;
        }

        if (!InvoiceManager.ins().isEnable()) {
            return false;
        }

        try {
            return orderData.getStatusEnum().getValue() != Constants.OrderStatus.WaitingProcess.getValue();
        } catch (Exception e){
            return false;
        }
    }

    public boolean showBtnSubmit(OrderData orderData) {
        // Compares the raw status int, not the enum, against Done.
        return orderData != null && orderData.getStatus() < Constants.OrderStatus.Done.getValue();
    }

    public void startGetOrderDetail(OrderData data) {
        // On success the menu lines for the order's serial number go to the activity; a failure
        // does nothing here.
        GatewayManager.getInstance().startGetOrderDetail(mOrderBoardDetailActivity, data.getSerialNumber(), new GatewayObserver<>(mOrderBoardDetailActivity, false, new GatewayObserver.GatewayResponseListener<ArrayList<OrderMenuData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<OrderMenuData>> result) {
                mOrderBoardDetailActivity.passOrderDetailData(result.getResponse());
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<OrderMenuData>> result) {
            }
        }));
    }

    /**
     * Called only after a successful modify reply, with the order returned by the gateway.
     */
    public interface OnModifyOrderListener {
        void onModifyOrder(OrderData data);
    }

    public void startModifyOrder(OrderData orderData, final OnModifyOrderListener onModifyOrderListener) {
        GatewayManager.getInstance().startModifyOrder(mOrderBoardDetailActivity, orderData, new GatewayObserver<>(mOrderBoardDetailActivity, new GatewayObserver.GatewayResponseListener<OrderData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                // A null listener is allowed and simply drops the result.
                if (onModifyOrderListener != null) {
                    onModifyOrderListener.onModifyOrder(result.getResponse());
                }
            }

            @Override
            public void onFailure(@NonNull GatewayResult<OrderData> result) {
            }
        }));
    }
}
