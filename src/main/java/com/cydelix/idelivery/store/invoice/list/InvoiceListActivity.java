/*
 * Screen that takes an InvoiceNumberPackData, gives it to InvoiceListViewModel for the bound
 * layout, and shows invoices in a grid. Each row can open a detail dialog or be cancelled. start
 * passes the pack in the intent and getExtras reads it back. The row buttons either open
 * InvoiceListDetialDialog or go straight to cancelInvoiceData, and the dialog's own print and
 * cancel buttons call back here. Cancelling asks for a reason, sends it through
 * InvoiceMainViewModel, then redraws the list and, when the cancel came from the dialog, the
 * dialog too.
 */
package com.cydelix.idelivery.store.invoice.list;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityInvoiceListBinding;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.list.viewmodel.InvoiceListViewModel;
import com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;

public class InvoiceListActivity extends BaseActivity {

    InvoiceListViewModel mListViewModel;
    InvoiceMainViewModel mMainViewModel;
    private ActivityInvoiceListBinding mBinding;
    InvoiceNumberPackData mNumberPackData;
    InvoiceListAdapter mAdapter;

    /**
     * The pack travels as a Serializable extra under KEY_DATA, the same key getExtras reads; the
     * slide animation runs on the calling fragment's activity, which must be a BaseActivity.
     */
    public static void start(InvoiceMainFragment fragment, InvoiceNumberPackData data) {
        Intent intent = new Intent(fragment.getContext(), InvoiceListActivity.class);
        intent.putExtra("KEY_DATA", data);
        fragment.startActivity(intent);
        ((BaseActivity) fragment.getActivity()).goNextPageAnimSlideRight();
    }

    @Override
    protected void getExtras() {
        mNumberPackData = (InvoiceNumberPackData) getIntent().getSerializableExtra("KEY_DATA");
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State savedViewModelState, BaseActivity activity) {
        // Two view models are built: the list one is bound to the layout, and the main one is only
        // used to cancel invoices.
        mListViewModel = new InvoiceListViewModel(this);
        mMainViewModel = new InvoiceMainViewModel(this);
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_list);
        // Uses mNumberPackData and mListViewModel, so getExtras and createViewModel must have run
        // before this line.
        mListViewModel.init(mNumberPackData);
        mBinding.setViewModel(mListViewModel);
        setToolbar(mBinding.appbar.toolbar.toolbar);
        updateToolBarTitleText(R.string.invoice_tootlbar_detial_title);
        showBtnBack();
        // The adapter is created after the layout is set, so rvList exists when it is attached.
        initList();

    }

    @Override
    protected void trackPage() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void initList() {
        mAdapter = new InvoiceListAdapter(this);
        int spacount = 1;
        // One column in portrait and two in landscape, so a device turned sideways shows invoices
        // in pairs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spacount = 2;
        }

        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, spacount);
        linearLayoutManager.setItemPrefetchEnabled(false);
        mBinding.rvList.setLayoutManager(linearLayoutManager);

        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnShowDetialListner(new InvoiceListAdapter.OnShowDetialListner() {
            @Override
            public void onShowDetial(InvoiceData data) {
                showDetialDialog(data);
            }

            @Override
            public void onCancel(InvoiceData data) {
                // A cancel started from a row has no detail dialog to refresh, hence null.
                cancelInvoiceData(null, data);
            }
        });
    }

    //詳細資料dialog
    public void showDetialDialog(InvoiceData data) {
        InvoiceListDetialDialog dialog = InvoiceListDetialDialog.newInstance(data);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setOnHandlerInvoiceListener(new InvoiceListDetialDialog.OnHandlerInvoiceListener() {
            @Override
            public void onPrint(InvoiceData printData) {
                // Prints the invoice the dialog was opened with, captured from this method's
                // parameter.
                PrinterManager.ins().startPrintInvoice(thisActivity(), data);
            }

            @Override
            public void onCancel(InvoiceData data) {
                // Passes the dialog along so its fields can be redrawn once the cancel reports
                // back.
                cancelInvoiceData(dialog, data);
            }
        });
    }

    public void cancelInvoiceData(InvoiceListDetialDialog ListDialog, InvoiceData data) {
        // Asks for a cancel reason in a text input limited to 0 to 20 characters; MaterialDialog
        // marks the counter with color_accent when the reason is out of range, and the reason is
        // only used once the user confirms.
        new MaterialDialog.Builder(this)
                .title(R.string.invoice_list_item_cancel_title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRangeRes(0, 20, R.color.color_accent)
                .input(R.string.invoice_list_item_hint_cancel_reason, 0, new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The view model does the cancel. This callback then redraws the list and,
                        // if a detail dialog started it, that dialog as well, so both show the
                        // invoice's new state.
                        mMainViewModel.cancelInvoiceData(data, input.toString(), new InvoiceMainViewModel.OnInvoiceCanceledListener() {
                            @Override
                            public void onInvoiceCanceled(InvoiceData data) {
                                mAdapter.notifyDataSetChanged();
                                if (ListDialog != null) {
                                    ListDialog.refresh();
                                }

                            }
                        });
                        // Redraws the list as soon as the request is made, separately from the
                        // callback above.
                        mBinding.rvList.getAdapter().notifyDataSetChanged();

                    }
                })
                .show();
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }
}
