package com.cydelix.idelivery.store.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter in three sections: header rows, then content rows, then footer rows.
 * Subclasses work in section positions (0 is the first row of that section) and section view
 * types; this class maps them to adapter positions and adapter view types.
 *
 * @param <CVH> content view holder
 * @param <HVH> header view holder
 * @param <FVH> footer view holder
 */
public abstract class HeaderFooterRecyclerViewAdapter<CVH extends RecyclerView.ViewHolder,
        HVH extends RecyclerView.ViewHolder, FVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Adapter view type = section offset + section view type, so equal section types never
    // collide across sections.
    private static final int VIEW_TYPE_SECTION_SIZE = 100000000;
    private static final int HEADER_VIEW_TYPE_OFFSET = 0;
    private static final int CONTENT_VIEW_TYPE_OFFSET = VIEW_TYPE_SECTION_SIZE;
    private static final int FOOTER_VIEW_TYPE_OFFSET = 2 * VIEW_TYPE_SECTION_SIZE;

    @Override
    public int getItemCount() {
        return getHeaderItemCount() + getContentItemCount() + getFooterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderItemCount();
        int contentCount = getContentItemCount();
        if (position < headerCount) {
            return HEADER_VIEW_TYPE_OFFSET;
        } else if (position < headerCount + contentCount) {
            return CONTENT_VIEW_TYPE_OFFSET + getContentItemViewType(position - headerCount);
        }
        return FOOTER_VIEW_TYPE_OFFSET + getFooterItemViewType(position - headerCount - contentCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < CONTENT_VIEW_TYPE_OFFSET) {
            return onCreateHeaderItemViewHolder(parent, viewType - HEADER_VIEW_TYPE_OFFSET);
        } else if (viewType < FOOTER_VIEW_TYPE_OFFSET) {
            return onCreateContentItemViewHolder(parent, viewType - CONTENT_VIEW_TYPE_OFFSET);
        }
        return onCreateFooterItemViewHolder(parent, viewType - FOOTER_VIEW_TYPE_OFFSET);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderItemCount();
        int contentCount = getContentItemCount();
        if (position < headerCount) {
            onBindHeaderItemViewHolder((HVH) holder, position);
        } else if (position < headerCount + contentCount) {
            onBindContentItemViewHolder((CVH) holder, position - headerCount);
        } else {
            onBindFooterItemViewHolder((FVH) holder, position - headerCount - contentCount);
        }
    }

    /**
     * Takes a new data set, for example the list a layout binds through RecyclerBinding.
     * Adapters that are fed that way override it; the default ignores the data.
     */
    public void addData(Object data) {
    }

    public void notifyContentItemChanged(int position) {
        notifyItemChanged(getHeaderItemCount() + position);
    }

    public void notifyContentItemInserted(int position) {
        notifyItemInserted(getHeaderItemCount() + position);
    }

    public void notifyContentItemRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(getHeaderItemCount() + positionStart, itemCount);
    }

    protected int getFooterItemViewType(int position) {
        return 0;
    }

    protected abstract int getHeaderItemCount();

    protected abstract int getContentItemCount();

    protected abstract int getFooterItemCount();

    protected abstract int getContentItemViewType(int position);

    protected abstract HVH onCreateHeaderItemViewHolder(ViewGroup parent, int viewType);

    protected abstract CVH onCreateContentItemViewHolder(ViewGroup parent, int viewType);

    protected abstract FVH onCreateFooterItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderItemViewHolder(HVH holder, int position);

    protected abstract void onBindContentItemViewHolder(CVH holder, int position);

    protected abstract void onBindFooterItemViewHolder(FVH holder, int position);
}
