/*
 * Shows one order-status tab of the order board as a grid of orders whose contents are pushed in
 * by a shared view model that the host hands over through setMainViewModel. newInstance stores a
 * status id in the arguments, and getExtras turns it into mStatus, which keys the refresh listener
 * registered in setData and cleared in onDestroy. Adapter clicks lead down three paths: opening
 * the detail activity and passing its result back to the view model, advancing the order's status
 * and sending the change, or choosing a delivery driver from a list loaded from shared
 * preferences.
 */
package com.cydelix.idelivery.store.orderboard.list;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentOrderBoardTabPageBinding;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;

public class OrderBoardTabPageFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to recognise a return from the detail page opened by
     * goDetailPage.
     */
    private static final int REQUEST_CODE_DETAIL = 0;

    private Constants.OrderStatus mStatus;

    private FragmentOrderBoardTabPageBinding mBinding;

    private OrderBoardAdapter mOrderBoardAdapter;

    private OrderBordMainViewModel mOrderBordMainViewModel;

    /**
     * Names for the assign-driver dialog come from here; the list is reloaded from preferences
     * whenever it is null or empty.
     */
    private ArrayList<OrderData.DeliveryDriverBean> mArrayDeliveryStaff = new ArrayList<OrderData.DeliveryDriverBean>();

    @Override
    protected void getExtras() {
        final Bundle bundle = getArguments();

        if (bundle != null) {
            // The resulting status is the key under which this tab's refresh listener is
            // registered; without arguments mStatus stays null.
            mStatus = Constants.OrderStatus.fromId(bundle.getInt("KEY_ID"));
        }
    }

    /**
     * Must run before onCreateView, otherwise the binding gets a null view model and setData
     * returns without registering a listener.
     */
    public void setMainViewModel(OrderBordMainViewModel orderBordMainViewModel) {
        mOrderBordMainViewModel = orderBordMainViewModel;
    }

    public static OrderBoardTabPageFragment newInstance(int id) {
        OrderBoardTabPageFragment aFragment = new OrderBoardTabPageFragment();
        Bundle output = new Bundle();
        output.putInt("KEY_ID", id);
        aFragment.setArguments(output);
        return aFragment;
    }

    public OrderBoardTabPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the fragment's lifetime, so inflation, listener registration and
        // adapter setup happen once; a recreated view reuses the same root.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_board_tab_page, container, false);
            mBinding.setViewModel(mOrderBordMainViewModel);

            // setData registers the listener that feeds mOrderBoardAdapter, and the adapter itself
            // is only created by setupView on the next line.
            setData();
            setupView();
            initDeliveryStaffData();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State savedInstanceState, T baseFragment) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped, including those from the detail page.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_DETAIL: {
                onActivityResultOrderModify(data);
            }
            break;
        }
    }

    /**
     * Reads the edited order back under the same "KEY_DATA" key goDetailPage sends and gives it to
     * the view model; any exception, such as a null intent or a missing extra, is printed and
     * ignored.
     */
    private void onActivityResultOrderModify(Intent data) {
        try{
            Bundle bundle = data.getExtras();
            OrderData pOrderData = (OrderData)bundle.getSerializable("KEY_DATA");
            mOrderBordMainViewModel.updateOrderData(pOrderData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters by this tab's status, so the view model stops pushing lists into this
        // fragment's adapter.
        if (mOrderBordMainViewModel != null) {
            mOrderBordMainViewModel.setOnOrderRefreshListner(mStatus, null);
        }
    }

    @Override
    protected void trackPage() {

    }

    private void setData() {
        if (mOrderBordMainViewModel == null) {
            return;
        }

        mOrderBordMainViewModel.setOnOrderRefreshListner(mStatus, new OrderBordMainViewModel.OnOrderRefreshListner() {
            @Override
            public void onOrderRefresh(ArrayList<OrderData> pAryOrderData) {
                // Receives the order list for this tab's status and passes it to the adapter.
                mOrderBoardAdapter.addData(pAryOrderData);
            }
        });
    }

    private void setupView() {
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh1, R.color.swiperefresh2, R.color.swiperefresh3, R.color.swiperefresh2);

        mBinding.recyclerView.setHasFixedSize(true);

        int orientation = getContext().getResources().getConfiguration().orientation;
        // two columns in landscape, one in portrait
        final int column = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mOrderBoardAdapter = new OrderBoardAdapter(getActivity());
        mOrderBoardAdapter.setOnClickEventListener(new OrderBoardAdapter.OnClickEventListener() {
            @Override
            public void onCheckAssignDeliveryStaff(final OrderData pOrderData) {
                handleCheckAssignDeliveryStaff(pOrderData);
            }

            @Override
            public void onEnterDetailPage(View pView, OrderData pOrderData) {
                goDetailPage(pView, pOrderData);
            }

            @Override
            public void onUpdateToNextStep(OrderData pOrderData) {
                updateToNextStep(pOrderData);
            }
        });
        mBinding.recyclerView.setAdapter(mOrderBoardAdapter);
    }

    private void initDeliveryStaffData() {
        mArrayDeliveryStaff = SharedPreference.getDeliveryStaffData();
    }

    /**
     * Sends the order as a serializable extra and opens the detail screen with a shared-element
     * transition from the clicked view; the edited order comes back through onActivityResult.
     */
    public void goDetailPage(View pView, OrderData pOrderData) {
        Intent intent = new Intent(getActivity(), OrderBoardDetailActivity.class);
        Bundle output = new Bundle();
        output.putSerializable("KEY_DATA", pOrderData);
        intent.putExtras(output);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), pView, getString(R.string.transition_order_board));
        startActivityForResult(intent, REQUEST_CODE_DETAIL, options.toBundle());
    }

    public void updateToNextStep(OrderData pOrderData) {
        // Captured before setStatus overwrites the old status; it is true only when advancing from
        // WaitingProcess and is passed on as the call-phone flag.
        boolean bTakeCallPhone = pOrderData.getStatusEnum() == Constants.OrderStatus.WaitingProcess;
        // The order object is changed in place: it moves to its next status and is marked as taken
        // before being sent, and the empty callback means nothing on this tab reacts to the reply.
        pOrderData.setStatus(pOrderData.getNextStatus().getValue());
        pOrderData.setTakeStatus(Constants.OrderTakeStatus.Taked.getValue());
        mOrderBordMainViewModel.startModifyOrder(pOrderData, bTakeCallPhone, new OrderBordMainViewModel.OnOrderModifyListener() {
            @Override
            public void onOrderModify(OrderData pOrderData) {

            }
        });
    }

    public void handleCheckAssignDeliveryStaff(final OrderData pOrderData) {
        // Drivers can be assigned only to taken orders; any other order gets a toast and no
        // dialog.
        if (pOrderData.getTakeStatusEnum() != Constants.OrderTakeStatus.Taked) {
            UiUtility.showToast(getActivity(), R.string.toast_order_board_assign_delivery_staff_not_taked);
            return;
        }

        // Reloads from preferences in case drivers were saved after this fragment first read them.
        if(mArrayDeliveryStaff == null || (mArrayDeliveryStaff != null && mArrayDeliveryStaff.size() == 0)){
            initDeliveryStaffData();
        }

        if (mArrayDeliveryStaff != null && mArrayDeliveryStaff.size() > 0) {
            // Dialog item i is built from element i of the staff list, so picking the second name
            // later sends the id of element 1.
            String[] aryStaffName = new String[mArrayDeliveryStaff.size()];

            for (int i = 0; i < mArrayDeliveryStaff.size(); i++) {
                aryStaffName[i] = mArrayDeliveryStaff.get(i).getName();
            }
            UiUtility.showDialogList(getActivity(), getString(R.string.dialog_order_board_assign_delivery_staff_title), aryStaffName, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // The index is checked against the current list size because the field may
                    // have been replaced while the dialog was open.
                    if(mArrayDeliveryStaff != null && which< mArrayDeliveryStaff.size()) {
                        int driverID = mArrayDeliveryStaff.get(which).getId();
                        mOrderBordMainViewModel.assignDeliveryDriver(pOrderData.getSerialNumber(), driverID);
                    }
                }
            }, null, null);
        } else {
            // Reached when preferences still hold no drivers after the reload.
            UiUtility.showToast(getActivity(), R.string.toast_order_board_delivery_staff_data_null);
        }
    }
}
