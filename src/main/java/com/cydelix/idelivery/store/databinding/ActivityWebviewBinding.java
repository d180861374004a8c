/*
 * Binds the activity_webview layout's views and its two included layouts into one object that an
 * activity can reach through fields. The constructor maps the view tree into eight slots using the
 * static include and id tables. It then adopts the appbar and nevigation bindings as children and
 * ends by invalidating. Bits 0x1 and 0x2 record changes reported by the two includes and 0x4 a
 * full invalidate. Invalidate, pending check, lifecycle owner and execute each do this binding's
 * own work first and then forward to both includes.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cydelix.idelivery.store.R;

/**
 * Binds activity_webview: a drawer root with the appbar include, the page area (llContainer for
 * drawer pages over the swipe-to-refresh container of the web fragment, and the progress bar) and
 * the nevigation include as the START drawer. It has no variables.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AppbarBinding appbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout llContainer;
    @Nullable
    public final NevigationBinding nevigation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The all-ones start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentRoot;

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed fields: localFieldId 0 = appbar, 1 = nevigation, with dirty bits 1 and 2.
        super(bindingComponent, root, 2);
        // Walks the root's tree once, filling slot 0 with the drawer, 1 with the content root, 2
        // and 3 with the include bindings, and 4 to 7 with the views listed by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbar = (AppbarBinding) bindings[2];
        // Adopting the include routes its rebind requests through this binding.
        this.setContainedBinding(this.appbar);
        this.container = (FrameLayout) bindings[6];
        this.contentRoot = (LinearLayout) bindings[1];
        // Clears the binding tag the layout put on this view, so View.getTag is free for app code.
        this.contentRoot.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.llContainer = (FrameLayout) bindings[4];
        this.nevigation = (NevigationBinding) bindings[3];
        this.setContainedBinding(this.nevigation);
        this.progressBar = (ProgressBar) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityWebviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil lets the parent supply layout params and, when
        // attachToRoot is true, adds the view to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityWebviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return ActivityWebviewBinding.bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return ActivityWebviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_webview carries this tag; any other view is rejected before
        // slots are cast.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any pending include bits, because both includes are invalidated
            // directly below.
            this.mDirtyFlags = 4L;
        }
        this.appbar.invalidateAll();
        this.nevigation.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each include.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appbar.hasPendingBindings()) {
            return true;
        }
        if (this.nevigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports false for every id, because this binding declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both includes the same owner, so anything they observe follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.appbar.setLifecycleOwner(lifecycleOwner);
        this.nevigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is appbar and slot 1 is nevigation; any other slot leaves the flags alone and
        // returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeAppbar((AppbarBinding) object, fieldId);
            case 1:
                return this.onChangeNevigation((NevigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppbar(AppbarBinding Appbar, int fieldId) {
        // Only fieldId 0, the all-properties id that AppbarBinding tests as BR._all, marks the
        // include dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNevigation(NevigationBinding Nevigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the includes run means a change reported during the pass sets a
            // fresh bit instead of being erased.
            this.mDirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so the pass only flushes appbar and then
        // nevigation.
        ViewDataBinding.executeBindingsOn(this.appbar);
        ViewDataBinding.executeBindingsOn(this.nevigation);
    }

    static {
        // Sized to the eight slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // nevigation sits under the drawer root (slot 0) in slot 3; appbar under contentRoot
        // (slot 1) in slot 2.
        sIncludes.setIncludes(0, new String[]{"nevigation"}, new int[]{3}, new int[]{R.layout.nevigation});
        sIncludes.setIncludes(1, new String[]{"appbar"}, new int[]{2}, new int[]{R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
}
