/*
 * Feeds a RecyclerView with OrderData.ExchangesBean rows, each inflated from
 * item_layout_order_reward and filled through data binding in ContentViewHolder. The base
 * header/footer adapter asks for header, footer and content counts; header and footer are both
 * zero here, so adapter positions and list indexes are the same. The list is replaced by initData,
 * appended by addData, reset by removeAllData and patched by updateItem. The last three notify the
 * base adapter; initData does not, so the view shows a new list only after some later
 * notification.
 */
package com.cydelix.idelivery.store.orderboard.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemLayoutOrderRewardBinding;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

import java.util.ArrayList;

public class OrderRewardAdapter extends HeaderFooterRecyclerViewAdapter<OrderRewardAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>  {
    /**
     * Backing list. initData assigns the caller's list itself, so later outside changes to that
     * list appear here without any notification.
     */
    private ArrayList<OrderData.ExchangesBean> mArrayList = new ArrayList<>();
    public Context mContext;

    public OrderRewardAdapter(Context pContext) {
        mContext = pContext;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies the slot rather than the item in it.
        return position;
    }

    @Override
    protected int getContentItemViewType(int position) {
        // Every content row uses one view type, so one layout and one holder kind serve all rows.
        return 0;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        // No header holder is built; this matches getHeaderItemCount returning 0, which leaves no
        // header rows.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected OrderRewardAdapter.ContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        return new OrderRewardAdapter.ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_order_reward, parent, false), viewType, this);
    }

    @Override
    protected int getContentItemCount() {
        return mArrayList.size();
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected void onBindContentItemViewHolder(OrderRewardAdapter.ContentViewHolder viewHolder, int position) {
        viewHolder.bind(mArrayList.get(position));
    }

    /**
     * Maps an adapter position to a list index by subtracting the header count, which is 0 here,
     * so position 2 returns the third entry.
     */
    public OrderData.ExchangesBean getItem(int pPosition) {
        try {
            return mArrayList.get(pPosition - getHeaderItemCount());
        }
        catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        catch (Exception pE) {
            pE.printStackTrace();
        }
        return mArrayList.get(pPosition);
    }

    /**
     * Reads by raw list index with no header offset.
     */
    public OrderData.ExchangesBean getContentItem(int pPosition) {
        return mArrayList.get(pPosition);
    }

    /**
     * Returns the live list, so edits through it bypass the adapter's notifications.
     */
    public ArrayList<OrderData.ExchangesBean> getAllData(){
        return mArrayList;
    }

    public void initData(ArrayList<OrderData.ExchangesBean> data) {
        if (data == null) return ;
        mArrayList = data;
    }

    public void addData(ArrayList<OrderData.ExchangesBean> data) {
        if (data == null) return ;

        // The field starts non-null and initData rejects null, so this guard only matters if
        // another path sets it to null.
        if (mArrayList == null) mArrayList = new ArrayList();
        // Taken before addAll so it marks where the new rows begin. With 3 existing items and 2
        // added, the call is notifyContentItemRangeInserted(3, 2).
        int startPosition = mArrayList.size();
        mArrayList.addAll(data);
        notifyContentItemRangeInserted(startPosition, data.size());
    }

    public void removeAllData() {
        if (mArrayList != null && mArrayList.size() > 0) {
            int count = mArrayList.size();
        }

        // Replaces the list instead of clearing it, so a list handed in through initData or taken
        // from getAllData keeps its items. The new ObservableArrayList is still an ArrayList, so
        // the field type holds.
        mArrayList = new ObservableArrayList<>();
        notifyDataSetChanged();
    }

    public void updateItem(OrderData.ExchangesBean suggestMenuData, int position) {
        // set throws IndexOutOfBoundsException when position is outside 0..size-1, and it does not
        // grow the list.
        mArrayList.set(position,suggestMenuData);
        notifyContentItemChanged(position);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        private ItemLayoutOrderRewardBinding mBinding;
        private OrderRewardAdapter mAdapter;

        public ContentViewHolder(View itemView, int pViewType, OrderRewardAdapter pAdapter) {
            super(itemView);
            // DataBindingUtil.bind attaches a binding to the inflated view, so the row layout must
            // be a data-binding layout.
            mBinding = DataBindingUtil.bind(itemView);
            mAdapter = pAdapter;
        }

        public void bind(@NonNull OrderData.ExchangesBean data) {
            mBinding.setModel(data);
            // Applies the new model now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            mBinding.executePendingBindings();
        }

        public ItemLayoutOrderRewardBinding getBinding() {
            return mBinding;
        }
    }
}
