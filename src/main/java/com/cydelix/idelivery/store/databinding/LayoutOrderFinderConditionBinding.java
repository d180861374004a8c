/*
 * Binds a filter-condition panel to an OrderFinderViewModel. It keeps references to the panel's
 * views and watches six observables: the model itself, its two display date strings and its three
 * integer filters. Their values go into two text views and eight check boxes. Each change sets a
 * bit in a shared dirty mask under the object's lock; executeBindings later takes and clears that
 * mask and refreshes only the views whose bits are set. Four buttons send clicks through numbered
 * callbacks to _internalCallbackOnClick, which calls setCustomOrder(1, 2 or 3) or
 * startRefeshFilter on whatever model is current at click time.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class LayoutOrderFinderConditionBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Set to null in the static block, so mapBindings receives no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expression to slots 15 to 19 of the bindings
     * array, so mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-update bits: 0x1 end date, 0x2 meal-time filter, 0x4 model, 0x8 create-time filter,
     * 0x10 take-method filter, 0x20 start date, 0x40 full rebind. It starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x40. It is read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Despite its prefix this is a TextView, taken from slot 16 by id, and nothing is bound to it.
     */
    @NonNull
    public final TextView cbCreateTime;
    @NonNull
    public final CheckBox cbCreateTime1;
    @NonNull
    public final CheckBox cbCreateTime2;
    @NonNull
    public final CheckBox cbCreateTime3;
    @NonNull
    public final CheckBox cbTakeMealTime1;
    @NonNull
    public final CheckBox cbTakeMealTime2;
    @NonNull
    public final CheckBox cbTakeMealTime3;
    @NonNull
    public final CheckBox cbTakeMothod1;
    @NonNull
    public final CheckBox cbTakeMothod2;
    /**
     * Root FrameLayout from slot 0; the other mboundView fields are the four buttons whose clicks
     * reach the model.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final MaterialFancyButton mboundView1;
    @NonNull
    private final MaterialFancyButton mboundView14;
    @NonNull
    private final MaterialFancyButton mboundView2;
    @NonNull
    private final MaterialFancyButton mboundView3;
    /**
     * Read both in executeBindings and, at click time, in each callback, so a new model takes
     * effect for clicks without reattaching listeners.
     */
    @Nullable
    private OrderFinderViewModel mModel;
    @NonNull
    public final NestedScrollView nsvPannel;
    @NonNull
    public final RadioGroup rgCreateTime;
    @NonNull
    public final LinearLayout rgTakeMealTime;
    @NonNull
    public final RadioGroup rgTakeMethod;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    /**
     * The numeric suffixes do not follow the source ids: mCallback50 to mCallback53 carry ids 1,
     * 2, 3 and 4, and those ids select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvPannel, 15);
        sViewsWithIds.put(R.id.cbCreateTime, 16);
        sViewsWithIds.put(R.id.rgCreateTime, 17);
        sViewsWithIds.put(R.id.rgTakeMethod, 18);
        sViewsWithIds.put(R.id.rgTakeMealTime, 19);
    }
    public LayoutOrderFinderConditionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots; local field ids 0 to 5 are shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree into a 20-slot array: slots 0 to 14 are views found by their binding
        // tags, and slots 15 to 19 are views found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cbCreateTime = (TextView) bindings[16];
        this.cbCreateTime1 = (CheckBox) bindings[6];
        // Clears the tag that mapBindings used to locate this view; the views found by id (slots
        // 15 to 19) keep their tags.
        this.cbCreateTime1.setTag(null);
        this.cbCreateTime2 = (CheckBox) bindings[7];
        this.cbCreateTime2.setTag(null);
        this.cbCreateTime3 = (CheckBox) bindings[8];
        this.cbCreateTime3.setTag(null);
        this.cbTakeMealTime1 = (CheckBox) bindings[11];
        this.cbTakeMealTime1.setTag(null);
        this.cbTakeMealTime2 = (CheckBox) bindings[12];
        this.cbTakeMealTime2.setTag(null);
        this.cbTakeMealTime3 = (CheckBox) bindings[13];
        this.cbTakeMealTime3.setTag(null);
        this.cbTakeMothod1 = (CheckBox) bindings[9];
        this.cbTakeMothod1.setTag(null);
        this.cbTakeMothod2 = (CheckBox) bindings[10];
        this.cbTakeMothod2.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialFancyButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (MaterialFancyButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (MaterialFancyButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialFancyButton) bindings[3];
        this.mboundView3.setTag(null);
        this.nsvPannel = (NestedScrollView) bindings[15];
        this.rgCreateTime = (RadioGroup) bindings[17];
        this.rgTakeMealTime = (LinearLayout) bindings[19];
        this.rgTakeMethod = (RadioGroup) bindings[18];
        this.tvEndTime = (TextView) bindings[5];
        this.tvEndTime.setTag(null);
        this.tvStartTime = (TextView) bindings[4];
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 4);
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 appears in every mask tested in executeBindings
                // (0x45, 0x46, 0x4c, 0x54, 0x64, 0x40), so this single bit makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x40 before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows the variable does not belong here.
        if (22 == variableId) {
            setModel((OrderFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderFinderViewModel Model) {
        // Slot 2 now observes the new model, or nothing if it is null. The 0x4 bit set below is
        // part of all five data masks (0x45, 0x46, 0x4c, 0x54, 0x64), so every field is re-read
        // from the new model. The listener block under 0x40 alone is not rerun.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public OrderFinderViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, so each cast matches the
        // type registered in that slot. Returning true marks the change as handled and leads to a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDisplayEndDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelDisplayFilterTakeMealTime((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModel((OrderFinderViewModel) object, fieldId);
            case 3 :
                return onChangeModelDisplayFilterCreateTime((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelDisplayFilterTakeMethod((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelDisplayStartDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDisplayEndDate(ObservableField<String> ModelDisplayEndDate, int fieldId) {
        // Only field id 0, the whole-value change, sets the bit; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayFilterTakeMealTime(ObservableInt ModelDisplayFilterTakeMealTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(OrderFinderViewModel Model, int fieldId) {
        // For the model, only a whole-object change (id 0) triggers a full re-read; notifications
        // for single properties of the model are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayFilterCreateTime(ObservableInt ModelDisplayFilterCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayFilterTakeMethod(ObservableInt ModelDisplayFilterTakeMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayStartDate(ObservableField<String> ModelDisplayStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a change that arrives while the views
        // are updating sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayEndDateGet = null;
        // A local copy keeps one model for the whole pass even if setModel runs at the same time.
        com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel model = mModel;
        java.lang.String modelDisplayStartDateGet = null;
        boolean modelDisplayFilterTakeMethodJavaLangObjectNull = false;
        android.databinding.ObservableInt modelDisplayFilterTakeMealTime = null;
        android.databinding.ObservableInt modelDisplayFilterCreateTime = null;
        boolean modelDisplayFilterTakeMealTime3 = false;
        boolean modelDisplayFilterTakeMethodInt2 = false;
        boolean modelDisplayFilterTakeMealTime1 = false;
        android.databinding.ObservableField<java.lang.String> modelDisplayEndDate = null;
        boolean modelDisplayFilterCreateTime1 = false;
        boolean modelDisplayFilterCreateTime2 = false;
        boolean modelDisplayFilterCreateTimeInt2 = false;
        android.databinding.ObservableInt modelDisplayFilterTakeMethod = null;
        boolean modelDisplayFilterTakeMealTime2 = false;
        android.databinding.ObservableField<java.lang.String> modelDisplayStartDate = null;

        // Runs for an end-date change, a model change or a full rebind. Re-registering slot 0
        // moves observation to the model's current displayEndDate, or to nothing when the model or
        // that field is null, in which case the text stays null.
        if ((dirtyFlags & 0x45L) != 0) {


                if (model != null) {
                    // read model.displayEndDate
                    modelDisplayEndDate = model.displayEndDate;
                }
                updateRegistration(0, modelDisplayEndDate);


                if (modelDisplayEndDate != null) {
                    // read model.displayEndDate.get()
                    modelDisplayEndDateGet = modelDisplayEndDate.get();
                }
        }
        // If the model or its meal-time observable is null, the three flags keep their false
        // defaults and all three meal-time boxes end up unchecked.
        if ((dirtyFlags & 0x46L) != 0) {

                if (model != null) {
                    // read model.displayFilterTakeMealTime
                    modelDisplayFilterTakeMealTime = model.displayFilterTakeMealTime;
                }
                updateRegistration(1, modelDisplayFilterTakeMealTime);


                // Local names are out of order relative to the values: for example get() == 1 sets
                // modelDisplayFilterTakeMealTime2, which checks cbTakeMealTime1, while 2 checks
                // cbTakeMealTime2 and 3 checks cbTakeMealTime3. Any other value, such as 0, checks
                // none.
                if (modelDisplayFilterTakeMealTime != null) {
                    // read model.displayFilterTakeMealTime.get()
                    int modelDisplayFilterTakeMealTimeGet = modelDisplayFilterTakeMealTime.get();

                    // read (model.displayFilterTakeMealTime.get()) == (2)
                    modelDisplayFilterTakeMealTime1 = (modelDisplayFilterTakeMealTimeGet) == (2);
                    // read (model.displayFilterTakeMealTime.get()) == (1)
                    modelDisplayFilterTakeMealTime2 = (modelDisplayFilterTakeMealTimeGet) == (1);
                    // read (model.displayFilterTakeMealTime.get()) == (3)
                    modelDisplayFilterTakeMealTime3 = (modelDisplayFilterTakeMealTimeGet) == (3);
                }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                if (model != null) {
                    // read model.displayFilterCreateTime
                    modelDisplayFilterCreateTime = model.displayFilterCreateTime;
                }
                updateRegistration(3, modelDisplayFilterCreateTime);


                // Value 1 sets modelDisplayFilterCreateTime2 and so checks cbCreateTime1; 2 checks
                // cbCreateTime2 and 3 checks cbCreateTime3. At most one box is checked because
                // each flag tests a different value.
                if (modelDisplayFilterCreateTime != null) {
                    // read model.displayFilterCreateTime.get()
                    int modelDisplayFilterCreateTimeGet = modelDisplayFilterCreateTime.get();

                    // read (model.displayFilterCreateTime.get()) == (2)
                    modelDisplayFilterCreateTimeInt2 = (modelDisplayFilterCreateTimeGet) == (2);
                    // read (model.displayFilterCreateTime.get()) == (3)
                    modelDisplayFilterCreateTime1 = (modelDisplayFilterCreateTimeGet) == (3);
                    // read (model.displayFilterCreateTime.get()) == (1)
                    modelDisplayFilterCreateTime2 = (modelDisplayFilterCreateTimeGet) == (1);
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (model != null) {
                    // read model.displayFilterTakeMethod
                    modelDisplayFilterTakeMethod = model.displayFilterTakeMethod;
                }
                updateRegistration(4, modelDisplayFilterTakeMethod);


                // Value 1 sets the flag that checks cbTakeMothod1 (its name mentions null but it
                // holds the == 1 test), and 2 checks cbTakeMothod2; any other value checks
                // neither.
                if (modelDisplayFilterTakeMethod != null) {
                    // read model.displayFilterTakeMethod.get()
                    int modelDisplayFilterTakeMethodGet = modelDisplayFilterTakeMethod.get();

                    // read (model.displayFilterTakeMethod.get()) == (2)
                    modelDisplayFilterTakeMethodInt2 = (modelDisplayFilterTakeMethodGet) == (2);
                    // read (model.displayFilterTakeMethod.get()) == (1)
                    modelDisplayFilterTakeMethodJavaLangObjectNull = (modelDisplayFilterTakeMethodGet) == (1);
                }
        }
        // Same pattern as the end date, using slot 5 and bit 0x20.
        if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.displayStartDate
                    modelDisplayStartDate = model.displayStartDate;
                }
                updateRegistration(5, modelDisplayStartDate);


                if (modelDisplayStartDate != null) {
                    // read model.displayStartDate.get()
                    modelDisplayStartDateGet = modelDisplayStartDate.get();
                }
        }
        // Uses the same mask as the block that computed the flags, so the flags are always fresh
        // when applied and never stale defaults from a skipped read.
        if ((dirtyFlags & 0x4cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCreateTime1, modelDisplayFilterCreateTime2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCreateTime2, modelDisplayFilterCreateTimeInt2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCreateTime3, modelDisplayFilterCreateTime1);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTakeMealTime1, modelDisplayFilterTakeMealTime2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTakeMealTime2, modelDisplayFilterTakeMealTime1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTakeMealTime3, modelDisplayFilterTakeMealTime3);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTakeMothod1, modelDisplayFilterTakeMethodJavaLangObjectNull);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTakeMothod2, modelDisplayFilterTakeMethodInt2);
        }
        // Listeners are attached only on a full rebind; setModel does not need to reattach them
        // because each callback reads mModel when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback50);
            this.mboundView14.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Receives null when the model or its displayEndDate is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, modelDisplayEndDateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, modelDisplayStartDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mModel into a local once, so a concurrent setModel(null) cannot clear
        // it between the null check and the call. With no model, a click does nothing. Ids 1 to 3
        // come from mboundView1 to mboundView3; id 4 comes from mboundView14.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.setCustomOrder(3)

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.setCustomOrder(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.startRefeshFilter()

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Only the id 4 button (mboundView14) triggers startRefeshFilter instead of
                    // setCustomOrder.
                    model.startRefeshFilter();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.setCustomOrder(1)

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.setCustomOrder(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.setCustomOrder(2)

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.setCustomOrder(2);
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The DataBindingUtil path can attach the inflated view to root when attachToRoot is true.
        return (LayoutOrderFinderConditionBinding)DataBindingUtil.<LayoutOrderFinderConditionBinding>inflate(inflater, R.layout.layout_order_finder_condition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.layout_order_finder_condition, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding bind(@NonNull View view) {
        // Uses the default binding component; the tag check is done by the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderFinderConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's exact tag string; any other tag, including null,
        // throws a RuntimeException that reports the tag it found.
        if (!"layout/layout_order_finder_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderFinderConditionBinding(bindingComponent, view);
    }
}
