/*
 * Shows a list of InvoiceData as data-bound rows, each with a detail button and a cancel button.
 * addData replaces the rows with a given ObservableArrayList and redraws. The header-footer base
 * class asks for the count, the holders and the bindings, and each bind sets the row model and
 * wires both buttons to the single OnShowDetialListner with that row's invoice. Header and footer
 * counts are 0, so only content rows are supplied.
 */
package com.cydelix.idelivery.store.invoice.list;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemInvoiceListBinding;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;

public class InvoiceListAdapter extends HeaderFooterRecyclerViewAdapter<InvoiceListAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    /**
     * Filled only by addData, which copies the given list in, so later changes to the caller's
     * list do not reach this one.
     */
    public ObservableArrayList<InvoiceData> mDatas = new ObservableArrayList<>();
    Context mContext;
    OnShowDetialListner mListener;

    public InvoiceListAdapter(Context context) {
        super();
        this.mContext = context;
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
        return new ContentViewHolder(parent);
    }

    @Override
    protected void onBindContentItemViewHolder(ContentViewHolder holder, int position) {
        InvoiceData data = getItem(position);
        holder.bind(data);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an invoice's id shifts when rows before it change.
        return position;
    }

    public InvoiceData getItem(int position) {
        try {
            // The header count is subtracted from the position to get the list index; with 0
            // headers, position 3 reads mDatas.get(3).
            return mDatas.get(position - getHeaderItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDatas.get(position);
    }

    @Override
    public void addData(Object mDatas) {
        // The argument must be an ObservableArrayList or the cast throws; a null argument passes
        // the cast, is then ignored, and leaves the current rows in place.
        ObservableArrayList list = (ObservableArrayList) mDatas;
        if (mDatas == null) return;
        this.mDatas.clear();
        this.mDatas.addAll(list);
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

        ItemInvoiceListBinding binding;

        public ContentViewHolder(ViewGroup viewGroup) {
            this(ItemInvoiceListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public ContentViewHolder(ItemInvoiceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(InvoiceData invoiceData) {
            binding.setModel(invoiceData);
            // Click listeners are reset on each bind, so a recycled holder always acts on the
            // invoice it now shows and not the one it showed before.
            binding.btnDetial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListener is used without a check, so setOnShowDetialListner must be called
                    // before any row button is tapped.
                    mListener.onShowDetial(invoiceData);

                }
            });

            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onCancel(invoiceData);
                }
            });
        }
    }

    /**
     * There are no header or footer rows: both counts are 0, so their create methods return null
     * and their bind methods do nothing.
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

    /**
     * One listener serves both row buttons; onCancel is called straight from the row, without
     * going through the detail dialog.
     */
    public interface OnShowDetialListner {
        void onShowDetial(InvoiceData data);

        void onCancel(InvoiceData data);
    }

}
