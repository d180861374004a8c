/*
 * Wires one inflated order-edit screen to its data. The constructor maps the tagged views and two
 * included child bindings, then queues a full bind. Setters and child change notifications set
 * bits in mDirtyFlags under the lock. executeBindings takes and clears those bits, attaches the
 * save listener on a full pass, and then runs each child's pending bindings. The save click goes
 * through the shared OnClickListener with source id 1 and back into _internalCallbackOnClick,
 * which reads whatever activity is set at that moment.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.modify.OrderBoardModifyActivity;

/**
 * Binds activity_order_board_modify: the appbar, the included order content card (its variables
 * and rows are set by the activity) and the save bar, whose click goes to
 * activity.onClickSubmit(v). Dirty bits: 0x1 appbar, 0x2 layoutOrderContent, 0x4 activity, 0x8
 * full invalidate.
 */
public class ActivityOrderBoardModifyBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root (0) hosts the appbar include (slot 3), the frame in slot 1 hosts
        // layout_order_content (slot 4).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"appbar"},
            new int[] {3},
            new int[] {R.layout.appbar});
        sIncludes.setIncludes(1,
            new String[] {"layout_order_content"},
            new int[] {4},
            new int[] {R.layout.layout_order_content});
        sViewsWithIds = null;
    }
    @Nullable
    public final AppbarBinding appbar;
    @NonNull
    public final FrameLayout flOrderContent;
    @Nullable
    public final LayoutOrderContentBinding layoutOrderContent;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OrderBoardModifyActivity mActivity;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ActivityOrderBoardModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed slots: 0 appbar, 1 layoutOrderContent.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills a 5-slot array: indexes 0 to 2 are this
        // layout's tagged views and 3 and 4 are the child bindings made for the includes, which is
        // why the casts below use those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (AppbarBinding) bindings[3];
        // Links the child to this binding so a rebind the child requests is routed through this
        // one.
        setContainedBinding(this.appbar);
        this.layoutOrderContent = (LayoutOrderContentBinding) bindings[4];
        setContainedBinding(this.layoutOrderContent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flOrderContent = (FrameLayout) bindings[1];
        this.flOrderContent.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is set: the first pass carries the 0x8 bit and attaches that
        // listener to tvSubmit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full pass replaces any partial bits, since the 0x8
                // branch and the child calls redo everything this binding draws.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so the one requestRebind below redraws the appbar and the
        // content card in the same pass.
        appbar.invalidateAll();
        layoutOrderContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then each child, so work queued only
            // inside an included layout still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 3 is the id of "activity".
        if (3 == variableId) {
            setActivity((OrderBoardModifyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable OrderBoardModifyActivity Activity) {
        // Only the click reads the activity, when it fires.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(3) informs observers of this binding; requestRebind then schedules
        // a pass instead of running one now, so several setter calls share one executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public OrderBoardModifyActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to each child so values bound in the included layouts observe the same owner.
        appbar.setLifecycleOwner(lifecycleOwner);
        layoutOrderContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (field id 0) count. Slots 0 and 1 map to bits 0x1 and
        // 0x2, and returning true makes the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full pass attaches the listener; partial passes leave the one already on
            // tvSubmit in place.
            this.tvSubmit.setOnClickListener(mCallback1);
        }
        // Runs each child's pending bindings in the same pass, appbar first, then the content
        // card.
        executeBindingsOn(appbar);
        executeBindingsOn(layoutOrderContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Copied to a local once so the null check and the call see the same activity. sourceId is
        // not read because 1 is the only source here.
        OrderBoardModifyActivity activity = mActivity;
        if (activity != null) {
            activity.onClickSubmit(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderBoardModifyBinding>inflate(inflater, R.layout.activity_order_board_modify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_order_board_modify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag written on the layout root identifies this layout. Any other view, including one
        // with a null tag, fails here with a RuntimeException.
        if (!"layout/activity_order_board_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBoardModifyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): layoutOrderContent
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
