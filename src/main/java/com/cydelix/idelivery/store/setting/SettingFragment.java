/*
 * Builds the store's settings screen: the order-number counter, the cash-drawer power choice for
 * Flytech devices, print buttons that send fixed order, settlement and invoice data to the
 * printers, and an editable list of print jobs for each USB printer. On each view creation,
 * initUsbDevices rebuilds one card per print-capable USB printer. Each card is filled from
 * PrinterManager's saved WriterSettingData and gets "add" buttons that open format dialogs. The
 * dialogs store new settings through SettingViewModel and then append a row whose remove button
 * deletes the setting from PrinterManager and drops its view. Invoice "add" buttons are kept in
 * mListInvoiceAddBtns so they can be re-enabled or disabled together whenever invoice settings
 * change.
 */
package com.cydelix.idelivery.store.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderBillWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderLabelWriter;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentSettingBinding;
import com.cydelix.idelivery.store.databinding.ItemLayoutUsbdeviceBinding;
import com.cydelix.idelivery.store.databinding.ItemSettingPrintBinding;
import com.cydelix.idelivery.store.databinding.ItemSettingPrintControlBinding;
import com.cydelix.idelivery.store.databinding.LayoutPrinterSettingOrderBinding;
import com.cydelix.idelivery.store.device.cashdrawer.CashDrawerHelper;
import com.cydelix.idelivery.store.device.printer.PrintHelper;
import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.google.gson.Gson;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen fragment; the binding and view model are kept across view re-creation so the
 * one-time setup in onCreateView runs only once per fragment instance.
 */
public class SettingFragment extends BaseFragment {
    private FragmentSettingBinding mBinding;
    private SettingViewModel mSettingViewModel;

    /**
     * Invoice "add" buttons of every printer card currently shown, each tagged with a Boolean for
     * ESC/POS support; cleared and refilled by initUsbDevices and read by checkInvoicePrintEnable.
     */
    private List<MaterialFancyButton> mListInvoiceAddBtns = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lazily creates the SettingViewModel into the field and loads its display data once. It
     * returns null, so the base class gets no view model from here. onStart and onCreateView read
     * the field directly and depend on this having run first.
     */
    @Nullable
    @Override
    protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State state, T fragment) {
        if (mSettingViewModel == null) {
            mSettingViewModel = new SettingViewModel(getContext());
            mSettingViewModel.initDisplayDatas();
        }
        return null;
    }

    /**
     * Inflates the layout only on the first call and reuses the cached binding afterwards, so
     * bindings, underlines, the order number and the drawer controls are set up once. The printer
     * list is outside that block and is rebuilt on every call, so printers plugged in since the
     * last call appear.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
            mBinding.setFragment(this);
            mBinding.setSettingViewModel(mSettingViewModel);

            // Registers for options menu callbacks; the overrides below only delegate to the base
            // class.
            setHasOptionsMenu(true);

            setupUnderline();

            //初始化號碼區
            setOrderNo(String.valueOf(OrderPreference.ins().getOrderNumber()));

            // The developer-mode title and its three rows are always hidden here.
            mBinding.tvDevmodeTitle.setVisibility(View.GONE);
            mBinding.llDevMode1.setVisibility(View.GONE);
            mBinding.llDevMode2.setVisibility(View.GONE);
            mBinding.llDevMode3.setVisibility(View.GONE);

            setupFlyTechCashdrawerPower();
        }
        initUsbDevices();

        return mBinding.getRoot();
    }


    /**
     * Hides the whole cash-drawer section on non-Flytech devices. Otherwise it maps the stored
     * power mode onto the radio buttons: 0 or 1 checks "small", 2 checks "big", and any other
     * value leaves both unchecked. The listener is attached after the initial check, so loading
     * the stored mode does not write it back.
     */
    private void setupFlyTechCashdrawerPower() {
        if (!CashDrawerHelper.ins().isFlytechDevice()) {
            mBinding.llCashDrawerSetting.setVisibility(View.GONE);
            return;
        }
        RadioGroup rgCashdrawerPower = mBinding.rgCashdrawerPower;

        int mode = CashDrawerHelper.ins().getFlytechPower(getContext());
        switch (mode) {
            case 0:
            case 1:
                mBinding.rbCashdrawerPowerSmall.setChecked(true);
                break;

            case 2:
                mBinding.rbCashdrawerPowerBig.setChecked(true);
                break;
        }

        // Writes mode 1 for "small" or 2 for "big" on every selection change; a stored 0 therefore
        // turns into 1 once the user touches the group.
        mBinding.rgCashdrawerPower.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mBinding.rbCashdrawerPowerSmall.isChecked()) {
                    CashDrawerHelper.ins().setFlytechPower(getContext(), 1);
                }
                if (mBinding.rbCashdrawerPowerBig.isChecked()) {
                    CashDrawerHelper.ins().setFlytechPower(getContext(), 2);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Asks the view model to start fetching the available order number each time the fragment
        // becomes visible; this needs createViewModel to have set mSettingViewModel.
        mSettingViewModel.startGetOrderAvailableNo();
    }

    @Override
    protected void trackPage() {

    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Opens the cash drawer through the shared CashDrawerHelper.
     */
    public void onClickOpenCashDrawer() {
        CashDrawerHelper.ins().open(getContext());
    }



    /**
     * Opens the version-update URL from string resources in whichever app handles ACTION_VIEW.
     */
    public void onClickOpenVersionUpdate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_version_update))));
    }

    /**
     * Lets the user type a starting order number of 1 to 3 digits. A number must never be zero.
     * While typing, a lone "0" is replaced by "1" at once. Inputs such as "00" or "000" get past
     * the watcher, but the "0+" check at save turns them into "1". Any other input, such as "007",
     * is saved as typed.
     */
    public void onClickStartNumber() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.setting_system_dialog_title_setup_startup_number)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 3)
                .input(R.string.setting_system_dialog_hint_setup_startup_number, 0, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (input.toString().matches("0+")) {
                            input = "1";
                        }
                        if (!TextUtils.isEmpty(input)) {
                            setOrderNo(input.toString());
                        }
                    }
                })
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .show();

        // The watcher is added after show() because the input field is only available from the
        // built dialog. Its setText("1") fires onTextChanged again with "1", which does not match
        // "0", so it does not loop.
        dialog.getInputEditText().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("0")) {
                    dialog.getInputEditText().setText("1");
                }
            }
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Saves the raw number, then displays the preference's formatted text rather than the input,
     * so the screen always reflects what was actually stored.
     */
    private void setOrderNo(String no) {
        //保存號碼
        OrderPreference.ins().saveOrderNumber(no.toString());
        //顯示號碼
        mBinding.tvNumber.setText(String.valueOf(OrderPreference.ins().getOrderNumberText()));
    }

    /**
     * Parses PrinterManager's built-in JSON order and prints it as a take-order slip on the
     * configured printers.
     */
    public void onClickTestTakeOrder() {
        OrderData orderData = new Gson().fromJson(PrinterManager.TEST_JSON_ORDER_DATA, OrderData.class);
        PrinterManager.ins().startPrintTakeOrder(getContext(), orderData);
    }


    /**
     * Same built-in order, printed through the remedy-order path.
     */
    public void onClickTestRemedyOrder() {
        OrderData orderData = new Gson().fromJson(PrinterManager.TEST_JSON_ORDER_DATA, OrderData.class);
        PrinterManager.ins().startPrintRemedyOrder(getContext(), orderData);
    }

    /**
     * Builds a settlement summary from the inline JSON literal, where each field is wrapped in an
     * object with an mValue string, and sends it to the settlement printers.
     */
    public void onClickTestSettleAccount() {
        SettleAccountsDisplayData settleAccountsDisplayData = new Gson().fromJson("{\"CanceledCount\":{\"mValue\":\"0筆\"},\"EndDate\":{\"mValue\":\"2018-06-06\"},\"EndTime\":{\"mValue\":\"23:59\"},\"FinishedCount\":{\"mValue\":\"1筆\"},\"FinishedIncome\":{\"mValue\":\"$190\"},\"ProcessingCount\":{\"mValue\":\"4筆\"},\"ProcessingIncome\":{\"mValue\":\"$1,125\"},\"StartDate\":{\"mValue\":\"2018-06-01\"},\"StartTime\":{\"mValue\":\"00:00\"},\"TotalCount\":{\"mValue\":\"5筆\"},\"TotalIncome\":{\"mValue\":\"$1,315\"}}", SettleAccountsDisplayData.class);

        PrinterManager.ins().startPrintSettleAccount(getContext(), settleAccountsDisplayData);
    }

    public void onClickPrintDevices() {
        PrinterManager.ins().startPrintDevices(getContext());
    }

    /**
     * Builds an invoice number pack covering 1 to 10 on track "AB" and generates an invoice for
     * the built-in order with an empty uniform number and fixed invoice and random numbers. It
     * then overwrites the generated invoice number with "AA" + "12345678" = "AA12345678" and sets
     * track id 0 before printing.
     */
    public void onClickTestInvoice() {
        InvoiceNumberPackData invoiceNumberPackData = new InvoiceNumberPackData();
        invoiceNumberPackData.setStartNoValue(1);
        invoiceNumberPackData.setEndNoValue(10);
        invoiceNumberPackData.setTrackEn("AB");

        OrderData orderData = new Gson().fromJson(PrinterManager.TEST_JSON_ORDER_DATA, OrderData.class);
        String uniform = "";
        String generateInvoiceNum = "12345678";
        String generateRandomNum = "AABBCCEE";

        InvoiceData invoiceData = InvoiceManager.ins().generateInvoice(orderData, uniform, invoiceNumberPackData, generateInvoiceNum, generateRandomNum);
        invoiceData.setInvoiceNo("AA" + generateInvoiceNum);
        invoiceData.setTrackId(0);


        PrinterManager.ins().startPrintInvoice(getContext(), invoiceData);
    }

    /**
     * Increments the stored order number and reuses setOrderNo to persist it and refresh the
     * display.
     */
    public void onClickTestAddNumber() {
        OrderPreference.ins().addOrderNumber();
        setOrderNo(String.valueOf(OrderPreference.ins().getOrderNumber()));
    }

    /**
     * Underlines the texts that act as tappable links on this screen.
     */
    public void setupUnderline() {
        UiUtility.setTextUnderline(mBinding.tvNumber);

        UiUtility.setTextUnderline(mBinding.tvOpenCashDrawer);
        UiUtility.setTextUnderline(mBinding.tvRefreshMenu);

        UiUtility.setTextUnderline(mBinding.tvVersionUpdate);
    }

    /**
     * Adds one row to the container for each saved setting of this printer and function; a null
     * list adds nothing. Order and OrderLabel both go to addOrderSettingView, which tells them
     * apart itself. Settings of any other type are skipped.
     */
    public void initPrintSetting(String devicdeName, PrinterManager.Function function, ViewGroup container) {
        List<WriterSettingData> settings = PrinterManager.ins().getSetting(devicdeName, function);
        if (settings == null) {
            return;
        }
        for (int i = 0; i < settings.size(); i++) {
            WriterSettingData writerSettingData = settings.get(i);

            if (writerSettingData.getSettingType() == WriterSettingData.Type.Order) {
                addOrderSettingView(container, devicdeName, function, writerSettingData);
            }

            if (writerSettingData.getSettingType() == WriterSettingData.Type.SettleAccount) {
                addSettleAccountSettingView(container, devicdeName, writerSettingData);
            }

            if (writerSettingData.getSettingType() == WriterSettingData.Type.Invoice) {
                addInvoiceSettingView(container, devicdeName, writerSettingData);
            }

            if (writerSettingData.getSettingType() == WriterSettingData.Type.OrderLabel) {
                addOrderSettingView(container, devicdeName, function, writerSettingData);
            }
        }

    }

    /**
     * Clears the printer container and the invoice button list first, so repeated calls from
     * onCreateView do not duplicate cards or keep buttons from discarded views. Devices that are
     * not printers are skipped. Each remaining device gets a card inflated straight into the
     * container, with the four function sections filled in turn.
     */
    public void initUsbDevices() {
        mBinding.llUsbContainer.removeAllViews();
        mListInvoiceAddBtns.clear();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<UsbPrinterData> usbPrinterDataList = PrintHelper.findAllPrinters(getContext());
        for (int i = 0; i < usbPrinterDataList.size(); i++) {
            final UsbPrinterData usbPrinterData = usbPrinterDataList.get(i);
            if (!usbPrinterData.isPrintDevice()) {
                continue;
            }

            final ItemLayoutUsbdeviceBinding binding = ItemLayoutUsbdeviceBinding.inflate(inflater, mBinding.llUsbContainer, true);
            binding.setModel(usbPrinterData);

            initTakeOrder(usbPrinterData, binding);
            initRemedyOrder(usbPrinterData, binding);
            initSettleAccount(usbPrinterData, binding);
            initInvoice(usbPrinterData, binding);
        }

        // Runs after the loop so every invoice button collected by initInvoice gets its enabled
        // state.
        checkInvoicePrintEnable();
    }

    /**
     * Lists the saved take-order settings for this printer and wires the add button to the dialog
     * that matches the printer's language.
     */
    private void initTakeOrder(final UsbPrinterData usbPrinterData, final ItemLayoutUsbdeviceBinding binding) {

        initPrintSetting(usbPrinterData.getDevicdeName(), PrinterManager.Function.TakeOrder, binding.llTakeorderConteiner);

        //初始化打印選單等設定
        binding.tvTakeOrderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTakeOrderPrintFormate(binding.llTakeorderConteiner, usbPrinterData);
            }
        });

    }

    /**
     * Same as initTakeOrder, for the remedy-order section and container.
     */
    private void initRemedyOrder(final UsbPrinterData usbPrinterData, final ItemLayoutUsbdeviceBinding binding) {

        initPrintSetting(usbPrinterData.getDevicdeName(), PrinterManager.Function.RemedyOrder, binding.llRemedyOrderConteiner);

        //初始化打印選單等設定
        binding.tvRemedyOrderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRemedyOrderPrintFormate(binding.llRemedyOrderConteiner, usbPrinterData);
            }
        });

    }

    /**
     * Saved settlement settings are listed for every printer, but the add button is disabled on
     * EZPL printers. Adding needs no dialog: the view model creates the setting and a row is
     * appended at once.
     */
    private void initSettleAccount(final UsbPrinterData usbPrinterData, final ItemLayoutUsbdeviceBinding binding) {

        initPrintSetting(usbPrinterData.getDevicdeName(), PrinterManager.Function.SettleAccount, binding.llSettleAccountContainer);
        if (usbPrinterData.isEZPL()) {
            binding.tvSettleAccountAdd.setEnabled(false);
        }
        //初始化打印選單等設定
        binding.tvSettleAccountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriterSettingData writerSettingData = mSettingViewModel.addSettleAccountSetting(usbPrinterData.getDevicdeName());
                addSettleAccountSettingView(binding.llSettleAccountContainer, usbPrinterData.getDevicdeName(), writerSettingData);
            }
        });

    }

    /**
     * When invoicing is off, no invoice settings are listed, no listener is set, the button is not
     * tracked and it is hidden. When on, adding an invoice setting rechecks all invoice buttons,
     * because once one exists every add button is disabled.
     */
    private void initInvoice(final UsbPrinterData usbPrinterData, final ItemLayoutUsbdeviceBinding binding) {
        boolean invoiceEnable = InvoiceManager.ins().isEnable();

        if (invoiceEnable) {
            //初始化打印選單等設定
            initPrintSetting(usbPrinterData.getDevicdeName(), PrinterManager.Function.Invoice, binding.llInvoiceContainer);
            binding.tvInvoiceAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriterSettingData writerSettingData = mSettingViewModel.addInvoiceSetting(usbPrinterData.getDevicdeName());
                    addInvoiceSettingView(binding.llInvoiceContainer, usbPrinterData.getDevicdeName(), writerSettingData);
                    checkInvoicePrintEnable();
                }
            });
            // Only ESC/POS printers may take an invoice setting
            binding.tvInvoiceAdd.setTag(usbPrinterData.isEscPos());
            mListInvoiceAddBtns.add(binding.tvInvoiceAdd);
        }
        binding.tvInvoiceAdd.setVisibility(usbPrinterData.isPrintDevice() && invoiceEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * The enable flag is true only while no invoice print setting exists on any printer. So at
     * most one can be added through these buttons, and removing it re-enables them. Buttons tagged
     * false (non-ESC/POS) are always disabled. The Boolean cast relies on initInvoice tagging
     * every button before adding it to the list.
     */
    public void checkInvoicePrintEnable() {
        boolean enable = !PrinterManager.ins().isAnyInvoicePrintSetting(getContext());
        for (MaterialFancyButton button : mListInvoiceAddBtns) {
            if ((boolean) button.getTag()) {
                button.setEnabled(enable);
            } else {
                button.setEnabled(false);
            }
        }
    }

    /**
     * ESC/POS printers get the bill dialog with type, format and extra options; EZPL printers get
     * the label format dialog. A printer that is neither opens nothing.
     */
    private void pickTakeOrderPrintFormate(ViewGroup container, UsbPrinterData usbPrinterData) {
        if (usbPrinterData.isEscPos()) {
            pickOrderPrintFormateEscPos(container, usbPrinterData.getDevicdeName(), PrinterManager.Function.TakeOrder, R.string.setting_device_title_printer_take_order);
        } else if (usbPrinterData.isEZPL()) {
            pickOrderPrintFormateLabel(container, usbPrinterData.getDevicdeName(), PrinterManager.Function.TakeOrder, R.string.setting_device_title_printer_take_order);
        }
    }

    private void pickRemedyOrderPrintFormate(ViewGroup container, UsbPrinterData usbPrinterData) {
        if (usbPrinterData.isEscPos()) {
            pickOrderPrintFormateEscPos(container, usbPrinterData.getDevicdeName(), PrinterManager.Function.RemedyOrder, R.string.setting_device_title_printer_remedy_order);
        } else if (usbPrinterData.isEZPL()) {
            pickOrderPrintFormateLabel(container, usbPrinterData.getDevicdeName(), PrinterManager.Function.RemedyOrder, R.string.setting_device_title_printer_remedy_order);
        }
    }

    /**
     * Fills the dialog's radio groups with one button per Type and per Formate enum value. Each
     * button is tagged with its ordinal index so getTagToInt can map a choice back through
     * values()[index]. The first type starts checked but no format does, so pressing agree without
     * picking a format adds nothing.
     */
    private void pickOrderPrintFormateEscPos(final ViewGroup container, final String devicdeName, final PrinterManager.Function function, @StringRes int title) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final LayoutPrinterSettingOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_printer_setting_order, null, false);

        binding.llType.setVisibility(View.VISIBLE);
        binding.rgTypes.removeAllViews();
        for (int i = 0; i < OnSiteOrderBillWriter.Type.values().length; i++) {
            OnSiteOrderBillWriter.Type type = OnSiteOrderBillWriter.Type.values()[i];
            ItemSettingPrintBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_setting_print, binding.rgTypes, true);
            itemBinding.setName(getString(type.getResId()));
            itemBinding.getRoot().setTag(i);

            if (i == 0) {
                ((RadioButton) itemBinding.getRoot()).setChecked(true);
            }
        }

        binding.llWriter.setVisibility(View.VISIBLE);
        binding.rgWriters.removeAllViews();
        for (int i = 0; i < OnSiteOrderBillWriter.Formate.values().length; i++) {
            OnSiteOrderBillWriter.Formate formate = OnSiteOrderBillWriter.Formate.values()[i];
            ItemSettingPrintBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_setting_print, binding.rgWriters, true);
            itemBinding.setName(getString(formate.getResId()));
            itemBinding.getRoot().setTag(i);
        }

        binding.llOther.setVisibility(View.VISIBLE);

        // On agree, reads both chosen indices and the delivery-info checkbox, stores the setting
        // through the view model, and appends its row to the printer's container.
        new MaterialDialog.Builder(getContext())
                .title(title)
                .customView(binding.getRoot(), false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int typeIndex = getTagToInt(binding.rgTypes);
                        int formateIndex = getTagToInt(binding.rgWriters);

                        if (formateIndex < 0) {
                            return;
                        }
                        if (typeIndex < 0) {
                            return;
                        }

                        OnSiteOrderBillWriter.Type type = OnSiteOrderBillWriter.Type.values()[typeIndex];
                        OnSiteOrderBillWriter.Formate formate = OnSiteOrderBillWriter.Formate.values()[formateIndex];

                        boolean checkshowDelivery = binding.cbDeiveryInfo.isChecked();

                        WriterSettingData writerSettingData = mSettingViewModel.addOrderSetting(devicdeName, function, type, formate, checkshowDelivery);
                        addOrderSettingView(container, devicdeName, function, writerSettingData);
                    }
                })
                .negativeText(R.string.cancel)
                .positiveText(R.string.agree)
                .show();
    }



    /**
     * Label printers only choose a Formate, so only the writer group is shown and filled; the
     * other sections keep their layout defaults. Indices work as in the ESC/POS dialog.
     */
    private void pickOrderPrintFormateLabel(final ViewGroup container, final String devicdeName, final PrinterManager.Function function, @StringRes int title) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final LayoutPrinterSettingOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_printer_setting_order, null, false);

        binding.llWriter.setVisibility(View.VISIBLE);
        binding.rgWriters.removeAllViews();
        for (int i = 0; i < OnSiteOrderLabelWriter.Formate.values().length; i++) {
            OnSiteOrderLabelWriter.Formate formate = OnSiteOrderLabelWriter.Formate.values()[i];
            ItemSettingPrintBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_setting_print, binding.rgWriters, true);
            itemBinding.setName(getString(formate.getResId()));
            itemBinding.getRoot().setTag(i);
        }

        new MaterialDialog.Builder(getContext())
                .title(title)
                .customView(binding.getRoot(), false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int formateIndex = getTagToInt(binding.rgWriters);

                        if (formateIndex < 0) {
                            return;
                        }

                        OnSiteOrderLabelWriter.Formate formate = OnSiteOrderLabelWriter.Formate.values()[formateIndex];

                        WriterSettingData writerSettingData = mSettingViewModel.addOrderSettingLabel(devicdeName, function, formate);
                        addOrderSettingView(container, devicdeName, function, writerSettingData);
                    }
                })
                .negativeText(R.string.cancel)
                .positiveText(R.string.agree)
                .show();
    }

    /**
     * Returns the integer tag of the checked radio button, or -1 if none is checked. With no
     * selection, the checked id is -1, findViewById(-1) yields null, and the cast and getTag
     * throw. The exception is swallowed, so -1 comes back, and the dialogs treat that as "do
     * nothing".
     */
    private int getTagToInt(RadioGroup rg) {
        int index = -1;
        try {
            index = (int) ((RadioButton) rg.findViewById(rg.getCheckedRadioButtonId())).getTag();
        } catch (Exception e) {
        }
        return index;
    }

    /**
     * Converts a stored setting back into display text. For Order, param1 names the bill Type,
     * param2 the Formate and param3 the delivery-info flag, each parsed by enum name. For
     * OrderLabel, param1 names the label Formate, shown in the first text slot. Remedy orders use
     * their own color; every other function uses the take-order color.
     */
    private void addOrderSettingView(final ViewGroup container, final String devicdeName, final PrinterManager.Function function, final WriterSettingData writerSettingData) {
        String txtTypeGroup = "";
        String txtFormate = "";
        String txtOther = "";
        @ColorRes
        int colorRes = function == PrinterManager.Function.RemedyOrder ? R.color.color_setting_printer_remedyorder : R.color.color_setting_printer_takeorder;
        String txtFuncTitle = getString(function.getResId());

        if (writerSettingData.getSettingType() == WriterSettingData.Type.Order) {
            OnSiteOrderBillWriter.Type type = OnSiteOrderBillWriter.Type.valueOf(writerSettingData.getParam1().toString());
            OnSiteOrderBillWriter.Formate formate = OnSiteOrderBillWriter.Formate.valueOf(writerSettingData.getParam2().toString());
            boolean checkshowDelivery = WriterSettingData.toBoolean(writerSettingData.getParam3());

            txtTypeGroup = getString(type.getResId());
            txtFormate = getString(formate.getResId());
            txtOther = checkshowDelivery ? getString(R.string.printer_title_delivery_info) : "";
        } else if (writerSettingData.getSettingType() == WriterSettingData.Type.OrderLabel) {
            OnSiteOrderLabelWriter.Formate formate = OnSiteOrderLabelWriter.Formate.valueOf(writerSettingData.getParam1().toString());

            txtTypeGroup = getString(formate.getResId());
        }

        // The remove button deletes the setting from PrinterManager first, then drops the row
        // whose tag is this same setting object.
        View itemView = addWriterView(container, txtFuncTitle, txtTypeGroup, txtFormate, txtOther, colorRes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrinterManager.ins().removeSetting(devicdeName, function, writerSettingData);
                removeSettingView(container, writerSettingData);
            }
        });
        // The tag links the row to its setting, which removeSettingView matches by reference.
        itemView.setTag(writerSettingData);
    }

    private void addSettleAccountSettingView(final ViewGroup container, final String devicdeName, final WriterSettingData writerSettingData) {
        // Settlement rows always show the fixed label "列表" in the second slot.
        View itemView = addWriterView(container, getString(PrinterManager.Function.SettleAccount.getResId()), "列表", "", "", R.color.color_setting_printer_settleaccount, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrinterManager.ins().removeSetting(devicdeName, PrinterManager.Function.SettleAccount, writerSettingData);
                removeSettingView(container, writerSettingData);
            }
        });
        itemView.setTag(writerSettingData);
    }

    private void addInvoiceSettingView(final ViewGroup container, final String devicdeName, final WriterSettingData writerSettingData) {
        // Invoice rows show only the function title. Removing one rechecks the invoice add
        // buttons, so they become enabled again once no invoice setting remains.
        View itemView = addWriterView(container, getString(PrinterManager.Function.Invoice.getResId()), "", "", "", R.color.color_setting_printer_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrinterManager.ins().removeSetting(devicdeName, PrinterManager.Function.Invoice, writerSettingData);
                removeSettingView(container, writerSettingData);
                checkInvoicePrintEnable();
            }
        });
        itemView.setTag(writerSettingData);
    }

    /**
     * Matches by object identity, not equals, and removes only the first matching row. A setting
     * with no tagged row leaves the container unchanged.
     */
    private void removeSettingView(final ViewGroup container, WriterSettingData writerSettingData) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v.getTag() == writerSettingData) {
                container.removeView(v);
                break;
            }
        }
    }

    /**
     * Inflates a control row attached to viewGroup, so the returned root is already in the
     * container and only needs its tag set by the caller. The four strings fill the row's text
     * slots in order, and the color resource is resolved to an ARGB value before binding.
     */
    public View addWriterView(ViewGroup viewGroup, String param1, String param2, String param3, String param4, @ColorRes int colorRes, View.OnClickListener onClickListener) {
        ItemSettingPrintControlBinding writerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_setting_print_control, viewGroup, true);
        writerBinding.setParam1(param1);
        writerBinding.setParam2(param2);
        writerBinding.setParam3(param3);
        writerBinding.setParam4(param4);
        writerBinding.setColor(getResources().getColor(colorRes));
        writerBinding.setFragment(this);

        writerBinding.btnRemove.setOnClickListener(onClickListener);

        return writerBinding.getRoot();
    }


}
