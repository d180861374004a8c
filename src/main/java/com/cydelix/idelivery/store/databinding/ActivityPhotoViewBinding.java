/*
 * Holds an image url and a close handler for the photo screen and pushes them into the views.
 * Setters store a value, set a dirty bit under the lock and schedule a rebind. executeBindings
 * takes the bits, attaches the close listener on a full pass, and reloads both images when the url
 * bit or a full pass asks for it. Nothing is registered for observation and no layouts are
 * included, so only the setters and invalidateAll mark this binding dirty.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.photoview.PhotoViewActivity;
import com.cydelix.idelivery.store.ui.binding.ImageViewAttrAdapter;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds activity_photo_view: both the plain image and the zoomable view load {@code url}; the
 * close button calls {@code activity.onCloseClick}.
 */
public class ActivityPhotoViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final PhotoView ivPhotoview;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private String mUrl;
    @Nullable
    private PhotoViewActivity mActivity;
    // 0x1 url, 0x2 activity, 0x4 full invalidate.
    private long mDirtyFlags = -1L;

    public ActivityPhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so no observable value is ever registered for onFieldChange to
        // receive.
        super(bindingComponent, root, 0);
        // Four slots with no includes and no id-only views: the root frame and the three image
        // views, cast below by index.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPhoto = (ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.ivPhotoview = (PhotoView) bindings[2];
        this.ivPhotoview.setTag(null);
        this.ivClose = (ImageView) bindings[3];
        this.ivClose.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, so the first pass attaches it to ivClose.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count; there are no child bindings to ask.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 goes to setUrl and 3 to setActivity; any other id returns false.
        if (37 == variableId) {
            setUrl((String) variable);
        } else if (3 == variableId) {
            setActivity((PhotoViewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrl(@Nullable String Url) {
        // Stored without a null check; a null url is passed on to the image loads as it is.
        this.mUrl = Url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setActivity(@Nullable PhotoViewActivity Activity) {
        // Clicks read the activity when they happen, so a new one needs no rebind of views.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public PhotoViewActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both views load the same value in this pass.
        String url = mUrl;
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
        }
        // Mask 0x5 is 0x4 full invalidate plus 0x1 url. For example, setUrl alone leaves 0x1, so
        // both images reload but the close listener is not re-attached; a full pass does both.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewAttrAdapter.setImageUrlNo(this.ivPhoto, url);
            ImageViewAttrAdapter.setImageUrlNo(this.ivPhotoview, url);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same activity. sourceId is not
        // read because 1 is the only source.
        PhotoViewActivity activity = mActivity;
        if (activity != null) {
            activity.onCloseClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; this binding also offers only the two-argument bind.
        return DataBindingUtil.inflate(inflater, R.layout.activity_photo_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_photo_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observables that could report a change.
        return false;
    }
}
