/*
 * Stand-in for cc.cloudist.acplibrary.ACProgressFlower of ACProgressLite (not served by a
 * registry): a progress Dialog showing a dark square with a ring of petals; one petal in the theme
 * colour moves round clockwise (the one direction the app asks for) and the others fade towards the
 * fade colour.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ACProgressFlower extends Dialog {
    private static final int PETALS = 12;
    private final int mThemeColor;
    private final int mFadeColor;

    private ACProgressFlower(Builder builder) {
        super(builder.mContext);
        mThemeColor = builder.mThemeColor;
        mFadeColor = builder.mFadeColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int size = (int) (getContext().getResources().getDisplayMetrics().density * 100);
        setContentView(new FlowerView(getContext()), new ViewGroup.LayoutParams(size, size));
    }

    private class FlowerView extends View implements Runnable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private int mStep;

        FlowerView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, petal = r / 7;
            mPaint.setColor(0xCC000000);
            mRect.set(0, 0, w, h);
            canvas.drawRoundRect(mRect, r / 4, r / 4, mPaint);
            for (int i = 0; i < PETALS; i++) {
                int age = (mStep - i + PETALS) % PETALS;
                mPaint.setColor(ColorUtils.blendARGB(mThemeColor, mFadeColor, Math.min(1f, age * 2f / PETALS)));
                canvas.save();
                canvas.rotate(i * 360f / PETALS, w / 2, h / 2);
                mRect.set(w / 2 - petal / 2, h / 2 - r * 0.7f, w / 2 + petal / 2, h / 2 - r * 0.3f);
                canvas.drawRoundRect(mRect, petal / 2, petal / 2, mPaint);
                canvas.restore();
            }
        }

        @Override
        public void run() {
            mStep = (mStep + 1) % PETALS;
            invalidate();
            postDelayed(this, 80);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            postDelayed(this, 80);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(this);
            super.onDetachedFromWindow();
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mThemeColor;
        private int mFadeColor;

        public Builder(Context context) {
            mContext = context;
        }

        /** Always ACProgressConstant.DIRECT_CLOCKWISE. */
        public Builder direction(int direction) {
            // The argument is dropped, so the petals always turn clockwise; the real
            // ACProgressLite ACProgressFlower also accepts
            // ACProgressConstant.DIRECT_ANTI_CLOCKWISE and spins the other way.
            return this;
        }

        public Builder themeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            mFadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
