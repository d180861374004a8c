/*
 * Binds the settings fragment layout to a SettingFragment and a SettingViewModel. It caches the
 * layout's views, wires ten click listeners that route into the fragment or view model, and copies
 * two observable strings from the view model into text views. Setters and observer callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots those bits and
 * updates only the views whose bits are set. Bit 0x10 marks a full pass, which also attaches the
 * click listeners and fills several text views once from app and device utilities. Instances come
 * from the static inflate and bind methods, which require the layout's root tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;

/**
 * Implements the click Listener interface so each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentSettingBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included in this one, so sIncludes stays null and mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each at the index given
     * here, 17 to 29, after the bound views at 0 to 16, which is why the binding array has 30
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTest2, 17);
        sViewsWithIds.put(R.id.ivTest, 18);
        sViewsWithIds.put(R.id.tvVersionUpdate, 19);
        sViewsWithIds.put(R.id.tvOpenCashDrawer, 20);
        sViewsWithIds.put(R.id.rgCashdrawerPower, 21);
        sViewsWithIds.put(R.id.rbCashdrawerPowerSmall, 22);
        sViewsWithIds.put(R.id.rbCashdrawerPowerBig, 23);
        sViewsWithIds.put(R.id.llUsbContainer, 24);
        sViewsWithIds.put(R.id.llTestContainer, 25);
        sViewsWithIds.put(R.id.tvDevmodeTitle, 26);
        sViewsWithIds.put(R.id.llDevMode1, 27);
        sViewsWithIds.put(R.id.llDevMode2, 28);
        sViewsWithIds.put(R.id.llDevMode3, 29);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTest;
    @NonNull
    public final android.widget.ImageView ivTest2;
    /**
     * The cash drawer row is public and also bound: it sits at binding index 8 and receives the
     * click listener with source id 5.
     */
    @NonNull
    public final android.widget.LinearLayout llCashDrawerSetting;
    @NonNull
    public final android.widget.LinearLayout llDevMode1;
    @NonNull
    public final android.widget.LinearLayout llDevMode2;
    @NonNull
    public final android.widget.LinearLayout llDevMode3;
    @NonNull
    public final android.widget.LinearLayout llTestContainer;
    @NonNull
    public final android.widget.LinearLayout llUsbContainer;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.setting.SettingFragment mFragment;
    @Nullable
    private com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel mSettingViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Private views at fixed binding indices that only this class touches: index 0 is the root
     * DrawerLayout, and the others receive click listeners or one-time text in the full pass of
     * executeBindings.
     */
    @NonNull
    private final android.support.v4.widget.DrawerLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView10;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView11;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView12;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton mboundView9;
    /**
     * The cash drawer power radio group and its buttons are only looked up here; no dirty bit,
     * listener or setter in this class reads or writes them.
     */
    @NonNull
    public final android.widget.RadioButton rbCashdrawerPowerBig;
    @NonNull
    public final android.widget.RadioButton rbCashdrawerPowerSmall;
    @NonNull
    public final android.widget.RadioGroup rgCashdrawerPower;
    @NonNull
    public final android.widget.TextView tvDevmodeTitle;
    /**
     * tvNumber (index 5) shows displayOrderNumber and tvRefreshMenu (index 3) shows
     * displayRefreshTime; each is rewritten when its own bit, the view model bit or the full-pass
     * bit is set.
     */
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvOpenCashDrawer;
    @NonNull
    public final android.widget.TextView tvRefreshMenu;
    @NonNull
    public final android.widget.TextView tvVersionUpdate;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Resolves every view of the inflated tree into a 30-slot array, one slot per bound view or
     * per entry in sViewsWithIds, and hands that array to the private constructor.
     */
    public FragmentSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots for local field ids 0, 1 and 2, which updateRegistration
        // and onFieldChange use for displayOrderNumber, displayRefreshTime and the view model
        // itself.
        super(bindingComponent, root, 3
        );
        this.ivTest = (android.widget.ImageView) bindings[18];
        this.ivTest2 = (android.widget.ImageView) bindings[17];
        this.llCashDrawerSetting = (android.widget.LinearLayout) bindings[8];
        // Views that held a binding tag have it cleared once they are cached in fields; views
        // found only by id are not passed to setTag here.
        this.llCashDrawerSetting.setTag(null);
        this.llDevMode1 = (android.widget.LinearLayout) bindings[27];
        this.llDevMode2 = (android.widget.LinearLayout) bindings[28];
        this.llDevMode3 = (android.widget.LinearLayout) bindings[29];
        this.llTestContainer = (android.widget.LinearLayout) bindings[25];
        this.llUsbContainer = (android.widget.LinearLayout) bindings[24];
        this.mboundView0 = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[9];
        this.mboundView9.setTag(null);
        this.rbCashdrawerPowerBig = (android.widget.RadioButton) bindings[23];
        this.rbCashdrawerPowerSmall = (android.widget.RadioButton) bindings[22];
        this.rgCashdrawerPower = (android.widget.RadioGroup) bindings[21];
        this.tvDevmodeTitle = (android.widget.TextView) bindings[26];
        this.tvNumber = (android.widget.TextView) bindings[5];
        this.tvNumber.setTag(null);
        this.tvOpenCashDrawer = (android.widget.TextView) bindings[20];
        this.tvRefreshMenu = (android.widget.TextView) bindings[3];
        this.tvRefreshMenu.setTag(null);
        this.tvVersionUpdate = (android.widget.TextView) bindings[19];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Each listener carries the source id later passed to _internalCallbackOnClick: ids 1 to
        // 10 go to mCallback5 through mCallback14 in order, so mCallback9 has id 5 and mCallback13
        // has id 9.
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Ends construction with a full pass scheduled, so the first executeBindings attaches
        // listeners and fills every bound text view.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x10 alone; 0x10 lies inside each mask executeBindings
     * checks (0x17, 0x15, 0x16 and 0x10), so this one bit forces every view update and the
     * one-time block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. mDirtyFlags starts at -1, all bits set, so work counts as pending
     * even before invalidateAll runs, and this turns false only after executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 12 goes to setFragment and 33 to setSettingViewModel, each cast
     * to its type, so a value of the wrong class throws ClassCastException. Any other id leaves
     * the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setFragment((com.cydelix.idelivery.store.setting.SettingFragment) variable);
        }
        else if (33 == variableId) {
            setSettingViewModel((com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, but no mask in executeBindings contains 0x8, so the rebind it requests
     * updates no views; the fragment only matters when a click reads mFragment.
     */
    public void setFragment(@Nullable com.cydelix.idelivery.store.setting.SettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.setting.SettingFragment getFragment() {
        return mFragment;
    }

    /**
     * Moves observer slot 2 from the old view model to the new one before storing it, then marks
     * 0x4. Because 0x4 is inside both 0x15 and 0x16, the next pass rereads both text fields and
     * re-registers their observers; a null model unregisters slot 2 and leads that pass to clear
     * both text views.
     */
    public void setSettingViewModel(@Nullable com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel SettingViewModel) {
        updateRegistration(2, SettingViewModel);
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    /**
     * Runs when an object observed in slot 0, 1 or 2 reports a change; the return value says
     * whether a rebind is needed, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelDisplayOrderNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingViewModelDisplayRefreshTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingViewModel((com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change an ObservableField sends from set, marks bit 0x1;
     * any other id is ignored and returns false.
     */
    private boolean onChangeSettingViewModelDisplayOrderNumber(android.databinding.ObservableField<java.lang.String> SettingViewModelDisplayOrderNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for displayRefreshTime, which marks bit 0x2 so that only tvRefreshMenu is
     * rewritten.
     */
    private boolean onChangeSettingViewModelDisplayRefreshTime(android.databinding.ObservableField<java.lang.String> SettingViewModelDisplayRefreshTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model (field id 0) marks 0x4; a notification for a
     * single named property returns false and refreshes nothing.
     */
    private boolean onChangeSettingViewModel(com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel SettingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and resets them to zero inside one lock, so a change reported while
     * this pass runs sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.idelivery.store.setting.SettingFragment fragment = mFragment;
        android.databinding.ObservableField<java.lang.String> settingViewModelDisplayOrderNumber = null;
        java.lang.String settingViewModelDisplayOrderNumberGet = null;
        com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel settingViewModel = mSettingViewModel;
        java.lang.String settingViewModelDisplayRefreshTimeGet = null;
        android.databinding.ObservableField<java.lang.String> settingViewModelDisplayRefreshTime = null;

        // 0x17 covers bits 0x1, 0x2, 0x4 and 0x10, which are all the bits that can require reading
        // the view model; a pass with only bit 0x8 set skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


                // Example: after displayOrderNumber changes, dirtyFlags is 0x1; 0x1 & 0x15 is
                // nonzero, so that field is reread, while 0x1 & 0x16 is zero, so the refresh time
                // is not read and tvRefreshMenu keeps its text.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (settingViewModel != null) {
                            // read settingViewModel.displayOrderNumber
                            settingViewModelDisplayOrderNumber = settingViewModel.displayOrderNumber;
                        }
                        // Registering on each such pass keeps slot 0 on the current model's field;
                        // with a null model or null field the old observer is dropped and the text
                        // read below stays null.
                        updateRegistration(0, settingViewModelDisplayOrderNumber);


                        if (settingViewModelDisplayOrderNumber != null) {
                            // read settingViewModel.displayOrderNumber.get()
                            settingViewModelDisplayOrderNumberGet = settingViewModelDisplayOrderNumber.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {


                    if (settingViewModel != null) {
                        // read settingViewModel.displayRefreshTime
                        settingViewModelDisplayRefreshTime = settingViewModel.displayRefreshTime;
                    }
                    // Same re-registration for slot 1, so changes in the current
                    // displayRefreshTime field mark bit 0x2.
                    updateRegistration(1, settingViewModelDisplayRefreshTime);


                    if (settingViewModelDisplayRefreshTime != null) {
                        // read settingViewModel.displayRefreshTime.get()
                        settingViewModelDisplayRefreshTimeGet = settingViewModelDisplayRefreshTime.get();
                    }
                }
        }
        // Runs only after invalidateAll. It attaches all ten click listeners and writes the fixed
        // string, package name, token and device id once; later field or model changes never
        // rewrite these views unless invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llCashDrawerSetting.setOnClickListener(mCallback9);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "1.0.10.1902131702");
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView13.setOnClickListener(mCallback14);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, com.cydelix.idelivery.store.utility.SystemUtility.getPackageName(getRoot().getContext()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, com.cydelix.idelivery.store.utility.SystemUtility.getFCMToken());
            // String.valueOf turns whatever getDeviceId returns into text before it is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, java.lang.String.valueOf(com.cydelix.lib.dmpush.manager.DMPushManager.getInstance(getRoot().getContext()).getDeviceId()));
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback10);
        }
        // When the view model or its field is null, null text reaches setText and clears tvNumber.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, settingViewModelDisplayOrderNumberGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefreshMenu, settingViewModelDisplayRefreshTimeGet);
        }
    }
    /**
     * Dispatches a click by the source id its listener was built with. Fragment and view model are
     * read at click time, and each call is skipped while the needed one is null, so a click before
     * the variables are set does nothing; ids outside 1 to 10 match no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingViewModel
        com.cydelix.idelivery.store.setting.viewmodel.SettingViewModel settingViewModel = mSettingViewModel;
        // settingViewModel != null
        boolean settingViewModelJavaLangObjectNull = false;
        // fragment
        com.cydelix.idelivery.store.setting.SettingFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;




        switch(sourceId) {
            // Ids 7 to 10 come from mboundView10 to mboundView13 in order; ids 2, 3 and 6 come
            // from mboundView4, mboundView6 and mboundView9.
            case 7: {

                // fragment.onClickTestInvoice()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickTestInvoice();
                }
                break;
            }
            // Id 1 comes from mboundView2 and is the only click routed to the view model, which is
            // asked to refresh with the root view's context and true.
            case 1: {

                // settingViewModel.refresh(getRoot().getContext(), true)
                // settingViewModel
                settingViewModel = mSettingViewModel;
                // settingViewModel != null
                settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
                if (settingViewModelJavaLangObjectNull) {



                    settingViewModel.refresh(getRoot().getContext(), true);
                }
                break;
            }
            case 8: {

                // fragment.onClickTestTakeOrder()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickTestTakeOrder();
                }
                break;
            }
            case 6: {

                // fragment.onClickPrintDevices()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickPrintDevices();
                }
                break;
            }
            case 3: {

                // fragment.onClickOpenVersionUpdate()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickOpenVersionUpdate();
                }
                break;
            }
            case 9: {

                // fragment.onClickTestRemedyOrder()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickTestRemedyOrder();
                }
                break;
            }
            // Ids 4 and 5, from mboundView7 and llCashDrawerSetting, both make the same fragment
            // call to open the cash drawer.
            case 4: {

                // fragment.onClickOpenCashDrawer()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickOpenCashDrawer();
                }
                break;
            }
            case 5: {

                // fragment.onClickOpenCashDrawer()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickOpenCashDrawer();
                }
                break;
            }
            case 10: {

                // fragment.onClickTestSettleAccount()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickTestSettleAccount();
                }
                break;
            }
            case 2: {

                // fragment.onClickStartNumber()
                // fragment
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickStartNumber();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout into root, attaching it only when attachToRoot is
     * true, and returns the binding it creates.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSettingBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container, then binds the result through the tag check.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.fragment_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag this layout is built with; a view whose tag differs fails
     * here with RuntimeException before any view is cast.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): settingViewModel.displayOrderNumber
        flag 1 (0x2L): settingViewModel.displayRefreshTime
        flag 2 (0x4L): settingViewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
