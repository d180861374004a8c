/*
 * Stand-in for eightbitlab.com.blurview.BlurView (BlurView library, not served by a registry): a
 * FrameLayout whose background is a blurred copy of what lies behind it. Before each frame it draws
 * the window background and the root view given to setupWith (leaving itself out) into a small
 * bitmap at its own position, blurs that with the blur algorithm and draws it stretched to its size
 * under its children.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] mRootLocation = new int[2];
    private final int[] mLocation = new int[2];
    private ViewGroup mRoot;
    private Drawable mWindowBackground;
    private BlurAlgorithm mBlurAlgorithm;
    private float mBlurRadius;
    private Bitmap mBitmap;
    private boolean mCapturing;

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = () -> {
        capture();
        return true;
    };

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup root) {
        mRoot = root;
        return this;
    }

    public BlurView windowBackground(Drawable windowBackground) {
        mWindowBackground = windowBackground;
        return this;
    }

    public BlurView blurAlgorithm(BlurAlgorithm blurAlgorithm) {
        mBlurAlgorithm = blurAlgorithm;
        return this;
    }

    public BlurView blurRadius(float radius) {
        mBlurRadius = radius;
        return this;
    }

    private void capture() {
        if (mRoot == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = Math.max(1, (int) (getWidth() / SCALE));
        int height = Math.max(1, (int) (getHeight() / SCALE));
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mBitmap);
        canvas.scale(width / (float) getWidth(), height / (float) getHeight());
        mRoot.getLocationInWindow(mRootLocation);
        getLocationInWindow(mLocation);
        canvas.translate(mRootLocation[0] - mLocation[0], mRootLocation[1] - mLocation[1]);
        if (mWindowBackground != null) {
            Rect bounds = mWindowBackground.copyBounds();
            mWindowBackground.setBounds(0, 0, mRoot.getWidth(), mRoot.getHeight());
            mWindowBackground.draw(canvas);
            mWindowBackground.setBounds(bounds);
        }
        mCapturing = true;
        try {
            mRoot.draw(canvas);
        } finally {
            mCapturing = false;
        }
        mBitmap = mBlurAlgorithm.blur(mBitmap, mBlurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) {
            return;
        }
        if (mBitmap != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        super.onDetachedFromWindow();
    }
}
