/*
 * Keeps the reject screen in step with its view model in both directions. Setters and observable
 * changes set bits in mDirtyFlags. executeBindings takes those bits, re-reads each ObservableField
 * or ObservableBoolean whose own bit or the viewModel bit is set, moves the observers onto them
 * and writes the views. Typed text returns through an inverse listener into viewModel.mReason. The
 * two click listeners share _internalCallbackOnClick, which tells them apart by source id. The
 * included appbar is invalidated, checked and executed together with this binding.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.reject.viewmodel.OrderBoardRejectViewModel;

/**
 * Binds activity_order_board_reject to OrderBoardRejectViewModel: the subtitle, the preset reason
 * list (llReasons, filled by the activity) shown in select mode, the typed reason (two-way with
 * viewModel.mReason) shown in input mode, the mode toggle (viewModel.onClickInputReason) and the
 * submit bar (viewModel.onClickSubmit(v, model)). Dirty bits: 0x1 appbar, 0x2 mSubtitle, 0x4
 * mReason, 0x8 mSelectViewVisibility, 0x10 viewModel, 0x20 model, 0x40 full invalidate.
 */
public class ActivityOrderBoardRejectBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the include inside the root (slot 0) places the appbar binding into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"appbar"},
            new int[] {6},
            new int[] {R.layout.appbar});
        sViewsWithIds = null;
    }
    @Nullable
    public final AppbarBinding appbar;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final LinearLayout llReasons;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private OrderBoardRejectViewModel mViewModel;
    @Nullable
    private OrderData mModel;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse binding: typed text goes back into viewModel.mReason.
    private InverseBindingListener etReasonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of etReason once a full pass has attached the watcher; the
            // string is read from the view at that moment.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etReason);
            OrderBoardRejectViewModel viewModel = mViewModel;
            // With no view model or no mReason field, the typed text stays only in the EditText.
            if (viewModel != null && viewModel.mReason != null) {
                // Setting the field fires its observer in slot 2, which sets bit 0x4 and schedules
                // a rebind.
                viewModel.mReason.set(callbackArg_0);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityOrderBoardRejectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 observed slots: 0 appbar, 1 mSubtitle, 2 mReason, 3 mSelectViewVisibility, 4 viewModel.
        super(bindingComponent, root, 5);
        // Slots 0 to 5 are this layout's tagged views, cast below by index, and slot 6 holds the
        // appbar child binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbar = (AppbarBinding) bindings[6];
        setContainedBinding(this.appbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.llReasons = (LinearLayout) bindings[2];
        this.llReasons.setTag(null);
        this.etReason = (EditText) bindings[3];
        this.etReason.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners: 1 mode toggle, 2 submit
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called last, once both callbacks exist, so the first pass (bit 0x40) attaches them
        // together with the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass needs only 0x40, because every view branch in executeBindings tests
                // a mask that includes it.
                mDirtyFlags = 0x40L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind inside the appbar also counts, even when this binding's own bits are
        // clear.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 viewModel, 22 model.
        if (39 == variableId) {
            setViewModel((OrderBoardRejectViewModel) variable);
        }
        else if (22 == variableId) {
            setModel((OrderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderBoardRejectViewModel ViewModel) {
        // Moves the slot-4 observer from the old view model to the new one, or drops it for null,
        // before storing it. Notifications from a replaced view model then no longer mark this
        // binding dirty.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x52, 0x54 and 0x58 masks, so a new view model re-reads all
            // three observable fields on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public OrderBoardRejectViewModel getViewModel() {
        return mViewModel;
    }

    public void setModel(@Nullable OrderData Model) {
        // Only the submit click reads the model, when it fires.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public OrderData getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so values bound inside the appbar observe the same lifecycle owner.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (_all, id 0) mark a slot dirty.
        if (fieldId != 0) {
            return false;
        }
        // Slots 0 to 4 map one to one to bits 0x1 to 0x10; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set while this pass runs wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBoardRejectViewModel viewModel = mViewModel;
        ObservableField<String> viewModelMSubtitle = null;
        ObservableField<String> viewModelMReason = null;
        ObservableBoolean viewModelMSelectViewVisibility = null;
        java.lang.String viewModelMSubtitleGet = null;
        java.lang.String viewModelMReasonGet = null;
        boolean viewModelMSelectViewVisibilityGet = false;
        int selectVisibility = 0;
        int inputVisibility = 0;
        java.lang.String toggleText = null;

        // Mask 0x52 is 0x40 full invalidate, 0x10 viewModel and 0x2 mSubtitle. For example, after
        // setViewModel the flags hold 0x10, which passes this test and re-reads the subtitle.
        if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSubtitle
                    viewModelMSubtitle = viewModel.mSubtitle;
                }
                // Called even with null, so the slot-1 observer follows the current field. A new
                // view model's mSubtitle replaces the old one's, and null drops the observer.
                updateRegistration(1, viewModelMSubtitle);
                if (viewModelMSubtitle != null) {
                    // A null field leaves the value null, and mboundView1 is then given null text.
                    viewModelMSubtitleGet = viewModelMSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mReason
                    viewModelMReason = viewModel.mReason;
                }
                // Same pattern for mReason in slot 2, under mask 0x54 (0x40, 0x10, 0x4).
                updateRegistration(2, viewModelMReason);
                if (viewModelMReason != null) {
                    viewModelMReasonGet = viewModelMReason.get();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSelectViewVisibility
                    viewModelMSelectViewVisibility = viewModel.mSelectViewVisibility;
                }
                updateRegistration(3, viewModelMSelectViewVisibility);
                // With no field the flag stays false, which means input mode: the list is GONE and
                // the text field is VISIBLE.
                if (viewModelMSelectViewVisibility != null) {
                    viewModelMSelectViewVisibilityGet = viewModelMSelectViewVisibility.get();
                }
                // Select mode shows the reason list, input mode the text field.
                selectVisibility = viewModelMSelectViewVisibilityGet ? View.VISIBLE : View.GONE;
                inputVisibility = viewModelMSelectViewVisibilityGet ? View.GONE : View.VISIBLE;
                // Worked case: true gives llReasons VISIBLE, etReason GONE and the toggle labelled
                // with order_reject_btn_input, offering the switch to typing; false gives the
                // reverse, labelled with order_reject_btn_select.
                toggleText = viewModelMSelectViewVisibilityGet
                        ? mboundView4.getResources().getString(R.string.order_reject_btn_input)
                        : mboundView4.getResources().getString(R.string.order_reject_btn_select);
        }
        // The write blocks use the same masks as the read blocks. A view is therefore only written
        // when its value was recomputed; otherwise the defaults (null, 0) would overwrite it.
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMSubtitleGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.etReason, viewModelMReasonGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.llReasons.setVisibility(selectVisibility);
            this.etReason.setVisibility(inputVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, toggleText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full pass attaches the text watcher and both click listeners. They read the
            // view model at event time, so later passes leave them in place.
            TextViewBindingAdapter.setTextWatcher(this.etReason, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etReasonandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // The appbar's own pending bindings run last, in the same pass.
        executeBindingsOn(appbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OrderBoardRejectViewModel viewModel = mViewModel;
        // The model is read at click time and may be null; it is passed to onClickSubmit as it is.
        OrderData model = mModel;
        // Without a view model the click is dropped.
        if (viewModel == null) {
            return;
        }
        // Source ids match the listeners attached to mboundView4 and mboundView5 in the full pass.
        // An unknown id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onClickInputReason(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.onClickSubmit(callbackArg_0, model);
                break;
            }
        }
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderBoardRejectBinding>inflate(inflater, R.layout.activity_order_board_reject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then validates the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_order_board_reject, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardRejectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a null or different tag throws a
        // RuntimeException.
        if (!"layout/activity_order_board_reject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBoardRejectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewModel.mSubtitle
        flag 2 (0x4L): viewModel.mReason
        flag 3 (0x8L): viewModel.mSelectViewVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
