/*
 * Binds one USB printer row: it reads a UsbPrinterData model, shows its display name, and uses the
 * model's capability checks to enable the take-order, remedy-order and settle-account buttons and
 * to show or hide the remedy and settle buttons. The invoice button and the four container layouts
 * are public fields located by view id, and the binding never writes to them. setModel or
 * setVariable marks bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * flags, and it applies the model values when bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ItemLayoutUsbdeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to array slots 5 to 9, so that mapBindings can place views that have an
     * id but no binding tag after the tagged slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llInvoiceContainer;
    @NonNull
    public final LinearLayout llRemedyOrderConteiner;
    @NonNull
    public final LinearLayout llSettleAccountContainer;
    @NonNull
    public final LinearLayout llTakeorderConteiner;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final MaterialFancyButton tvInvoiceAdd;
    @NonNull
    public final MaterialFancyButton tvRemedyOrderAdd;
    @NonNull
    public final MaterialFancyButton tvSettleAccountAdd;
    @NonNull
    public final MaterialFancyButton tvTakeOrderAdd;
    private UsbPrinterData mModel;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvInvoiceAdd, 5);
        sViewsWithIds.put(R.id.llTakeorderConteiner, 6);
        sViewsWithIds.put(R.id.llRemedyOrderConteiner, 7);
        sViewsWithIds.put(R.id.llSettleAccountContainer, 8);
        sViewsWithIds.put(R.id.llInvoiceContainer, 9);
    }

    public ItemLayoutUsbdeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 covers the five tagged views in slots 0 to 4 and the five id-mapped views in
        // slots 5 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Only the views reached through binding tags have their tags cleared below; the views
        // found by id keep theirs.
        this.llInvoiceContainer = (LinearLayout) bindings[9];
        this.llRemedyOrderConteiner = (LinearLayout) bindings[7];
        this.llSettleAccountContainer = (LinearLayout) bindings[8];
        this.llTakeorderConteiner = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInvoiceAdd = (MaterialFancyButton) bindings[5];
        this.tvRemedyOrderAdd = (MaterialFancyButton) bindings[3];
        this.tvRemedyOrderAdd.setTag(null);
        this.tvSettleAccountAdd = (MaterialFancyButton) bindings[4];
        this.tvSettleAccountAdd.setTag(null);
        this.tvTakeOrderAdd = (MaterialFancyButton) bindings[2];
        this.tvTakeOrderAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22, the same id setModel reports through notifyPropertyChanged, is handled;
        // every other id returns false.
        if (22 == variableId) {
            setModel((UsbPrinterData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable UsbPrinterData Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public UsbPrinterData getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayName = null;
        boolean modelCanPrintSettleAccount = false;
        boolean modelCanPrintOrder = false;
        UsbPrinterData model = mModel;
        boolean modelIsPrintDevice = false;
        int modelIsPrintDeviceViewVISIBLEViewGONE = 0;

        // Example: the constructor leaves 0x2 and setModel adds 0x1, giving 0x3; masking with 0x3
        // is nonzero, so the model's four values are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves every boolean false and the name null. The text is then cleared,
            // all three buttons are disabled, and the remedy and settle buttons are hidden.
            if (model != null) {
                // read model.canPrintSettleAccount
                modelCanPrintSettleAccount = model.canPrintSettleAccount();
                // read model.displayName
                modelDisplayName = model.getDisplayName();
                // read model.isPrintDevice
                modelIsPrintDevice = model.isPrintDevice();
                // read model.canPrintOrder
                modelCanPrintOrder = model.canPrintOrder();
            }
            // The bits 0x8 and 0x4 record which side of the visibility choice was taken, and they
            // are set on the local copy only; the view updates below test mask 0x3.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsPrintDevice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read model.isPrintDevice ? View.VISIBLE : View.GONE
            modelIsPrintDeviceViewVISIBLEViewGONE = ((modelIsPrintDevice) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelDisplayName);
            // The remedy and take-order buttons both follow canPrintOrder, so they are enabled or
            // disabled together. The take-order button's visibility is never set here, so it keeps
            // whatever visibility it already had.
            this.tvRemedyOrderAdd.setEnabled(modelCanPrintOrder);
            this.tvRemedyOrderAdd.setVisibility(modelIsPrintDeviceViewVISIBLEViewGONE);
            this.tvSettleAccountAdd.setEnabled(modelCanPrintSettleAccount);
            this.tvSettleAccountAdd.setVisibility(modelIsPrintDeviceViewVISIBLEViewGONE);
            this.tvTakeOrderAdd.setEnabled(modelCanPrintOrder);
        }
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLayoutUsbdeviceBinding) DataBindingUtil.inflate(inflater, R.layout.item_layout_usbdevice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_layout_usbdevice, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutUsbdeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's _0 tag makes this throw a RuntimeException, so a
        // view from another layout is never mapped into these slots.
        if (!"layout/item_layout_usbdevice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutUsbdeviceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.isPrintDevice ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.isPrintDevice ? View.VISIBLE : View.GONE
    flag mapping end*/
}
