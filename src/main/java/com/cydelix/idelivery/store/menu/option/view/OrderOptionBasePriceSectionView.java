/*
 * Builds a vertical list of base-price rows, one per BasePriceBean, and keeps at most one of them
 * selected. passData stores the list and hands it to showUI, which discards previous rows and
 * creates a fresh item view for each bean, tagged with its index. When a row reports a selection,
 * the section first forwards the event to its own listener and then clears every other row through
 * setViewSelected. That call updates model and radio button without firing further callbacks.
 */
package com.cydelix.idelivery.store.menu.option.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.LayoutOrderOptionBasePriceSectionBinding;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

import java.util.ArrayList;

public class OrderOptionBasePriceSectionView extends LinearLayout {

    public interface OnSectionSelectedListener {
        void onSelectedChange(View view, boolean isSelected);
    }

    private ArrayList<MenuOptionData.BasePriceBean> mArrayBasePrice;
    private ArrayList<OrderOptionBasePriceItemView> mArrayOrderOptionBasePriceItemView = new ArrayList<>();
    private OnSectionSelectedListener mOnSectionSelectedListener;
    /**
     * Kept so showUI can create child rows after construction.
     */
    private Context mContext;
    private LayoutOrderOptionBasePriceSectionBinding mBinding;

    public OrderOptionBasePriceSectionView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderOptionBasePriceSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderOptionBasePriceSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setOnSectionSelectedListener(OnSectionSelectedListener listener) {
        mOnSectionSelectedListener = listener;
    }

    private void initViews(Context context) {
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_order_option_base_price_section, this, true);
    }

    public void passData(ArrayList<MenuOptionData.BasePriceBean> arrayBigPrice) {
        mArrayBasePrice = arrayBigPrice;
        mBinding.executePendingBindings();
        showUI(arrayBigPrice);
    }

    public ArrayList<MenuOptionData.BasePriceBean> getData() {
        return mArrayBasePrice;
    }


    private void showUI(ArrayList<MenuOptionData.BasePriceBean> arrayBasePrice ) {
        // A new list and an emptied container mean repeated passData calls replace rows rather
        // than append; a null or empty list leaves the section blank.
        mArrayOrderOptionBasePriceItemView = new ArrayList<>();
        mBinding.llContainer.removeAllViews();
        if (arrayBasePrice != null && arrayBasePrice.size() > 0) {
            for (int i = 0; i < arrayBasePrice.size(); i++) {
                OrderOptionBasePriceItemView view = new OrderOptionBasePriceItemView(mContext);
                // The index tag identifies this row inside the shared selection callback below.
                view.setTag(i);
                view.setOnItemSelectedListener(new OrderOptionBasePriceItemView.OnItemSelectedListener() {
                    @Override
                    public void onSelectedChange(View view, boolean isSelected) {
                        // Forwarded before the other rows are cleared, so their beans still hold
                        // their old state at this point; there is no null check, so the section
                        // listener must be set before any row is clicked.
                        mOnSectionSelectedListener.onSelectedChange(view, isSelected);

                        if (isSelected) {
                            if (mArrayOrderOptionBasePriceItemView != null && mArrayOrderOptionBasePriceItemView.size() > 0) {
                                for (int i = 0; i < mArrayOrderOptionBasePriceItemView.size(); i++) {
                                    // Here view is the row that changed, not the loop variable;
                                    // with rows 0, 1 and 2 and row 1 selected, rows 0 and 2 get
                                    // setViewSelected(false).
                                    if (mArrayOrderOptionBasePriceItemView.get(i).getTag() != view.getTag()) {
                                        mArrayOrderOptionBasePriceItemView.get(i).setViewSelected(false);
                                    }
                                }
                            }
                        }
                    }
                });
                view.passData(arrayBasePrice.get(i));
                mBinding.llContainer.addView(view);
                // The callback reads this field at click time, so it sees every row of the current
                // build.
                mArrayOrderOptionBasePriceItemView.add(view);
            }
        }
    }
}
