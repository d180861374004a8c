/*
 * Backs the settings screen: exposes observable order number and menu refresh time text read from
 * OrderPreference, and reloads the menu and each item's options from GatewayManager into
 * OrderPreference. A menu load saves the list, then issues one option request per menu item. Each
 * option response is saved under its item id and refreshes displayRefreshTime, so the shown time
 * follows the last saved response. The printer helpers build a WriterSettingData, register it with
 * PrinterManager under the given address and function, and return it to the caller.
 */
package com.cydelix.idelivery.store.setting.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderBillWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderLabelWriter;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SettingViewModel extends BaseObservable {

    private Context mContext;

    public ObservableBoolean displayIsOpened = new ObservableBoolean();
    /**
     * Filled by initDisplayDatas; the refresh time is also rewritten after every successful menu
     * or option save.
     */
    public ObservableField<String> displayOrderNumber = new ObservableField<>();
    public ObservableField<String> displayRefreshTime = new ObservableField<>();

    private String mBillingDay = "";

    public SettingViewModel(Context context) {
        mContext = context;
    }

    /**
     * The fields start empty, so this must run before the stored values appear on screen.
     */
    public void initDisplayDatas(){
        displayOrderNumber.set(OrderPreference.ins().getOrderNumberText());
        displayRefreshTime.set(OrderPreference.ins().getMenuRefreshTime());
    }

    public void startGetOrderAvailableNo(){
    }

    public void startAssignBillingDay(){
    }

    public String getBillingDay(){
        return mBillingDay;
    }

    public String getOrderNumber(){
        return String.valueOf(OrderPreference.ins().getOrderNumber());
    }

    /**
     * Advances the counter kept in OrderPreference only; displayOrderNumber is not touched, so
     * initDisplayDatas must run again to show the new value.
     */
    public void addOrderNumber(){
        OrderPreference.ins().addOrderNumber();
    }

    public void refresh(Context context){
        refresh(context, false);
    }

    /**
     * Without force, a load happens only when OrderPreference reports no saved menus; with force,
     * it always reloads.
     */
    public void refresh(Context context, boolean isForce){
        if(isForce) {
            loadMenuData(context);
        } else if(!OrderPreference.ins().isMenusExists()){
            loadMenuData(context);
        }
    }

    /**
     * 重新取得菜單資料
     *
     * @param context
     */
    public void loadMenuData(Context context) {

        // The menu is requested for the member store id held in SharedPreference.
        int memberId = SharedPreference.getMemberStoreId();

        GatewayManager.getInstance().getOrderMenuList(context, memberId, new GatewayObserver<ArrayList<MenuData>>(context, new GatewayObserver.GatewayResponseListener<ArrayList<MenuData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<MenuData>> gatewayResult) {

                ArrayList<MenuData> datas = gatewayResult.getResponse();
                // The whole list is saved before any option request starts.
                OrderPreference.ins().saveMenuList(datas);

                //重新載入選項
                displayRefreshTime.set(OrderPreference.ins().getMenuRefreshTime());
                // Every item in every category gets its own option request, so N items mean N
                // calls whose responses may finish in any order.
                for (MenuData data : datas) {
                    List<MenuData.ItemsBean> items = data.getItems();
                    for (MenuData.ItemsBean bean : items) {
                        loadMenuOptions(context, bean);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<MenuData>> gatewayResult) {
            }
        }));
    }

    private void loadMenuOptions(Context context, MenuData.ItemsBean item) {
        GatewayManager.getInstance().getOrderOptionData(context, item.getId(), new GatewayObserver<MenuOptionData>(context, new GatewayObserver.GatewayResponseListener<MenuOptionData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<MenuOptionData> gatewayResult) {
                MenuOptionData data = gatewayResult.getResponse();
                // Options are keyed by the item id captured from the enclosing loop, so each
                // response lands under its own item whatever order responses arrive in.
                OrderPreference.ins().saveMenuOptions(item.getId(), data);

                //跟新時間
                displayRefreshTime.set(OrderPreference.ins().getMenuRefreshTime());
            }

            @Override
            public void onFailure(@NonNull GatewayResult<MenuOptionData> gatewayResult) {
            }
        }));
    }

    /**
     * Builds a bill-style order setting from format, paper size and selection flag, then registers
     * it for the given address and function.
     */
    public WriterSettingData addOrderSetting(String address, PrinterManager.Function function, OnSiteOrderBillWriter.Type paperSize, OnSiteOrderBillWriter.Formate formate, boolean isSelected){
        WriterSettingData writerSettingData = WriterSettingData.generateOrder(formate, paperSize, isSelected);
        PrinterManager.ins().addSetting(address, function, writerSettingData);

        return writerSettingData;
    }

    /**
     * Label variant: only the label format goes into the setting.
     */
    public WriterSettingData addOrderSettingLabel(String address, PrinterManager.Function function, OnSiteOrderLabelWriter.Formate formate){
        WriterSettingData writerSettingData = WriterSettingData.generateOrder(formate);
        PrinterManager.ins().addSetting(address, function, writerSettingData);

        return writerSettingData;
    }

    /**
     * The function is fixed to SettleAccount, so callers give only the printer address.
     */
    public WriterSettingData addSettleAccountSetting(String address){
        WriterSettingData writerSettingData = WriterSettingData.generateSettleAccount();
        PrinterManager.Function function = PrinterManager.Function.SettleAccount;
        PrinterManager.ins().addSetting(address, function, writerSettingData);

        return writerSettingData;
    }

    /**
     * The function is fixed to Invoice; otherwise the same as addSettleAccountSetting.
     */
    public WriterSettingData addInvoiceSetting(String address){
        WriterSettingData writerSettingData = WriterSettingData.generateInvoice();
        PrinterManager.Function function = PrinterManager.Function.Invoice;
        PrinterManager.ins().addSetting(address, function, writerSettingData);

        return writerSettingData;

    }
}
