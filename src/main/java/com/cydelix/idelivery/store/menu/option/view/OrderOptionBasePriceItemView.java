/*
 * Shows one selectable base-price row, binds it to a BasePriceBean, and reports selection changes
 * to a single listener. passData must run first: it stores the bean, binds the layout to this view
 * and the bean, and installs the row click handler. A click or a checked change writes the new
 * state into the bean, marks this view selected and calls the listener. setViewSelected instead
 * updates the bean and radio button without calling the listener, so a parent can clear rows
 * without callbacks coming back.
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
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionBasePriceItemBinding;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

public class OrderOptionBasePriceItemView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onSelectedChange(View view, boolean isSelected);
    }

    private LayoutOrderOptionBasePriceItemBinding mBinding;
    private MenuOptionData.BasePriceBean mBasePriceBean;
    private OnItemSelectedListener mOnItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public OrderOptionBasePriceItemView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderOptionBasePriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public OrderOptionBasePriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_order_option_base_price_item, this, true);
    }

    /**
     * Copies the radio button's checked state into the bean and then notifies, the same path a row
     * click takes.
     */
    public void onCheckedChangedRadioButton(CompoundButton buttonView, boolean isChecked) {
        mBasePriceBean.setSelected(isChecked);
        notifyViewSelected(isChecked);
    }

    public void passData(MenuOptionData.BasePriceBean data) {

        mBasePriceBean = data;

        mBinding.setViewModel(this);
        mBinding.setModel(mBasePriceBean);
        mBinding.executePendingBindings();

        // Tapping anywhere on the row can only select; no tap path here deselects, which is left
        // to the parent through setViewSelected.
        mBinding.llView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mBasePriceBean.setSelected(true);
                mBinding.rb.setChecked(mBasePriceBean.isSelected());
                notifyViewSelected(mBasePriceBean.isSelected());
            }
        });
    }

    public MenuOptionData.BasePriceBean getData() {
        return mBasePriceBean;
    }

    private void notifyViewSelected(boolean isChecked) {
        setSelected(isChecked);
        // The listener is called without a null check, so setOnItemSelectedListener must be called
        // before the row can be clicked.
        mOnItemSelectedListener.onSelectedChange(this, isChecked);
    }

    public void setViewSelected(boolean isSelected) {
        mBasePriceBean.setSelected(isSelected);
        mBinding.rb.setChecked(mBasePriceBean.isSelected());
    }
}
