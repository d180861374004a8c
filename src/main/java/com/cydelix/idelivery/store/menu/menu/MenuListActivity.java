/*
 * Shows the store's menu as a scrolling list and opens an option screen when a menu item is
 * chosen. onCreate binds the layout to the view model made in createViewModel, sets up the toolbar
 * and the list, then asks the view model to load the menu for the store id kept in
 * SharedPreference. A tap on an item reaches onClickCustom through the adapter. The option
 * screen's result is handed straight back to whoever opened this screen, and this screen then
 * closes.
 */
package com.cydelix.idelivery.store.menu.menu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityMenuListBinding;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel;
import com.cydelix.idelivery.store.menu.option.MenuOptionActivity;
import com.cydelix.idelivery.store.utility.LogUtility;

public class MenuListActivity extends BaseActivity {

    private MenuListViewModel mOrderPaperDetailMenuListViewModel;

    private ActivityMenuListBinding mBinding;
    private MenuListAdapter mAdapter;

    /**
     * Request code shared by onClickCustom and onActivityResult; only results carrying this code
     * are forwarded.
     */
    private static final int REQUEST_CODE_OPTION = 0;

    @Override
    protected void getExtras() {
        getIntent().getExtras();
    }

    @Override
    @Nullable
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity activity) {
        // Kept in a field because onCreate binds it to the layout and getData starts the load
        // through it.
        mOrderPaperDetailMenuListViewModel = new MenuListViewModel(state, this);
        return mOrderPaperDetailMenuListViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_list);

        mBinding.setViewModel(mOrderPaperDetailMenuListViewModel);

        setToolbar(mBinding.appbar.toolbar.toolbar);
        showBtnBack();

        setViews();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the option screen's result code and data through unchanged as this screen's own
        // result, then closes this screen as well, so the caller receives the choice in one step.
        if (requestCode == REQUEST_CODE_OPTION) {
            LogUtility.d("menu list: " + resultCode);
            setResult(resultCode, data);
            onBackPressed();
        }
    }

    @Override
    protected void trackPage() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-down exit after the default back handling has finished the screen.
        goPrePageAnimSlideDonw();
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }

    private void setViews() {
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MenuListAdapter(this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        mOrderPaperDetailMenuListViewModel.startGetData(SharedPreference.getMemberStoreId());
    }

    public void onClickCustom(MenuListData menuListData) {
        // Sends the chosen item's id to the option screen; its result comes back through
        // onActivityResult under REQUEST_CODE_OPTION.
        MenuOptionActivity.startForResult(this, menuListData.getItemsBean().getId()
                , 1, REQUEST_CODE_OPTION);
        goNextPageAnimSlideRight();
    }
}
