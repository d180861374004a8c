/*
 * Concrete binding for activity_order_board_detail that puts OrderData text into the submit row
 * and sends clicks on that row to OrderBoardDetailViewModel. Setters, observer callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one synchronized step, updates only the views whose bits are set, and then
 * runs the pending bindings of the four included layouts. Bit 0x40, set by invalidateAll, means a
 * full refresh and is the only bit that re-attaches the click listener; either 0x20 or 0x40
 * refreshes the submit text.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Implements OnClickListener.Listener so the single callback object created in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class ActivityOrderBoardDetailBindingImpl extends ActivityOrderBoardDetailBinding implements OnClickListener.Listener {

    /**
     * Maps each view to the layouts included in it; mapBindings uses this map to place each
     * included binding into a fixed slot of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the length of the bindings array: slots 0 to 6 hold views of this layout, and
        // slots 7 to 10 hold the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 3 (flOrderContent) includes layout_order_content, whose binding goes to
        // slot 9; the calls below do the same for slot 1 (appbar to 7), slot 4 (reward to 10) and
        // slot 2 (board to 8).
        sIncludes.setIncludes(3, 
            new String[] {"layout_order_content"},
            new int[] {9},
            new int[] {com.cydelix.idelivery.store.R.layout.layout_order_content});
        sIncludes.setIncludes(1, 
            new String[] {"appbar"},
            new int[] {7},
            new int[] {com.cydelix.idelivery.store.R.layout.appbar});
        sIncludes.setIncludes(4, 
            new String[] {"layout_order_reward"},
            new int[] {10},
            new int[] {com.cydelix.idelivery.store.R.layout.layout_order_reward});
        sIncludes.setIncludes(2, 
            new String[] {"layout_order_board"},
            new int[] {8},
            new int[] {com.cydelix.idelivery.store.R.layout.layout_order_board});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click listener for the submit button
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    /**
     * mapBindings walks the root view tree and fills the 11-slot array, and the private
     * constructor then hands each slot to its field.
     */
    public ActivityOrderBoardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBoardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count: slots 0 to 3 hold the included bindings, and slot 4 holds
        // the view model that setViewModel registers.
        super(bindingComponent, root, 5
            , (com.cydelix.idelivery.store.databinding.AppbarBinding) bindings[7]
            , (DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.cydelix.idelivery.store.databinding.LayoutOrderBoardBinding) bindings[8]
            , (com.cydelix.idelivery.store.databinding.LayoutOrderContentBinding) bindings[9]
            , (com.cydelix.idelivery.store.databinding.LayoutOrderRewardBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each view's tag is cleared once a field holds the view; setRootTag below then records
        // this binding on the root view.
        this.drawerLayout.setTag(null);
        this.flOrderBoard.setTag(null);
        this.flOrderContent.setTag(null);
        this.flOrderReward.setTag(null);
        this.llSubmit.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings attaches the listener and sets
        // the text even before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: any earlier bits are dropped, because 0x40 alone passes
                // both the 0x60 test and the 0x40 test in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately before the
        // single rebind request.
        appbar.invalidateAll();
        layoutOrderBoard.invalidateAll();
        layoutOrderContent.invalidateAll();
        layoutOrderReward.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has a dirty bit or, checked in turn, any included
     * binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderBoard.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderContent.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderReward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 selects the model and 39 the view model, the same ids the setters pass to
        // notifyPropertyChanged; any other id leaves state untouched and returns false.
        if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.orderboard.model.OrderData) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without observing it, so later changes inside OrderData are not shown until
     * setModel or invalidateAll runs again.
     */
    @Override
    public void setModel(@Nullable com.cydelix.idelivery.store.orderboard.model.OrderData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: from a clean state the flags become 0x20. Since 0x20 & 0x60 is non-zero the
            // text is recomputed, and since 0x20 & 0x40 is zero the listener is left as it is.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel ViewModel) {
        // Watches the new view model in observer slot 4, replacing whatever object was watched in
        // that slot before.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests 0x10; the view model is read only when the submit
            // row is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to all four included bindings, so they observe with the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        layoutOrderBoard.setLifecycleOwner(lifecycleOwner);
        layoutOrderContent.setLifecycleOwner(lifecycleOwner);
        layoutOrderReward.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends observer callbacks to a handler by slot number; the return value tells the caller
     * whether a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.cydelix.idelivery.store.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOrderContent((com.cydelix.idelivery.store.databinding.LayoutOrderContentBinding) object, fieldId);
            case 2 :
                return onChangeLayoutOrderBoard((com.cydelix.idelivery.store.databinding.LayoutOrderBoardBinding) object, fieldId);
            case 3 :
                return onChangeLayoutOrderReward((com.cydelix.idelivery.store.databinding.LayoutOrderRewardBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * These handlers react only to BR._all, a whole-object change notice; a change to a single
     * named property sets no bit and returns false.
     */
    private boolean onChangeAppbar(com.cydelix.idelivery.store.databinding.AppbarBinding Appbar, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderContent(com.cydelix.idelivery.store.databinding.LayoutOrderContentBinding LayoutOrderContent, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderBoard(com.cydelix.idelivery.store.databinding.LayoutOrderBoardBinding LayoutOrderBoard, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderReward(com.cydelix.idelivery.store.databinding.LayoutOrderRewardBinding LayoutOrderReward, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel ViewModel, int fieldId) {
        if (fieldId == com.cydelix.idelivery.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits set while views are being updated stay
     * pending for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.idelivery.store.orderboard.model.OrderData model = mModel;
        java.lang.String modelGetSubmitBtnTextViewGetContext = null;
        com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel viewModel = mViewModel;

        // 0x60 covers the model bit and the full-refresh bit; with a null model the text stays
        // null and is still passed to setText.
        if ((dirtyFlags & 0x60L) != 0) {
                if (model != null) {
                    // read model.getSubmitBtnText(view.getContext())
                    modelGetSubmitBtnTextViewGetContext = model.getSubmitBtnText(getRoot().getContext());
                }
        }
        // Attached only on a full refresh; mCallback67 never changes, so replacing the model or
        // the view model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.llSubmit.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelGetSubmitBtnTextViewGetContext);
        }
        // Included bindings run after this binding's own views, and each applies only the work it
        // has pending.
        executeBindingsOn(appbar);
        executeBindingsOn(layoutOrderBoard);
        executeBindingsOn(layoutOrderContent);
        executeBindingsOn(layoutOrderReward);
    }

    /**
     * sourceId is not checked because the constructor creates only one callback (id 1), and it is
     * used for the submit row.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cydelix.idelivery.store.orderboard.model.OrderData model = mModel;
        com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;
        // viewmodel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing; the model is passed as read at click
        // time and may be null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickSubmit(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): layout_order_content
        flag 2 (0x4L): layout_order_board
        flag 3 (0x8L): layout_order_reward
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
