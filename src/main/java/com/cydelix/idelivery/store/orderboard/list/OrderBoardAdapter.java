package com.cydelix.idelivery.store.orderboard.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * Order cards of the order board tabs and the order finder. A tap on the card opens the detail
 * page, the assign button asks for a delivery driver and the check button moves the order to its
 * next step; all three go to the OnClickEventListener.
 */
public class OrderBoardAdapter extends HeaderFooterRecyclerViewAdapter<OrderBoardAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    private ArrayList<OrderData> mDatas = new ArrayList<>();
    private Activity mActivity;
    private OnClickEventListener mListener;

    public OrderBoardAdapter(Activity activity) {
        super();
        this.mActivity = activity;
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the rows with the given orders: an ArrayList from the board's view model or an
     * ObservableList from the finder's binding. Null leaves the rows as they are.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void addData(Object datas) {
        if (datas == null) return;
        mDatas = new ArrayList<>((List<OrderData>) datas);
        notifyDataSetChanged();
    }

    @Override
    protected int getContentItemCount() {
        return mDatas.size();
    }

    @Override
    protected int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    protected ContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(ItemOrderBoardBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    protected void onBindContentItemViewHolder(ContentViewHolder holder, int position) {
        holder.bind(mDatas.get(position));
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        ItemOrderBoardBinding binding;

        ContentViewHolder(ItemOrderBoardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Listeners are set on every bind, so a recycled card reports the order it now shows.
         */
        void bind(final OrderData orderData) {
            binding.setModel(orderData);
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) mListener.onEnterDetailPage(view, orderData);
                }
            });
            binding.btnChangeDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) mListener.onCheckAssignDeliveryStaff(orderData);
                }
            });
            binding.btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) mListener.onUpdateToNextStep(orderData);
                }
            });
        }
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public interface OnClickEventListener {
        void onCheckAssignDeliveryStaff(OrderData orderData);

        void onEnterDetailPage(View view, OrderData orderData);

        void onUpdateToNextStep(OrderData orderData);
    }
}
