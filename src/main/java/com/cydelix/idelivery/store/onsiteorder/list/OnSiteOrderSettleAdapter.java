/*
 * Holds the order lines of an on-site order and shows each one as a data-bound row in a
 * RecyclerView, with no header or footer rows. Rows come either from initData, which keeps the
 * caller's list itself, or from addData, which refills the current list and then tells the
 * OnOrderMenuModifyListener that data was set. Every row binds its line, the edit-mode flag, the
 * modify listener and its position, so row actions go straight to that listener. setEditable
 * rebinds all rows when the flag changes, and updateItem redraws a single line.
 */
package com.cydelix.idelivery.store.onsiteorder.list;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.orderboard.modify.OnOrderMenuModifyListener;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

import java.util.ArrayList;

/**
 * 현장 주문 - 주문 내역 adapter
 */

public class OnSiteOrderSettleAdapter extends HeaderFooterRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    private ArrayList<OrderMenuData> mOrderMenuList = new ArrayList<>();
    /**
     * Rows start in edit mode until setEditable(false) is called.
     */
    private boolean mIsEditMode = true;
    private OnOrderMenuModifyListener mOnOrderMenuModifyListener;

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onsite_order_content, parent, false);
        return new OnSiteContentViewHolder(view, viewType, this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only OnSiteContentViewHolder rows are bound, and content rows are always created as this
        // type.
        if (holder instanceof OnSiteContentViewHolder) {
            OrderMenuData data = mOrderMenuList.get(position);
            ((OnSiteContentViewHolder) holder).bind(data, position, mIsEditMode);
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public OrderMenuData getItem(int position) {
        try {
            return mOrderMenuList.get(position - getHeaderItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mOrderMenuList.get(position);
    }

    public OrderMenuData getContentItem(int position) {
        return mOrderMenuList.get(position);
    }

    public ArrayList<OrderMenuData> getAllData() {
        return mOrderMenuList;
    }

    public void initData(ArrayList<OrderMenuData> orderMenuDatas) {
        if (orderMenuDatas == null) {
            return;
        }
        // The list is kept by reference and the view is not notified, so later clear and addAll
        // calls in addData change the caller's list too.
        mOrderMenuList = orderMenuDatas;
    }

    @Override
    public void addData(Object data) {
        ObservableArrayList<OrderMenuData> orderMenuDatas = (ObservableArrayList<OrderMenuData>) data;
        if (data == null) {
            return;
        }
        // Refilling rather than replacing keeps the same list instance that getAllData and
        // getOrderMenuList hand out.
        mOrderMenuList.clear();
        mOrderMenuList.addAll(orderMenuDatas);
        notifyDataSetChanged();
        // The listener is told only after the view is notified, so it can read the refreshed list.
        if (mOnOrderMenuModifyListener != null) {
            mOnOrderMenuModifyListener.onSetData();
        }
    }

    public void removeAllData() {
        mOrderMenuList.clear();
        notifyDataSetChanged();
    }

    public void updateItem(OrderMenuData data, int position) {
        // position must already exist in the list. set replaces that line, and only that row is
        // rebound.
        mOrderMenuList.set(position, data);
        notifyContentItemChanged(position);
    }

    public void setOnOrderMenuModifyListener(OnOrderMenuModifyListener listener) {
        this.mOnOrderMenuModifyListener = listener;
    }

    public ArrayList<OrderMenuData> getOrderMenuList() {
        return mOrderMenuList;
    }

    public void setEditable(boolean isEdit) {
        // Edit mode is shared by every row, so all rows are rebound.
        mIsEditMode = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getContentItemCount() {
        return mOrderMenuList.size();
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getContentItemViewType(int position) {
        // Each position is its own view type. onCreateContentItemViewHolder ignores the type and
        // inflates the same layout for every row.
        return position;
    }

    static class OnSiteContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is held as the generic type, so its variables are set by id through
         * setVariable.
         */
        protected ViewDataBinding mBinding;
        protected OnSiteOrderSettleAdapter mAdapter;

        public OnSiteContentViewHolder(View view, int viewType, OnSiteOrderSettleAdapter adapter) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
            mAdapter = adapter;
        }

        public void bind(@NonNull OrderMenuData orderMenuData, int position, boolean isEditMode) {
            // generated data-binding variable ids: model, edit mode, listener, position
            mBinding.setVariable(22, orderMenuData);
            mBinding.setVariable(15, isEditMode);
            // The listener is read from the adapter at bind time, so setting it later takes effect
            // on the next rebind.
            mBinding.setVariable(19, mAdapter.mOnOrderMenuModifyListener);
            mBinding.setVariable(29, position);
            mBinding.executePendingBindings();
        }
    }
}
