/*
 * Holds the invoices for one number pack so a view can show them. The constructor keeps a Context,
 * and init stores the pack and fills displayInvoiceDataList from InvoiceManager in one step.
 */
package com.cydelix.idelivery.store.invoice.list.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;

import java.util.List;

public class InvoiceListViewModel
{
	Context mContext;

	public ObservableList<InvoiceData> displayInvoiceDataList = new ObservableArrayList<>();

	InvoiceNumberPackData mNumberPackData;

	public InvoiceListViewModel(Context context)
	{
		this.mContext = context;
	}

	public void init(InvoiceNumberPackData numberPackData)
	{
		this.mNumberPackData = numberPackData;
		initInvoiceDataList();
	}

	public void initInvoiceDataList()
	{
		// The lookup key is the pack's track id, so init must run before this method, or
		// mNumberPackData is still null here.
		List<InvoiceData> all = InvoiceManager.ins().findInvoiceData(mNumberPackData.getTrackId());
		// Rows are appended to whatever the observable list already holds, and observers of
		// displayInvoiceDataList are told of the new rows.
		displayInvoiceDataList.addAll(all);
	}
}
