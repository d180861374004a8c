package com.cydelix.idelivery.store.orderboard.modify;

import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

/**
 * Row actions of an editable order line (remove, change options, one more, one less), and a call
 * once the rows have been refreshed.
 */
public interface OnOrderMenuModifyListener {
    void onClickRemoveData(OrderMenuData data);

    void onClickModifyData(OrderMenuData data);

    void onClickAddCount(OrderMenuData data);

    void onClickSubCount(OrderMenuData data);

    void onSetData();
}
