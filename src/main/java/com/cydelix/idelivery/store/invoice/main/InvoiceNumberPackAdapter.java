/*
 * Adapts a list of invoice number packs to a RecyclerView by filling
 * HeaderFooterRecyclerViewAdapter's content section only, with no header or footer rows. addData
 * replaces the list, and each bound row passes its detail and remove button clicks to an
 * OnShowDetialListner with that row's pack. InvoiceMainFragment supplies that listener before
 * attaching the adapter.
 */
package com.cydelix.idelivery.store.invoice.main;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;
import com.cydelix.idelivery.store.databinding.ItemInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;

import java.util.List;

public class InvoiceNumberPackAdapter extends
	HeaderFooterRecyclerViewAdapter<InvoiceNumberPackAdapter.ContentViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>
{

	/**
	 * This public list is the only data source. Item count, binding and getItem all read from it.
	 */
	public ObservableArrayList<InvoiceNumberPackData> mDatas = new ObservableArrayList<>();

	Context mContext;

	InvoiceMainViewModel mViewModel;

	OnShowDetialListner mListener;

	public InvoiceNumberPackAdapter(Context context, InvoiceMainViewModel viewModel)
	{
		this.mContext = context;
		this.mViewModel = viewModel;
	}

	@Override
	protected int getContentItemCount()
	{
		return mDatas.size();
	}

	@Override
	protected void onBindContentItemViewHolder(ContentViewHolder viewHolder, int position)
	{
		viewHolder.bind(getItem(position));
	}

	/**
	 * Every content row uses the same view type, 0.
	 */
	@Override
	protected int getContentItemViewType(int position)
	{
		return 0;
	}

	@Override
	protected ContentViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType)
	{
		return new ContentViewHolder(parent);
	}

	@Override
	protected int getHeaderItemCount()
	{
		// With no header or footer rows, adapter positions and list indexes match, and getItem's
		// offset is 0.
		return 0;
	}

	@Override
	protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
	}

	@Override
	protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType)
	{
		return null;
	}

	@Override
	protected int getFooterItemCount()
	{
		return 0;
	}

	@Override
	protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
	}

	@Override
	protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position itself, so an id follows the slot and not the pack when the list
		// changes.
		return position;
	}

	public InvoiceNumberPackData getItem(int position)
	{
		try
		{
			// The header count is subtracted to turn an adapter position into a list index.
			return mDatas.get(position - getHeaderItemCount());
		}
		catch (IndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return mDatas.get(position);
	}

	@Override
	public void addData(Object dataList)
	{
		// The cast is unchecked. A null argument returns early and keeps the current rows.
		List<InvoiceNumberPackData> wrape = (List<InvoiceNumberPackData>) dataList;
		if (wrape == null)
		{
			return;
		}

		// The rows are cleared and reloaded, so the list holds exactly the given packs and then
		// the whole view is refreshed.
		mDatas.clear();
		mDatas.addAll(wrape);
		notifyDataSetChanged();
	}

	/**
	 * Must be set before any row button is clicked, since the row click handlers call mListener
	 * directly.
	 */
	public void setOnShowDetialListner(OnShowDetialListner listener)
	{
		this.mListener = listener;
	}

	class ContentViewHolder extends RecyclerView.ViewHolder
	{
		ItemInvoiceNumberPackBinding binding;

		public ContentViewHolder(ViewGroup parent)
		{
			// The row binding is inflated against the parent but not attached, so the RecyclerView
			// can add its view itself.
			this(ItemInvoiceNumberPackBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
				false));
		}

		public ContentViewHolder(ItemInvoiceNumberPackBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}

		/**
		 * The click listeners are set again on every bind and capture this row's data, so a
		 * recycled holder reports the pack it is showing now.
		 */
		public void bind(final InvoiceNumberPackData data)
		{
			binding.setModel(data);
			binding.btnDetial.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mListener.onShowNumberPackDetial(data);
				}
			});

			binding.btnRemove.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mListener.onRemoveNumberPack(data);

				}
			});
		}
	}

	public interface OnShowDetialListner
	{
		public void onShowNumberPackDetial(InvoiceNumberPackData data);
		public void onRemoveNumberPack(InvoiceNumberPackData data);
	}
}
