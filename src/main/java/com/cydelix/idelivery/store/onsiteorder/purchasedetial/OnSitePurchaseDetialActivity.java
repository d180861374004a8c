/*
 * Gathers the walk-in order's purchase details and submits them. The caller's values arrive as
 * extras and are kept in the fields. setViews and the pickers fill the form, and the pickers also
 * change mPreferTime in place. onClickSubmit then reads the fields, the form and the order
 * counters in OrderPreference into one post. A successful post advances the call number, prints
 * the order and opens the checkout dialog. Finishing that dialog hands the order back to the
 * caller and closes the page.
 */
package com.cydelix.idelivery.store.onsiteorder.purchasedetial;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityOnsitePurchaseDetialBinding;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnSitePurchasePostData;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The walk-in order's purchase detail: buyer name and phone, the take time, the delivery address
 * for a delivery, and the payment. Submitting creates the order on the server, prints its bill and
 * labels, and takes the payment in the checkout dialog; the created order then goes back to the
 * caller under KEY_DATA with RESULT_OK.
 */
public class OnSitePurchaseDetialActivity extends BaseActivity {
    // Read by the layout binding for the total shown at the bottom.
    public int mAmounts;
    /**
     * Copied from the extras. mTakeMealPosition indexes the setting's take method list, and an
     * empty or null mCampaignSn means no campaign applies.
     */
    int mTotalCount;
    int mCustomDiscount;
    int mDefaultTakeMethod;
    int mTakeMealPosition;
    String mCampaignSn;
    ArrayList<OrderMenuData> mOrderMenuList;
    ArrayList<MarketingData> mCampaignList;
    OnsitePurchaseSettingData mPurchaseSettingData;
    Constants.OrderTakeMethod mTakeMethod;
    /**
     * Starts at the moment the page is built. The date and time pickers change it in place, and
     * the submit formats it as the prefer time.
     */
    Calendar mPreferTime = Calendar.getInstance();
    ActivityOnsitePurchaseDetialBinding mBinding;

    /**
     * Puts each argument into the bundle under the key that getExtras reads back. The caller gets
     * the created order back in onActivityResult under requestCode.
     */
    public static void startForResult(BaseActivity activity, int totalPrice, int totalCount, int amounts, int customDiscount,
                                      ObservableArrayList<OrderMenuData> orderMenuList, int defaultTakeMethod,
                                      ObservableArrayList<MarketingData> campaignList, OnsitePurchaseSettingData purchaseSettingData,
                                      int takeMealPosition, String campaignSn, int requestCode) {
        Intent intent = new Intent(activity, OnSitePurchaseDetialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.KEY_QTY, totalCount);
        bundle.putInt(Constants.KEY_AMOUNTS, amounts);
        bundle.putInt(Constants.KEY_CUSTOM_DISCOUNT, customDiscount);
        // Plain copies: the observable lists carry listeners that do not travel.
        bundle.putSerializable(Constants.KEY_ORDER_DATA, new ArrayList<>(orderMenuList));
        bundle.putInt(Constants.KEY_TAKE_METHOD, defaultTakeMethod);
        bundle.putSerializable(Constants.KEY_MARKETING_LIST, new ArrayList<>(campaignList));
        bundle.putSerializable(Constants.KEY_PURCHASE_SETTING_DATA, purchaseSettingData);
        bundle.putInt(Constants.KEY_TAKEMETHOD_INDEX, takeMealPosition);
        bundle.putString(Constants.KEY_MARKETING_SN, campaignSn);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.goNextPageAnimSlideRight();
    }

    @Override
    protected void getExtras() {
        // With no extras, every field keeps its default of 0 or null. The list casts are unchecked
        // and rely on startForResult having stored ArrayLists under these keys.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTotalCount = extras.getInt(Constants.KEY_QTY);
            mAmounts = extras.getInt(Constants.KEY_AMOUNTS);
            mCustomDiscount = extras.getInt(Constants.KEY_CUSTOM_DISCOUNT);
            mOrderMenuList = (ArrayList<OrderMenuData>) extras.getSerializable(Constants.KEY_ORDER_DATA);
            mDefaultTakeMethod = extras.getInt(Constants.KEY_TAKE_METHOD);
            mCampaignList = (ArrayList<MarketingData>) extras.getSerializable(Constants.KEY_MARKETING_LIST);
            mPurchaseSettingData = (OnsitePurchaseSettingData) extras.getSerializable(Constants.KEY_PURCHASE_SETTING_DATA);
            mTakeMealPosition = extras.getInt(Constants.KEY_TAKEMETHOD_INDEX);
            mCampaignSn = extras.getString(Constants.KEY_MARKETING_SN);
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State savedViewModelState, BaseActivity activity) {
        // No view model: the page drives its binding directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_onsite_purchase_detial);
        // Binding the activity itself lets the layout call the onClick handlers and read mAmounts.
        mBinding.setFragment(this);
        setToolbar(mBinding.appbar.toolbar.toolbar);
        showBtnBack();
        updateToolBarTitleText(R.string.onsite_purchase_title);
        setViews();
    }

    private void setViews() {
        // A campaign bound to one take method decides it; otherwise the method picked on the order
        // page does.
        String takeMethodText = "";
        // Kept as the fallback when the setting lookup below throws, for example on a null setting
        // or an out-of-range position; the label then stays empty.
        mTakeMethod = Constants.OrderTakeMethod.fromId(mDefaultTakeMethod);
        try {
            List<OnsitePurchaseSettingData.TakeMealBean.TakeMethod> methods = mPurchaseSettingData.getTakeMeal().getTakeMethod();
            // Example: methods are [Pickup, Delivery], the position is 0 and the default method is
            // Delivery. Without a campaign the Pickup entry is used. With a campaign the loop
            // switches to the Delivery entry. When several entries share the method, the last one
            // wins.
            OnsitePurchaseSettingData.TakeMealBean.TakeMethod picked = methods.get(mTakeMealPosition);
            for (OnsitePurchaseSettingData.TakeMealBean.TakeMethod method : methods) {
                if (!TextUtils.isEmpty(mCampaignSn) && method.getTakeMethod() == mTakeMethod) {
                    picked = method;
                }
            }
            mTakeMethod = picked.getTakeMethod();
            takeMethodText = picked.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.tvTakeMethod.setText(takeMethodText);
        // Only a delivery needs an address; the order post carries no remark.
        mBinding.llAddress.setVisibility(mTakeMethod == Constants.OrderTakeMethod.Delivery ? View.VISIBLE : View.GONE);
        mBinding.llRemark.setVisibility(View.GONE);
        // The payment label starts at the first entry of the payments array, and only the picker
        // changes it.
        mBinding.tvPayment.setText(getResources().getStringArray(R.array.onsite_purchase_payments)[0]);
        showPreferTime();
    }

    private void showPreferTime() {
        // %tF prints the date as year-month-day and %tR prints the time as 24-hour HH:mm.
        // Locale.US keeps the digits ASCII.
        mBinding.tvDate.setText(String.format(Locale.US, "%tF", mPreferTime));
        mBinding.tvTime.setText(String.format(Locale.US, "%tR", mPreferTime));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_onsite_purchase_detial, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            onClickSubmit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Also used to close the page after checkout, so the slide animation plays on both paths.
        super.onBackPressed();
        goPrePageAnimSlideLeft();
    }

    public void onClickCity(View view) {
        UiUtility.showDialogList(this, getString(R.string.onsite_purchase_pick_city),
                getResources().getStringArray(R.array.onsite_purchase_cities), new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        mBinding.tvCity.setText(text);
                    }
                }, null, null);
    }

    public void onClickDate(View view) {
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so it passes straight through.
                // The time of day is left unchanged.
                mPreferTime.set(year, monthOfYear, dayOfMonth);
                showPreferTime();
            }
        }, mPreferTime.get(Calendar.YEAR), mPreferTime.get(Calendar.MONTH), mPreferTime.get(Calendar.DAY_OF_MONTH))
                .show(getFragmentManager(), "onClickDate");
    }

    public void onClickTime(View view) {
        TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                // Seconds are left as they were; neither the display nor the post format shows
                // them.
                mPreferTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mPreferTime.set(Calendar.MINUTE, minute);
                showPreferTime();
            }
        }, mPreferTime.get(Calendar.HOUR_OF_DAY), mPreferTime.get(Calendar.MINUTE), true)
                .show(getFragmentManager(), "onClickTime");
    }

    public void onClickPayment(View view) {
        UiUtility.showDialogList(this, getString(R.string.onsite_purchase_pick_payment),
                getResources().getStringArray(R.array.onsite_purchase_payments), new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        mBinding.tvPayment.setText(text);
                    }
                }, null, null);
    }

    /**
     * The form is posted as it stands; an empty name, phone or address is sent as an empty string.
     */
    public void onClickSubmit() {
        OnSitePurchasePostData postData = new OnSitePurchasePostData();
        postData.setCompanyId(SharedPreference.getMemberCompanyId());
        postData.setStoreId(SharedPreference.getMemberStoreId());
        postData.setPurchaseName(mBinding.etName.getText().toString());
        postData.setPurchasePhone(mBinding.etPhone.getText().toString());
        postData.setProductDelivery(mTakeMethod.getValue());
        postData.setAmount(mAmounts);
        postData.setTotalQty(mTotalCount);
        if (mTakeMethod == Constants.OrderTakeMethod.Delivery) {
            // The city text and the address text are joined with no separator between them.
            postData.setDelvieryAddress(mBinding.tvCity.getText().toString() + mBinding.etAddress.getText().toString());
        }
        // %<tR reuses the same Calendar argument, giving the date, a space, then the 24-hour time.
        postData.setPreferDatetime(String.format(Locale.US, "%tF %<tR", mPreferTime));
        postData.setItemsList(mOrderMenuList);
        // A walk-in order is taken at once, so it gets the next call number of the billing day.
        postData.setBillingDay(OrderPreference.ins().getBillingDay());
        // The call number is only read here. It advances in onSuccess, so a failed post does not
        // use up a number.
        postData.setCallNo(OrderPreference.ins().getOrderNumber());
        postData.setCustomDiscount(mCustomDiscount);
        if (!TextUtils.isEmpty(mCampaignSn)) {
            postData.setMarketingSn(mCampaignSn);
            // If several campaigns share the serial, the last match sets the type. If none
            // matches, no type is set.
            for (MarketingData campaign : mCampaignList) {
                if (mCampaignSn.equals(campaign.getSn())) {
                    postData.setMarketingType(campaign.getType());
                }
            }
        }

        // The failure handler is empty, so the page stays open with its form intact for another
        // submit.
        GatewayManager.getInstance().assignOnsiteNewOrder(this, postData, new GatewayObserver<>(this, new GatewayObserver.GatewayResponseListener<OrderData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<OrderData> response) {
                // Advanced before printing so the next walk-in order gets the following call
                // number.
                OrderPreference.ins().addOrderNumber();
                onOrderCreated(response.getResponse());
            }

            @Override
            public void onFailure(@NonNull GatewayResult<OrderData> response) {
            }
        }));
    }

    private void onOrderCreated(final OrderData order) {
        // A walk-in order is made now; one for a later day prints when it leaves waiting process.
        if (!order.isPreorder()) {
            // The bill and labels are printed before the checkout dialog opens.
            PrinterManager.ins().startPrintTakeOrder(this, order);
        }
        // The Runnable runs when the checkout dialog invokes it. Until then the page stays open
        // and no result is set.
        UiUtility.showOrderCheckoutDialog(this, order, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // The order comes from the server response. onBackPressed then finishes the page,
                // delivering RESULT_OK with this intent.
                intent.putExtra(Constants.KEY_DATA, order);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    @Override
    protected Activity thisActivity() {
        // Lets the base class reach this activity as an Activity.
        return this;
    }

    @Override
    protected void trackPage() {
    }
}
