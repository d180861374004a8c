/*
 * Stand-in for cn.jeesoft.widget.pickerview.CharacterPickerView (jeesoft, not served by a
 * registry): two linked wheel columns made of platform NumberPickers. The second column lists the
 * options that belong to the item selected in the first; each change reports both indexes (the
 * third is always 0, there is no third column).
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class CharacterPickerView extends LinearLayout {
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private List<List<String>> mOptions2;
    private OnOptionChangedListener mListener;

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mPicker1 = addPicker();
        mPicker2 = addPicker();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (view == mPicker1) {
                fill(mPicker2, mOptions2.get(newValue));
            }
            mListener.onOptionChanged(mPicker1.getValue(), mPicker2.getValue(), 0);
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setPicker(List<String> options1, List<List<String>> options2) {
        mOptions2 = options2;
        fill(mPicker1, options1);
        fill(mPicker2, options2.isEmpty() ? null : options2.get(0));
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        mListener = listener;
    }

    private static void fill(NumberPicker picker, List<String> items) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
