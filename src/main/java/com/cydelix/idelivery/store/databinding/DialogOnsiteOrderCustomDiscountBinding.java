/*
 * Connects the custom-discount dialog layout to a DiscountData model. It fills the name field,
 * sets the rate and value hints, and checks one of three type radio buttons. The static inflate
 * and bind methods build an instance from a view whose root tag matches the layout, and the
 * constructor collects fifteen views by index. setModel, or a change the model reports, records
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs are marked; it writes to views but never
 * reads them back into the model.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData;
import com.cydelix.idelivery.store.ui.MultiRadioGroup;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class DialogOnsiteOrderCustomDiscountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialFancyButton btnSave;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etRate;
    @NonNull
    public final EditText etValue;
    @NonNull
    public final LinearLayout llNone;
    @NonNull
    public final LinearLayout llRate;
    @NonNull
    public final LinearLayout llValue;
    /**
     * Bit 1 marks a new or wholly changed model, bit 2 a model change with field id 23, bit 4 one
     * with field id 36, and bit 8 a full invalidation. Outside the constructor it is read and
     * written only under the lock on this.
     */
    private long mDirtyFlags;
    @Nullable
    private DiscountData mModel;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final MultiRadioGroup mrgType;
    @NonNull
    public final FrameLayout nsvPannel;
    @NonNull
    public final RadioButton rbTypeNone;
    @NonNull
    public final RadioButton rbTypeRate;
    @NonNull
    public final RadioButton rbTypeValue;
    @NonNull
    public final TextView tvRatePolish;
    @NonNull
    public final TextView tvValuePolish;

    public DialogOnsiteOrderCustomDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the one setModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Starts as all ones; invalidateAll at the end of the constructor replaces this with just
        // bit 8.
        this.mDirtyFlags = -1;
        // Slots 0 to 6 are views found by their binding tags and slots 7 to 14 are found by the
        // ids in sViewsWithIds, so each cast index below must match that layout order.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSave = (MaterialFancyButton) bindings[14];
        this.etName = (EditText) bindings[1];
        // Clears the tag that let mapBindings find this view; the root and the other views with
        // bound values get the same treatment.
        this.etName.setTag(null);
        this.etRate = (EditText) bindings[6];
        this.etRate.setTag(null);
        this.etValue = (EditText) bindings[4];
        this.etValue.setTag(null);
        this.llNone = (LinearLayout) bindings[8];
        this.llRate = (LinearLayout) bindings[12];
        this.llValue = (LinearLayout) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mrgType = (MultiRadioGroup) bindings[9];
        this.nsvPannel = (FrameLayout) bindings[7];
        this.rbTypeNone = (RadioButton) bindings[2];
        this.rbTypeNone.setTag(null);
        this.rbTypeRate = (RadioButton) bindings[5];
        this.rbTypeRate.setTag(null);
        this.rbTypeValue = (RadioButton) bindings[3];
        this.rbTypeValue.setTag(null);
        this.tvRatePolish = (TextView) bindings[13];
        this.tvValuePolish = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests (15, 13, 11, 9), so the next pass
            // refreshes every bound view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a notification after the last pass, means
            // executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            // 22 is the model variable's id, and any other id returns false because that variable
            // is not taken here. A value that is not a DiscountData throws ClassCastException in
            // the cast.
            case 22:
                setModel((DiscountData) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable DiscountData Model) {
        // Moves observation slot 0 to the new model, so that its notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model refreshes the name, the hints and the radio
            // buttons alike.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public DiscountData getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DiscountData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DiscountData DiscountData, int fieldId) {
        // Field id 0 counts as the whole model changing, while 23 and 36 each mark one part; any
        // other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 36) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags inside one lock means that a change reported during
            // the pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rateTextModelGet = null;
        DiscountData model = this.mModel;
        DiscountData.Type modelType = null;
        String modelName = null;
        boolean modelTypeNoneJavaLangObjectNull = false;
        boolean modelTypeRateJavaLangObjectNull = false;
        boolean modelTypeValueJavaLangObjectNull = false;
        String modelValueTextModelGet = null;
        String stringValueOfModelValueText = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 covers bits 1, 4 and 8, so the type is reread for a new model, a field-36
            // change or a full refresh, but not for a field-23 change. With a null model,
            // modelType stays null and all three comparisons are false.
            if ((dirtyFlags & 13) != 0) {
                if (model != null) {
                    modelType = model.getType();
                }
                modelTypeValueJavaLangObjectNull = modelType == DiscountData.Type.Value;
                modelTypeNoneJavaLangObjectNull = modelType == DiscountData.Type.None;
                modelTypeRateJavaLangObjectNull = modelType == DiscountData.Type.Rate;
            }
            // Mask 9 covers only bits 1 and 8, so neither field-change id refreshes the hints.
            // String.valueOf turns a null value text into the text "null", while a null rate text
            // is passed on as null.
            if ((dirtyFlags & 9) != 0) {
                if (model != null) {
                    rateTextModelGet = model.getRateText();
                    modelValueTextModelGet = model.getValueText();
                }
                stringValueOfModelValueText = String.valueOf(modelValueTextModelGet);
            }
            // Mask 11 covers bits 1, 2 and 8, so a field-23 change refreshes only the name. For
            // example, flags of 2 pass here (2 & 11 = 2) but fail the tests against 13 and 9.
            if ((dirtyFlags & 11) != 0) {
                if (model != null) {
                    modelName = model.getName();
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.etName, modelName);
        }
        if ((dirtyFlags & 9) != 0) {
            this.etRate.setHint(rateTextModelGet);
            this.etValue.setHint(stringValueOfModelValueText);
        }
        if ((dirtyFlags & 13) != 0) {
            // All three buttons are set on each pass, so exactly one is checked when the type
            // equals one of the three constants, and none is checked otherwise.
            CompoundButtonBindingAdapter.setChecked(this.rbTypeNone, modelTypeNoneJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.rbTypeRate, modelTypeRateJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.rbTypeValue, modelTypeValueJavaLangObjectNull);
        }
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this cast holds only for
        // this layout.
        return (DialogOnsiteOrderCustomDiscountBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_onsite_order_custom_discount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.dialog_onsite_order_custom_discount, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOnsiteOrderCustomDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names this layout and its _0 variant; a view from any other layout fails
        // here, with its tag in the message.
        if ("layout/dialog_onsite_order_custom_discount_0".equals(view.getTag())) {
            return new DialogOnsiteOrderCustomDiscountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These ids belong to views that the constructor keeps as fields without binding any value
        // to them.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nsvPannel, 7);
        sViewsWithIds.put(R.id.llNone, 8);
        sViewsWithIds.put(R.id.mrgType, 9);
        sViewsWithIds.put(R.id.llValue, 10);
        sViewsWithIds.put(R.id.tvValuePolish, 11);
        sViewsWithIds.put(R.id.llRate, 12);
        sViewsWithIds.put(R.id.tvRatePolish, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
}
