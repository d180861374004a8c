/*
 * Connects the fragment_invoice_main layout's views to an InvoiceMainViewModel and an
 * InvoiceMainFragment. Building an instance through inflate or bind pulls fourteen views out of
 * the layout and creates eight click listeners that all call back into _internalCallbackOnClick
 * with an id. It then marks itself dirty so the first pass runs. Setters and observable change
 * notices set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those
 * bits and copies only the affected view-model values into the views. Clicks read mFragment at
 * click time and are forwarded to its methods only when it is non-null.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implementing the Listener interface lets every OnClickListener created in the constructor route
 * its click back here, tagged with the source id it was built with.
 */
public class FragmentInvoiceMainBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings is told there are no included layouts and no extra
     * id-only views. Every view comes from its fixed slot in the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llUpload;
    /**
     * The mboundView fields are private because they only receive bound values or click listeners.
     * Views that callers may touch directly, such as rvList and swEnable, are the public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView13;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.Switch swEnable;
    @NonNull
    public final com.rilixtech.materialfancybutton.MaterialFancyButton tvAdd;
    @NonNull
    public final android.widget.EditText tvRefreshMenu;
    @NonNull
    public final android.widget.TextView tvWarning;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel mMainViewmodel;
    /**
     * mFragment is read again on every click instead of being captured in a listener, so a
     * fragment set later takes effect without reattaching listeners.
     */
    @Nullable
    private com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * A listener's case in _internalCallbackOnClick is chosen by the id passed at construction,
     * not by the number in the field name. For example, mCallback28 carries id 1 and mCallback35
     * carries id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Bits follow the flag mapping at the end of the class: 0x1 to 0x40 are the seven observables,
     * 0x80 the view model, 0x100 the fragment and 0x200 the full first bind. The all-ones start
     * value is replaced by 0x200 when the constructor calls invalidateAll. Every access is guarded
     * by synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 7 passed to super is the number of observable slots this binding can watch, matching
     * localFieldIds 0 to 6 in onFieldChange. mapBindings fills an array of 14 views, indexed 0 to
     * 13.
     */
    public FragmentInvoiceMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llUpload = (android.widget.LinearLayout) bindings[8];
        this.llUpload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvList.setTag(null);
        this.swEnable = (android.widget.Switch) bindings[5];
        this.swEnable.setTag(null);
        this.tvAdd = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[12];
        this.tvAdd.setTag(null);
        this.tvRefreshMenu = (android.widget.EditText) bindings[9];
        this.tvRefreshMenu.setTag(null);
        this.tvWarning = (android.widget.TextView) bindings[4];
        this.tvWarning.setTag(null);
        // Records this binding on the root view after all views have been taken from the array.
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // invalidateAll runs last, after the listeners exist, because the first executeBindings
        // pass attaches them under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough to refresh everything, because every mask tested in
                // executeBindings contains 0x200. For example, 0x200 & 0x281 is non-zero, so the
                // displayAesValid block runs.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings rather than running the bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 21 selects the view model and id 12 the fragment, the same ids the setters pass to
     * notifyPropertyChanged. Any other id leaves both variables untouched and returns false, so a
     * caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setMainViewmodel((com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel) variable);
        }
        else if (12 == variableId) {
            setFragment((com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every view-model mask (0x281 through 0x2c0). The next pass therefore
     * re-reads every observable from the new model and moves each registration slot onto it. A
     * null model leaves each view with its default: null text, unchecked, or "0".
     */
    public void setMainViewmodel(@Nullable com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel MainViewmodel) {
        this.mMainViewmodel = MainViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel getMainViewmodel() {
        return mMainViewmodel;
    }

    /**
     * Bit 0x100 appears in none of the masks in executeBindings; 0x2ff covers bits 0 to 7 and 9
     * only. A new fragment therefore updates no views, and clicks simply find it in mFragment the
     * next time they fire.
     */
    public void setFragment(@Nullable com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment getFragment() {
        return mFragment;
    }

    /**
     * localFieldId is the slot number used in the updateRegistration calls in executeBindings (0
     * to 6). A true result marks the binding for another pass, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewmodelDisplayAesValid((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainViewmodelDisplayStoreIdentifier((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewmodelDisplayEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMainViewmodelDisplayWarningCount((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeMainViewmodelDisplayIdentifierName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMainViewmodelListNumberPack((android.databinding.ObservableList<com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData>) object, fieldId);
            case 6 :
                return onChangeMainViewmodelDisplayUploadCountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The bit is set and true returned only when fieldId equals BR._all. Notices for any other
     * field id return false and cause no rebind.
     */
    private boolean onChangeMainViewmodelDisplayAesValid(android.databinding.ObservableBoolean MainViewmodelDisplayAesValid, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelDisplayStoreIdentifier(android.databinding.ObservableField<java.lang.String> MainViewmodelDisplayStoreIdentifier, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelDisplayEnable(android.databinding.ObservableBoolean MainViewmodelDisplayEnable, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelDisplayWarningCount(android.databinding.ObservableInt MainViewmodelDisplayWarningCount, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelDisplayIdentifierName(android.databinding.ObservableField<java.lang.String> MainViewmodelDisplayIdentifierName, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns RecyclerBinding.setAdapter with the list object itself; no element is read
     * here.
     */
    private boolean onChangeMainViewmodelListNumberPack(android.databinding.ObservableList<com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData> MainViewmodelListNumberPack, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelDisplayUploadCountText(android.databinding.ObservableField<java.lang.String> MainViewmodelDisplayUploadCountText, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside the lock means a change arriving during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its fields is null.
        java.lang.String displayStoreIdentifierAndroidDatabindingObservableFieldGet = null;
        com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel mainViewmodel = mMainViewmodel;
        boolean mainViewmodelDisplayAesValidAndroidDatabindingObservableFieldGet = false;
        java.lang.String mainViewmodelDisplayIdentifierNameAndroidDatabindingObservableFieldGet = null;
        android.databinding.ObservableBoolean mainViewmodelDisplayAesValid = null;
        int mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGet = 0;
        android.databinding.ObservableBoolean mainViewmodelDisplayEnable = null;
        android.databinding.ObservableField<java.lang.String> mainViewmodelDisplayStoreIdentifier = null;
        android.databinding.ObservableInt mainViewmodelDisplayWarningCount = null;
        android.databinding.ObservableField<java.lang.String> mainViewmodelDisplayIdentifierName = null;
        com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment = mFragment;
        java.lang.String mainViewmodelDisplayUploadCountTextAndroidDatabindingObservableFieldGet = null;
        boolean mainViewmodelDisplayEnableAndroidDatabindingObservableBooleanGet = false;
        java.lang.String mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGetJavaLangString = null;
        android.databinding.ObservableList<com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData> mainViewmodelListNumberPack = null;
        android.databinding.ObservableField<java.lang.String> mainViewmodelDisplayUploadCountText = null;

        // The outer test skips all view-model reads when the only dirty bit is the fragment's
        // 0x100.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each inner mask is 0x200 | 0x80 plus one field bit. For example, 0x281 = 0x200 |
            // 0x80 | 0x1, so displayAesValid is re-read on the first bind, on a new view model, or
            // when it changes itself.
            if ((dirtyFlags & 0x281L) != 0) {
                    // read MainViewModel.displayAesValid
                    mainViewmodelDisplayAesValid = ((mainViewmodel != null) ? mainViewmodel.displayAesValid : null);
                    // Registration comes before the read and moves slot 0 to the current
                    // observable, or clears the slot when it is null. Later changes then reach
                    // onFieldChange case 0.
                    updateRegistration(0, mainViewmodelDisplayAesValid);


                    if (mainViewmodelDisplayAesValid != null) {
                        // read MainViewModel.displayAesValid.get()
                        mainViewmodelDisplayAesValidAndroidDatabindingObservableFieldGet = mainViewmodelDisplayAesValid.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    // read MainViewModel.displayStoreIdentifier
                    mainViewmodelDisplayStoreIdentifier = ((mainViewmodel != null) ? mainViewmodel.displayStoreIdentifier : null);
                    updateRegistration(1, mainViewmodelDisplayStoreIdentifier);


                    if (mainViewmodelDisplayStoreIdentifier != null) {
                        // read MainViewModel.displayStoreIdentifier.get()
                        displayStoreIdentifierAndroidDatabindingObservableFieldGet = mainViewmodelDisplayStoreIdentifier.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    // read MainViewModel.displayEnable
                    mainViewmodelDisplayEnable = ((mainViewmodel != null) ? mainViewmodel.displayEnable : null);
                    updateRegistration(2, mainViewmodelDisplayEnable);


                    if (mainViewmodelDisplayEnable != null) {
                        // read MainViewModel.displayEnable.get()
                        mainViewmodelDisplayEnableAndroidDatabindingObservableBooleanGet = mainViewmodelDisplayEnable.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    // read MainViewModel.displayWarningCount
                    mainViewmodelDisplayWarningCount = ((mainViewmodel != null) ? mainViewmodel.displayWarningCount : null);
                    updateRegistration(3, mainViewmodelDisplayWarningCount);


                    if (mainViewmodelDisplayWarningCount != null) {
                        // read MainViewModel.displayWarningCount.get()
                        mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGet = mainViewmodelDisplayWarningCount.get();
                    }


                    // read String.valueOf(MainViewModel.displayWarningCount.get())
                    mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGetJavaLangString = java.lang.String.valueOf(mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGet);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    // read MainViewModel.displayIdentifierName
                    mainViewmodelDisplayIdentifierName = ((mainViewmodel != null) ? mainViewmodel.displayIdentifierName : null);
                    updateRegistration(4, mainViewmodelDisplayIdentifierName);


                    if (mainViewmodelDisplayIdentifierName != null) {
                        // read MainViewModel.displayIdentifierName.get()
                        mainViewmodelDisplayIdentifierNameAndroidDatabindingObservableFieldGet = mainViewmodelDisplayIdentifierName.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    // read MainViewModel.listNumberPack
                    mainViewmodelListNumberPack = ((mainViewmodel != null) ? mainViewmodel.listNumberPack : null);
                    // The list is only registered, with no get(), because the adapter binding
                    // needs the whole ObservableList.
                    updateRegistration(5, mainViewmodelListNumberPack);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read MainViewModel.displayUploadCountText
                    mainViewmodelDisplayUploadCountText = ((mainViewmodel != null) ? mainViewmodel.displayUploadCountText : null);
                    updateRegistration(6, mainViewmodelDisplayUploadCountText);


                    if (mainViewmodelDisplayUploadCountText != null) {
                        // read MainViewModel.displayUploadCountText.get()
                        mainViewmodelDisplayUploadCountTextAndroidDatabindingObservableFieldGet = mainViewmodelDisplayUploadCountText.get();
                    }
            }
        }
        // The listeners do not depend on either variable, so they are attached only on a full bind
        // (bit 0x200), not on every change.
        if ((dirtyFlags & 0x200L) != 0) {

            // llUpload uses id 5 and tvRefreshMenu uses id 6, both uploading invoices. mboundView1
            // (id 1) and mboundView2 (id 2) change the store name. mboundView3 (id 3) and
            // tvWarning (id 4) change the warning count. tvAdd (id 7) adds a number pack and
            // mboundView13 (id 8) downloads a valid invoice.
            this.llUpload.setOnClickListener(mCallback32);
            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView13.setOnClickListener(mCallback35);
            this.mboundView2.setOnClickListener(mCallback29);
            this.mboundView3.setOnClickListener(mCallback30);
            this.tvAdd.setOnClickListener(mCallback34);
            this.tvRefreshMenu.setOnClickListener(mCallback33);
            this.tvWarning.setOnClickListener(mCallback31);
        }
        // Each view update uses the same mask as its read block above, so a view is written only
        // in a pass that read its value.
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mainViewmodelDisplayIdentifierNameAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, displayStoreIdentifierAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // No change listener is attached to this checkbox here, so ticking it is not copied
            // back to displayAesValid by this class.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, mainViewmodelDisplayAesValidAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // The adapter binding receives the list, or null when the view model is absent.
            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.rvList, mainViewmodelListNumberPack);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // swEnable is only set from displayEnable; this class does not write the switch state
            // back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swEnable, mainViewmodelDisplayEnableAndroidDatabindingObservableBooleanGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefreshMenu, mainViewmodelDisplayUploadCountTextAndroidDatabindingObservableFieldGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarning, mainViewmodelDisplayWarningCountAndroidDatabindingObservableIntGetJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with. An id outside 1 to 8 does nothing, and
        // the clicked view argument is never used.
        switch(sourceId) {
            // Each case copies mFragment into a local and checks it for null, so a click before
            // setFragment, or after it is set to null, is ignored.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment1 = mFragment;



                fragmentJavaLangObjectNull = (fragment1) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment1.onChangeStoreName();
                }
                break;
            }
            // Id 2 calls the same fragment method as id 1.
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment2 = mFragment;



                fragmentJavaLangObjectNull1 = (fragment2) != (null);
                if (fragmentJavaLangObjectNull1) {




                    fragment2.onChangeStoreName();
                }
                break;
            }
            // Ids 3 and 4 both call onChangeWarningCount.
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull2 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment3 = mFragment;



                fragmentJavaLangObjectNull2 = (fragment3) != (null);
                if (fragmentJavaLangObjectNull2) {




                    fragment3.onChangeWarningCount();
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull3 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment4 = mFragment;



                fragmentJavaLangObjectNull3 = (fragment4) != (null);
                if (fragmentJavaLangObjectNull3) {




                    fragment4.onChangeWarningCount();
                }
                break;
            }
            // Ids 5 and 6 both call onUploadInvoices.
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull4 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment5 = mFragment;



                fragmentJavaLangObjectNull4 = (fragment5) != (null);
                if (fragmentJavaLangObjectNull4) {




                    fragment5.onUploadInvoices();
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull5 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment6 = mFragment;



                fragmentJavaLangObjectNull5 = (fragment6) != (null);
                if (fragmentJavaLangObjectNull5) {




                    fragment6.onUploadInvoices();
                }
                break;
            }
            // Only id 7, tvAdd, reaches onAddNumberPack.
            case 7: {
                // fragment != null
                boolean fragmentJavaLangObjectNull6 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment7 = mFragment;



                fragmentJavaLangObjectNull6 = (fragment7) != (null);
                if (fragmentJavaLangObjectNull6) {




                    fragment7.onAddNumberPack();
                }
                break;
            }
            // Only id 8, mboundView13, reaches onDownloadValidInvoice.
            case 8: {
                // fragment != null
                boolean fragmentJavaLangObjectNull7 = false;
                // fragment
                com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment fragment8 = mFragment;



                fragmentJavaLangObjectNull7 = (fragment8) != (null);
                if (fragmentJavaLangObjectNull7) {




                    fragment8.onDownloadValidInvoice();
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_invoice_main into the given parent and lets DataBindingUtil build the
        // binding.
        return android.databinding.DataBindingUtil.<FragmentInvoiceMainBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.fragment_invoice_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInvoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // below applies.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.fragment_invoice_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInvoiceMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInvoiceMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/fragment_invoice_main_0". Any other tag,
        // including null, throws a RuntimeException naming the tag found.
        if (!"layout/fragment_invoice_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvoiceMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mainViewmodel.displayAesValid
        flag 1 (0x2L): mainViewmodel.displayStoreIdentifier
        flag 2 (0x4L): mainViewmodel.displayEnable
        flag 3 (0x8L): mainViewmodel.displayWarningCount
        flag 4 (0x10L): mainViewmodel.displayIdentifierName
        flag 5 (0x20L): mainViewmodel.listNumberPack
        flag 6 (0x40L): mainViewmodel.displayUploadCountText
        flag 7 (0x80L): mainViewmodel
        flag 8 (0x100L): fragment
        flag 9 (0x200L): null
    flag mapping end*/
}
