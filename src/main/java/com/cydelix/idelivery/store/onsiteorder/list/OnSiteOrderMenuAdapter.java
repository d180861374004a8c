/*
 * Shows a menu list for on-site ordering in a RecyclerView, mixing section header rows and menu
 * item rows, with the row kind chosen by each MenuListData's item layout value. addData swaps in a
 * fresh copy of the given list and notifies the view. The base adapter then asks for the content
 * count, view type and bound holder for each position. Item rows get the adapter itself as their
 * data-binding callback, so clicks in the row layout come back to onClickImage, onClickAddMenu or
 * onClickCustomOrder, which pass them to the registered OnMenuClickListener. There are no header
 * or footer rows.
 */
package com.cydelix.idelivery.store.onsiteorder.list;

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
import com.cydelix.idelivery.store.databinding.ItemMenuListSectionBinding;
import com.cydelix.idelivery.store.databinding.ItemOnsiteOrderMenuListItemBinding;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;

public class OnSiteOrderMenuAdapter extends HeaderFooterRecyclerViewAdapter<OnSiteOrderMenuAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Rows in display order. addData and removeAllData replace this list with a new instance
     * rather than clearing it, so a list obtained earlier from getAllData no longer reflects the
     * adapter afterwards.
     */
    private ObservableArrayList<MenuListData> mArrayList = new ObservableArrayList<>();
    private OnMenuClickListener mListener;

    Context mContext;

    public OnSiteOrderMenuAdapter(Context context){
        mContext = context;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getContentItemCount() {
        // Content positions map one to one onto mArrayList because the header and footer counts
        // are both zero.
        return mArrayList.size();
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
    protected ContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {

        // view type 1 is a section header
        if(viewType == 1){
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu_list_section, parent, false);
            return new OnSiteOrderMenuAdapter.ContentViewHolderSection(convertView, viewType);

        } else {
            // Any other view type, including 0 for an unreadable position, gets the menu item
            // layout. Passing this adapter lets the row binding call back into the adapter's click
            // methods.
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_onsite_order_menu_list_item, parent, false);
            return new OnSiteOrderMenuAdapter.ContentViewHolderItem(convertView, viewType, this);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindContentItemViewHolder(ContentViewHolder holder, int position) {
        MenuListData model = mArrayList.get(position);

        // bind fills the binding first, and the visibility changes below then adjust spacing and
        // dividers by position.
        holder.bind(model, position);

        int itemType = getContentItemViewType(position);
        // The casts below work because onCreateContentItemViewHolder created the matching holder
        // class for this same view type.
        if(itemType == 1){
            ContentViewHolderSection section = (ContentViewHolderSection)holder;
            // The first row needs no gap above it, so a section at position 0 hides its space
            // view.
            section.mBinding.space.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            ContentViewHolderItem holderItem = (ContentViewHolderItem) holder;
            // The divider is hidden only under the final row: with 5 rows, position 4 hides
            // viewLine and positions 0 to 3 show it.
            if(position == mArrayList.size()-1){
                holderItem.getBinding().viewLine.setVisibility(View.GONE);
            } else {
                holderItem.getBinding().viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getContentItemViewType(int position) {
        // getContentItem returns null instead of throwing for a bad position, so such a position
        // reports type 0 and is built as a menu item.
        MenuListData model = getContentItem(position);
        return (model != null) ? model.getItemLayout() : 0;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public MenuListData getContentItem(int position) {
        MenuListData item = null;
        try{
            // Any exception here, such as an out-of-range index, is swallowed and the method
            // yields null.
            item = mArrayList.get(position);
        } catch (Exception e) {
        }
        return item;
    }

    public MenuListData getItem(int position) {
        try {
            // With a header count of zero, this looks up the position unchanged.
            return mArrayList.get(position - getHeaderItemCount());
        } catch (IndexOutOfBoundsException e) {
           e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrayList.get(position);
    }

    @Override
    public void addData(Object data) {
        // The argument must be an ObservableArrayList of MenuListData. A null argument leaves the
        // current rows untouched.
        ObservableArrayList<MenuListData> mData = (ObservableArrayList<MenuListData>) data;
        if(mData == null){
            return;
        }
        // The list is replaced, not appended, so previousDataSize is always 0. If the list was
        // empty, 5 items notify an insert of (0, 5); otherwise the whole data set is notified.
        boolean hadRows = mArrayList.size() > 0;
        mArrayList = new ObservableArrayList<>();
        int previousDataSize = mArrayList.size();
        // Rows are copied one by one into the new list, so later changes to the caller's list do
        // not reach the adapter.
        for(int i = 0; i < mData.size(); i++){
            mArrayList.add(mData.get(i));
        }
        if (hadRows) {
            notifyDataSetChanged();
        } else {
            notifyContentItemRangeInserted(previousDataSize, mData.size());
        }
    }

    public void removeAllData() {
        if (mArrayList != null && mArrayList.size() > 0) {
            mArrayList.size();
        }
        // A new empty list replaces the old one, so a reference obtained from getAllData still
        // holds the old rows.
        mArrayList = new ObservableArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This method and the two below are called from the item row binding, which holds this adapter
     * as its callback. If no listener is set, the click is dropped.
     */
    public void onClickImage(View view, String image) {
        if (mListener != null) {
            mListener.onClickImage(view, image);
        }
    }

    public void onClickAddMenu(View view, MenuListData data) {
        if (mListener != null) {
            mListener.onClickAddMenu(view, data);
        }
    }

    public void onClickCustomOrder(View view, MenuListData data) {
        if (mListener != null) {
            mListener.onClickCustomOrder(view, data);
        }
    }

    /**
     * Receiver for row clicks. The adapter forwards each call to it with the same arguments.
     */
    public interface OnMenuClickListener {
        void onClickImage(View view, String image);
        void onClickAddMenu(View view, MenuListData data);
        void onClickCustomOrder(View view, MenuListData data);
    }


    public ObservableArrayList<MenuListData> getAllData() {
        return mArrayList;
    }



    /**
     * Holder for section header rows. It binds only the model, with no click callback.
     */
    static class ContentViewHolderSection extends OnSiteOrderMenuAdapter.ContentViewHolder<ItemMenuListSectionBinding> {
        private ItemMenuListSectionBinding mBinding;

        public ContentViewHolderSection(View v, int itemType) {

            super(v, itemType);
            // DataBindingUtil.bind attaches a binding to the already inflated view, and the holder
            // keeps it so the row can be rebound when reused.
            mBinding = DataBindingUtil.bind(v);
        }

        @Override
        public void bind(@NonNull MenuListData data, @NonNull int position) {
            mBinding.setModel(data);
            // executePendingBindings applies the new model at once, so the row shows current data
            // before it is drawn.
            mBinding.executePendingBindings();
        }

        @Override
        public ItemMenuListSectionBinding getBinding() { return mBinding; }
    }

    /**
     * Holder for menu item rows. Its binding also receives the adapter as callback so the layout
     * can route clicks.
     */
    static class ContentViewHolderItem extends OnSiteOrderMenuAdapter.ContentViewHolder<ItemOnsiteOrderMenuListItemBinding> {
        private ItemOnsiteOrderMenuListItemBinding mBinding;
        private OnSiteOrderMenuAdapter mAdapter;

        public ContentViewHolderItem(View v, int itemType, OnSiteOrderMenuAdapter adapter) {

            super(v, itemType);
            mBinding = DataBindingUtil.bind(v);
            mAdapter = adapter;
        }

        @Override
        public void bind(@NonNull MenuListData data, @NonNull int position) {
            mBinding.setModel(data);
            mBinding.setCallback(mAdapter);
            // The position is handed to the layout along with the model and callback.
            mBinding.setPosition(position);
            mBinding.executePendingBindings();
        }

        @Override
        public ItemOnsiteOrderMenuListItemBinding getBinding() {
            return mBinding;
        }
    }

    /**
     * Common base so the adapter can treat both row kinds alike. Here bind does nothing,
     * getBinding returns null and itemType is accepted but not stored.
     */
    static class ContentViewHolder<B> extends RecyclerView.ViewHolder {
        public ContentViewHolder(View v, int itemType) {
            super(v);
        }

        public void bind(@NonNull MenuListData data, @NonNull int position) {
        }

        public B getBinding() {
            return null;
        }
    }
}
