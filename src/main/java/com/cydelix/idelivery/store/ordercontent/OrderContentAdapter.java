/*
 * Feeds a RecyclerView with an order's menu items, followed by optional rows for a marketing
 * discount, a custom discount and a remark. Content rows are either item rows bound to
 * OrderMenuData with plus and minus handlers, or an add row that forwards to
 * OrderBoardModifyActivity; each holder receives the adapter so its layout can call back into it.
 * Footer rows come only from refresh(OrderData), which rebuilds mFooterList from the order and the
 * remark, so no footer appears until it has been called. Quantity changes mutate OrderMenuData
 * objects in place and then notify the registered OnCountChangeListener. There are no header rows.
 */
package com.cydelix.idelivery.store.ordercontent;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.modify.OrderBoardModifyActivity;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

import java.util.ArrayList;
import java.util.List;

public class OrderContentAdapter extends HeaderFooterRecyclerViewAdapter<
    OrderContentAdapter.BaseContentViewHolder,
    RecyclerView.ViewHolder,
    OrderContentAdapter.BaseFooterViewHolder> {

    /**
     * Content view types, picked per item by isContent(): true gives an item row, false gives the
     * add row.
     */
    private static final int    VIEW_TYPE_ADD = 0;
    private static final int    VIEW_TYPE_CONTENT = 1;

    /**
     * Footer view types; refresh stores them in mFooterList in the order marketing, custom
     * discount, remark.
     */
    private static final int    VIEW_TYPE_FOOTER_REMARK = 2;
    private static final int    VIEW_TYPE_FOOTER_MARKETING = 3;
    private static final int    VIEW_TYPE_FOOTER_CUSTOM_DISCOUNT = 4;
    
    /**
     * Fired only after plus or minus has actually changed a quantity.
     */
    public interface OnCountChangeListener {
        void onChanged();
    }

    /**
     * initData adopts the caller's list without copying and getAllData returns this same list, so
     * changes made through either side are shared.
     */
    private ArrayList<OrderMenuData>    mArrayList = new ArrayList<>();
    /**
     * Holds one view type per footer position, in display order; it stays empty until refresh
     * runs.
     */
    private List<Integer>               mFooterList = new ArrayList<>();

    private OnCountChangeListener       mOnCountChangeListener;

    /**
     * Fixed at construction; refresh reads it to decide whether the remark footer is shown.
     */
    private String                      mRemark;
    
    private boolean                     mIsEditMode;

    private Context                     mContext;
    
    /**
     * Read while footers are bound; set by the constructor and replaced by refresh.
     */
    private OrderData                   mOrderData;
    
    public OrderContentAdapter(Context context, String remark, boolean isEditMode, OrderData order) {
        mContext = context;
        mRemark = remark;
        mIsEditMode = isEditMode;
        mOrderData = order;
    }

    //====================================================================================//
    //======================================= Footer =====================================//
    //====================================================================================//
    
    @Override
    protected int getFooterItemCount() {
        return mFooterList.size();
    }

    @Override
    protected int getFooterItemViewType(int footerPosition) {
        // The footer position indexes mFooterList directly, and the stored value is the view type
        // itself.
        return mFooterList.get(footerPosition);
    }

    @Override
    protected BaseFooterViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        // Both discount types share one holder and layout and differ only in the text bound later;
        // any other type yields null.
        if (viewType == VIEW_TYPE_FOOTER_CUSTOM_DISCOUNT) {
            return new FooterDiscountViewHolder(parent);
        } else if (viewType == VIEW_TYPE_FOOTER_MARKETING) {
            return new FooterDiscountViewHolder(parent);
        } else if (viewType == VIEW_TYPE_FOOTER_REMARK) {
            return new FooterRemarkViewHolder(parent);
        } else {
            return null;
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(BaseFooterViewHolder holder, int footerPosition) {
        // Each case also checks the holder's class before casting, so a holder of another class is
        // left unbound.
        switch (getFooterItemViewType(footerPosition)) {
            case VIEW_TYPE_FOOTER_REMARK :
                if (holder instanceof FooterRemarkViewHolder) {
                    ((FooterRemarkViewHolder) holder).bind(mRemark);
                }
                break;
            
            case VIEW_TYPE_FOOTER_MARKETING :
                if (holder instanceof FooterDiscountViewHolder) {
                    ((FooterDiscountViewHolder) holder).bind(
                        mOrderData.getMarketingTitle(),
                        mOrderData.getMarketingPrice(mContext),
                        mContext.getResources().getColor(R.color.color_accent)
                    );
                }
                break;
            case VIEW_TYPE_FOOTER_CUSTOM_DISCOUNT :
                // The amount here comes from the Context overload, while refresh decides
                // visibility with the overload that takes no arguments.
                if (holder instanceof FooterDiscountViewHolder) {
                    ((FooterDiscountViewHolder) holder).bind(
                        mContext.getString(R.string.onsite_order_custom_discount), 
                        mOrderData.getCustomDiscount(mContext),
                        mContext.getResources().getColor(R.color.color_accent)
                    );
                }
                break;
        }
    }

    //====================================================================================//
    //======================================= Content ====================================//
    //====================================================================================//

    @Override
    protected int getContentItemCount() {
        return mArrayList.size();
    }

    @Override
    protected int getContentItemViewType(int contentPosition) {
        // Example: a list of two items followed by one whose isContent() is false shows two item
        // rows and then the add row.
        return mArrayList.get(contentPosition).isContent() ? VIEW_TYPE_CONTENT : VIEW_TYPE_ADD;
    }

    @Override
    protected BaseContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int contentViewType) {
        if (contentViewType == VIEW_TYPE_ADD) {
            return new AddViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_order_content_add, parent, false), contentViewType, OrderContentAdapter.this);
        } else {
            // Item rows also receive the edit-mode flag, which is fixed for the adapter's
            // lifetime.
            return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_order_content, parent, false), contentViewType, OrderContentAdapter.this, mIsEditMode);
        }
    }

    @Override
    protected void onBindContentItemViewHolder(BaseContentViewHolder holder, int contentPosition) {
        if (holder instanceof ContentViewHolder) {
            final OrderMenuData orderMenuData = mArrayList.get(contentPosition);
            ((ContentViewHolder) holder).bind(orderMenuData, contentPosition);
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bind();
        }
    }

    public OrderMenuData getItem(int position) {
        try {
            // Turns an adapter position into a content index by subtracting the header count,
            // which this adapter fixes at 0, so it reads the same item as
            // getContentItem(position).
            return mArrayList.get(position  - getHeaderItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return mArrayList.get(position);
    }

    public OrderMenuData getContentItem(int position) {
        return mArrayList.get(position);
    }

    public ArrayList<OrderMenuData> getAllData() {
        return mArrayList;
    }

    /**
     * A null list is ignored and the previous one kept; no notify is sent, so this suits setup
     * before the adapter is attached, or the caller notifies afterwards.
     */
    public void initData(ArrayList<OrderMenuData> arrayList) {
        if (arrayList == null) {
            return;
        }
        this.mArrayList = arrayList;
    }

    /**
     * Appends to the current list, which may be the caller's list from initData, then redraws
     * everything.
     */
    public void addData(ArrayList<OrderMenuData> addList) {
        if (addList == null) {
            return;
        }

        if (mArrayList == null) {
            mArrayList = new ArrayList<>();
        }
        this.mArrayList.addAll(addList);

        notifyDataSetChanged();
    }

    public void removeAllData() {
        if (this.mArrayList != null && this.mArrayList.size() > 0) {
            int count = this.mArrayList.size();
        }
        // The list is replaced, not cleared, so a list passed earlier to initData keeps its items.
        this.mArrayList = new ObservableArrayList<>();

        notifyDataSetChanged();
    }
    
    /**
     * postion is a content index into mArrayList; the same index is passed to
     * notifyContentItemChanged.
     */
    public void updateItem(OrderMenuData orderMenuData, int postion) {
        mArrayList.set(postion, orderMenuData);
        
        notifyContentItemChanged(postion);
    }

    //================================ Listener ================================//

    public void onClickAdd(View view) {
        // Does nothing unless the adapter was created with an OrderBoardModifyActivity as its
        // context.
        if (mContext instanceof OrderBoardModifyActivity) {
            ((OrderBoardModifyActivity) mContext).onAddMenuItem();
        }
    }

    /**
     * The position is the content index the holder was bound with; there is no upper limit on the
     * quantity.
     */
    public void onClickPlus(View view, OrderMenuData menuData, int position) {
        menuData.setQty(menuData.getQty() + 1);
        notifyContentItemChanged(position);

        if (mOnCountChangeListener != null) {
            mOnCountChangeListener.onChanged();
        }
    }

    public void onClickMinus(View view, OrderMenuData menuData, int position) {
        // Quantity never drops below zero: from 1 it goes to 0 and the listener fires, while a
        // further tap at 0 changes nothing and does not notify.
        if (menuData.getQty() > 0) {
            menuData.setQty(menuData.getQty() -1);
            notifyContentItemChanged(position);

            if (mOnCountChangeListener != null) {
                mOnCountChangeListener.onChanged();
            }
        }

    }

    public void setListener(OnCountChangeListener listener) {
        // Keeps a single listener, replacing any earlier one; passing null stops notifications.
        this.mOnCountChangeListener = listener;
    }
    
    //====================================================================================//
    //======================================= Footer =====================================//
    //====================================================================================//

    static class FooterRemarkViewHolder extends BaseFooterViewHolder {
        public FooterRemarkViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_layout_order_content_footer_remark);
        }
        
        /**
         * refresh adds the remark footer only when the remark is non-empty, so this only receives
         * text.
         */
        public void bind(@NonNull String remark) {
            // data binding variable id
            getBinding().setVariable(32, remark);
            getBinding().executePendingBindings();
        }
    }

    static class FooterDiscountViewHolder extends BaseFooterViewHolder {
        public FooterDiscountViewHolder(ViewGroup parent) {
            // Both the marketing and the custom-discount footers inflate this layout.
            super(parent, R.layout.item_layout_order_content_footer_marketing);
        }

        public void bind(String key, String value, int color) {
            // data binding variable ids
            getBinding().setVariable(34, key);
            getBinding().setVariable(38, value);
            getBinding().setVariable(7, color);
            getBinding().executePendingBindings();
        }
    }

    static class BaseFooterViewHolder extends RecyclerView.ViewHolder {
        protected ViewDataBinding       mBinding;
        
        public BaseFooterViewHolder(View itemView) {
            super(itemView);
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        public BaseFooterViewHolder(ViewGroup parent, int layoutID) {
            // Inflates with attachToRoot false, leaving it to RecyclerView to add the view to the
            // parent.
            this(LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false));
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }

    //====================================================================================//
    //======================================= Content ====================================//
    //====================================================================================//

    static class AddViewHolder extends BaseContentViewHolder {

        public AddViewHolder(View itemView, int viewType, OrderContentAdapter adapter) {
            super(itemView, viewType, adapter);
        }

        /**
         * No executePendingBindings call here, so the adapter is applied at the binding's next
         * scheduled pass rather than at once.
         */
        public void bind() {
            // data binding variable id of the adapter
            getBinding().setVariable(4, mAdapter);
        }
    }

    static class ContentViewHolder extends BaseContentViewHolder {
        /**
         * Declared separately from the base class field of the same name; the constructor sets
         * both to the same adapter.
         */
        private OrderContentAdapter mAdapter;

        private boolean mIsEditMode;
        
        public ContentViewHolder(View itemView, int viewType, OrderContentAdapter adapter, boolean isEditMode) {                   
            super(itemView, viewType, adapter);
            mIsEditMode = isEditMode;
            mAdapter = adapter;
        }

        public void bind(@NonNull OrderMenuData orderMenuData, int position) {
            // Associate the viewModel with the viewHolder
            getBinding().setVariable(22, orderMenuData);
            getBinding().setVariable(15, mIsEditMode);
            getBinding().setVariable(4, mAdapter);
            // The position is captured at bind time and changes only when the row is bound again.
            getBinding().setVariable(29, position);

            // This is important, because it eventually calls executeBindings() on the viewModel.
            getBinding().executePendingBindings();
        }
    }

    static class BaseContentViewHolder extends RecyclerView.ViewHolder {
        protected ViewDataBinding       mBinding;
        protected OrderContentAdapter   mAdapter;
        
        public BaseContentViewHolder(View itemView, int viewType, OrderContentAdapter adapter) {
            super(itemView);
            this.mBinding = DataBindingUtil.bind(itemView);
            mAdapter = adapter;
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
    
    //====================================================================================//
    //======================================= Header =====================================//
    //====================================================================================//

    @Override
    protected int getHeaderItemCount() {
        // Returning 0 means the header create and bind methods below are never reached.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return  null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {

    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so it follows the row's slot rather than the item.
        return position;
    }

    /**
     * Example: an order with a marketing list, custom discount 0 and a non-empty remark gives
     * footers [MARKETING, REMARK]. The list is cleared first so that repeated calls never add
     * duplicate footers.
     */
    public void refresh(OrderData orderData) {
        mOrderData = orderData;
        mFooterList.clear();
        if (mOrderData.hasMarketingList()) {
            mFooterList.add(VIEW_TYPE_FOOTER_MARKETING);
        }
        if (mOrderData.getCustomDiscount() > 0) {
            mFooterList.add(VIEW_TYPE_FOOTER_CUSTOM_DISCOUNT);
        }
        if (!TextUtils.isEmpty(mRemark)) {
            mFooterList.add(VIEW_TYPE_FOOTER_REMARK);
        }
        // A full redraw, since the number of footers may have changed.
        notifyDataSetChanged();
    }
}
