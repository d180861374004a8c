/*
 * Feeds the line items of one invoice into a RecyclerView as data-bound rows. setData copies a new
 * item list in and redraws. The header-footer base class then asks for the content count, the
 * holders and the bindings, and onBindContentItemViewHolder looks each item up through getItem and
 * hands it to the row's layout binding as its model. Header and footer counts are 0, so only
 * content rows are supplied.
 */
package com.cydelix.idelivery.store.invoice.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemInvoiceDetialMenuBinding;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailMenuAdapter extends HeaderFooterRecyclerViewAdapter<InvoiceDetailMenuAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData copies into it instead of keeping the caller's list, so later
     * changes to that list do not show until setData is called again.
     */
    public List<InvoiceData.Item> mDatas = new ArrayList<>();
    Context mContext;
    OnShowDetialListner mListener;

    public InvoiceDetailMenuAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    protected int getContentItemCount() {
        return mDatas.size();
    }

    @Override
    protected int getContentItemViewType(int position) {
        // There is a single row type, so every content row uses the same layout.
        return 0;
    }

    @Override
    protected ContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(parent);
    }

    @Override
    protected void onBindContentItemViewHolder(ContentViewHolder holder, int position) {
        InvoiceData.Item data = getItem(position);
        holder.bind(data);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when rows before it are added or removed.
        return position;
    }

    public InvoiceData.Item getItem(int position) {
        try {
            // The header count is subtracted from the adapter position to get a list index; with 0
            // headers, position 2 reads mDatas.get(2).
            return mDatas.get(position - getHeaderItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDatas.get(position);
    }

    public void setData(List<InvoiceData.Item> mDatas) {
        // A null list is ignored and the current rows stay on screen, while an empty list clears
        // them.
        if (mDatas == null) return;
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * 只實現主項目區塊, 如需實現
     * HeaderFooter, 請複寫下列方法(求省略)
     * getHeaderItemCount()
     * getFooterItemCount()
     * onCreateHeaderItemViewHolder()
     * onCreateFooterItemViewHolder()
     * onBindHeaderItemViewHolder()
     * onBindFooterItemViewHolder()
     * 如需實現多種型別顯示UI, 請
     * 複寫下列方法
     * getContentItemViewType()
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        ItemInvoiceDetialMenuBinding binding;

        public ContentViewHolder(ViewGroup viewGroup) {
            this(ItemInvoiceDetialMenuBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public ContentViewHolder(ItemInvoiceDetialMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(InvoiceData.Item data) {
            // Only the model is set here; what the row displays is decided by the layout's binding
            // expressions.
            binding.setModel(data);
        }
    }

    /**
     * There are no header or footer rows: both counts are 0, so the create methods for them return
     * null and their bind methods are left empty.
     */
    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setOnShowDetialListner(OnShowDetialListner listener) {
        this.mListener = listener;
    }

    public interface OnShowDetialListner {
        void onShowDetial(InvoiceData data);
    }

}
