/*
 * Shows a read-only list of on-site order items on the secondary display, built from a view model
 * that the caller supplies. newInstance picks the presentation display of the selected live-video
 * route and sets the window type before show(). onCreate inflates the binding, sets up the
 * recycler view with a non-editable settle adapter, then binds the view model. Callers push
 * updates through notifyDataChanged, which redraws the list once the adapter exists.
 */
package com.cydelix.idelivery.store.app.presentation;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.PresentationOnsiteOrderBinding;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderSettleAdapter;
import com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class OnsiteOrderPresentation extends Presentation {
    OnSiteOrderSettleAdapter mSettleAdapter;
    PresentationOnsiteOrderBinding mBinding;
    /**
     * Held from construction until onCreate binds it; the presentation does not replace it
     * afterwards.
     */
    OnSiteOrderViewModel mOnSiteOrderViewMode;

    /**
     * Returns null when there is no live-video route or presentation display, or on any exception.
     * The view model is handed to the binding only in onCreate.
     */
    public static OnsiteOrderPresentation newInstance(Context context, OnSiteOrderViewModel onSiteOrderViewModel) {
        OnsiteOrderPresentation onsiteOrderPresentation = null;
        try {
            MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            if (route != null) {
                final Display presentationDisplay = route.getPresentationDisplay();
                if (presentationDisplay != null) {
                    onsiteOrderPresentation = new OnsiteOrderPresentation(context, presentationDisplay, onSiteOrderViewModel);
                    // Android 11 on fixes a presentation's window type and refuses another one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                        onsiteOrderPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return onsiteOrderPresentation;
    }

    public OnsiteOrderPresentation(Context context, Display display, OnSiteOrderViewModel onSiteOrderViewModel) {
        super(context, display);
        mOnSiteOrderViewMode = onSiteOrderViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.presentation_onsite_order, null, false);
        setContentView(mBinding.getRoot());
        // init uses mBinding, so it has to come after the inflate.
        init();
        mBinding.setViewModel(mOnSiteOrderViewMode);

        // The finish text starts 80 pixels to the left of its laid-out position.
        mBinding.tvFinishText.setTranslationX(-80);
    }

    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // With reverse layout the first adapter item sits at the bottom and the list grows upward.
        manager.setReverseLayout(true);
        mBinding.rvSettle.setLayoutManager(manager);
        // Turning off nested scrolling keeps the list from passing scroll gestures to a scrolling
        // parent.
        mBinding.rvSettle.setNestedScrollingEnabled(false);
        mSettleAdapter = new OnSiteOrderSettleAdapter();
        mSettleAdapter.setEditable(false);
        mBinding.rvSettle.setAdapter(mSettleAdapter);
    }

    public void notifyDataChanged() {
        // mSettleAdapter is created only in onCreate, so calls made before show() are ignored
        // rather than failing.
        if (mSettleAdapter != null) {
            mSettleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
