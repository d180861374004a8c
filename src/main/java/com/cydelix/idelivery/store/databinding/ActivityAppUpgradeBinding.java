/*
 * Binds the upgrade dialog's six views to four inputs (isForce, model, downloadUrl, viewModel) and
 * forwards clicks on four of those views to the view model. Each setter ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose inputs changed. Clicks reach _internalCallbackOnClick through numeric callback ids
 * 1–4, which read mViewModel and mDownloadUrl at click time. The static inflate and bind helpers
 * build instances, and bind refuses any root view whose tag does not name this layout.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAppUpgradeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every slot in the bindings array comes
        // from a tagged view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.FrameLayout flBg;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNegative;
    @NonNull
    public final android.widget.TextView tvPositive;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private boolean mIsForce;
    @Nullable
    private com.cydelix.idelivery.store.main.model.ConfigData.AppVersionBean.AndroidBean.VersionDataBean mModel;
    @Nullable
    private String mDownloadUrl;
    @Nullable
    private com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel mViewModel;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * One bit per input, as in the flag mapping at the end of the class. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppUpgradeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots. Only slot 0, the view model, is
        // used.
        super(bindingComponent, root, 1);
        // Six entries indexed by binding position: 0 root FrameLayout, 1 card, 2 title, 3 content,
        // 4 negative button, 5 positive button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        // Each view's tag is cleared once the view is captured, so the binding marker does not
        // stay on it.
        this.cardView.setTag(null);
        this.flBg = (android.widget.FrameLayout) bindings[0];
        this.flBg.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvNegative = (android.widget.TextView) bindings[4];
        this.tvNegative.setTag(null);
        this.tvPositive = (android.widget.TextView) bindings[5];
        this.tvPositive.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback63 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind so the texts, visibility and listeners are set before the
        // dialog is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x10 also satisfies the 0x12 and 0x14 masks,
                // because 0x10 & 0x12 = 0x10, so the first pass still pushes texts and visibility.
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
        if (16 == variableId) {
            setIsForce((boolean) variable);
        }
        else if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.main.model.ConfigData.AppVersionBean.AndroidBean.VersionDataBean) variable);
        }
        else if (10 == variableId) {
            setDownloadUrl((String) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsForce(boolean IsForce) {
        this.mIsForce = IsForce;
        synchronized(this) {
            // Bit 0x2 drives only tvNegative's visibility in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public boolean getIsForce() {
        return mIsForce;
    }
    public void setModel(@Nullable com.cydelix.idelivery.store.main.model.ConfigData.AppVersionBean.AndroidBean.VersionDataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 refreshes all four texts. A null model leaves every text null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.main.model.ConfigData.AppVersionBean.AndroidBean.VersionDataBean getModel() {
        return mModel;
    }
    public void setDownloadUrl(@Nullable String DownloadUrl) {
        this.mDownloadUrl = DownloadUrl;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings, so changing the URL updates no view. The
            // value is only read when the positive button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public String getDownloadUrl() {
        return mDownloadUrl;
    }
    public void setViewModel(@Nullable com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel ViewModel) {
        // Observes the new view model in slot 0 and replaces any earlier one there, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock means a setter racing with this pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isForce = mIsForce;
        com.cydelix.idelivery.store.main.model.ConfigData.AppVersionBean.AndroidBean.VersionDataBean model = mModel;
        com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel viewModel = mViewModel;
        java.lang.String modelTitle = null;
        java.lang.String modelBtnPositiveText = null;
        java.lang.String modelContent = null;
        java.lang.String modelBtnNegativeText = null;
        java.lang.String downloadUrl = mDownloadUrl;
        int isForceTvNegativeAndroidVisibleGone = 0;

        // Mask 0x12 is the isForce bit or the initial bit. For example, isForce true gives
        // View.GONE, so a forced upgrade hides the negative button, while false gives VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if(isForce) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            isForceTvNegativeAndroidVisibleGone = ((isForce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x14 is the model bit or the initial bit.
        if ((dirtyFlags & 0x14L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.btnPositiveText
                modelBtnPositiveText = model.getBtnPositiveText();
                // read model.content
                modelContent = model.getContent();
                // read model.btnNegativeText
                modelBtnNegativeText = model.getBtnNegativeText();
            }
        }
        // Only on the initial pass, since the four callbacks never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cardView.setOnClickListener(mCallback61);
            this.flBg.setOnClickListener(mCallback60);
            this.tvNegative.setOnClickListener(mCallback62);
            this.tvPositive.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNegative, modelBtnNegativeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositive, modelBtnPositiveText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvNegative.setVisibility(isForceTvNegativeAndroidVisibleGone);
        }
    }
    /**
     * The view model and URL are copied to locals before the switch. A null view model turns every
     * click into a no-op, and case 4 passes the URL even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int __internalCallbackId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // downloadUrl
        java.lang.String downloadUrl = mDownloadUrl;


        switch (__internalCallbackId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickNegative(view);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickPositive(view, downloadUrl);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBg(view);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(view);
                }
                break;
            }
        }
    }
    public static ActivityAppUpgradeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppUpgradeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under root and attach it when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityAppUpgradeBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_app_upgrade, root, attachToRoot, bindingComponent);
    }
    public static ActivityAppUpgradeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppUpgradeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.activity_app_upgrade, null, false), bindingComponent);
    }
    public static ActivityAppUpgradeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppUpgradeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException, with the
        // actual tag in the message.
        if (!"layout/activity_app_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppUpgradeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): isForce
        flag 2 (0x4L): model
        flag 3 (0x8L): downloadUrl
        flag 4 (0x10L): null
        flag 5 (0x20L): isForce ? View.GONE : View.VISIBLE (isForce false)
        flag 6 (0x40L): isForce ? View.GONE : View.VISIBLE (isForce true)
    flag mapping end*/
}
