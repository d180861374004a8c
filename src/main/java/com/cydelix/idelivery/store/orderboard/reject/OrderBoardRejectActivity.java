/*
 * Builds one selectable row for each preset reject reason in the app config and tracks the single
 * picked reason, while the bound OrderBoardRejectViewModel holds the select or input mode and the
 * typed reason. The public methods below the events marker give it the input check, the picked
 * reason's index and the subtitles. handleRejectSuccessUIEvent returns the rejected order to the
 * caller.
 */
package com.cydelix.idelivery.store.orderboard.reject;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardRejectBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardRejectBinding;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.reject.viewmodel.OrderBoardRejectViewModel;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;

/**
 * Rejects the order passed under KEY_DATA, with a preset reason of the config's reject.reasons or
 * a typed one, and returns the cancelled order under KEY_DATA.
 */
public class OrderBoardRejectActivity extends BaseActivity {

    private ActivityOrderBoardRejectBinding mBinding;
    private OrderBoardRejectViewModel mViewModel;
    private OrderData mOrderData;
    /**
     * One binding per preset reason, in config order; onClickReason walks these to move the check
     * mark.
     */
    private ArrayList<ItemOrderBoardRejectBinding> mReasonBindings = new ArrayList<>();
    /**
     * Null until a row is tapped; checkInputValid refuses select mode while it is null.
     */
    private ConfigData.FunctionData mSelectReason;

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bound to the layout in onCreate.
            mOrderData = (OrderData) extras.getSerializable(Constants.KEY_DATA);
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity activity) {
        mViewModel = new OrderBoardRejectViewModel(state, this);
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_board_reject);
        setToolbar(mBinding.appbar.toolbar.toolbar);
        showBtnBack();
        updateToolBarTitleText(R.string.menu_order_reject);
        mBinding.setViewModel(mViewModel);
        mBinding.setModel(mOrderData);

        ArrayList<ConfigData.FunctionData> reasons = null;
        ConfigData config = getMainApplication().getConfigData();
        // A missing config or reject section leaves the list without rows, so the page opens in
        // input mode.
        if (config != null && config.getReject() != null) {
            reasons = config.getReject().getReasons();
        }
        if (reasons != null) {
            for (ConfigData.FunctionData reason : reasons) {
                // Attaching to llReasons adds each row below the previous one.
                ItemOrderBoardRejectBinding row = ItemOrderBoardRejectBinding.inflate(getLayoutInflater(), mBinding.llReasons, true);
                row.setModel(reason);
                row.setActivity(this);
                // No row shows a check until one is picked.
                row.setIsCheckBtnVisibility(false);
                mReasonBindings.add(row);
            }
        }
        // Starts in select mode when there are preset reasons, else in input mode.
        mViewModel.setSelectMode(!mReasonBindings.isEmpty());
    }

    public void onClickReason(ConfigData.FunctionData reason) {
        mSelectReason = reason;
        for (ItemOrderBoardRejectBinding row : mReasonBindings) {
            // Rows are compared by identity, so only the tapped reason's row shows the check;
            // tapping the same row again keeps it selected.
            row.setIsCheckBtnVisibility(row.getModel() == reason);
        }
    }

    //================================ View model events ================================//

    public void clickBtnUIEvent() {
        // Closes the soft keyboard whenever the view model handles a button.
        UiUtility.hideKeyboard(this);
    }

    /**
     * Select mode needs a picked reason, input mode a non-blank text.
     */
    public boolean checkInputValid(boolean selectMode) {
        if (selectMode) {
            if (mSelectReason == null) {
                UiUtility.showToast(this, R.string.order_reject_select_subtitle);
                return false;
            }
        } else if (TextUtils.isEmpty(mViewModel.mReason.get()) || mViewModel.mReason.get().trim().isEmpty()) {
            UiUtility.showToast(this, R.string.order_reject_input_subtitle);
            return false;
        }
        return true;
    }

    public String getSelectReasonId() {
        // Gives an empty id, rather than null, when nothing is picked.
        return mSelectReason == null ? "" : mSelectReason.getIndex();
    }

    public String getSelectSubtitle() {
        return getString(R.string.order_reject_select_subtitle);
    }

    public String getInputSubtitle() {
        return getString(R.string.order_reject_input_subtitle);
    }

    public void handleRejectSuccessUIEvent(OrderData order) {
        // The order from the reject call becomes the result under KEY_DATA for the page that
        // opened this one.
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_DATA, order);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every close runs the slide-left exit animation.
        goPrePageAnimSlideLeft();
    }

    @Override
    protected void trackPage() {
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }
}
