/*
 * Runs a customer-facing checkout screen on the secondary display and keeps it in step with
 * another screen through a broadcast sync helper. The bound layout reads the four observable text
 * fields through setPresentation(this). Digits entered with addNumber, removeNumber and
 * clearNumber update the buyer number and broadcast the whole current value. Helper callbacks
 * coming the other way set the number, fill the price fields and cross-fade the status texts when
 * checkout is done. The helper is created and registered in onCreate and unregistered in dismiss,
 * so the editing methods and dismiss need show() to have run first.
 */
package com.cydelix.idelivery.store.app.presentation;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.PresentationOnsiteCheckoutBinding;
import com.cydelix.idelivery.store.onsiteorder.OnSiteCheckBroadcastSyncHelper;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderSettleAdapter;
import com.cydelix.idelivery.store.utility.AppUtility;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class OnsiteCheckoutPresentation extends Presentation {
    OnSiteOrderSettleAdapter mSettleAdapter;
    PresentationOnsiteCheckoutBinding mBinding;
    /**
     * Starts as null. onCreate sets it to the empty string, which the editing methods need because
     * they call length() on it.
     */
    public ObservableField<String> displayNumber = new ObservableField<>();
    public ObservableField<String> displayTotalPrice = new ObservableField<>();
    public ObservableField<String> displayReceipt = new ObservableField<>();
    /**
     * Holds the change due, or the empty string when the receipt does not exceed the total.
     */
    public ObservableField<String> displayChanges = new ObservableField<>();
    OnSiteCheckBroadcastSyncHelper mSyncHelper;

    /**
     * Returns null when there is no live-video route or presentation display, or when any step
     * throws. Unlike the other presentations, the window type is set in onCreate.
     */
    public static OnsiteCheckoutPresentation newInstance(Context context) {
        try {
            MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            if (route != null) {
                final Display presentationDisplay = route.getPresentationDisplay();
                if (presentationDisplay != null) {
                    return new OnsiteCheckoutPresentation(context, presentationDisplay);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public OnsiteCheckoutPresentation(Context context, Display display) {
        super(context, display, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the layout root's own params are not applied; the setLayout
        // call below makes the window fill the display instead.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.presentation_onsite_checkout, null, false);
        mBinding.setPresentation(this);
        setContentView(mBinding.getRoot());
        // onCreate runs inside show() before the window is added, so the window type and layout
        // set here still take effect.
        // Android 11 on fixes a presentation's window type and refuses another one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The ARGB colour has alpha 0x55 out of 0xFF, about a third opaque, so the screen behind
        // shows through the grey.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x55555555));
        // Cancelling, by the back key or an outside touch, goes through Dialog.dismiss, so the
        // override below still unregisters the helper.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.displayNumber.set("");

        setupSyncHelper(new OnSiteCheckBroadcastSyncHelper(OnsiteCheckoutPresentation.class.toString()));
    }

    public void setupSyncHelper(OnSiteCheckBroadcastSyncHelper syncHelper) {
        mSyncHelper = syncHelper;
        // Registering with the presentation's context pairs with the unregist call in dismiss,
        // which uses the same context.
        mSyncHelper.regist(getContext());
        mSyncHelper.setListner(new OnSiteCheckBroadcastSyncHelper.OnSiteCheckReceiveDataLisenter() {
            @Override
            public void onSiteCheckReceiveBuyerIdentifier(String buyerIdentifier) {
                displayNumber.set(buyerIdentifier);
            }

            @Override
            public void onSiteCheckReceiveSummary(int totalPrice, int receipt) {
                displayTotalPrice.set(getPriceText(totalPrice));
                displayReceipt.set(getPriceText(receipt));
                // With a total of 350 and a receipt of 500, the change field gets the text for
                // 150. With a receipt of 300 or 350, the field is cleared.
                if (receipt > totalPrice) {
                    displayChanges.set(getPriceText(receipt - totalPrice));
                } else {
                    displayChanges.set("");
                }
            }

            @Override
            public void onSiteCheckReceiveDone() {
                // AlphaAnimation only changes how the view is drawn, so the start text is made
                // INVISIBLE when its 500 ms fade-out ends; otherwise it would reappear at full
                // opacity.
                AlphaAnimation anim = new AlphaAnimation(1, 0);
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBinding.tvStatusStart.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mBinding.tvStatusStart.startAnimation(anim);

                AlphaAnimation anim2 = new AlphaAnimation(0, 1);
                anim2.setDuration(500);
                // The finish text is made visible first so its fade-in from 0 to 1 can be seen. It
                // runs at the same time as the fade-out above.
                mBinding.tvStatusFinish.setVisibility(View.VISIBLE);
                mBinding.tvStatusFinish.startAnimation(anim2);
            }
        });
    }

    public void animFadein(View view, int start, int end) {
        // The int bounds become float alphas, so 0 and 1 are the useful values. The view is made
        // visible before animating so the fade is drawn.
        AlphaAnimation anim = new AlphaAnimation(start, end);
        anim.setDuration(500);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    @Override
    public void dismiss() {
        // The helper is unregistered after the window is removed. If onCreate never ran,
        // mSyncHelper is still null at this point.
        super.dismiss();
        mSyncHelper.unregist(getContext());
    }

    public void addNumber(Character digit) {
        String number = this.displayNumber.get();
        // Caps the number at eight characters. With "1234567", adding '8' gives "12345678", which
        // is broadcast; any later digit returns early and broadcasts nothing.
        if (number.length() >= 8) {
            return;
        }
        number += digit;
        this.displayNumber.set(number);

        // The whole current string is sent, not just the new digit, so the receiving side can
        // simply replace its copy.
        mSyncHelper.broadcastBuyerIdentifer(getContext(), displayNumber.get());
    }

    public void clearNumber() {
        this.displayNumber.set("");
        mSyncHelper.broadcastBuyerIdentifer(getContext(), displayNumber.get());
    }

    public void removeNumber() {
        String number = this.displayNumber.get();
        // Drops the last character only when there is one. The current value is broadcast either
        // way, so an empty number is sent again.
        if (number.length() > 0) {
            number = number.substring(0, number.length() - 1);
            this.displayNumber.set(number);
        }
        mSyncHelper.broadcastBuyerIdentifer(getContext(), displayNumber.get());
    }

    public String getPriceText(int price) {
        // AppUtility's separated number is placed into the dollar_unit format string, so the
        // currency text and its position come from resources.
        return String.format(getContext().getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(price));
    }
}
