package com.cydelix.idelivery.store.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's icon with a small round badge at its top right that shows a text, such as
 * an unread count, while enabled.
 */
public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {
    // Badge diameter as a part of the icon's width.
    private static final float SIZE_FACTOR = .5f;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mEnabled = true;
    private String mText = "";

    public BadgeDrawerArrowDrawable(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!mEnabled) {
            return;
        }
        Rect bounds = getBounds();
        float size = SIZE_FACTOR * bounds.width();
        float x = bounds.right - size / 2;
        float y = bounds.top + size / 2;
        canvas.drawCircle(x, y, size / 2, mBackgroundPaint);
        mTextPaint.setTextSize(size * .7f);
        // Centres the text vertically on the badge.
        canvas.drawText(mText, x, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    public void setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            invalidateSelf();
        }
    }

    public void setText(String text) {
        if (!mText.equals(text)) {
            mText = text;
            invalidateSelf();
        }
    }
}
