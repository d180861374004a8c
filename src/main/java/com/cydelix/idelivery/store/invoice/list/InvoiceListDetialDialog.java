/*
 * Detail dialog for one invoice. getExtras moves the invoice from the arguments into mData.
 * onCreateView builds the binding once with mData as its model, fills the item list through
 * InvoiceDetailMenuAdapter and wires the buttons. refresh redraws those bindings after the invoice
 * changes. Print and cancel both go to a single OnHandlerInvoiceListener, and a tap on the root
 * view closes the dialog.
 */
package com.cydelix.idelivery.store.invoice.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.printerManager.writer.InvoiceWriter;
import com.cydelix.idelivery.store.base.BasePromptDialog;
import com.cydelix.idelivery.store.databinding.DialogInvoiceDetialBinding;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceDateRange;

/**
 * Shows one invoice with its item list, plus print and cancel buttons. The invoice is set through
 * newInstance before the dialog is shown, and read back from the arguments when it is created.
 */
public class InvoiceListDetialDialog extends BasePromptDialog {

    DialogInvoiceDetialBinding mBinding;
    InvoiceData mData;
    InvoiceDateRange[] mInvoiceDateRange;
    OnHandlerInvoiceListener mListener;
    InvoiceDetailMenuAdapter mAdapter;

    public static InvoiceListDetialDialog newInstance(InvoiceData data) {
        InvoiceListDetialDialog dialog = new InvoiceListDetialDialog();
        // Kept in the arguments, so a dialog the system rebuilds, as on a rotation, has it too.
        Bundle args = new Bundle();
        args.putSerializable("KEY_DATA", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void getExtras() {
        // Reads back the invoice that newInstance put under KEY_DATA.
        setData((InvoiceData) getArguments().getSerializable("KEY_DATA"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built only once per dialog instance; a later call reuses it, with the
        // same model, adapter and listeners.
        if (mBinding == null) {
            mBinding = DialogInvoiceDetialBinding.inflate(inflater);
            mBinding.setModel(mData);
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            setListner();
            initList();
            InvoiceWriter writer = new InvoiceWriter(getContext());
            writer.setData(mData);
        }
        return mBinding.getRoot();
    }

    public void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setItemPrefetchEnabled(false);
        mBinding.rvMenu.setLayoutManager(linearLayoutManager);
        mAdapter = new InvoiceDetailMenuAdapter(getContext());
        // The invoice's items are copied into the adapter; if getItem returns null, the list stays
        // empty.
        mAdapter.setData(mData.getItem());
        mBinding.rvMenu.setAdapter(mAdapter);
    }

    @Override
    protected int getThemeId() {
        return R.style.CustomDialogStyle;
    }


    /**
     * May be set after show, as InvoiceListActivity does; the clicks check for null, so a tap
     * before it is set does nothing.
     */
    public void setOnHandlerInvoiceListener(OnHandlerInvoiceListener listener) {
        this.mListener = listener;
    }

    public void setListner() {
        mBinding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onPrint(mData);
            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onCancel(mData);
            }
        });
    }

    public void refresh() {
        // invalidateAll makes every binding expression read mData again, so changes made to the
        // invoice by a cancel show up; mBinding must exist, so this works only after onCreateView
        // has run.
        mBinding.invalidateAll();
        mBinding.notifyChange();
    }

    public void setData(InvoiceData data) {
        this.mData = data;
    }

    public interface OnHandlerInvoiceListener {
        void onPrint(InvoiceData data);

        void onCancel(InvoiceData data);
    }
}
