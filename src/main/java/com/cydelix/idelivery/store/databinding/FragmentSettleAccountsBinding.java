/*
 * Keeps a settle-accounts screen's text views in step with a view model and sends four clicks to a
 * fragment. The view model's display object holds eleven ObservableField<String> values.
 * executeBindings reads each one, shows it in one TextView and registers it in a numbered slot, so
 * its set() reaches onFieldChange. onFieldChange sets one bit in mDirtyFlags and returns true so
 * the base class requests a rebind. Bits are set under a lock and taken in one swap, so a change
 * made during a bind waits for the next pass, while the fragment is read only when a date or time
 * view is clicked.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.settle_accounts.SettleAccountsFragment;
import com.cydelix.idelivery.store.settle_accounts.viewmodel.SettleAccountsViewModel;

/**
 * Implements the click Listener so each of the four OnClickListener objects built in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
public class FragmentSettleAccountsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no view is looked up by resource id,
     * so every view field below comes from the tagged views that mapBindings returns by index.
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
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The four date and time views are public, unlike the mboundView fields; they are the only
     * views given click listeners, and each also shows one display string.
     */
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvStartTime;
    /**
     * Root of the layout, at index 0 in the bindings array; it gets no text and no listener.
     */
    @NonNull
    private final android.support.v4.widget.DrawerLayout mboundView0;
    // variables
    @Nullable
    private SettleAccountsViewModel mViewmodel;
    /**
     * Read only at click time in _internalCallbackOnClick; it feeds no view text, so changing it
     * never alters what is shown.
     */
    @Nullable
    private SettleAccountsFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a root inflated from R.layout.fragment_settle_accounts; bind checks the root's tag
     * before calling this.
     */
    public FragmentSettleAccountsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the count of observable slots, numbered 0 to 11, used by updateRegistration and
        // onFieldChange; slot 8 holds the view model and the rest hold its display fields.
        super(bindingComponent, root, 12);
        // Here 12 is the number of views: index 0 is the root, 1 to 4 are the date and time views,
        // and 5 to 11 are the count and income views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEndDate = (android.widget.TextView) bindings[3];
        this.tvEndDate.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvEndTime.setTag(null);
        this.tvStartDate = (android.widget.TextView) bindings[1];
        this.tvStartDate.setTag(null);
        this.tvStartTime = (android.widget.TextView) bindings[2];
        this.tvStartTime.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The number in each listener's name differs from its id: mCallback54 carries id 1 (start
        // date), 55 id 2 (start time), 56 id 3 (end date) and 57 id 4 (end time).
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Marks a bind pass as pending; the views are filled when pending bindings execute, not
        // inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2000 is set, not all fourteen, but every mask in executeBindings
                // includes 0x2000. The next pass therefore reads every display field and also
                // attaches the click listeners, which no other bit does.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1000 from setFragment, even though that
            // bit makes executeBindings change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 selects the view model and 12 the fragment; a value of the wrong type throws
        // ClassCastException from the cast, and any other id returns false without changing state.
        if (40 == variableId) {
            setViewmodel((SettleAccountsViewModel) variable);
        }
        else if (12 == variableId) {
            setFragment((SettleAccountsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable SettleAccountsViewModel viewmodel) {
        // Puts the new view model in slot 8 in place of any earlier one, so its whole-object
        // change notices reach onChangeViewmodel; passing null clears the slot.
        updateRegistration(8, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x100 is part of all eleven display masks in executeBindings, so a new view
            // model re-reads and re-registers every display field; for example, the end-date mask
            // 0x2101 is 0x2000 | 0x100 | 0x1.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners of this binding itself that variable 40 changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public SettleAccountsViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setFragment(@Nullable SettleAccountsFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x1000 lies outside 0x2fff and every other mask, so the pass it triggers only
            // clears flags; the new fragment takes effect at the next click.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public SettleAccountsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and also the bit position of that
        // field's dirty flag: slot 4 sets 0x10 (1 << 4) and slot 11 sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisplayEndDate((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisplayCanceledCount((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisplayTotalCount((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisplayProcessingCount((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelDisplayStartTime((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewmodelDisplayFinishedCount((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewmodelDisplayFinishedIncome((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewmodelDisplayTotalIncome((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewmodel((SettleAccountsViewModel) object, fieldId);
            case 9 :
                return onChangeViewmodelDisplayStartDate((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewmodelDisplayProcessingIncome((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewmodelDisplayEndTime((android.databinding.ObservableField<String>) object, fieldId);
        }
        // No slot outside 0 to 11 is registered here; returning false means no rebind.
        return false;
    }
    private boolean onChangeViewmodelDisplayEndDate(android.databinding.ObservableField<String> ViewmodelDisplayEndDate, int fieldId) {
        // fieldId 0 is the id ObservableField.set passes for a whole-value change; any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayCanceledCount(android.databinding.ObservableField<String> ViewmodelDisplayCanceledCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayTotalCount(android.databinding.ObservableField<String> ViewmodelDisplayTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayProcessingCount(android.databinding.ObservableField<String> ViewmodelDisplayProcessingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayStartTime(android.databinding.ObservableField<String> ViewmodelDisplayStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayFinishedCount(android.databinding.ObservableField<String> ViewmodelDisplayFinishedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayFinishedIncome(android.databinding.ObservableField<String> ViewmodelDisplayFinishedIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayTotalIncome(android.databinding.ObservableField<String> ViewmodelDisplayTotalIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(SettleAccountsViewModel Viewmodel, int fieldId) {
        // Only whole-object changes of the view model count; a change reported with a specific
        // property id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayStartDate(android.databinding.ObservableField<String> ViewmodelDisplayStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayProcessingIncome(android.databinding.ObservableField<String> ViewmodelDisplayProcessingIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayEndTime(android.databinding.ObservableField<String> ViewmodelDisplayEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step; a field that changes after this point
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData viewmodelDisplay = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayEndDate = null;
        com.cydelix.idelivery.store.settle_accounts.viewmodel.SettleAccountsViewModel viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayCanceledCount = null;
        SettleAccountsFragment fragment = mFragment;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayTotalCount = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayProcessingCount = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayTotalIncome = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayStartDate = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayProcessingIncome = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayFinishedIncome = null;
        java.lang.String viewmodelDisplayStartDate1 = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayFinishedCount = null;
        java.lang.String viewmodelDisplayEndTime1 = null;
        java.lang.String viewmodelDisplayEndDate1 = null;
        java.lang.String viewmodelDisplayFinishedIncome1 = null;
        java.lang.String viewmodelDisplayProcessingCount1 = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayStartTime = null;
        java.lang.String viewmodelDisplayProcessingIncome1 = null;
        java.lang.String viewmodelDisplayTotalCount1 = null;
        java.lang.String viewmodelDisplayTotalIncome1 = null;
        java.lang.String viewmodelDisplayStartTime1 = null;
        java.lang.String viewmodelDisplayFinishedCount1 = null;
        java.lang.String viewmodelDisplayCanceledCount1 = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDisplayEndTime = null;

        // 0x2fff covers bits 0 to 11 and bit 13 but not 0x1000, so no display field is read when
        // only the fragment changed.
        if ((dirtyFlags & 0x2fffL) != 0) {

                    // With no view model, viewmodelDisplay stays null; each dirty field then
                    // registers null in its slot and its view is given null text.
                    if (viewmodel != null) {
                        // read viewmodel.display
                        viewmodelDisplay = viewmodel.display;
                    }

                    // Each block runs when its own field changed, when the view model changed
                    // (0x100) or on a full pass (0x2000). For example, after only EndDate.set,
                    // dirtyFlags is 0x1, so this block and the tvEndDate update run and the other
                    // ten are skipped.
                    if ((dirtyFlags & 0x2101L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.EndDate
                                viewmodelDisplayEndDate = viewmodelDisplay.EndDate;
                            }
                            // Registration comes before get() so the slot always watches the field
                            // instance display holds now; if display swapped in a new
                            // ObservableField, the old one stops driving this view.
                            updateRegistration(0, viewmodelDisplayEndDate);

                            if (viewmodelDisplayEndDate != null) {
                                // read viewmodel.display.EndDate.get()
                                viewmodelDisplayEndDate1 = viewmodelDisplayEndDate.get();
                            }
                    }
                    if ((dirtyFlags & 0x2102L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.CanceledCount
                                viewmodelDisplayCanceledCount = viewmodelDisplay.CanceledCount;
                            }
                            updateRegistration(1, viewmodelDisplayCanceledCount);

                            if (viewmodelDisplayCanceledCount != null) {
                                // read viewmodel.display.CanceledCount.get()
                                viewmodelDisplayCanceledCount1 = viewmodelDisplayCanceledCount.get();
                            }
                    }
                    if ((dirtyFlags & 0x2104L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.TotalCount
                                viewmodelDisplayTotalCount = viewmodelDisplay.TotalCount;
                            }
                            updateRegistration(2, viewmodelDisplayTotalCount);

                            if (viewmodelDisplayTotalCount != null) {
                                // read viewmodel.display.TotalCount.get()
                                viewmodelDisplayTotalCount1 = viewmodelDisplayTotalCount.get();
                            }
                    }
                    if ((dirtyFlags & 0x2108L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.ProcessingCount
                                viewmodelDisplayProcessingCount = viewmodelDisplay.ProcessingCount;
                            }
                            updateRegistration(3, viewmodelDisplayProcessingCount);

                            if (viewmodelDisplayProcessingCount != null) {
                                // read viewmodel.display.ProcessingCount.get()
                                viewmodelDisplayProcessingCount1 = viewmodelDisplayProcessingCount.get();
                            }
                    }
                    // The remaining blocks follow the same pattern, and each slot number matches
                    // the bit in its mask: slot 7 with 0x80, slot 9 with 0x200, slot 10 with 0x400
                    // and slot 11 with 0x800.
                    if ((dirtyFlags & 0x2180L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.TotalIncome
                                viewmodelDisplayTotalIncome = viewmodelDisplay.TotalIncome;
                            }
                            updateRegistration(7, viewmodelDisplayTotalIncome);

                            if (viewmodelDisplayTotalIncome != null) {
                                // read viewmodel.display.TotalIncome.get()
                                viewmodelDisplayTotalIncome1 = viewmodelDisplayTotalIncome.get();
                            }
                    }
                    if ((dirtyFlags & 0x2300L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.StartDate
                                viewmodelDisplayStartDate = viewmodelDisplay.StartDate;
                            }
                            updateRegistration(9, viewmodelDisplayStartDate);

                            if (viewmodelDisplayStartDate != null) {
                                // read viewmodel.display.StartDate.get()
                                viewmodelDisplayStartDate1 = viewmodelDisplayStartDate.get();
                            }
                    }
                    if ((dirtyFlags & 0x2500L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.ProcessingIncome
                                viewmodelDisplayProcessingIncome = viewmodelDisplay.ProcessingIncome;
                            }
                            updateRegistration(10, viewmodelDisplayProcessingIncome);

                            if (viewmodelDisplayProcessingIncome != null) {
                                // read viewmodel.display.ProcessingIncome.get()
                                viewmodelDisplayProcessingIncome1 = viewmodelDisplayProcessingIncome.get();
                            }
                    }
                    if ((dirtyFlags & 0x2140L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.FinishedIncome
                                viewmodelDisplayFinishedIncome = viewmodelDisplay.FinishedIncome;
                            }
                            updateRegistration(6, viewmodelDisplayFinishedIncome);

                            if (viewmodelDisplayFinishedIncome != null) {
                                // read viewmodel.display.FinishedIncome.get()
                                viewmodelDisplayFinishedIncome1 = viewmodelDisplayFinishedIncome.get();
                            }
                    }
                    if ((dirtyFlags & 0x2120L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.FinishedCount
                                viewmodelDisplayFinishedCount = viewmodelDisplay.FinishedCount;
                            }
                            updateRegistration(5, viewmodelDisplayFinishedCount);

                            if (viewmodelDisplayFinishedCount != null) {
                                // read viewmodel.display.FinishedCount.get()
                                viewmodelDisplayFinishedCount1 = viewmodelDisplayFinishedCount.get();
                            }
                    }
                    if ((dirtyFlags & 0x2110L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.StartTime
                                viewmodelDisplayStartTime = viewmodelDisplay.StartTime;
                            }
                            updateRegistration(4, viewmodelDisplayStartTime);

                            if (viewmodelDisplayStartTime != null) {
                                // read viewmodel.display.StartTime.get()
                                viewmodelDisplayStartTime1 = viewmodelDisplayStartTime.get();
                            }
                    }
                    if ((dirtyFlags & 0x2900L) != 0) {

                            if (viewmodelDisplay != null) {
                                // read viewmodel.display.EndTime
                                viewmodelDisplayEndTime = viewmodelDisplay.EndTime;
                            }
                            updateRegistration(11, viewmodelDisplayEndTime);

                            if (viewmodelDisplayEndTime != null) {
                                // read viewmodel.display.EndTime.get()
                                viewmodelDisplayEndTime1 = viewmodelDisplayEndTime.get();
                            }
                    }
        }
        // Listeners are set only on a full pass; they never need resetting because they read the
        // fragment at click time.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.tvEndDate.setOnClickListener(mCallback56);
            this.tvEndTime.setOnClickListener(mCallback57);
            this.tvStartDate.setOnClickListener(mCallback54);
            this.tvStartTime.setOnClickListener(mCallback55);
        }
        // Each view is updated under the same mask that guarded the read of its value, so a value
        // left null because its block was skipped is never written.
        if ((dirtyFlags & 0x2140L) != 0) {

            // mboundView10 and 11 show the finished and total incomes, and mboundView5 to 9 show
            // the processing, canceled, finished and total counts and then the processing income.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelDisplayFinishedIncome1);
        }
        if ((dirtyFlags & 0x2180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelDisplayTotalIncome1);
        }
        if ((dirtyFlags & 0x2108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelDisplayProcessingCount1);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelDisplayCanceledCount1);
        }
        if ((dirtyFlags & 0x2120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelDisplayFinishedCount1);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelDisplayTotalCount1);
        }
        if ((dirtyFlags & 0x2500L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelDisplayProcessingIncome1);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, viewmodelDisplayEndDate1);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, viewmodelDisplayEndTime1);
        }
        if ((dirtyFlags & 0x2300L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, viewmodelDisplayStartDate1);
        }
        if ((dirtyFlags & 0x2110L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewmodelDisplayStartTime1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; ids outside 1 to 4
        // do nothing.
        switch(sourceId) {
            // Click on tvStartDate through mCallback54.
            case 1: {
                // localize variables for thread safety
                // fragment
                SettleAccountsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // With no fragment set, the click is ignored instead of throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickPickStartDate();
                }
            }
            break;
            // Click on tvStartTime through mCallback55.
            case 2: {
                // localize variables for thread safety
                // fragment
                SettleAccountsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickPickStartTime();
                }
            }
            break;
            // Click on tvEndDate through mCallback56.
            case 3: {
                // localize variables for thread safety
                // fragment
                SettleAccountsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickPickEndDate();
                }
            }
            break;
            // Click on tvEndTime through mCallback57.
            case 4: {
                // localize variables for thread safety
                // fragment
                SettleAccountsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickPickEndTime();
                }
            }
            break;
        }
    }
    @NonNull
    public static FragmentSettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with root as its parent and lets DataBindingUtil build the binding
        // for it.
        return android.databinding.DataBindingUtil.<FragmentSettleAccountsBinding>inflate(inflater, R.layout.fragment_settle_accounts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the tag and binds it through bind.
        return bind(inflater.inflate(R.layout.fragment_settle_accounts, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettleAccountsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettleAccountsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the tag "layout/fragment_settle_accounts_0" passes; any other view,
        // including one with a cleared or changed tag, fails here with a RuntimeException showing
        // the tag it found.
        if (!"layout/fragment_settle_accounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettleAccountsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.display.EndDate
        flag 1 (0x2L): viewmodel.display.CanceledCount
        flag 2 (0x4L): viewmodel.display.TotalCount
        flag 3 (0x8L): viewmodel.display.ProcessingCount
        flag 4 (0x10L): viewmodel.display.StartTime
        flag 5 (0x20L): viewmodel.display.FinishedCount
        flag 6 (0x40L): viewmodel.display.FinishedIncome
        flag 7 (0x80L): viewmodel.display.TotalIncome
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): viewmodel.display.StartDate
        flag 10 (0x400L): viewmodel.display.ProcessingIncome
        flag 11 (0x800L): viewmodel.display.EndTime
        flag 12 (0x1000L): fragment
        flag 13 (0x2000L): null
    flag mapping end*/
}
