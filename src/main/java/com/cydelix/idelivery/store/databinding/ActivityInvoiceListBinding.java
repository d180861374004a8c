/*
 * Binds the activity_invoice_list layout to an InvoiceListViewModel. The constructor maps the
 * tagged views and the included appbar into fields. Setting a view model, or a change in its
 * displayInvoiceDataList, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers the list as observed field 1 and hands
 * it to RecyclerBinding.setAdapter on rvList. The nested appbar binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.list.viewmodel.InvoiceListViewModel;
import com.cydelix.idelivery.store.ui.binding.RecyclerBinding;

public class ActivityInvoiceListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final AppbarBinding appbar;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private InvoiceListViewModel mViewModel;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Bits: 1 means the appbar changed, 2 the list contents changed, 4 the view model was
     * replaced, 8 a full invalidate. Outside the constructor it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares one include, the appbar layout, placed under view slot 1 and stored in slot 3
        // of the four-slot bindings array. sViewsWithIds stays null because no view here is looked
        // up by id alone.
        sIncludes.setIncludes(1, new String[]{"appbar"}, new int[]{3}, new int[]{R.layout.appbar});
        sViewsWithIds = null;
    }

    public ActivityInvoiceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields: 0 for the appbar and 1 for the view model's
        // list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbar = (AppbarBinding) bindings[3];
        this.setContainedBinding(this.appbar);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // setTag(null) drops the markers that mapBindings used to locate these views.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvList = (RecyclerView) bindings[2];
        this.rvList.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with 8 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityInvoiceListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvoiceListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityInvoiceListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the four-argument overload, this inflates without a parent and goes through bind,
        // so the inflated root must carry the tag checked there.
        return ActivityInvoiceListBinding.bind(inflater.inflate(R.layout.activity_invoice_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceListBinding bind(@NonNull View view) {
        return ActivityInvoiceListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected before slots are mapped. For example, a view
        // with no tag fails with "view tag isn't correct on view:null".
        if (!"layout/activity_invoice_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 8, which passes
            // every mask tested in executeBindings.
            mDirtyFlags = 8L;
        }
        this.appbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when this binding has no dirty bits but the included appbar still
        // has some.
        return this.appbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (39 == variableId) {
            this.setViewModel((InvoiceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not registered for observation, only its list is, so replacing the
     * view model is signalled through bit 4 here rather than through onFieldChange.
     */
    public void setViewModel(@Nullable InvoiceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public InvoiceListViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppbar((AppbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelDisplayInvoiceDataList((ObservableList<InvoiceData>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppbar(AppbarBinding AppbarBinding, int fieldId) {
        // Only fieldId 0 is handled; any other field id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies outside mask 14 in executeBindings, so an appbar change leaves rvList
            // alone. The rebind it causes only re-runs the appbar's own bindings.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelDisplayInvoiceDataList(ObservableList<InvoiceData> ViewModelDisplayInvoiceDataList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appbar.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableList<InvoiceData> ViewModelDisplayInvoiceDataList = null;
        InvoiceListViewModel viewModel = mViewModel;
        // Mask 14 is 2|4|8: a list change, a new view model or a full invalidate. For example,
        // setViewModel(null) sets bit 4, the list stays null, updateRegistration(1, null) drops
        // the observer on the old list, and setAdapter receives null.
        if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
                ViewModelDisplayInvoiceDataList = viewModel.displayInvoiceDataList;
            }
            this.updateRegistration(1, ViewModelDisplayInvoiceDataList);
        }
        // Uses the same mask as the block above, so the adapter is set whenever the list reference
        // was re-read.
        if ((dirtyFlags & 14L) != 0L) {
            RecyclerBinding.setAdapter(this.rvList, ViewModelDisplayInvoiceDataList);
        }
        // Runs on every pass, whatever bits were set, so pending appbar bindings execute together
        // with this one.
        ViewDataBinding.executeBindingsOn(this.appbar);
    }
}
