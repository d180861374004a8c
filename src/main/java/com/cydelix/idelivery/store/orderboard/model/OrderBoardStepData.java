package com.cydelix.idelivery.store.orderboard.model;

import android.content.Context;

import com.cydelix.idelivery.store.app.Constants;

/**
 * One step (order status) of the order board, with its display title and how many orders are in
 * it.
 */
public class OrderBoardStepData {
    private Constants.OrderStatus status;
    private String title;
    private int count;

    public OrderBoardStepData(Context context, Constants.OrderStatus status) {
        this.status = status;
        this.title = Constants.OrderStatus.getOrderStatusText(context, status);
    }

    public Constants.OrderStatus getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
