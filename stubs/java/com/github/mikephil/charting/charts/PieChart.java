/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served by a
 * registry): a View that draws the slices of its PieData from the rotation angle, the hole and the
 * transparent circle round it, and each slice's label and value (its share in percent when
 * setUsePercentValues(true)) at the middle of the slice. animateY grows the slices from nothing.
 * No description, legend or center text is drawn, and the chart neither turns nor highlights a
 * slice on touch, so the switches for those change nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Component mComponent = new Component();
    private PieData mData;
    private float mPhase = 1f;
    private boolean mUsePercentValues;
    /**
     * These start at false, zero and 0 degrees here, unlike MPAndroidChart, whose pie draws a 50
     * percent hole with a 55 percent transparent circle by default and starts at 270 degrees.
     */
    private boolean mDrawHole;
    private int mHoleColor;
    private float mHoleRadius;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private float mTransparentCircleRadius;
    private float mRotationAngle;
    private int mEntryLabelColor;
    private float mEntryLabelTextSize;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The chart's description or legend, neither of which is drawn. */
    public static class Component {
        public void setEnabled(boolean enabled) {
        }
    }

    /**
     * getDescription and getLegend give one shared object here, unlike the library, where they are
     * a separate Description and Legend.
     */
    public Component getDescription() {
        return mComponent;
    }

    public Component getLegend() {
        return mComponent;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f * mPhase;
            mPaint.setColor(mData.getDataSet().getColor(i));
            canvas.drawArc(mRect, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }
        float density = getResources().getDisplayMetrics().density;
        float textRadius = (radius + holeRadius) / 2f;
        angle = mRotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f * mPhase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            angle += sweep;
            // The label goes at the slice's middle and the value one text height below it; the
            // library draws the value there and the label under it.
            if (!TextUtils.isEmpty(entry.getLabel())) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(mEntryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y, mTextPaint);
            }
            float value = mUsePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            mTextPaint.setColor(mData.getValueTextColor());
            mTextPaint.setTextSize(mData.getValueTextSize() * density);
            // A PieData with no formatter throws here, unlike the library, which falls back to a
            // default value formatter.
            canvas.drawText(mData.getValueFormatter().getFormattedValue(value),
                    x, y + mTextPaint.getTextSize(), mTextPaint);
        }
    }
}
