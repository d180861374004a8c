/*
 * Binds the on-site order screen's layout to an OnSiteOrderViewModel and an OnSiteOrderFragment.
 * The constructor maps the inflated views and schedules a full bind. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags, and executeBindings later reads only the
 * changed view-model values and pushes them into the text views, the discount card's visibility
 * and the two recycler views. Each observable read is registered under a fixed slot from 0 to 7,
 * and onFieldChange uses that same slot to choose which bit to set. A click on the frame view
 * mboundView8 reaches the fragment that is current at click time, and the methods touch
 * mDirtyFlags only under synchronized(this).
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;

/**
 * Besides the binding work it acts as the click-listener target, so the single OnClickListener
 * created in the constructor calls back into _internalCallbackOnClick.
 */
public class FragmentOnsiteOrderBindingImpl extends FragmentOnsiteOrderBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that carry no bound expression to fixed indices 12 to 16 of the
        // mapped bindings array, so mapBindings can place them in those slots.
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
     * Each mboundView field is a view that carries a binding expression but has no id field in the
     * base class; the number in its name is its index in the bindings array.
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
    private final android.support.v7.widget.CardView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * mapBindings walks the inflated tree and fills an array of 17 slots, indices 0 to 16, which
     * the private constructor then casts into typed fields.
     */
    public FragmentOnsiteOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOnsiteOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching localFieldId
        // cases 0 to 7 in onFieldChange; the casts must line up with the indices in sViewsWithIds
        // and with the base class's parameter order.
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
        // Clears the tag that marked this view during mapping, so the tag no longer identifies it
        // after binding.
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
        this.mboundView6 = (android.support.v7.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The two recycler views get the same tag clearing as the mboundView fields even though
        // the base class owns them.
        this.rvMenu.setTag(null);
        this.rvSettle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Runs last, after mCallback27 exists, because the full-rebind bit it sets is what makes
        // executeBindings attach that listener to mboundView8; the 1 passed to OnClickListener is
        // the sourceId later handed to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask checked in
                // executeBindings includes 0x1000, so this one bit refreshes every view; it also
                // replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view still shows stale data; this binding has no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ids 12 (fragment) and 39 (view model) are accepted, and any other id returns
     * false so the caller knows nothing was set; an object of the wrong type for a known id fails
     * at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The new fragment is stored before the bit is set, so a rebind started after the lock is
        // released sees it.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x100 is not part of any mask in executeBindings, so a new fragment updates no
            // view; the click handler reads mFragment fresh on each click instead.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on the binding itself, using the same id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every view-model mask in executeBindings, so replacing the view
            // model re-reads and re-registers every observable it exposes.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case must stay paired with that slot; unknown slots report no change.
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
        // fieldId 0 is what the observable reports when its whole value changes, which is the case
        // for an ObservableField set(); other ids are ignored and return false.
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
        // DiscountData is watched for whole-object change (bit 0x20) and for two individual
        // properties, so a change to one property re-reads only the views that depend on it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field under the lock means a change that arrives while
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMDiscountDataTypeInt0xExcludeViewModelMDiscountDataT = 0;
        boolean viewModelMDiscountDataTypeNone = false;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayTotalPrice = null;
        java.lang.String viewModelMDiscountDataDiscountText = null;
        com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData viewModelMDiscountData = null;
        java.lang.String javaLangStringViewModelDisplayCustomDiscountDesc = null;
        java.lang.String viewModelDisplayAmountsJavaLangObjectNull = null;
        java.lang.String javaLangStringViewModelDisplayCustomDiscountValue = null;
        // The view model and fragment are read once into locals so the whole pass uses one
        // consistent pair even if a setter runs meanwhile.
        com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayAmounts = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayCustomDiscountDesc = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayTotalItemCount = null;
        java.lang.String javaLangStringViewModelDisplayTotalPrice = null;
        com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData.Type viewModelMDiscountDataType = null;
        java.lang.String javaLangStringViewModelDisplayTotalItemCount = null;
        com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment fragment = mFragment;
        android.databinding.ObservableArrayList<com.cydelix.idelivery.store.ordercontent.model.OrderMenuData> viewModelMOderMenuList = null;
        android.databinding.ObservableArrayList<com.cydelix.idelivery.store.menu.menu.model.MenuListData> viewModelMArray = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayCustomDiscountValue = null;

        // 0x1EFF covers the eight observable bits, the view model, the two DiscountData properties
        // and full rebind, and leaves out only the fragment bit 0x100, which nothing here reads.
        if ((dirtyFlags & 0x1EffL) != 0) {
            // Each read block's mask is its own observable bit plus 0x200 for a new view model
            // plus 0x1000 for full rebind; for example 0x1201 = 0x1000 | 0x200 | 0x1 for
            // displayTotalPrice.
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayTotalPrice
                        viewModelDisplayTotalPrice = viewModel.displayTotalPrice;
                    }
                    // Re-registers slot 0 on the field now held by the view model, or clears it
                    // when the view model is null, so later set() calls reach
                    // onChangeViewModelDisplayTotalPrice.
                    updateRegistration(0, viewModelDisplayTotalPrice);


                    // read viewModel.displayTotalPrice.get()
                    javaLangStringViewModelDisplayTotalPrice = java.lang.String.valueOf(viewModelDisplayTotalPrice != null ? viewModelDisplayTotalPrice.get() : null);
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayAmounts
                        viewModelDisplayAmounts = viewModel.displayAmounts;
                    }
                    updateRegistration(1, viewModelDisplayAmounts);


                    // read viewModel.displayAmounts.get()
                    viewModelDisplayAmountsJavaLangObjectNull = java.lang.String.valueOf(viewModelDisplayAmounts != null ? viewModelDisplayAmounts.get() : null);
            }
            if ((dirtyFlags & 0x1204L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mArray
                        viewModelMArray = viewModel.mArray;
                    }
                    updateRegistration(2, viewModelMArray);
            }
            if ((dirtyFlags & 0x1208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayCustomDiscountDesc
                        viewModelDisplayCustomDiscountDesc = viewModel.displayCustomDiscountDesc;
                    }
                    updateRegistration(3, viewModelDisplayCustomDiscountDesc);


                    // Unlike the other text values, the description is passed on as read, so a
                    // null field leaves it null for setText.
                    if (viewModelDisplayCustomDiscountDesc != null) {
                        // read viewModel.displayCustomDiscountDesc.get()
                        javaLangStringViewModelDisplayCustomDiscountDesc = viewModelDisplayCustomDiscountDesc.get();
                    }
            }
            if ((dirtyFlags & 0x1210L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayTotalItemCount
                        viewModelDisplayTotalItemCount = viewModel.displayTotalItemCount;
                    }
                    updateRegistration(4, viewModelDisplayTotalItemCount);


                    // read viewModel.displayTotalItemCount.get()
                    javaLangStringViewModelDisplayTotalItemCount = java.lang.String.valueOf(viewModelDisplayTotalItemCount != null ? viewModelDisplayTotalItemCount.get() : null);
            }
            // 0x1E20 takes in the DiscountData object bit, its type and discountText bits, the
            // view model and full rebind, because both derived values start from the same object.
            if ((dirtyFlags & 0x1E20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDiscountData
                        viewModelMDiscountData = viewModel.mDiscountData;
                    }
                    updateRegistration(5, viewModelMDiscountData);


                    // 0x1A20 includes the discountText bit 0x800 but not the type bit 0x400, so a
                    // type-only change skips re-reading the text.
                    if ((dirtyFlags & 0x1A20L) != 0) {
                            if (viewModelMDiscountData != null) {
                                // read viewModel.mDiscountData.discountText
                                viewModelMDiscountDataDiscountText = viewModelMDiscountData.getDiscountText();
                            }
                    }
                    // With no DiscountData, type stays null and null == Type.None is false, so the
                    // card becomes VISIBLE; only an actual Type.None hides it with GONE.
                    if ((dirtyFlags & 0x1620L) != 0) {
                            if (viewModelMDiscountData != null) {
                                // read viewModel.mDiscountData.type
                                viewModelMDiscountDataType = viewModelMDiscountData.getType();
                            }


                            // read viewModel.mDiscountData.type == Type.None
                            viewModelMDiscountDataTypeNone = (viewModelMDiscountDataType) == (com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData.Type.None);
                        if((dirtyFlags & 0x1620L) != 0) {
                            if(viewModelMDiscountDataTypeNone) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                            // read android.view.View.GONE : android.view.View.VISIBLE
                            viewModelMDiscountDataTypeInt0xExcludeViewModelMDiscountDataT = ((viewModelMDiscountDataTypeNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            // The order-menu list and the menu array are only registered and handed over as list
            // objects; their contents are never read here.
            if ((dirtyFlags & 0x1240L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mOderMenuList
                        viewModelMOderMenuList = viewModel.mOderMenuList;
                    }
                    updateRegistration(6, viewModelMOderMenuList);
            }
            // Same pattern as total price: bit 0x80 plus view model plus full rebind, with a null
            // value also becoming the text "null".
            if ((dirtyFlags & 0x1280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayCustomDiscountValue
                        viewModelDisplayCustomDiscountValue = viewModel.displayCustomDiscountValue;
                    }
                    updateRegistration(7, viewModelDisplayCustomDiscountValue);


                    // read viewModel.displayCustomDiscountValue.get()
                    javaLangStringViewModelDisplayCustomDiscountValue = java.lang.String.valueOf(viewModelDisplayCustomDiscountValue != null ? viewModelDisplayCustomDiscountValue.get() : null);
            }
        }
        // Each view is written under the same mask used when its value was read, so a view whose
        // inputs did not change is left untouched rather than overwritten with the null or zero
        // defaults above.
        if ((dirtyFlags & 0x1208L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, javaLangStringViewModelDisplayCustomDiscountDesc);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDisplayAmountsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewModelDisplayTotalItemCount);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringViewModelDisplayTotalPrice);
        }
        // Visibility uses the type-only mask 0x1620, so a discountText change alone never toggles
        // the card.
        if ((dirtyFlags & 0x1620L) != 0) {

            this.mboundView6.setVisibility(viewModelMDiscountDataTypeInt0xExcludeViewModelMDiscountDataT);
        }
        if ((dirtyFlags & 0x1A20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMDiscountDataDiscountText);
        }
        // The click listener depends on nothing that changes, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView8.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, javaLangStringViewModelDisplayCustomDiscountValue);
        }
        // The menu list and the order-menu list each go to their own recycler view through
        // RecyclerBinding.setAdapter, under masks 0x1204 and 0x1240.
        if ((dirtyFlags & 0x1204L) != 0) {

            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.rvMenu, viewModelMArray);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.rvSettle, viewModelMOderMenuList);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since 1 is the only callback id created in the constructor; the
        // fragment is read at click time, so the latest setFragment call decides who receives the
        // click.
        com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // Before any fragment is set, or after it is set to null, a click on mboundView8 does
        // nothing.
        if (fragmentJavaLangObjectNull) {




            // The fragment handles removal of the custom discount; any change it makes to the view
            // model's observables comes back through onFieldChange and a later executeBindings.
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
        flag 12 (0x1000L): full rebind
        flag 13 (0x2000L): viewModel.mDiscountData.type != Type.None
        flag 14 (0x4000L): viewModel.mDiscountData.type == Type.None
    flag mapping end*/
}
