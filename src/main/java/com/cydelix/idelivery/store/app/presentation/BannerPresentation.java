/*
 * Shows a looping carousel of bundled banner images on a secondary display chosen through the
 * media router. newInstance finds the presentation display of the selected live-video route,
 * builds the presentation and sets its window type. show() then runs onCreate, which loads the
 * layout and fills the pager. initBanner gathers drawable ids in order and hands them to the inner
 * adapter. The adapter inflates one page per image and loads each id into it with Glide.
 */
package com.cydelix.idelivery.store.app.presentation;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class BannerPresentation extends Presentation {
    /**
     * Returns null when no live-video route is selected, the route has no presentation display, or
     * any step throws; callers must check before calling show().
     */
    public static BannerPresentation newInstance(Context context) {
        BannerPresentation bannerPresentation = null;
        try {
            MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            if (route != null) {
                final Display presentationDisplay = route.getPresentationDisplay();
                if (presentationDisplay != null) {
                    bannerPresentation = new BannerPresentation(context, presentationDisplay);
                    // The window type is set before show(), so the banner opens as a system alert
                    // window rather than one tied to an activity; on Android this needs the
                    // overlay permission.
                    // Android 11 on fixes a presentation's window type and refuses another one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                        bannerPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        } catch (Exception ex) {
        }
        return bannerPresentation;
    }

    /**
     * getSize gives the area apps may use, while getRealSize includes system decorations, so
     * logging both shows how much of the external display the window can cover.
     */
    public BannerPresentation(Context context, Display display) {
        super(context, display);
        Point size = new Point();
        display.getSize(size);
        Point size2 = new Point();
        display.getRealSize(size2);
        LogUtility.e("size = " + size.x + "," + size.y + "/" + size2.x + "," + size2.y);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_banner);
        initBanner();

        LoopingViewPager vpPhotoBanner = findViewById(R.id.vpBanner);
    }

    public void initBanner() {
        // Collect drawables named banner1, banner2, ... until one is missing
        List<Integer> photoList = new ArrayList<>();
        // The bound caps the list at nine images, banner1 to banner9. If banner1 to banner3 exist
        // and banner4 does not, the list holds three ids even when banner5 exists. The list is
        // empty when banner1 is missing.
        for (int i = 1; i < 10; i++) {
            int resourcesId = UiUtility.getDrawableIDFromResName(getContext(), "banner" + i);
            if (resourcesId == 0) {
                break;
            } else {
                photoList.add(resourcesId);
            }
        }
        // Passing true makes the looping adapter wrap from the last banner back to the first.
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), photoList, true);

        ViewPager vpPhotoBanner = findViewById(R.id.vpBanner);

        vpPhotoBanner.setAdapter(bannerAdapter);
    }


    /**
     * As an inner class it reaches the outer presentation's context, which is tied to the
     * presentation display, so layouts and images are resolved for that screen rather than the
     * device's own.
     */
    public class BannerAdapter extends LoopingPagerAdapter<Integer> {

        public BannerAdapter(Context context, List<Integer> itemList, boolean isInfinite) {
            super(context, itemList, isInfinite);
        }

        @Override
        protected View inflateView(int viewType, ViewGroup container, int listPosition) {
            // attachToRoot is false because the pager adds the returned page itself; the container
            // still supplies the layout params.
            return LayoutInflater.from(BannerPresentation.this.getContext()).inflate(R.layout.layout_banner, container, false);
        }

        @Override
        protected void bindView(View convertView, int listPosition, int viewType) {
            ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
            // Each item is a drawable resource id. The fixed signature becomes part of Glide's
            // cache key, so changing that string makes Glide skip images it cached under the old
            // one.
            Glide.with(BannerPresentation.this.getContext()).load(getItem(listPosition))
                    .apply(new RequestOptions().signature(new ObjectKey("1.0.10.1902131702"))).into(ivPhoto);
        }
    }

}
