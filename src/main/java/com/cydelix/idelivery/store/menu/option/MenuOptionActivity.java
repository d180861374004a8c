/*
 * Lets the user pick a base price, option attributes and a quantity for one menu item, then hands
 * the finished order line back to the calling screen. A caller starts it through startForResult
 * with an item id and a quantity. When editing an existing order line, the caller also passes its
 * current MenuOptionData; otherwise the item's stored options are loaded. Every selection or
 * quantity change goes into the shared mBaseData and then through updatePriceOptionUI, which
 * recalculates the subtotal and refreshes the price, quantity and summary texts. On submit,
 * required option groups are checked before mBaseData is returned under KEY_DATA with RESULT_OK.
 */
package com.cydelix.idelivery.store.menu.option;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityMenuOptionBinding;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.menu.option.view.OrderOptionBasePriceSectionView;
import com.cydelix.idelivery.store.menu.option.view.OrderOptionSectionView;
import com.cydelix.idelivery.store.menu.option.viewmodel.OrderOptionViewModel;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.eightbitlab.supportrenderscriptblur.SupportRenderScriptBlur;

import java.util.ArrayList;

public class MenuOptionActivity extends BaseActivity {
    private ActivityMenuOptionBinding mBinding;
    MenuData.ItemsBean mItemData;
    MenuOptionData mOptionData;
    int mItemId;
    int mQty;
    /**
     * True when an options object arrived in the extras, which marks this as editing an existing
     * order line rather than adding a new one; observable so bound views follow changes.
     */
    public ObservableBoolean mIsModify = new ObservableBoolean();
    private OrderOptionViewModel mOrderOptionViewModel;
    private ArrayList<OrderOptionBasePriceSectionView> mArrayOrderOptionBasePriceSectionView = new ArrayList<>();
    private ArrayList<OrderOptionSectionView> mArrayOrderOptionSectionView = new ArrayList<>();
    /**
     * Order line being built: item id, name, price, options, quantity and subtotal all live here,
     * and both the screen refresh and the returned result read from it.
     */
    OrderMenuData mBaseData = new OrderMenuData();

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOptionData = (MenuOptionData)extras.getSerializable("KEY_OPTION");
            mItemId = extras.getInt("KEY_ID");
            mQty = extras.getInt("KEY_QTY", 1); //可能是修改數量可能是增加
            // A non-null options object is the only sign of edit mode; the four-argument overload
            // passes null, so new additions come out false.
            mIsModify.set(mOptionData != null);
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State savedInstanceState, BaseActivity activity) {
        mOrderOptionViewModel = new OrderOptionViewModel(savedInstanceState, this);
        return mOrderOptionViewModel;
    }

    /**
     * Starts the screen for a new order line with no preset options, so initBaseData later loads
     * the item's stored options instead.
     */
    public static void startForResult(Activity activity, int itemId, int qty, int requestCode) {
        startForResult(activity, itemId, null, qty, requestCode);
    }

    /**
     * The ints are stored with putSerializable, which boxes them, and getExtras still finds the
     * boxed Integer through getInt. The calling activity must be a BaseActivity, because it is
     * cast to one for the slide animation.
     */
    public static void startForResult(Activity activity, int itemId, MenuOptionData optionData, int qty, int requestCode) {
        Intent intent = new Intent(activity, MenuOptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_OPTION", optionData);
        bundle.putSerializable("KEY_ID", itemId);
        bundle.putSerializable("KEY_QTY", qty);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        ((BaseActivity)activity).goNextPageAnimSlideRight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_option);
        // The item's title, price and image come from the cached menu list, looked up by the id
        // read in getExtras; setViews and initBaseData both dereference this value.
        mItemData = OrderPreference.ins().getMenuListData(mItemId);
        mBinding.setActivity(this);
        mBinding.setModel(mItemData);
        setViews();
        // Fills the price and quantity texts from the still-empty mBaseData; if initBaseData fails
        // below, these are the values left on screen.
        updatePriceOptionUI();
        initBaseData(mItemId, mOptionData, mQty);
    }

    @Override
    protected void trackPage() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Submission also exits through here, so the result set in addItemToOrderPaper is
        // delivered once the activity finishes.
        goPrePageAnimSlideLeft();
    }

    /**
     * Quantity stays between 1 and 99: plus stops at 99 and minus stops at 1, and each accepted
     * change recomputes the subtotal.
     */
    public void onClickPlus(View v) {
        if (mBaseData.getQty() < 99) {
            mBaseData.setQty(mBaseData.getQty() + 1);
            updatePriceOptionUI();
        }
    }

    public void onClickMinus(View v) {
        if(mBaseData.getQty() > 1){
            mBaseData.setQty(mBaseData.getQty() - 1);
            updatePriceOptionUI();
        }
    }

    public void onClickSubmit(View v) {
        if (checkInputValid()) {
            addItemToOrderPaper();
        }
    }

    /**
     * When editing, the passed options keep the user's earlier selections; when adding, the stored
     * options for the item are used. Any exception is swallowed, which can leave the option
     * sections unbuilt and mBaseData only partly filled.
     */
    private void initBaseData(int itemId, MenuOptionData optionData, int qty) {
        try {
            if (optionData == null) {
                optionData = OrderPreference.ins().getOptions(itemId);
            }
            mBaseData.setItemId(itemId);
            mBaseData.setItemName(mItemData.getTitle());
            mBaseData.setOptions(optionData);
            mBaseData.setItemPrice(mItemData.getPrice());
            mBaseData.setQty(qty);
            mBaseData.caculateSubPrice();
            showMenuOption();
        } catch (Exception e) {}
    }

    /**
     * Returns the whole mBaseData under KEY_DATA; the result has to be set before onBackPressed
     * finishes the activity for the caller to receive it.
     */
    private void addItemToOrderPaper() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DATA", mBaseData);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void setViews() {
        View decorView = getWindow().getDecorView();
        ViewGroup fl_image_container = (ViewGroup)decorView.findViewById(R.id.fl_image_container);
        Drawable windowBackground = decorView.getBackground();
        ViewGroup contentView = (ViewGroup) findViewById(R.id.main_content);

        // Blurs the main_content view behind blurView at radius 2, using the window's background
        // drawable as its base.
        mBinding.blurView.setupWith(contentView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new SupportRenderScriptBlur(this))
                .blurRadius(2);

        // With no image URL the image view is left as laid out; otherwise Glide loads the image
        // center-cropped at high priority, with the large placeholder shown while loading and on
        // error.
        if (!TextUtils.isEmpty(mItemData.getImgUrl())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_big)
                    .error(R.drawable.placeholder_big)
                    .priority(Priority.HIGH)
                    .centerCrop();
            Glide.with(this).load(mItemData.getImgUrl())
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mBinding.ivBranchImage);
        }
    }

    /**
     * Builds the base price section first, then the option sections, then runs one price refresh
     * so the summary text reflects the initial selections.
     */
    private void showMenuOption() {
        showBasePriceUI(mBaseData.getOptions());
        showOptionUI(mBaseData.getOptions());
        updatePriceOptionUI();
    }

    private void showBasePriceUI(MenuOptionData basePriceData) {
        mArrayOrderOptionBasePriceSectionView.clear();
        mBinding.llCustomizableZone.removeAllViews();
        if (basePriceData == null) {
            return;
        }
        // A picker appears only for two or more base prices. For example, sizes S and L get a
        // picker, while a single fixed price, or none, hides the zone.
        if (basePriceData.getBasePrice() != null && basePriceData.getBasePrice().size() > 1) {
            final OrderOptionBasePriceSectionView orderOptionBasePriceSectionView = new OrderOptionBasePriceSectionView(this);
            // Any selection change triggers a full recalculation from mBaseData instead of passing
            // the choice back directly.
            orderOptionBasePriceSectionView.setOnSectionSelectedListener(new OrderOptionBasePriceSectionView.OnSectionSelectedListener() {
                @Override
                public void onSelectedChange(final View v, final boolean isSelected) {
                    updatePriceOptionUI();
                }
            });
            orderOptionBasePriceSectionView.passData(mBaseData.getOptions().getBasePrice());
            mBinding.llBasePriceZone.setVisibility(View.VISIBLE);
            mBinding.llBasePriceZone.addView(orderOptionBasePriceSectionView);
            mArrayOrderOptionBasePriceSectionView.add(orderOptionBasePriceSectionView);
        } else { //只有一筆就滿足基本價格, 不用用戶選取, UI不用呈現
            mBinding.llBasePriceZone.setVisibility(View.GONE);
        }

    }

    private void showOptionUI(MenuOptionData optionData) {
        // The tracking list and container are emptied first so a rebuild does not stack duplicate
        // sections; one section view is then added per option group, in list order.
        mArrayOrderOptionSectionView.clear();
        mBinding.llCustomizableZone.removeAllViews();
        if (optionData == null) {
            return;
        }
        if (optionData.getOption() != null) {
            for (int i = 0; i < optionData.getOption().size(); i++) {
                final OrderOptionSectionView orderOptionSectionView = new OrderOptionSectionView(this);
                orderOptionSectionView.setOnSectionSelectedListener(new OrderOptionSectionView.OnSectionSelectedListener() {
                    @Override
                    public void onSelectedChange(final View v, final boolean isSelected) {
                        updatePriceOptionUI();
                    }
                });
                orderOptionSectionView.passData(optionData.getOption().get(i));
                mBinding.llCustomizableZone.addView(orderOptionSectionView);
                mArrayOrderOptionSectionView.add(orderOptionSectionView);
            }
        }
    }

    /**
     * The subtotal is recomputed before any text is set, so the unit price, quantity, summary of
     * selected options and total all match the current mBaseData.
     */
    private void updatePriceOptionUI() {
        mBaseData.caculateSubPrice();
        mBinding.tvItemPrice.setText(String.format(getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(mBaseData.getItemPrice())));
        mBinding.tvQty.setText(String.valueOf(mBaseData.getQty()));
        mBinding.tvOrderOptionTitle.setText(mBaseData.getOptionsText());
        mBinding.tvPrice.setText(String.format(getString(R.string.dollar_unit),  AppUtility.getPriceWithThousandSeperator(mBaseData.getSubPrice())));
    }

    /**
     * Reads the quantity back from the displayed text and falls back to 1 when the text does not
     * parse as a number.
     */
    private int getQty() {
        try {
            return Integer.valueOf(mBinding.tvQty.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Checks only groups that are marked required and have at least one attribute, and each of
     * these needs some attribute selected. The first failing group shows a toast naming its unit
     * title and stops the check; for example, a required Size group with nothing chosen blocks
     * submit. With no options at all, the check passes.
     */
    public boolean checkInputValid() {
        if (mBaseData.getOptions() == null || mBaseData.getOptions().getOption() == null) {
            return true;
        }
        for (MenuOptionData.OptionDataBean optionDataBean : mBaseData.getOptions().getOption()) {
            if (optionDataBean.isRequired() == true &&
                    optionDataBean.getAttribute() != null && optionDataBean.getAttribute().size() > 0) {
                boolean isSelected = false;
                for (MenuOptionData.OptionDataBean.Attribute attribute : optionDataBean.getAttribute()) {
                    if (attribute.isSelected() == true) {
                        isSelected = true;
                    }
                }
                if (isSelected == false) {
                    UiUtility.showToast(this, String.format(getString(R.string.toast_order_option_fail_require_empty), optionDataBean.getUnitTitle()));
                    return false;
                }
            }
        }

        return true;
    }
    @Override
    protected Activity thisActivity() {
        return this;
    }
}
