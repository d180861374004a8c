/*
 * Shows one selectable reject reason and forwards a tap on it to the reject screen. It keeps three
 * inputs: the FunctionData whose title is shown, a flag that shows or hides the check image, and
 * the activity that receives the click. executeBindings writes each view only when its own bit or
 * the full-invalidate bit 0x8 is set, and attaches the row listener only on a full invalidate. The
 * click reads the current activity and model when it fires, so the reason sent is whichever model
 * was set last.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.orderboard.reject.OrderBoardRejectActivity;

/**
 * Binds one preset reject reason (a config FunctionData): its title, a check mark shown while
 * isCheckBtnVisibility is true, and a click on the row that goes to activity.onClickReason(model).
 * Dirty bits: 0x1 model, 0x2 isCheckBtnVisibility, 0x4 activity, 0x8 full invalidate.
 */
public class ItemOrderBoardRejectBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private ConfigData.FunctionData mModel;
    /**
     * Defaults to false, so the check image stays INVISIBLE until the flag is set to true.
     */
    private boolean mIsCheckBtnVisibility;
    @Nullable
    private OrderBoardRejectActivity mActivity;
    /**
     * Built once with source id 1. The click handler ignores the id, since only the row is
     * clickable.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemOrderBoardRejectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the row at 0, the title at 1 and the check image at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all three masks, so the next pass rewrites the title, the check
                // image and the listener.
                mDirtyFlags = 0x8L;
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
        // 22 model, 14 isCheckBtnVisibility, 3 activity.
        if (22 == variableId) {
            setModel((ConfigData.FunctionData) variable);
        }
        else if (14 == variableId) {
            // A null value throws NullPointerException when unboxed, so the flag must be a
            // non-null Boolean.
            setIsCheckBtnVisibility(((Boolean) variable).booleanValue());
        }
        else if (3 == variableId) {
            setActivity((OrderBoardRejectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ConfigData.FunctionData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public ConfigData.FunctionData getModel() {
        return mModel;
    }

    public void setIsCheckBtnVisibility(boolean IsCheckBtnVisibility) {
        this.mIsCheckBtnVisibility = IsCheckBtnVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public boolean getIsCheckBtnVisibility() {
        return mIsCheckBtnVisibility;
    }

    public void setActivity(@Nullable OrderBoardRejectActivity Activity) {
        // Only the click reads the activity, when it fires.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings, so the rebind asked for below
            // writes nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public OrderBoardRejectActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigData.FunctionData model = mModel;
        java.lang.String modelTitle = null;
        boolean isCheckBtnVisibility = mIsCheckBtnVisibility;
        int isCheckBtnVisibilityViewVISIBLEViewINVISIBLE = 0;

        // The 0x9 mask means the model bit or a full invalidate. A null model leaves the title
        // null, which clears the text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // The 0xa mask means the check-flag bit or a full invalidate. Example: after
        // setIsCheckBtnVisibility(true) the flags are 0x2, and 0x2 & 0xa is nonzero, giving
        // VISIBLE. false gives INVISIBLE, which keeps the image's layout space.
        if ((dirtyFlags & 0xaL) != 0) {
                isCheckBtnVisibilityViewVISIBLEViewINVISIBLE = isCheckBtnVisibility ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isCheckBtnVisibilityViewVISIBLEViewINVISIBLE);
        }
        // The listener never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OrderBoardRejectActivity activity = mActivity;
        ConfigData.FunctionData model = mModel;
        // A click before the activity is set does nothing.
        if (activity != null) {
            // The model is passed as is, even when it is null.
            activity.onClickReason(model);
        }
    }

    @NonNull
    public static ItemOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBoardRejectBinding>inflate(inflater, R.layout.item_order_board_reject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_board_reject, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBoardRejectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardRejectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string, or a RuntimeException quoting the found
        // tag is thrown.
        if (!"layout/item_order_board_reject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBoardRejectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isCheckBtnVisibility
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
