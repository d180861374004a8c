/*
 * Keeps the landscape on-site order screen in step with an OnSiteOrderFragment and its
 * OnSiteOrderViewModel. It maps the seventeen laid-out views once, then writes view-model strings,
 * a discount row's visibility and two recycler adapters into them. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * bits are set. Each observable read during a pass is registered under a fixed slot from 0 to 7,
 * and onFieldChange uses the same slot to choose which bit to set.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;

/**
 * Implements OnClickListener.Listener so the single click callback built in the constructor
 * arrives in _internalCallbackOnClick.
 */
public class FragmentOnsiteOrderBindingLandImpl extends FragmentOnsiteOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views that have an id but are reached by id lookup go to fixed slots 12 to 16 of the
        // bindings array; mapBindings fills slots 0 to 11 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvMenu, 12);
        sViewsWithIds.put(R.id.llSettle, 13);
        sViewsWithIds.put(R.id.ll_take_meal_method1, 14);
        sViewsWithIds.put(R.id.ll_take_meal_method2, 15);
        sViewsWithIds.put(R.id.cardView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * As with the field above, the digits after mboundView are the view's slot in the bindings
     * array, which the constructor uses to fill the field.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks root and collects 17 views at indexes 0 to 16, which the private
     * constructor then casts into place.
     */
    public FragmentOnsiteOrderBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOnsiteOrderBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the id-found views and the two recycler views at slots 1 and 3;
        // the 8 matches the eight observable slots, 0 to 7, that onFieldChange handles.
        super(bindingComponent, root, 8
            , (android.support.v7.widget.CardView) bindings[16]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings located this view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvMenu.setTag(null);
        this.rvSettle.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x1000 alone is inside every mask tested
                // in executeBindings, so one pass recomputes and rewrites every binding, including
                // the click listener, which is attached only under this bit.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 12 and 39 are routed to the typed setters; any other id returns false, telling
        // the caller the layout has no such variable.
        boolean variableSet = true;
        if (12 == variableId) {
            setFragment((com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x100 is outside every mask in executeBindings, so this rebind
            // rewrites no view. The click handler reads mFragment at click time, so a new fragment
            // takes effect at once.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged lets listeners on this binding see the change under id 12.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every view-model mask, so swapping the view model re-reads every
            // field and moves each observable slot to the new model's objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and the
        // casts hold only while those numbers match. Returning false for an unknown slot means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayAmounts((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMArray((android.databinding.ObservableArrayList<com.cydelix.idelivery.store.menu.menu.model.MenuListData>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayCustomDiscountDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayTotalItemCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMDiscountData((com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData) object, fieldId);
            case 6 :
                return onChangeViewModelMOderMenuList((android.databinding.ObservableArrayList<com.cydelix.idelivery.store.ordercontent.model.OrderMenuData>) object, fieldId);
            case 7 :
                return onChangeViewModelDisplayCustomDiscountValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTotalPrice(android.databinding.ObservableField<java.lang.String> ViewModelDisplayTotalPrice, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayAmounts(android.databinding.ObservableField<java.lang.String> ViewModelDisplayAmounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits to the list also arrive with fieldId 0, so any insert, remove or change marks 0x4, and
     * the next pass calls RecyclerBinding.setAdapter on rvMenu again.
     */
    private boolean onChangeViewModelMArray(android.databinding.ObservableArrayList<com.cydelix.idelivery.store.menu.menu.model.MenuListData> ViewModelMArray, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCustomDiscountDesc(android.databinding.ObservableField<java.lang.String> ViewModelDisplayCustomDiscountDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTotalItemCount(android.databinding.ObservableField<java.lang.String> ViewModelDisplayTotalItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDiscountData(com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData ViewModelMDiscountData, int fieldId) {
        // DiscountData is watched per property. fieldId 0 marks the whole object (0x20), which
        // feeds both derived views. Per the flag mapping below, 36 marks only type (0x400) and 9
        // only discountText (0x800), so a text change does not recompute visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOderMenuList(android.databinding.ObservableArrayList<com.cydelix.idelivery.store.ordercontent.model.OrderMenuData> ViewModelMOderMenuList, int fieldId) {
        // Any change to the order list marks 0x40, which makes the next pass hand the list to
        // rvSettle again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCustomDiscountValue(android.databinding.ObservableField<java.lang.String> ViewModelDisplayCustomDiscountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, and views are written without it; a
        // change arriving mid-pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayTotalPriceGet = null;
        java.lang.String viewModelDisplayAmountsGet = null;
        // The two variables are read once into locals, so a setter running during the pass cannot
        // mix two models in one pass.
        com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment fragment = mFragment;
        com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.cydelix.idelivery.store.menu.menu.model.MenuListData> arrayListGet = null;
        java.lang.String viewModelDisplayCustomDiscountDescGet = null;
        java.lang.String viewModelDisplayTotalItemCountGet = null;
        int discountDataIsTypeNoneViewGONEViewVISIBLE = 0;
        java.lang.String discountDataDiscountText = null;
        android.databinding.ObservableArrayList<com.cydelix.idelivery.store.ordercontent.model.OrderMenuData> viewModelMOderMenuList = null;
        java.lang.String viewModelDisplayCustomDiscountValueGet = null;

        // 0x1eff is every bit except the fragment's 0x100, so a fragment-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x1effL) != 0) {
            // Each block tests its own bit plus viewModel 0x200 and full-refresh 0x1000; for
            // example, displayTotalPrice is 0x1 | 0x200 | 0x1000 = 0x1201.
            if ((dirtyFlags & 0x1201L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDisplayTotalPrice = null;

                    if (viewModel != null) {
                        // read viewModel.displayTotalPrice
                        viewModelDisplayTotalPrice = viewModel.displayTotalPrice;
                    }
                    // This is called even when viewModel is null, so slot 0 is cleared rather than
                    // still watching an old model's field.
                    updateRegistration(0, viewModelDisplayTotalPrice);

                    // read String.valueOf(viewModel.displayTotalPrice.get())
                    viewModelDisplayTotalPriceGet = java.lang.String.valueOf(viewModelDisplayTotalPrice != null ? viewModelDisplayTotalPrice.get() : null);
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDisplayAmounts = null;

                    if (viewModel != null) {
                        // read viewModel.displayAmounts
                        viewModelDisplayAmounts = viewModel.displayAmounts;
                    }
                    updateRegistration(1, viewModelDisplayAmounts);

                    // read String.valueOf(viewModel.displayAmounts.get())
                    viewModelDisplayAmountsGet = java.lang.String.valueOf(viewModelDisplayAmounts != null ? viewModelDisplayAmounts.get() : null);
            }
            // Only the list reference is read. It goes whole to the adapter binding below, and
            // slot 2 keeps watching it for edits.
            if ((dirtyFlags & 0x1204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mArray
                        arrayListGet = viewModel.mArray;
                    }
                    updateRegistration(2, arrayListGet);
            }
            if ((dirtyFlags & 0x1208L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDisplayCustomDiscountDesc = null;

                    if (viewModel != null) {
                        // read viewModel.displayCustomDiscountDesc
                        viewModelDisplayCustomDiscountDesc = viewModel.displayCustomDiscountDesc;
                    }
                    updateRegistration(3, viewModelDisplayCustomDiscountDesc);

                    // Unlike the other text values, this one is passed on as read, without
                    // String.valueOf, so a null stays null.
                    if (viewModelDisplayCustomDiscountDesc != null) {
                        // read viewModel.displayCustomDiscountDesc.get()
                        viewModelDisplayCustomDiscountDescGet = viewModelDisplayCustomDiscountDesc.get();
                    }
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDisplayTotalItemCount = null;

                    if (viewModel != null) {
                        // read viewModel.displayTotalItemCount
                        viewModelDisplayTotalItemCount = viewModel.displayTotalItemCount;
                    }
                    updateRegistration(4, viewModelDisplayTotalItemCount);

                    // read String.valueOf(viewModel.displayTotalItemCount.get())
                    viewModelDisplayTotalItemCountGet = java.lang.String.valueOf(viewModelDisplayTotalItemCount != null ? viewModelDisplayTotalItemCount.get() : null);
            }
            // 0x1e20 covers mDiscountData (0x20), its type (0x400) and discountText (0x800),
            // together with 0x200 and 0x1000. The object is re-read and re-registered for any of
            // these, then each derived value is computed only when its own bits are set.
            if ((dirtyFlags & 0x1e20L) != 0) {
                    com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData viewModelMDiscountData = null;

                    if (viewModel != null) {
                        // read viewModel.mDiscountData
                        viewModelMDiscountData = viewModel.mDiscountData;
                    }
                    updateRegistration(5, viewModelMDiscountData);

                // 0x1a20 leaves out the type bit. With dirtyFlags 0x400 alone, 0x400 & 0x1a20 is
                // 0, so only visibility is recomputed.
                if ((dirtyFlags & 0x1a20L) != 0) {

                        if (viewModelMDiscountData != null) {
                            // read viewModel.mDiscountData.discountText
                            discountDataDiscountText = viewModelMDiscountData.getDiscountText();
                        }
                }
                // A null DiscountData gives a null type, which does not equal Type.None, so the
                // discount row mboundView6 is made VISIBLE.
                if ((dirtyFlags & 0x1620L) != 0) {
                        // read viewModel.mDiscountData.type
                        com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData.Type discountDataType = null;

                        if (viewModelMDiscountData != null) {
                            discountDataType = viewModelMDiscountData.getType();
                        }

                        // read viewModel.mDiscountData.type == DiscountData.Type.None
                        boolean discountDataIsTypeNone = (discountDataType) == (com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData.Type.None);

                        if(discountDataIsTypeNone) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }

                        // read viewModel.mDiscountData.type == DiscountData.Type.None ? View.GONE : View.VISIBLE
                        discountDataIsTypeNoneViewGONEViewVISIBLE = ((discountDataIsTypeNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The order list reference is read and kept registered in slot 6, mirroring the menu
            // list in slot 2.
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mOderMenuList
                        viewModelMOderMenuList = viewModel.mOderMenuList;
                    }
                    updateRegistration(6, viewModelMOderMenuList);
            }
            if ((dirtyFlags & 0x1280L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDisplayCustomDiscountValue = null;

                    if (viewModel != null) {
                        // read viewModel.displayCustomDiscountValue
                        viewModelDisplayCustomDiscountValue = viewModel.displayCustomDiscountValue;
                    }
                    updateRegistration(7, viewModelDisplayCustomDiscountValue);

                    // read String.valueOf(viewModel.displayCustomDiscountValue.get())
                    viewModelDisplayCustomDiscountValueGet = java.lang.String.valueOf(viewModelDisplayCustomDiscountValue != null ? viewModelDisplayCustomDiscountValue.get() : null);
            }
        }
        // Views are written only after all reads, each under the same mask its value was computed
        // with, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x1208L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDisplayCustomDiscountDescGet);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDisplayAmountsGet);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDisplayTotalItemCountGet);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDisplayTotalPriceGet);
        }
        if ((dirtyFlags & 0x1620L) != 0) {

            this.mboundView6.setVisibility(discountDataIsTypeNoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, discountDataDiscountText);
        }
        // The click listener is attached only on the full-refresh bit, so it is set once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView8.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDisplayCustomDiscountValueGet);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            // Both a new list reference and any edit to the list set 0x4, so either one leads to
            // this call.
            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.rvMenu, arrayListGet);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.rvSettle, viewModelMOderMenuList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read at click time; if no fragment is set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onRemoveCustomDiscount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayTotalPrice
        flag 1 (0x2L): viewModel.displayAmounts
        flag 2 (0x4L): viewModel.mArray
        flag 3 (0x8L): viewModel.displayCustomDiscountDesc
        flag 4 (0x10L): viewModel.displayTotalItemCount
        flag 5 (0x20L): viewModel.mDiscountData
        flag 6 (0x40L): viewModel.mOderMenuList
        flag 7 (0x80L): viewModel.displayCustomDiscountValue
        flag 8 (0x100L): fragment
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.mDiscountData.type
        flag 11 (0x800L): viewModel.mDiscountData.discountText
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.mDiscountData.type == DiscountData.Type.None ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.mDiscountData.type == DiscountData.Type.None ? View.GONE : View.VISIBLE
    flag mapping end*/
}
