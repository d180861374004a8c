/*
 * Binds the on-site purchase detail layout to an OnSitePurchaseDetialActivity. The static tables
 * and the constructor locate the views once. The activity is handed in through setFragment or
 * setVariable, and executeBindings later pushes its click handlers and amount onto the views. Each
 * change is recorded as a bit in mDirtyFlags under the object's lock and consumed by
 * executeBindings, so setters only mark work and ask for a rebind. The included appbar binding is
 * kept in step: invalidation, pending checks, the lifecycle owner and binding execution are all
 * forwarded to it.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSitePurchaseDetialActivity;

/**
 * Views exposed as public fields are for callers; root, container, llCity and llPayment are
 * private because only this class uses them.
 */
public class ActivityOnsitePurchaseDetialBinding extends ViewDataBinding {
    /**
     * Describes the appbar layout included under slot 1, so that mapBindings places its binding in
     * slot 7; it is filled in by the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 25 of the bindings array, for views that are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AppbarBinding appbar;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final View lineAddress;
    @NonNull
    public final View lineName;
    @NonNull
    public final View linePhone;
    @NonNull
    public final View lineRemark;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llDate;
    /**
     * Each listener wrapper is created on first need in executeBindings and then reused; later
     * rebinds only change the activity it points to.
     */
    private OnClickListenerImpl mFragmentOnClickCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnClickTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnClickDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnClickPaymentAndroidViewViewOnClickListener;
    @Nullable
    private OnSitePurchaseDetialActivity mFragment;
    /**
     * Bit 1 marks an appbar change, bit 2 a new activity and bit 4 a full invalidation. Starting
     * at -1 sets every bit until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llRemark;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    private final DrawerLayout root;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout llCity;
    @NonNull
    private final LinearLayout llPayment;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDeliveryDesc;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPayment;
    @NonNull
    public final TextView tvTakeMethod;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotalPrice;

    public ActivityOnsitePurchaseDetialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable local field, the appbar, which onFieldChange handles as
        // local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree into 26 slots: 0 to 6 come from binding tags, 7 is the included
        // appbar, and 8 to 25 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appbar = (AppbarBinding) bindings[7];
        this.setContainedBinding(this.appbar);
        this.etAddress = (EditText) bindings[20];
        this.etName = (EditText) bindings[14];
        this.etPhone = (EditText) bindings[16];
        this.etRemark = (EditText) bindings[23];
        this.ivDate = (ImageView) bindings[11];
        this.lineAddress = (View) bindings[21];
        this.lineName = (View) bindings[15];
        this.linePhone = (View) bindings[17];
        this.lineRemark = (View) bindings[24];
        this.llAddress = (LinearLayout) bindings[18];
        this.llDate = (LinearLayout) bindings[2];
        // Views found through a binding tag have that tag cleared once they are mapped, which
        // frees the tag for other use.
        this.llDate.setTag(null);
        this.llRemark = (LinearLayout) bindings[22];
        this.llTime = (LinearLayout) bindings[3];
        this.llTime.setTag(null);
        this.root = (DrawerLayout) bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.llCity = (LinearLayout) bindings[4];
        this.llCity.setTag(null);
        this.llPayment = (LinearLayout) bindings[6];
        this.llPayment.setTag(null);
        this.tvCity = (TextView) bindings[19];
        this.tvDate = (TextView) bindings[10];
        this.tvDeliveryDesc = (TextView) bindings[8];
        this.tvDesc = (TextView) bindings[13];
        this.tvPayment = (TextView) bindings[25];
        this.tvTakeMethod = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[12];
        this.tvTotalPrice = (TextView) bindings[5];
        this.tvTotalPrice.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil can retrieve it from that
        // view later.
        this.setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets the listeners and the
        // total price. If no activity has been set by then, the price shows 0 and no click
        // listeners are attached.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityOnsitePurchaseDetialBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout into the given parent and picks
        // this binding class for it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_onsite_purchase_detial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityOnsitePurchaseDetialBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return ActivityOnsitePurchaseDetialBinding.bind(inflater.inflate(R.layout.activity_onsite_purchase_detial, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding bind(@NonNull View view) {
        return ActivityOnsitePurchaseDetialBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnsitePurchaseDetialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view fails here instead of being mapped
        // into the wrong slots.
        if (!"layout/activity_onsite_purchase_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnsitePurchaseDetialBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because bit 4 alone already
            // triggers every update in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.appbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, so the appbar is only asked when this binding has
            // nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 12 is known here; any other id returns false so the caller can tell
            // that the variable was not taken.
            case 12:
                this.setFragment((OnSitePurchaseDetialActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable OnSitePurchaseDetialActivity Fragment) {
        // The reference is stored before the dirty bit is set, so the requested rebind sees the
        // new activity. A null value is allowed: it clears the click listeners and sets the price
        // to 0.
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies callbacks registered on this binding that property 12 changed, and then
        // schedules a rebind.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public OnSitePurchaseDetialActivity getFragment() {
        return this.mFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The appbar is given the same owner, otherwise it would keep whatever owner it had
        // before.
        this.appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAppbar((AppbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppbar(AppbarBinding Appbar, int fieldId) {
        // Only field id 0 from the appbar counts as a change. It sets bit 1, which executeBindings
        // answers by rebinding the appbar but none of the views in this class.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int amount = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running at the same time
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnSitePurchaseDetialActivity fragment = this.mFragment;
        OnClickListenerImpl2 fragmentOnClickDateAndroidViewViewOnClickListener = null;
        String stringOfAmounts = null;
        OnClickListenerImpl3 fragmentOnClickPaymentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl fragmentOnClickCityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickTimeAndroidViewViewOnClickListener = null;
        // Mask 6 covers bit 2 (new activity) and bit 4 (invalidate all). For example, flags of 1
        // from an appbar change give 1 & 6 = 0, so this block is skipped and only the appbar is
        // bound.
        long dirtyFlagsSix = dirtyFlags & 6;
        if (dirtyFlagsSix != 0) {
            // With a null activity the listener locals stay null, so the views below lose their
            // click listeners and amount stays 0.
            if (fragment != null) {
                if (this.mFragmentOnClickCityAndroidViewViewOnClickListener == null) {
                    this.mFragmentOnClickCityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    fragmentOnClickCityAndroidViewViewOnClickListener = this.mFragmentOnClickCityAndroidViewViewOnClickListener;
                } else {
                    fragmentOnClickCityAndroidViewViewOnClickListener = this.mFragmentOnClickCityAndroidViewViewOnClickListener;
                }
                // setValue returns the wrapper itself when the activity is non-null, so the same
                // listener object stays attached across rebinds.
                fragmentOnClickCityAndroidViewViewOnClickListener = fragmentOnClickCityAndroidViewViewOnClickListener.setValue(fragment);
                if (this.mFragmentOnClickTimeAndroidViewViewOnClickListener == null) {
                    this.mFragmentOnClickTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    fragmentOnClickTimeAndroidViewViewOnClickListener = this.mFragmentOnClickTimeAndroidViewViewOnClickListener;
                } else {
                    fragmentOnClickTimeAndroidViewViewOnClickListener = this.mFragmentOnClickTimeAndroidViewViewOnClickListener;
                }
                fragmentOnClickTimeAndroidViewViewOnClickListener = fragmentOnClickTimeAndroidViewViewOnClickListener.setValue(fragment);
                if (this.mFragmentOnClickDateAndroidViewViewOnClickListener == null) {
                    this.mFragmentOnClickDateAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    fragmentOnClickDateAndroidViewViewOnClickListener = this.mFragmentOnClickDateAndroidViewViewOnClickListener;
                } else {
                    fragmentOnClickDateAndroidViewViewOnClickListener = this.mFragmentOnClickDateAndroidViewViewOnClickListener;
                }
                fragmentOnClickDateAndroidViewViewOnClickListener = fragmentOnClickDateAndroidViewViewOnClickListener.setValue(fragment);
                if (this.mFragmentOnClickPaymentAndroidViewViewOnClickListener == null) {
                    this.mFragmentOnClickPaymentAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    fragmentOnClickPaymentAndroidViewViewOnClickListener = this.mFragmentOnClickPaymentAndroidViewViewOnClickListener;
                } else {
                    fragmentOnClickPaymentAndroidViewViewOnClickListener = this.mFragmentOnClickPaymentAndroidViewViewOnClickListener;
                }
                fragmentOnClickPaymentAndroidViewViewOnClickListener = fragmentOnClickPaymentAndroidViewViewOnClickListener.setValue(fragment);
                // mAmounts is read straight from the activity field and is not observed. A later
                // change to it appears only after another setFragment or invalidateAll.
                amount = fragment.mAmounts;
            }
            // For example, mAmounts of 35 becomes the text "35"; no currency sign or other
            // formatting is added.
            stringOfAmounts = String.valueOf(amount);
        }
        if ((dirtyFlags & 6) != 0) {
            this.llDate.setOnClickListener(fragmentOnClickDateAndroidViewViewOnClickListener);
            this.llTime.setOnClickListener(fragmentOnClickTimeAndroidViewViewOnClickListener);
            this.llCity.setOnClickListener(fragmentOnClickCityAndroidViewViewOnClickListener);
            this.llPayment.setOnClickListener(fragmentOnClickPaymentAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvTotalPrice, stringOfAmounts);
        }
        // Runs any pending appbar bindings on every pass, whatever this binding's own flags were.
        ViewDataBinding.executeBindingsOn(this.appbar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The appbar layout is included inside slot 1, the container, and its binding goes into
        // slot 7.
        sIncludes.setIncludes(1, new String[]{"appbar"}, new int[]{7}, new int[]{R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delivery_desc, 8);
        sViewsWithIds.put(R.id.tvTakeMethod, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.iv_date, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.et_name, 14);
        sViewsWithIds.put(R.id.line_name, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.line_phone, 17);
        sViewsWithIds.put(R.id.ll_address, 18);
        sViewsWithIds.put(R.id.tv_city, 19);
        sViewsWithIds.put(R.id.et_address, 20);
        sViewsWithIds.put(R.id.line_address, 21);
        sViewsWithIds.put(R.id.ll_remark, 22);
        sViewsWithIds.put(R.id.et_remark, 23);
        sViewsWithIds.put(R.id.line_remark, 24);
        sViewsWithIds.put(R.id.tv_payment, 25);
    }

    /**
     * Forwards a click on the payment row to the activity's onClickPayment. The other three
     * wrappers follow the same pattern for date, time and city.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private OnSitePurchaseDetialActivity value;

        public OnClickListenerImpl3 setValue(OnSitePurchaseDetialActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass null to
            // setOnClickListener instead of attaching a listener with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickPayment(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private OnSitePurchaseDetialActivity value;

        public OnClickListenerImpl2 setValue(OnSitePurchaseDetialActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickDate(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OnSitePurchaseDetialActivity value;

        public OnClickListenerImpl1 setValue(OnSitePurchaseDetialActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickTime(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnSitePurchaseDetialActivity value;

        public OnClickListenerImpl setValue(OnSitePurchaseDetialActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickCity(arg0);
        }
    }

}
