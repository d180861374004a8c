/*
 * Shows one option attribute as either a radio-style or checkbox-style row and reports its
 * selection to a listener. passData must come first: it stores the attribute and the multiple
 * flag, binds the layout to this view, the attribute and the flag, and installs the row click
 * handler. Clicks and checked changes write the new state into the attribute, mark this view
 * selected and notify the listener. setViewSelected updates the attribute and both buttons without
 * notifying, letting the parent clear rows without callbacks.
 */
package com.cydelix.idelivery.store.menu.option.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionItemBinding;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

public class OrderOptionItemView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onSelectedChange(View view, boolean isSelected);
    }

    private LayoutOrderOptionItemBinding mBinding;
    /**
     * Boxed flag that the click handler unboxes, so it must be non-null once passData has run.
     */
    private Boolean mIsMultiple;
    private MenuOptionData.OptionDataBean.Attribute mAttribute;
    private OnItemSelectedListener mOnItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public OrderOptionItemView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public OrderOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_order_option_item, this, true);
    }

    public void onCheckedChangedRadioButton(CompoundButton buttonView, boolean isChecked) {
        mAttribute.setSelected(isChecked);
        notifyViewSelected(isChecked);
    }

    /**
     * Same handling as the radio callback, for the checkbox form of the row.
     */
    public void onCheckedChangedCheckbox(CompoundButton buttonView, boolean isChecked) {
        mAttribute.setSelected(isChecked);
        notifyViewSelected(isChecked);
    }

    public void passData(Boolean isMultiple, MenuOptionData.OptionDataBean.Attribute attribute) {

        mAttribute = attribute;

        mIsMultiple = isMultiple;

        mBinding.setViewModel(this);
        mBinding.setModel(mAttribute);
        mBinding.setIsMultiple(isMultiple);
        mBinding.executePendingBindings();

        mBinding.llView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // In multiple mode a tap toggles, so a selected attribute becomes unselected; in
                // single mode a tap can only select, and clearing is left to the parent.
                if (mIsMultiple) {
                    mAttribute.setSelected(!mAttribute.isSelected());
                } else {
                    mAttribute.setSelected(true);
                }

                // Both buttons are set to the same state so whichever one the layout shows matches
                // the attribute.
                mBinding.rb.setChecked(mAttribute.isSelected());
                mBinding.cb.setChecked(mAttribute.isSelected());
                notifyViewSelected(mAttribute.isSelected());
            }
        });
    }

    public MenuOptionData.OptionDataBean.Attribute getData() {
        return mAttribute;
    }

    private void notifyViewSelected(boolean isChecked) {
        setSelected(isChecked);
        // Called with no null check, so setOnItemSelectedListener must run before any click or
        // checked change.
        mOnItemSelectedListener.onSelectedChange(this, isChecked);
    }

    public void setViewSelected(boolean isSelected) {
        mAttribute.setSelected(isSelected);
        mBinding.rb.setChecked(mAttribute.isSelected());
        mBinding.cb.setChecked(mAttribute.isSelected());
    }
}
