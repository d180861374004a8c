/*
 * Screen that lists orders for a chosen date range and lets staff open, advance or assign a driver
 * to each order. Two view models are shared through the binding. The main one fetches orders and
 * reports them through a refresh listener. That listener feeds the finder view model, which the
 * filter dialog updates. The filter dialog is opened and closed through the finder view model's
 * view-change callbacks, and a new fetch is triggered only when the date range changes.
 */
package com.cydelix.idelivery.store.orderfinder.list;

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
import com.cydelix.idelivery.store.databinding.FragmentOrderFinderBinding;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardAdapter;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;

public class OrderFinderFragment extends BaseFragment
{
    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_DETAIL = 0;

    private FragmentOrderFinderBinding mBinding;

    private OrderBordMainViewModel mMainViewModel;

    private OrderFinderViewModel mFinderViewModel;

    private OrderBoardAdapter mOrderBoardAdapter;

    /**
     * Driver list cached from SharedPreference, reloaded on demand when empty.
     */
    private ArrayList<OrderData.DeliveryDriverBean> mArrayDeliveryStaff = new ArrayList<>();

    /**
     * Only creates the two view models once, lazily, and returns null, so the base class receives
     * no view model from here.
     */
    @Nullable
    @Override
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State state, T fragment)
    {
        if( mMainViewModel == null )
        {
            mMainViewModel = new OrderBordMainViewModel(getContext());
        }

        if( mFinderViewModel == null )
        {
            mFinderViewModel = new OrderFinderViewModel(getContext());
        }

        return null;
    }

    @Override
    protected void getExtras()
    {

    }

    public static OrderFinderFragment newInstance()
    {
        return new OrderFinderFragment();
    }

    @Override
    protected void trackPage()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding is kept across view recreation, so setup and the first fetch run only once
        // per fragment instance.
        if(mBinding == null)
        {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_finder, container, false);
            mBinding.setMainViewModel(mMainViewModel);
            mBinding.setFinderViewModel(mFinderViewModel);

            // The refresh listener must be registered before the first fetch so the fetched orders
            // reach the finder view model.
            setData();
            setupView();

            initDeliveryStaffData();
            refreshOrderDatas();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as the user backing out of the detail screen, are
        // ignored.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode)
        {
            case REQUEST_CODE_DETAIL:
                onActivityResultOrderModify(data);
                break;
        }
    }

    /**
     * Reads the order back under the same "KEY_DATA" key that goDetailPage uses. Any failure, such
     * as missing extras, is only printed.
     */
    private void onActivityResultOrderModify(Intent data)
    {
        try
        {
            OrderData orderData = (OrderData) data.getExtras().getSerializable("KEY_DATA");
            mMainViewModel.updateOrderData(orderData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the listener so the main view model no longer calls into this fragment after it
        // is destroyed.
        mMainViewModel.setOnOrderRefreshListner(null);
    }

    private void setData()
    {
        mMainViewModel.setOnOrderRefreshListner(new OrderBordMainViewModel.OnOrderRefreshListner()
        {
            @Override
            public void onOrderRefresh(ArrayList<OrderData> orderDatas)
            {
                mFinderViewModel.setBaseOrders(orderDatas);
            }
        });
    }

    private void setupView()
    {
        mBinding.rvOrders.setHasFixedSize(true);

        // One column in portrait, two in landscape, read once when the view is built.
        int spanCount = 1;

        Configuration configuration = getContext().getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            spanCount = 2;

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        mBinding.rvOrders.setLayoutManager(layoutManager);

        mOrderBoardAdapter = new OrderBoardAdapter(getActivity());
        mOrderBoardAdapter.setOnClickEventListener(new OrderBoardAdapter.OnClickEventListener()
        {
            @Override
            public void onEnterDetailPage(View v, OrderData orderData)
            {
                goDetailPage(v, orderData);
            }

            @Override
            public void onUpdateToNextStep(OrderData orderData)
            {
                updateToNextStep(orderData);
            }

            @Override
            public void onCheckAssignDeliveryStaff(OrderData orderData)
            {
                handleCheckAssignDeliveryStaff(orderData);
            }
        });
        mBinding.rvOrders.setAdapter(mOrderBoardAdapter);

        mFinderViewModel.setOnViewChangeListner(new OrderFinderViewModel.OnViewChangeListner()
        {
            @Override
            public void onStartFilter()
            {
                // The dialog is kept in mDialog because onFinishFilter needs the same instance to
                // read its settings and dismiss it.
                mDialog = OrderFinderPickDialog.newInstance(mFinderViewModel);
                mDialog.show(getFragmentManager(), "");
            }

            @Override
            public void onFinishFilter()
            {
                // Dates are captured before applySetting overwrites them, so the fetch below runs
                // only when the start or end date actually changed.
                String oldStartDate = mFinderViewModel.getStartDate();
                String oldEndDate = mFinderViewModel.getEndDate();

                mDialog.applySetting();

                String newStartDate = mFinderViewModel.getStartDate();
                String newEndDate = mFinderViewModel.getEndDate();

                if(!oldStartDate.equals(newStartDate) || !oldEndDate.equals(newEndDate))
                    refreshOrderDatas();

                mDialog.dismiss();
            }

        });
    }

    private void initDeliveryStaffData()
    {
        mArrayDeliveryStaff = SharedPreference.getDeliveryStaffData();
    }

    /**
     * Fetches all orders for the finder's current start and end dates. Results come back through
     * the listener set in setData.
     */
    public void refreshOrderDatas()
    {
        String start = mFinderViewModel.getStartDate();
        String end = mFinderViewModel.getEndDate();

        mMainViewModel.startGetAllOrder(start, end);
    }

    public void goDetailPage(View v, OrderData orderData)
    {
        Intent intent = new Intent(getActivity(), OrderBoardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DATA", orderData);

        intent.putExtras(bundle);

        // The clicked view is shared with the detail screen through the transition name, and the
        // result comes back to onActivityResult.
        ActivityOptionsCompat activityOptions =
            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, getString(R.string.transition_order_board));
        startActivityForResult(intent, REQUEST_CODE_DETAIL, activityOptions.toBundle());
    }

    public void updateToNextStep(OrderData orderData)
    {
        // Whether the order was waiting must be read before setStatus replaces the status; the
        // flag is passed on to the modify request.
        boolean isWaittingOrder = orderData.getStatusEnum() == Constants.OrderStatus.WaitingProcess;
        orderData.setStatus(orderData.getNextStatus().getValue());
        // Advancing an order also marks it as taken, which is what driver assignment below
        // requires.
        orderData.setTakeStatus(Constants.OrderTakeStatus.Taked.getValue());
        mMainViewModel.startModifyOrder(orderData, isWaittingOrder, new OrderBordMainViewModel.OnOrderModifyListener()
        {
            @Override
            public void onOrderModify(OrderData o)
            {
            }
        });
    }

    public void handleCheckAssignDeliveryStaff(final OrderData orderData)
    {
        // Orders must be taken before a driver can be assigned; otherwise a toast is shown and
        // nothing else happens.
        if (orderData.getTakeStatusEnum() != Constants.OrderTakeStatus.Taked)
        {
            UiUtility.showToast(getActivity(), R.string.toast_order_board_assign_delivery_staff_not_taked);
            return;
        }

        // An empty or missing cache is reloaded from SharedPreference once before giving up.
        if(mArrayDeliveryStaff == null || mArrayDeliveryStaff != null && mArrayDeliveryStaff.size() == 0)
        {
            //再自動去抓一次外送員資料
            initDeliveryStaffData();
        }

        if(mArrayDeliveryStaff != null && mArrayDeliveryStaff.size() > 0)
        {
            // Dialog rows are driver names in cache order, so the selected index maps straight
            // back to a driver.
            String[] items = new String[mArrayDeliveryStaff.size()];
            for (int i = 0; i < mArrayDeliveryStaff.size(); i++)
                items[i] = mArrayDeliveryStaff.get(i).getName();

            UiUtility.showDialogList(getActivity(),
                getString(R.string.dialog_order_board_assign_delivery_staff_title),
                items, new MaterialDialog.ListCallback()
                {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
                    {
                        // Index is re-checked because the cache could have been replaced while the
                        // dialog was open.
                        if (mArrayDeliveryStaff != null && which < mArrayDeliveryStaff.size())
                        {
                            int deliverId = mArrayDeliveryStaff.get(which).getId();
                            mMainViewModel.assignDeliveryDriver(orderData.getSerialNumber(), deliverId);
                        }
                    }
                }, null, null);
        }
        else
        {
            UiUtility.showToast(getActivity(), R.string.toast_order_board_delivery_staff_data_null);
        }
    }

    private OrderFinderPickDialog mDialog;
}
