/*
 * Drives the order-rejection screen: it holds the subtitle, the typed reason and a flag that
 * switches between picking a preset reason and typing one, and on submit it marks the order as
 * done and cancelled and sends the rejection through GatewayManager. The bound activity supplies
 * input validation, the chosen reason id and both subtitle strings, and it receives the updated
 * order on success. setSelectMode keeps the flag and the subtitle in step, so mode changes should
 * go through it rather than setting the flag directly.
 */
package com.cydelix.idelivery.store.orderboard.reject.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.reject.OrderBoardRejectActivity;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

public class OrderBoardRejectViewModel extends BaseViewModel {

    public ObservableField<String>  mSubtitle           = new ObservableField<>();
    public ObservableField<String>  mReason             = new ObservableField<>();
    /**
     * Doubles as the mode flag: true means a preset reason is picked, false means the reason is
     * typed; getSelectMode reads it directly.
     */
    public ObservableBoolean        mSelectViewVisibility = new ObservableBoolean();

    private OrderBoardRejectActivity mOrderBoardRejectActivity;

    /**
     * The status fields are written onto the passed OrderData in place before the request starts,
     * so the caller's object already shows the rejected state while the call is in flight.
     */
    public void onClickSubmit(View v, OrderData order) {
        mOrderBoardRejectActivity.clickBtnUIEvent();

        // Validation is asked for the current mode; when it returns false nothing is changed or
        // sent.
        if (mOrderBoardRejectActivity.checkInputValid(getSelectMode())) {
            // set order data
            order.setStatus(Constants.OrderStatus.Done.getValue());
            order.setTakeStatus(Constants.OrderTakeStatus.Cancel.getValue());

            // start reject order
            String selectReasonId = "";
            String reason   = "";
            // In select mode only the activity's reason id is sent and the reason text stays
            // empty; in input mode the fixed id "99" is paired with the typed text.
            if (getSelectMode()) {
                // 選擇
                selectReasonId = mOrderBoardRejectActivity.getSelectReasonId();
            } else {
                // 輸入
                selectReasonId = "99";
                reason = mReason.get();
            }
            startRejectOrder(order, selectReasonId, reason);
        }
    }

    /**
     * Goes through setSelectMode so the subtitle switches together with the view.
     */
    public void onClickInputReason(View v) {
        // toggle input mode
        setSelectMode(!mSelectViewVisibility.get());
    }

    private void setSubTitle() {
        if (getSelectMode()) {
            // 選擇
            mSubtitle.set(mOrderBoardRejectActivity.getSelectSubtitle());
        } else {
            // 輸入
            mSubtitle.set(mOrderBoardRejectActivity.getInputSubtitle());
        }
    }

    //================================ 作業 ================================//

    private void startRejectOrder(final OrderData order, String selectReasonId, String reason) {
        GatewayManager.getInstance().startRejectOrder(
                mOrderBoardRejectActivity,
                order,
                selectReasonId,
                reason,
                new GatewayObserver<OrderData>(mOrderBoardRejectActivity, new GatewayObserver.GatewayResponseListener<OrderData>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                        // Only the success path reaches the activity; the response carries the
                        // updated order.
                        mOrderBoardRejectActivity.handleRejectSuccessUIEvent(result.getResponse());
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<OrderData> result) {

                    }
                }));

    }

    //================================ Setter and Getter ================================//

    public void setSelectMode(boolean selectMode) {
        // The flag must be set first, because setSubTitle reads it to choose which subtitle to
        // show.
        mSelectViewVisibility.set(selectMode);

        setSubTitle();
    }

    public boolean getSelectMode() {
        return mSelectViewVisibility.get();
    }

    //================================ Constructor ================================//

    public OrderBoardRejectViewModel(@Nullable BaseViewModel.State viewModelState, OrderBoardRejectActivity activity) {
        super(viewModelState, activity);
        mOrderBoardRejectActivity = activity;

    }
}
