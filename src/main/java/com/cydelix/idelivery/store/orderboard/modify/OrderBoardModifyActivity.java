/*
 * Edits the lines of one order. mItems takes the order's detail lines and is the list the adapter
 * shows. Quantity changes made in the adapter and lines picked from the menu both end in
 * refreshTotal, which writes the summed quantity and price back onto mOrderData and rebinds the
 * content card. Submitting sends only the lines still above zero to the gateway, and the order the
 * gateway returns becomes this page's result.
 */
package com.cydelix.idelivery.store.orderboard.modify;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardModifyBinding;
import com.cydelix.idelivery.store.menu.menu.MenuListActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.OrderContentAdapter;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import java.util.ArrayList;

/**
 * Changes the items of the order passed under KEY_DATA: quantities with -/+, new items from the
 * menu (MenuListActivity, then MenuOptionActivity). Saving posts the lines left (quantity above 0)
 * and returns the updated order under KEY_DATA.
 */
public class OrderBoardModifyActivity extends BaseActivity {

    /**
     * onActivityResult handles only results that come back under this code.
     */
    private static final int REQUEST_CODE_MENU = 0;

    private ActivityOrderBoardModifyBinding mBinding;
    private OrderContentAdapter mAdapter;
    private OrderData mOrderData;
    /**
     * Stays empty when the order has no details, so the totals come out as 0 and submit sends an
     * empty list.
     */
    private ArrayList<OrderMenuData> mItems = new ArrayList<>();

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // onCreate reads this order without a null check, so the caller must pass it under
            // KEY_DATA.
            mOrderData = (OrderData) extras.getSerializable(Constants.KEY_DATA);
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity activity) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_board_modify);
        setToolbar(mBinding.appbar.toolbar.toolbar);
        showBtnBack();
        updateToolBarTitleText(R.string.menu_order_modify);
        mBinding.setActivity(this);

        if (mOrderData.getDetails() != null) {
            mItems = mOrderData.getDetails();
        }
        // setQty rebuilds the line price from the unit price worked out here.
        for (OrderMenuData item : mItems) {
            item.caculateSubPrice();
        }
        mAdapter = new OrderContentAdapter(this, null, true, mOrderData);
        mAdapter.initData(mItems);
        // Each quantity change in a row recomputes the order totals.
        mAdapter.setListener(new OrderContentAdapter.OnCountChangeListener() {
            @Override
            public void onChanged() {
                refreshTotal();
            }
        });
        mBinding.layoutOrderContent.recyclerView.setAdapter(mAdapter);
        // The zoom buttons of the shared content card are not used on this page.
        mBinding.layoutOrderContent.ivZoomIn.setVisibility(View.GONE);
        mBinding.layoutOrderContent.ivZoomOut.setVisibility(View.GONE);
        // The add row of the content card acts here (OrderContentAdapter.onClickAdd).
        mBinding.layoutOrderContent.layoutOrderContentAdd.getRoot().setVisibility(View.VISIBLE);
        mBinding.layoutOrderContent.layoutOrderContentAdd.setAdapter(mAdapter);
        mAdapter.refresh(mOrderData);
        // Run once at start so the card shows the totals of the lines as loaded.
        refreshTotal();
    }

    /**
     * Sums every line, zero-quantity ones included: lines of qty 2 at sub price 200 and qty 1 at
     * 150 give a total qty of 3 and a total price of 350. Setting the model again makes the card
     * redraw.
     */
    private void refreshTotal() {
        int qty = 0;
        int price = 0;
        for (OrderMenuData item : mItems) {
            qty += item.getQty();
            price += item.getSubPrice();
        }
        mOrderData.setTotalQty(qty);
        mOrderData.setTotalPrice(price);
        mBinding.layoutOrderContent.setModel(mOrderData);
    }

    public void onAddMenuItem() {
        startActivityForResult(new Intent(this, MenuListActivity.class), REQUEST_CODE_MENU);
        goNextPageAnimSlideUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled menu pick and a missing intent.
        if (requestCode != REQUEST_CODE_MENU || resultCode != RESULT_OK || data == null) {
            return;
        }
        OrderMenuData item = (OrderMenuData) data.getSerializableExtra(Constants.KEY_DATA);
        if (item == null) {
            return;
        }
        // The same item with the same options adds to its line.
        OrderMenuData line = OrderMenuData.findDuplicateOptionOrder(item, mItems);
        if (line != null) {
            line.setQty(line.getQty() + item.getQty());
        } else {
            // A new line gets its prices worked out in the same way as the loaded lines before it
            // joins the list.
            item.caculateSubPrice();
            mItems.add(item);
        }
        // The whole list is refreshed because either an existing row changed or a row was
        // appended.
        mAdapter.notifyDataSetChanged();
        refreshTotal();
    }

    public void onClickSubmit(View view) {
        ArrayList<OrderMenuData> items = new ArrayList<>();
        for (OrderMenuData item : mItems) {
            // Lines taken down to 0 stay in mItems but are left out of the request; with
            // quantities 2, 0 and 1, only two lines are sent.
            if (item.getQty() > 0) {
                items.add(item);
            }
        }
        GatewayManager.getInstance().startModifyOrderItem(this, mOrderData.getSerialNumber(), items,
                new GatewayObserver<OrderData>(this, new GatewayObserver.GatewayResponseListener<OrderData>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                        // The caller gets the gateway's updated order, not mOrderData.
                        Intent intent = new Intent();
                        intent.putExtra(Constants.KEY_DATA, result.getResponse());
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }

                    // Nothing is done here on failure, so the page stays open with the edits.
                    @Override
                    public void onFailure(@NonNull GatewayResult<OrderData> result) {
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every close of this page, including the one after a save, runs the slide-left exit
        // animation.
        goPrePageAnimSlideLeft();
    }

    @Override
    protected void trackPage() {
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }
}
