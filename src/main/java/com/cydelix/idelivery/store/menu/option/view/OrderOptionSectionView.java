/*
 * Builds one option section from an OptionDataBean, with a row per attribute, and enforces single
 * choice when the section is not multiple. passData binds the bean to the section layout and calls
 * showUI, which discards earlier rows and creates a tagged OrderOptionItemView for each attribute,
 * passing on the section's multiple flag. Each row's selection is forwarded to the section's
 * listener. In a single-choice section a selection then clears every other row through
 * setViewSelected, which does not call back.
 */
package com.cydelix.idelivery.store.menu.option.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionSectionBinding;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

import java.util.ArrayList;

public class OrderOptionSectionView extends LinearLayout {

    public interface OnSectionSelectedListener {
        void onSelectedChange(View view, boolean isSelected);
    }

    private MenuOptionData.OptionDataBean mMenuOptionData;
    private ArrayList<OrderOptionItemView> mArrayOrderOptionItemView = new ArrayList<>();
    private OnSectionSelectedListener mOnSectionSelectedListener;
    private Context mContext;
    private LayoutOrderOptionSectionBinding mBinding;

    public OrderOptionSectionView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderOptionSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderOptionSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setOnSectionSelectedListener(OnSectionSelectedListener listener) {
        mOnSectionSelectedListener = listener;
    }

    private void initViews(Context context) {
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_order_option_section, this, true);
    }

    public void passData(MenuOptionData.OptionDataBean bean) {
        mMenuOptionData = bean;
        // The bean is bound before rows are built, so the section layout reflects it even when it
        // has no attributes.
        mBinding.setModel(mMenuOptionData);
        mBinding.executePendingBindings();
        showUI(mMenuOptionData);
    }

    public MenuOptionData.OptionDataBean getData() {
        return mMenuOptionData;
    }


    private void showUI(MenuOptionData.OptionDataBean bean) {
        // A fresh list and an emptied container make passData replace earlier rows; a null bean or
        // a null or empty attribute list leaves no rows.
        mArrayOrderOptionItemView = new ArrayList<>();
        mBinding.llContainer.removeAllViews();
        if (bean != null && bean.getAttribute() != null && bean.getAttribute().size() > 0) {
            for (int i = 0; i < bean.getAttribute().size(); i++) {
                OrderOptionItemView view = new OrderOptionItemView(mContext);
                view.setTag(i);
                view.setOnItemSelectedListener(new OrderOptionItemView.OnItemSelectedListener() {
                    @Override
                    public void onSelectedChange(View view, boolean isSelected) {
                        // Called with no null check, so the section listener must be set before
                        // any row is clicked.
                        mOnSectionSelectedListener.onSelectedChange(view, isSelected);

                        // Example: in a single-choice section with attributes A, B and C,
                        // selecting B clears A and C; in a multiple section, or when a row is
                        // deselected, no other row changes.
                        if (isSelected && mMenuOptionData != null && !mMenuOptionData.getIsMultiple()) {
                            if (mArrayOrderOptionItemView != null && mArrayOrderOptionItemView.size() > 0) {
                                for (int i = 0; i < mArrayOrderOptionItemView.size(); i++) {
                                    if (mArrayOrderOptionItemView.get(i).getTag() != view.getTag()) {
                                        mArrayOrderOptionItemView.get(i).setViewSelected(false);
                                    }
                                }
                            }
                        }
                    }
                });
                // Each row gets the section-wide multiple flag, so all rows of a section share one
                // mode.
                view.passData(bean.getIsMultiple(), bean.getAttribute().get(i));
                mBinding.llContainer.addView(view);
                mArrayOrderOptionItemView.add(view);
            }
        }
    }
}
