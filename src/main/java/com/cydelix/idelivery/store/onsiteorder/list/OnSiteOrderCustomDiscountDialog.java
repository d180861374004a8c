/*
 * Dialog where staff choose a discount for an on-site order: a fixed amount, a rate, none, or one
 * of the supplied campaigns, together with an optional name. newInstance stores the current
 * discount, the campaigns, the order totals, the per-item prices and the take method. onCreateView
 * then builds the type radio group, the campaign rows and the save button from that data. Checking
 * a radio records it in mCheckedRadio and enables only the input of the matching type. Save reads
 * the current choice through getType(), builds a new DiscountData, passes it to the listener only
 * when the chosen type's input is filled in, and then dismisses.
 */
package com.cydelix.idelivery.store.onsiteorder.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BasePromptDialog;
import com.cydelix.idelivery.store.databinding.DialogOnsiteOrderCustomDiscountBinding;
import com.cydelix.idelivery.store.databinding.LayoutCampaignItemBinding;
import com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.marketing.utility.MarketingUtility;
import com.cydelix.idelivery.store.ui.MultiRadioGroup;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.List;

public class OnSiteOrderCustomDiscountDialog extends BasePromptDialog {

    /**
     * The discount currently applied. It is bound to the layout and used to preselect the type and
     * campaign. setCampaign reads it without a null check.
     */
    DiscountData mBaseDiscountData;
    DialogOnsiteOrderCustomDiscountBinding mBinding;

    List<MarketingData> mCampaignList;

    /**
     * The last radio checked in the group, including campaign rows. It stays null until the user
     * checks one, and its tag tells whether a campaign was picked.
     */
    RadioButton mCheckedRadio;
    /**
     * Order totals that feed both the campaign eligibility messages and the campaign amounts shown
     * in the titles.
     */
    int mTotalPrice, mTotalQty;
    Constants.OrderTakeMethod mTakeMethod;

    List<Integer> mPriceList;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated only once. The type picker and click listeners are set up on
        // every onCreateView; the campaign rows and rate watcher only with a new binding.
        boolean isNewBinding = mBinding == null;
        if (mBinding == null) {
            mBinding = DialogOnsiteOrderCustomDiscountBinding.inflate(inflater);
            mBinding.setModel(mBaseDiscountData);

            // A click on the root view that no child consumes dismisses the dialog without saving.
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        setTypePick();
        if (isNewBinding) {
            setCampaign();
            setEditIngoreInput0();
        }
        setOnClickFinish();
        return mBinding.getRoot();
    }

    /**
     * Only stores the data. Views are touched first in onCreateView.
     */
    public static OnSiteOrderCustomDiscountDialog newInstance(DiscountData discountData, List<MarketingData> campaignList, int totalPrice, int totalQty, List<Integer> priceList, Constants.OrderTakeMethod takeMethod) {
        OnSiteOrderCustomDiscountDialog dialog = new OnSiteOrderCustomDiscountDialog();
        dialog.setBaseData(discountData, campaignList, totalPrice, totalQty, priceList, takeMethod);
        return dialog;
    }

    public void setTypePick(){
        if (mBaseDiscountData != null) {
            // Before the user picks anything, the inputs reflect the type of the stored discount.
            setTypeEnable(mBaseDiscountData.getType());
        }

        mBinding.mrgType.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, RadioButton rb) {
                mCheckedRadio = rb;

                // for checked change event
                DiscountData.Type type = getType(rb.getId());
                setTypeEnable(type);
            }
        });
    }

    /**
     * Adds one row per campaign into mrgType, so campaign radios share selection with the
     * fixed-type radios. Each row's radio is tagged with its MarketingData, which isCampain and
     * Save use to detect and recover the chosen campaign. An empty list adds no rows.
     */
    public void setCampaign() {
        final boolean isCampaignType = mBaseDiscountData.getType() == DiscountData.Type.Campaign;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final MarketingData data : mCampaignList) {
            LayoutCampaignItemBinding binding = LayoutCampaignItemBinding.inflate(inflater, mBinding.mrgType, false);
            binding.setModel(data);

            View view = binding.getRoot();
            String errorMsg = getErrorMsg(data);

            binding.tvWarning.setText(errorMsg);
            binding.tvWarning.setVisibility(TextUtils.isEmpty(errorMsg) ? View.GONE : View.VISIBLE);
            binding.rbTitle.setTag(data);
            binding.rbTitle.setText(getCampaignTitle(data));

            mBinding.mrgType.addView(view);

            // A campaign can be picked only when its eligibility message is empty. Otherwise its
            // radio is disabled and the row is drawn at 0.8 alpha, with the message shown beneath
            // it.
            boolean isAblePick = TextUtils.isEmpty(errorMsg);
            binding.rbTitle.setEnabled(isAblePick);
            view.setAlpha(isAblePick ? 1f : 0.8f);

            // Rechecks the stored campaign, matched with equals, but only when the stored type is
            // Campaign.
            if (isCampaignType && data.equals(mBaseDiscountData.getCampaignData())) {
                binding.rbTitle.setChecked(true);
            }

            binding.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtility.showDialogOneButton(getContext(), "", data.getRemark(), getString(R.string.ok), null, null, null, true);
                }
            });
        }
    }

    private String getCampaignTitle(MarketingData data) {
        String result = data.getTitle();

        // For example, a campaign titled "Lunch" worth 30 for delivery becomes "Lunch( -$30)"
        // followed by the delivery label in parentheses. Take methods outside the three cases add
        // no suffix.
        int dollor = MarketingUtility.getMarketingSingleDiscountValue(data, mTotalPrice, mPriceList);
        result += "( -$" + dollor + ")";

        String takeMethodTitle = "";
        switch (data.getTakeMethodEnum()) {
            case Delivery:
                takeMethodTitle = getString(R.string.order_take_method_delivery);
                break;
            case Takeout:
                takeMethodTitle = getString(R.string.order_take_method_takeout);
                break;
            case Dinein:
                takeMethodTitle = getString(R.string.order_take_method_dinein);
                break;
        }

        if (!TextUtils.isEmpty(takeMethodTitle)) {
            result += "(" + takeMethodTitle + ")";
        }

        return result;
    }

    private String getErrorMsg(MarketingData data) {
        final int storeId = SharedPreference.getMemberStoreId();
        // An empty result means the campaign applies to this order's totals, take method and
        // stored store id. setCampaign treats any other text as the reason the campaign is
        // unavailable.
        return MarketingUtility.getMarketingDesc(getContext(), data, mTotalPrice, mTotalQty, mTakeMethod, storeId);
    }

    /**
     * The listener may be left unset, in which case Save only dismisses.
     */
    public void setOnSetCustomDiscountListener(OnSetCustomDiscountListener listener) {
        mListener = listener;
    }

    OnSetCustomDiscountListener mListener;

    /**
     * Any id other than the three fixed radios, including a campaign row, maps to None.
     */
    DiscountData.Type getType(int id) {
        DiscountData.Type type = DiscountData.Type.None;
        switch (id) {
            case R.id.rbTypeValue:
                type = DiscountData.Type.Value;
                break;
            case R.id.rbTypeRate:
                type = DiscountData.Type.Rate;
                break;
            case R.id.rbTypeNone:
                type = DiscountData.Type.None;
                break;
        }

        return type;
    }

    /**
     * The fixed radios are checked in order. Campaign is returned only when none of them is
     * checked and the last checked radio carries a MarketingData tag. If nothing qualifies, the
     * result is None.
     */
    DiscountData.Type getType() {
        DiscountData.Type type = DiscountData.Type.None;
        if (mBinding.rbTypeValue.isChecked()) {
            type = DiscountData.Type.Value;
        } else if (mBinding.rbTypeRate.isChecked()) {
            type = DiscountData.Type.Rate;
        } else if (mBinding.rbTypeNone.isChecked()) {
            type = DiscountData.Type.None;
        } else if (isCampain()) {
            type = DiscountData.Type.Campaign;
        }

        return type;
    }

    private boolean isCampain() {
        if (mCheckedRadio != null && mCheckedRadio.getTag() instanceof MarketingData) {
            return true;
        }

        return false;
    }

    /**
     * Only the input of the given type is enabled and drawn in the normal text colour. Rate moves
     * focus to etRate, and every other type moves it to etValue.
     */
    public void setTypeEnable(DiscountData.Type type) {
        int nonEnablColor = getResources().getColor(R.color.color_text_disable);
        int enablColor = getResources().getColor(R.color.color_text);
        int defaultColor = getResources().getColor(R.color.color_text_disable);

        mBinding.tvValuePolish.setTextColor(type == DiscountData.Type.Value ? enablColor : defaultColor);
        mBinding.etValue.setTextColor(type == DiscountData.Type.Value ? enablColor : defaultColor);
        mBinding.etValue.setHintTextColor(type == DiscountData.Type.Value ? nonEnablColor : defaultColor);
        mBinding.etValue.setEnabled(type == DiscountData.Type.Value);

        mBinding.tvRatePolish.setTextColor(type == DiscountData.Type.Rate ? enablColor : defaultColor);
        mBinding.etRate.setTextColor(type == DiscountData.Type.Rate ? enablColor : defaultColor);
        mBinding.etRate.setEnabled(type == DiscountData.Type.Rate);
        mBinding.etRate.setHintTextColor(type == DiscountData.Type.Rate ? nonEnablColor : defaultColor);

        if (type == DiscountData.Type.Rate) {
            mBinding.etRate.requestFocus();
        } else {
            mBinding.etValue.requestFocus();
        }
    }

    public void setEditIngoreInput0() {
        mBinding.etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the rate field does not accept the digit 0
                String str = s.toString();
                // Setting the text inside afterTextChanged runs this watcher again, but the new
                // text contains no 0, so the second pass changes nothing. Moving the selection to
                // the end keeps the cursor after the last digit. For example, typing "80" leaves
                // "8".
                if (str.contains("0")) {
                    str = str.replace("0", "");

                    mBinding.etRate.setText(str);
                    mBinding.etRate.setSelection(str.length());
                }
            }
        });
    }

    private void setOnClickFinish() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountData.Type type = getType();

                // A fresh DiscountData is built rather than mBaseDiscountData being edited. When
                // Value or Rate is chosen with an empty input, isSet becomes false, so the
                // listener is not called and the previous discount is left as it was.
                boolean isSet = true;
                DiscountData discountData = new DiscountData();
                discountData.setType(type);

                switch (type) {
                    case Value:
                        if (!TextUtils.isEmpty(mBinding.etValue.getText())) {
                            discountData.setValue(getDiscountValue());
                        } else {
                            isSet = false;
                        }
                        break;
                    case Rate:
                        if (!TextUtils.isEmpty(mBinding.etRate.getText())) {
                            discountData.setRate(getDiscountRate());
                        } else {
                            isSet = false;
                        }
                        break;
                    case None:
                        discountData.clear();
                        break;
                    case Campaign: {
                        discountData.setType(DiscountData.Type.Campaign);
                        // getType() returns Campaign only when this tag is a MarketingData, so the
                        // cast holds here.
                        MarketingData data = (MarketingData) mCheckedRadio.getTag();
                        discountData.setCampaignData(data);
                        break;
                    }
                    default:
                        isSet = false;
                }

                // The name is set after the switch so that it is kept even for None, whose clear()
                // has already run.
                discountData.setName(mBinding.etName.getText().toString());

                if (mListener != null && isSet) {
                    mListener.onSetCustomDiscount(discountData);
                }

                dismiss();
            }
        });
    }

    /**
     * Returns 1 minus the entered digits as a fraction. For example, "85" gives 1 − 0.85 = 0.15
     * and "8" gives 1 − 0.8 = 0.2. Any other length leaves 1. Save calls this only when the field
     * is not empty.
     */
    public float getDiscountRate() {
        // two digits are a percentage, one digit is tenths
        float result = 1f;

        String input = mBinding.etRate.getText().toString();
        if (input.length() == 2) {
            result -= Float.valueOf(input) / 100f;
        }

        if (input.length() == 1) {
            result -= Float.valueOf(input) / 10f;
        }

        return result;
    }

    /**
     * Any text that does not parse as an int, such as a value too large for int, returns 0. For
     * example, "120" gives 120.
     */
    public int getDiscountValue() {
        int result = 0;

        try {
            result = Integer.parseInt(mBinding.etValue.getText().toString());
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Stores the references as given. This must run before onCreateView, because setCampaign
     * iterates mCampaignList and reads mBaseDiscountData.
     */
    public void setBaseData(DiscountData discountData, List<MarketingData> campaignList, int totalPrice, int totalQty, List<Integer> priceList, Constants.OrderTakeMethod takeMethod) {
        mBaseDiscountData = discountData;
        mCampaignList = campaignList;
        mTotalPrice = totalPrice;
        mTotalQty = totalQty;
        mPriceList = priceList;
        mTakeMethod = takeMethod;
    }

    @Override
    protected int getThemeId() {
        return R.style.CustomDialogStyle;
    }

    /**
     * Called once per Save, and only when the chosen type has its required input.
     */
    public interface OnSetCustomDiscountListener {
        void onSetCustomDiscount(DiscountData discountData);
    }
}
