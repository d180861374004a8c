/*
 * Binds the order finder screen to an OrderFinderViewModel. The screen is a FrameLayout holding a
 * start date text, an end date text, four filter texts, a filter button and an order list. Each
 * observable the finder view model exposes is watched in its own slot. A change sets one bit in
 * mDirtyFlags, and executeBindings updates only the views whose mask contains that bit. Filter
 * texts are hidden whenever their string is null or empty. Tapping the button reaches
 * _internalCallbackOnClick, which calls startPickFilter on the current finder view model. An
 * OrderBordMainViewModel can also be set, but executeBindings never reads it.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel;
import com.cydelix.idelivery.store.ui.binding.RecyclerBinding;

public class FragmentOrderFinderBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textView6 has an id but no binding expression. It lands in slot 9 of the mapped array
        // and executeBindings never touches it.
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    @NonNull
    public final ImageView button;
    @NonNull
    public final RecyclerView rvOrders;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private OrderBordMainViewModel mMainViewModel;
    @Nullable
    private OrderFinderViewModel mFinderViewModel;

    /**
     * Bits: 0x1 displayOrders, 0x2 finder view model, 0x4 end date, 0x8 other filter, 0x10 main
     * view model, 0x20 take method, 0x40 take meal time, 0x80 start date, 0x100 create time, 0x200
     * full rebind. Starting with all bits set keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderFinderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observable slots, numbered 0 to 8 in onFieldChange. mapBindings gets
        // 10 because the layout maps ten views, indices 0 to 9.
        super(bindingComponent, root, 9);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Array order: root 0, the two date texts 1 and 2, filter texts 3 to 6, button 7, order
        // list 8.
        this.button = ((ImageView) bindings[7]);
        this.button.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.rvOrders = ((RecyclerView) bindings[8]);
        this.rvOrders.setTag(null);
        this.textView2 = ((TextView) bindings[3]);
        this.textView2.setTag(null);
        this.textView3 = ((TextView) bindings[4]);
        this.textView3.setTag(null);
        this.textView4 = ((TextView) bindings[5]);
        this.textView4.setTag(null);
        this.textView5 = ((TextView) bindings[6]);
        this.textView5.setTag(null);
        this.textView6 = ((TextView) bindings[9]);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Sets 0x200, which every mask in executeBindings contains. The first pass therefore fills
        // every bound view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x200 alone selects every branch
                // in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for finderViewModel and 20 is the id for mainViewModel. Any other
        // id returns false.
        if (11 == variableId) {
            setFinderViewModel((OrderFinderViewModel) variable);
        }
        else if (20 == variableId) {
            setMainViewModel((OrderBordMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinderViewModel(@Nullable OrderFinderViewModel FinderViewModel) {
        // Watches the finder view model in slot 1. Its bit 0x2 is in every per-field mask, so a
        // new view model makes the next pass read and register all of its observables again.
        updateRegistration(1, FinderViewModel);
        this.mFinderViewModel = FinderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the finderViewModel variable changed, then
        // schedules the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public OrderFinderViewModel getFinderViewModel() {
        return mFinderViewModel;
    }

    public void setMainViewModel(@Nullable OrderBordMainViewModel mainViewModel) {
        // Only the field changes. There is no observer, no dirty bit and no rebind, so views
        // already bound keep their current content.
        this.mMainViewModel = mainViewModel;
    }
    @Nullable
    public OrderBordMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Case 4 maps to bit 0x10, which is
        // outside the 0x3ef gate in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFinderViewModelDisplayOrders((ObservableList<OrderData>) object, fieldId);
            case 1 :
                return onChangeFinderViewModel((OrderFinderViewModel) object, fieldId);
            case 2 :
                return onChangeFinderViewModelDisplayEndDate((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFinderViewModelDisplayTextFilterOther((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainViewModel((OrderBordMainViewModel) object, fieldId);
            case 5 :
                return onChangeFinderViewModelDisplayTextFilterTakeMethod((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFinderViewModelDisplayTextFilterTakeMealTime((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeFinderViewModelDisplayStartDate((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeFinderViewModelDisplayTextFilterCreateTime((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayOrders(ObservableList<OrderData> FinderViewModelDisplayOrders, int fieldId) {
        // Only field id 0 marks the binding dirty. Every handler below follows the same rule and
        // differs only in the bit it sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModel(OrderFinderViewModel FinderViewModel, int fieldId) {
        // A slot 1 notification with field id 0 sets 0x2. That bit forces every observable field
        // to be read again on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayEndDate(ObservableField<java.lang.String> FinderViewModelDisplayEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayTextFilterOther(ObservableField<java.lang.String> FinderViewModelDisplayTextFilterOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(OrderBordMainViewModel mainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayTextFilterTakeMethod(ObservableField<java.lang.String> FinderViewModelDisplayTextFilterTakeMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayTextFilterTakeMealTime(ObservableField<java.lang.String> FinderViewModelDisplayTextFilterTakeMealTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayStartDate(ObservableField<java.lang.String> FinderViewModelDisplayStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinderViewModelDisplayTextFilterCreateTime(ObservableField<java.lang.String> FinderViewModelDisplayTextFilterCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive during the pass
            // set bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0. Each view update below is gated by the same mask as the block
        // that computes its value, so a value from a block that did not run is never applied.
        android.databinding.ObservableList<OrderData> finderViewModelDisplayOrders = null;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayEndDate = null;
        java.lang.String finderViewModelDisplayEndDateGet = null;
        java.lang.String finderViewModelDisplayTextFilterOtherGet = null;
        int textFilterOtherVisibility = 0;
        OrderFinderViewModel finderViewModel = mFinderViewModel;
        java.lang.String finderViewModelDisplayTextFilterTakeMethodGet = null;
        java.lang.String finderViewModelDisplayTextFilterTakeMealTimeGet = null;
        int textFilterTakeMealTimeVisibility = 0;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayStartDate = null;
        java.lang.String finderViewModelDisplayStartDateGet = null;
        int textFilterCreateTimeVisibility = 0;
        java.lang.String finderViewModelDisplayTextFilterCreateTimeGet = null;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayTextFilterOther = null;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayTextFilterTakeMethod = null;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayTextFilterTakeMealTime = null;
        android.databinding.ObservableField<java.lang.String> finderViewModelDisplayTextFilterCreateTime = null;
        int textFilterTakeMethodVisibility = 0;

        // 0x3ef covers every bit from 0x1 to 0x200 except 0x10. A main view model notification on
        // its own therefore reads nothing.
        if ((dirtyFlags & 0x3efL) != 0) {


            // Each block runs when its own field bit, the view model bit 0x2 or the full-rebind
            // bit 0x200 is set. Here 0x203 adds displayOrders (0x1).
            if ((dirtyFlags & 0x203L) != 0) {

                    if (finderViewModel != null) {
                        // read finderViewModel.displayOrders
                        finderViewModelDisplayOrders = finderViewModel.displayOrders;
                    }
                    // Moves slot 0 onto the current list, so later notifications from it set 0x1.
                    // With no finder view model the list stays null, and null goes to the adapter
                    // call.
                    updateRegistration(0, finderViewModelDisplayOrders);
            }
            if ((dirtyFlags & 0x206L) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayEndDate
                            finderViewModelDisplayEndDate = finderViewModel.displayEndDate;
                        }
                        // Slot 2 follows displayEndDate. If the field or its value is null, the
                        // end-date text is set to null.
                        updateRegistration(2, finderViewModelDisplayEndDate);


                        if (finderViewModelDisplayEndDate != null) {
                            // read finderViewModel.displayEndDate.get()
                            finderViewModelDisplayEndDateGet = finderViewModelDisplayEndDate.get();
                        }
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayTextFilterOther
                            finderViewModelDisplayTextFilterOther = finderViewModel.displayTextFilterOther;
                        }
                        updateRegistration(3, finderViewModelDisplayTextFilterOther);


                        // The value read here feeds TextUtils.isEmpty, which is true for both null
                        // and empty. A missing view model or field therefore hides textView2 as
                        // well.
                        if (finderViewModelDisplayTextFilterOther != null) {
                            // read finderViewModel.displayTextFilterOther.get()
                            finderViewModelDisplayTextFilterOtherGet = finderViewModelDisplayTextFilterOther.get();
                        }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterOther.get())
                        boolean viewModelDisplayTextFilterOtherIsEmpty = android.text.TextUtils.isEmpty(finderViewModelDisplayTextFilterOtherGet);
                if((dirtyFlags & 0x20aL) != 0) {
                    if(viewModelDisplayTextFilterOtherIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterOther.get()) ? View.GONE : View.VISIBLE
                        textFilterOtherVisibility = ((viewModelDisplayTextFilterOtherIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: while displayTextFilterTakeMethod holds a non-empty string, a set on it
            // fires slot 5 and sets 0x20. That passes both 0x3ef and 0x222, so textView3 shows the
            // string as VISIBLE. Setting the field to an empty string makes textView3 GONE.
            if ((dirtyFlags & 0x222L) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayTextFilterTakeMethod
                            finderViewModelDisplayTextFilterTakeMethod = finderViewModel.displayTextFilterTakeMethod;
                        }
                        updateRegistration(5, finderViewModelDisplayTextFilterTakeMethod);


                        if (finderViewModelDisplayTextFilterTakeMethod != null) {
                            // read finderViewModel.displayTextFilterTakeMethod.get()
                            finderViewModelDisplayTextFilterTakeMethodGet = finderViewModelDisplayTextFilterTakeMethod.get();
                        }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterTakeMethod.get())
                        boolean viewModelDisplayTextFilterTakeMethodIsEmpty = android.text.TextUtils.isEmpty(finderViewModelDisplayTextFilterTakeMethodGet);
                if((dirtyFlags & 0x222L) != 0) {
                    if(viewModelDisplayTextFilterTakeMethodIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterTakeMethod.get()) ? View.GONE : View.VISIBLE
                        textFilterTakeMethodVisibility = ((viewModelDisplayTextFilterTakeMethodIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 6 and bit 0x40 drive the take-meal-time text, which hides under the same
            // empty-string rule.
            if ((dirtyFlags & 0x242L) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayTextFilterTakeMealTime
                            finderViewModelDisplayTextFilterTakeMealTime = finderViewModel.displayTextFilterTakeMealTime;
                        }
                        updateRegistration(6, finderViewModelDisplayTextFilterTakeMealTime);


                        if (finderViewModelDisplayTextFilterTakeMealTime != null) {
                            // read finderViewModel.displayTextFilterTakeMealTime.get()
                            finderViewModelDisplayTextFilterTakeMealTimeGet = finderViewModelDisplayTextFilterTakeMealTime.get();
                        }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterTakeMealTime.get())
                        boolean viewModelDisplayTextFilterTakeMealTimeIsEmpty = android.text.TextUtils.isEmpty(finderViewModelDisplayTextFilterTakeMealTimeGet);
                if((dirtyFlags & 0x242L) != 0) {
                    if(viewModelDisplayTextFilterTakeMealTimeIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterTakeMealTime.get()) ? View.GONE : View.VISIBLE
                        textFilterTakeMealTimeVisibility = ((viewModelDisplayTextFilterTakeMealTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The start date uses slot 7 and bit 0x80. Like the end date, it has no visibility
            // rule and is always shown.
            if ((dirtyFlags & 0x282L) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayStartDate
                            finderViewModelDisplayStartDate = finderViewModel.displayStartDate;
                        }
                        updateRegistration(7, finderViewModelDisplayStartDate);


                        if (finderViewModelDisplayStartDate != null) {
                            // read finderViewModel.displayStartDate.get()
                            finderViewModelDisplayStartDateGet = finderViewModelDisplayStartDate.get();
                        }
            }
            // Slot 8 and bit 0x100 drive the create-time text, which hides under the same
            // empty-string rule.
            if ((dirtyFlags & 0x302L) != 0) {

                        if (finderViewModel != null) {
                            // read finderViewModel.displayTextFilterCreateTime
                            finderViewModelDisplayTextFilterCreateTime = finderViewModel.displayTextFilterCreateTime;
                        }
                        updateRegistration(8, finderViewModelDisplayTextFilterCreateTime);


                        if (finderViewModelDisplayTextFilterCreateTime != null) {
                            // read finderViewModel.displayTextFilterCreateTime.get()
                            finderViewModelDisplayTextFilterCreateTimeGet = finderViewModelDisplayTextFilterCreateTime.get();
                        }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterCreateTime.get())
                        boolean viewModelDisplayTextFilterCreateTimeIsEmpty = android.text.TextUtils.isEmpty(finderViewModelDisplayTextFilterCreateTimeGet);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelDisplayTextFilterCreateTimeIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read TextUtils.isEmpty(finderViewModel.displayTextFilterCreateTime.get()) ? View.GONE : View.VISIBLE
                        textFilterCreateTimeVisibility = ((viewModelDisplayTextFilterCreateTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs only on a full rebind, so the listener is attached once rather than on every field
        // change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.button.setOnClickListener(mCallback19);
        }
        // Example: setting displayStartDate fires slot 7 and sets 0x80. 0x80 & 0x282 is non-zero,
        // while every other view mask gives zero, so only mboundView1 is updated.
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, finderViewModelDisplayStartDateGet);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, finderViewModelDisplayEndDateGet);
        }
        // Hands the current observable list, or null, to RecyclerBinding.setAdapter for rvOrders.
        if ((dirtyFlags & 0x203L) != 0) {

            RecyclerBinding.setAdapter(this.rvOrders, finderViewModelDisplayOrders);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, finderViewModelDisplayTextFilterOtherGet);
            this.textView2.setVisibility(textFilterOtherVisibility);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, finderViewModelDisplayTextFilterTakeMethodGet);
            this.textView3.setVisibility(textFilterTakeMethodVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, finderViewModelDisplayTextFilterCreateTimeGet);
            this.textView4.setVisibility(textFilterCreateTimeVisibility);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, finderViewModelDisplayTextFilterTakeMealTimeGet);
            this.textView5.setVisibility(textFilterTakeMealTimeVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        OrderFinderViewModel viewModel = mFinderViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mFinderViewModel is read once into a local, so the null check and the call see the same
        // object. A tap with no finder view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.startPickFilter();
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    public static FragmentOrderFinderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFinderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderFinderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_finder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderFinderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFinderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_finder, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderFinderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFinderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, including one
        // with no tag, throws.
        if (!"layout/fragment_order_finder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderFinderBinding(bindingComponent, view);
    }
}
