/*
 * Renders one FunctionData entry as a side-menu row. The constructors inflate the row layout
 * through data binding, initContent binds the entry and tints its icon, and updateBadge shows or
 * hides a count badge. The entry passed to initContent is kept so callers can read it back.
 */
package com.cydelix.idelivery.store.main.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.databinding.LayoutSlidemenuFunctionBinding;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.utility.UiUtility;

public class CustomSlideMenuFunctionView extends LinearLayout {
    private Context mContext;
    private LayoutSlidemenuFunctionBinding mBinding;

    private ConfigData.FunctionData mFunctionData;

    public CustomSlideMenuFunctionView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    public CustomSlideMenuFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(context);
    }

    public CustomSlideMenuFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(context);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout. Every constructor calls this, so mBinding is set before initContent or
     * updateBadge runs.
     */
    private void initViews(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_slidemenu_function, this, true);
    }

    /**
     * Resolves the icon name as a drawable resource. When no drawable is found, the tint step is
     * skipped.
     */
    public void initContent(ConfigData.FunctionData data) {
        mFunctionData = data;
        mBinding.setModel(data);

        Drawable drawable = UiUtility.getDrawableFromResName(mContext, data.getIcon());
        if (drawable != null) {
            UiUtility.setImageTintList(mContext, mBinding.ivIcon, drawable, R.color.selector_text_function_functionaccent);
        }
    }

    public ConfigData.FunctionData getFunctionData(){
        return mFunctionData;
    }

    /**
     * Only zero hides the badge. Any other value, including a negative one, is shown as decimal
     * text; for example, 12 shows "12".
     */
    public void updateBadge(int count){

        if (count == 0) {
            mBinding.flBadge.setVisibility(GONE);
        }else{
            mBinding.flBadge.setVisibility(VISIBLE);
            mBinding.tvInboxBadge.setText(String.valueOf(count));
        }
    }
}
