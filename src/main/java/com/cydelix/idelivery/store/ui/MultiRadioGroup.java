/*
 * Keeps at most one RadioButton checked among all radios found in the subtrees added to this
 * layout. Each added child is walked once by joinRadios, which gives every RadioButton in it the
 * shared mRadioListener. That listener alone updates mCheckedRadio, the single piece of state, and
 * unchecks the radio that was checked before.
 */
package com.cydelix.idelivery.store.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout whose RadioButtons form one radio group at any depth, unlike RadioGroup, which
 * only groups its direct children. Radios arrive with the views added to it, from the layout or
 * later through addView. Checking one unchecks the others and tells the listener.
 */
public class MultiRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        /**
         * Called only when a radio becomes checked, with that radio; unchecking a radio never
         * reaches it.
         */
        void onCheckedChanged(MultiRadioGroup group, RadioButton rb);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * The radio now checked, or null when none is.
     */
    private RadioButton mCheckedRadio;

    private final CompoundButton.OnCheckedChangeListener mRadioListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                if (buttonView == mCheckedRadio) {
                    mCheckedRadio = null;
                }
                return;
            }
            RadioButton previous = mCheckedRadio;
            // Set before the previous radio is unchecked, so the callback that unchecking fires
            // sees another radio in mCheckedRadio and leaves the field as it is.
            mCheckedRadio = (RadioButton) buttonView;
            if (previous != null) {
                previous.setChecked(false);
            }
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(MultiRadioGroup.this, mCheckedRadio);
            }
        }
    };

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        joinRadios(child);
    }

    private void joinRadios(View view) {
        if (view instanceof RadioButton) {
            RadioButton radio = (RadioButton) view;
            // Replaces any listener the radio had. Radios put into a nested group after that group
            // was added here are never joined.
            radio.setOnCheckedChangeListener(mRadioListener);
            if (radio.isChecked()) {
                // A radio checked in the layout takes over the group; of two checked ones, the one
                // joined later stays checked.
                mRadioListener.onCheckedChanged(radio, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                joinRadios(group.getChildAt(i));
            }
        }
    }
}
