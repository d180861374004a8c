/*
 * Feeds menu rows into a RecyclerView, drawing category headings and menu items from one flat list
 * of MenuListData. Each row's view type comes from its item layout value, with 1 meaning a
 * heading. Headings and items get separate holders, and the item holder points its binding back at
 * this adapter so taps reach onClickImage and onClickCustom. Header and footer counts are zero, so
 * list positions and content positions are the same. Rows arrive through addData, which swaps in a
 * new list and notifies the view, while removeAllData swaps in an empty one.
 */
package com.cydelix.idelivery.store.menu.menu;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemMenuListItemBinding;
import com.cydelix.idelivery.store.databinding.ItemMenuListSectionBinding;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.photoview.PhotoViewActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class MenuListAdapter extends
        HeaderFooterRecyclerViewAdapter<MenuListAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Backing rows for every position. addData and removeAllData replace this object instead of
     * changing it, so a reference taken earlier from getAllData stops following the adapter.
     */
    public ObservableArrayList<MenuListData> mArrayList;

    private boolean mCanAdd;

    public Context mContext;

    public MenuListAdapter(Context context) {
        this.mContext = context;
        mCanAdd = false;

        mArrayList = new ObservableArrayList<>();
    }

    @Override
    protected int getContentItemCount() {
        return mArrayList.size();
    }

    @Override
    protected int getContentItemViewType(int position) {
        return mArrayList.get(position).getItemLayout();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(final ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(final ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ContentViewHolder onCreateContentItemViewHolder(final ViewGroup parent, int viewType) {
        // view type 1 is a category section header, anything else a menu item
        if (viewType == 1) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list_section, parent, false);
            return new ContentViewHolderSection(contentView, viewType);
        } else {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list_item, parent, false);
            return new ContentViewHolderItem(contentView, viewType, this);
        }

    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindContentItemViewHolder(ContentViewHolder holder, int position) {
        holder.bind(mArrayList.get(position), position);

        // The row is filled first and spacing is adjusted afterwards: the heading at position 0
        // gets no top space, and the last row of the list gets no divider line.
        int itemLayout = getContentItemViewType(position);
        if (itemLayout == 1) {
            if (position == 0) {
                ((ContentViewHolderSection) holder).mBinding.space.setVisibility(View.GONE);
            } else {
                ((ContentViewHolderSection) holder).mBinding.space.setVisibility(View.VISIBLE);
            }
        } else {
            // Compares with the full list size, so only the very last row loses its divider, not
            // the last item of each category.
            if(position == (mArrayList.size() -1)) {
                ((ContentViewHolderItem) holder).getBinding().viewLine.setVisibility(View.GONE);

            } else {
                ((ContentViewHolderItem) holder).getBinding().viewLine.setVisibility(View.VISIBLE);

            }
        }

    }

    public MenuListData getItem(int position) {
        try {
            // With no header rows, subtracting getHeaderItemCount leaves the position unchanged.
            return mArrayList.get(position - getHeaderItemCount());
        } catch (IndexOutOfBoundsException ex) {
            ThrowableExtension.printStackTrace(ex);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        return mArrayList.get(position);
    }

    public MenuListData getContentItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id stays with its slot rather than with the data
        // shown in it.
        return position;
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
    public void addData(Object data) {
        // The argument must be an ObservableArrayList of MenuListData; a null list leaves the
        // adapter untouched.
        ObservableArrayList<MenuListData> array = (ObservableArrayList<MenuListData>) data;
        if (array == null) {
            return;
        }
        // The list is replaced rather than appended to, so curSize is always 0. If the list was
        // empty, 5 incoming rows are reported as 5 inserted starting at 0; otherwise the whole
        // data set is notified.
        boolean hadRows = mArrayList.size() > 0;
        mArrayList = new ObservableArrayList<>();
        int curSize = mArrayList.size();
        for (int i = 0; i < array.size(); i++) {
            mArrayList.add(array.get(i));
        }
        if (hadRows) {
            notifyDataSetChanged();
        } else {
            notifyContentItemRangeInserted(curSize, array.size());
        }
    }

    public void removeAllData() {
        if (mArrayList != null) {
            if (mArrayList.size() > 0) {
                int size = mArrayList.size();
            }
        }
        // Always ends with an empty list and a full refresh, whatever the list held before.
        mArrayList = new ObservableArrayList<>();
        notifyDataSetChanged();
    }

    public void onClickImage(View view, String url) {
        // Null or empty URLs open nothing. Otherwise the URL is passed under KEY_URL, and the
        // context is cast to BaseActivity for the shared-element transition, so clickable images
        // need an adapter created with such an activity.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            intent.putExtras(bundle);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) mContext, view, mContext.getString(R.string.transition_image));
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        }
    }

    public void onClickCustom(View view, MenuListData object) {
        // Only a MenuListActivity host receives the tap; under any other context the call does
        // nothing.
        if (mContext instanceof MenuListActivity) {
            ((MenuListActivity) mContext).onClickCustom(object);
        }
    }

    public ObservableArrayList<MenuListData> getAllData() {
        return mArrayList;
    }

    /**
     * Base holder typed by its binding class. bind and getBinding do nothing here, and the two
     * concrete holders below override them.
     */
    static class ContentViewHolder<T> extends RecyclerView.ViewHolder {

        public ContentViewHolder(View v, int viewType) {
            super(v);


        }

        public void bind(@NonNull MenuListData menuListData, @NonNull int itemPosition) {

        }

        public T getBinding(){
            return null;
        }
    }

    static class ContentViewHolderSection extends ContentViewHolder<ItemMenuListSectionBinding> {
        private ItemMenuListSectionBinding mBinding;

        public ContentViewHolderSection(View v, int viewType) {
            super(v, viewType);
            // The inflated section layout is bound once per holder, and later binds reuse that
            // binding.
            mBinding = DataBindingUtil.bind(v);
        }

        public void bind(@NonNull MenuListData menuListData, @NonNull int itemPosition) {
            mBinding.setModel(menuListData);
            // Bindings are applied at once so a recycled row does not briefly show the previous
            // row's values.
            mBinding.executePendingBindings();
        }

        @Override
        public ItemMenuListSectionBinding getBinding() {
            return mBinding;
        }
    }

    static class ContentViewHolderItem extends ContentViewHolder<ItemMenuListItemBinding> {
        private ItemMenuListItemBinding mBinding;
        private MenuListAdapter mAdapter;

        public ContentViewHolderItem(View v, int viewType, MenuListAdapter adapter) {
            super(v, viewType);
            mBinding = DataBindingUtil.bind(v);
            mAdapter = adapter;
        }

        public void bind(@NonNull MenuListData menuListData, @NonNull int itemPosition) {
            mBinding.setModel(menuListData);
            // Making the adapter the binding's callback lets the item layout call its click
            // methods, and the row position is set alongside the model.
            mBinding.setCallback(mAdapter);
            mBinding.setPosition(itemPosition);
            mBinding.executePendingBindings();
        }

        @Override
        public ItemMenuListItemBinding getBinding() {
            return mBinding;
        }
    }

}
