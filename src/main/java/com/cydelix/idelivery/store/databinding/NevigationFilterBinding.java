/*
 * Shows three texts of an OrderBordMainViewModel in a drawer and turns three clicks into calls on
 * that view model. The texts are ObservableField<String> fields read straight off the view model.
 * Each field is registered under its own local field id, so a set() on one reaches onFieldChange,
 * which marks that field's dirty bit and lets executeBindings rewrite just that text.
 * setMainViewModel marks 0x8, which re-reads and re-registers all three fields on the new view
 * model.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.BR;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the order board's filter drawer (END side of activity_order_board) to
 * OrderBordMainViewModel: the total-order text, the sort type and the refresh period, with clicks
 * that pick a sort type, pick a period or refresh now. The pie chart is filled by
 * OrderBoardActivity through pcOrders.
 */
public class NevigationFilterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pie chart is the only view found by id, at slot 5; slots 0 to 4 are the tagged
        // views, giving mapBindings a count of 6.
        sViewsWithIds.put(R.id.pcOrders, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final PieChart pcOrders;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvRefreshPeriod;
    @NonNull
    public final TextView tvSortType;
    @Nullable
    private OrderBordMainViewModel mMainViewModel;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit map is listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public NevigationFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: 0 displayTotalOrderText, 1 displaySortType, 2
        // displayRefreshPeriod.
        super(bindingComponent, root, 3);
        // Slots match the fields below: 1 total-order text, 2 sort type, 3 refresh period, 4
        // refresh, 5 pie chart.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pcOrders = (PieChart) bindings[5];
        this.tvRefresh = (TextView) bindings[4];
        this.tvRefresh.setTag(null);
        this.tvRefreshPeriod = (TextView) bindings[3];
        this.tvRefreshPeriod.setTag(null);
        this.tvSortType = (TextView) bindings[2];
        this.tvSortType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The order of creation doesn't matter; only the number given to each listener decides
        // which view model method its click calls.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit 0x10, which each mask in executeBindings includes, so the
        // first pass reads all three texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 20 is "mainViewModel", the id setMainViewModel reports.
        if (20 == variableId) {
            setMainViewModel((OrderBordMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable OrderBordMainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three text masks (0x19, 0x1a, 0x1c), so a new view model re-reads
            // and re-registers all three fields; passing null unregisters them and empties the
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public OrderBordMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings (0, 1 or
        // 2); the casts hold only while those slots receive ObservableField<String> values.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelDisplayTotalOrderText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelDisplaySortType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMainViewModelDisplayRefreshPeriod((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks no bit and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeMainViewModelDisplayTotalOrderText(ObservableField<String> MainViewModelDisplayTotalOrderText, int fieldId) {
        // ObservableField.set notifies with id 0 (_all); that is the only change that matters.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which then runs with bit 0x1
            // set.
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelDisplaySortType(ObservableField<String> MainViewModelDisplaySortType, int fieldId) {
        // Same rule as the total-order text, marking bit 0x2 for the sort type.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelDisplayRefreshPeriod(ObservableField<String> MainViewModelDisplayRefreshPeriod, int fieldId) {
        // Same rule again, marking bit 0x4 for the refresh period.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A set() that arrives while this pass runs marks a fresh bit and triggers another
            // pass, so it isn't lost.
            mDirtyFlags = 0;
        }
        OrderBordMainViewModel mainViewModel = mMainViewModel;
        ObservableField<String> mainViewModelDisplayTotalOrderText = null;
        ObservableField<String> mainViewModelDisplaySortType = null;
        ObservableField<String> mainViewModelDisplayRefreshPeriod = null;
        java.lang.String mainViewModelDisplayTotalOrderTextGet = null;
        java.lang.String mainViewModelDisplaySortTypeGet = null;
        java.lang.String mainViewModelDisplayRefreshPeriodGet = null;

        // Each text has its own field bit plus the view model (0x8) and full invalidate (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is 0x1 | 0x8 | 0x10: the total-order field changed, the view model
            // changed, or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                if (mainViewModel != null) {
                    // The field object is read off the view model only when this mask matches, so
                    // if the view model swaps in a new ObservableField the binding keeps watching
                    // the old one until setMainViewModel is called again.
                    mainViewModelDisplayTotalOrderText = mainViewModel.displayTotalOrderText;
                }
                // Moves the listener to the current field; with no view model this registers null.
                updateRegistration(0, mainViewModelDisplayTotalOrderText);
                if (mainViewModelDisplayTotalOrderText != null) {
                    // get() may return null, and setText below then shows empty text.
                    mainViewModelDisplayTotalOrderTextGet = mainViewModelDisplayTotalOrderText.get();
                }
            }
            // Mask 0x1a is 0x2 | 0x8 | 0x10. Example: a set() on displaySortType alone marks 0x2;
            // 0x2 & 0x1a is nonzero, but 0x2 & 0x19 and 0x2 & 0x1c are 0, so only the sort-type
            // text is read and written.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (mainViewModel != null) {
                    mainViewModelDisplaySortType = mainViewModel.displaySortType;
                }
                updateRegistration(1, mainViewModelDisplaySortType);
                if (mainViewModelDisplaySortType != null) {
                    mainViewModelDisplaySortTypeGet = mainViewModelDisplaySortType.get();
                }
            }
            // Mask 0x1c is 0x4 | 0x8 | 0x10, for the refresh period text.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (mainViewModel != null) {
                    mainViewModelDisplayRefreshPeriod = mainViewModel.displayRefreshPeriod;
                }
                updateRegistration(2, mainViewModelDisplayRefreshPeriod);
                if (mainViewModelDisplayRefreshPeriod != null) {
                    mainViewModelDisplayRefreshPeriodGet = mainViewModelDisplayRefreshPeriod.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the mask matches but the value is null, as with no view model or an unset
            // field, the text view is emptied.
            TextViewBindingAdapter.setText(this.mboundView1, mainViewModelDisplayTotalOrderTextGet);
        }
        // The callbacks read the view model when clicked, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            // Pairs: tvRefresh gets source 3, tvRefreshPeriod 2 and tvSortType 1, matching the
            // cases in _internalCallbackOnClick.
            this.tvRefresh.setOnClickListener(mCallback3);
            this.tvRefreshPeriod.setOnClickListener(mCallback2);
            this.tvSortType.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvRefreshPeriod, mainViewModelDisplayRefreshPeriodGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvSortType, mainViewModelDisplaySortTypeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mainViewModel
        OrderBordMainViewModel mainViewModel = mMainViewModel;
        // A click before the view model is set does nothing.
        if (mainViewModel == null) {
            return;
        }
        // An id outside 1 to 3 matches no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                mainViewModel.startPickSortType();
                break;
            }
            case 2: {
                mainViewModel.startPickRefreshPeroid();
                break;
            }
            case 3: {
                mainViewModel.onRefreshOrder();
                break;
            }
        }
    }

    @NonNull
    public static NevigationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding for its tagged root.
        return DataBindingUtil.<NevigationFilterBinding>inflate(inflater, R.layout.nevigation_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NevigationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params until it is added to one.
        return bind(inflater.inflate(R.layout.nevigation_filter, null, false), bindingComponent);
    }

    @NonNull
    public static NevigationFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException showing the
        // tag it has.
        if (!"layout/nevigation_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NevigationFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mainViewModel.displayTotalOrderText
        flag 1 (0x2L): mainViewModel.displaySortType
        flag 2 (0x4L): mainViewModel.displayRefreshPeriod
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
