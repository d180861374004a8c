/*
 * Holds the settings a printer writer is configured from: a setting type plus four untyped
 * parameter slots whose meaning depends on that type. The static generate methods fill the slots,
 * and OnSiteOrderBillWriter.setSetting reads them back by position: param1 is the bill Type,
 * param2 the Formate and param3 the delivery flag.
 */
package com.cydelix.idelivery.store.app.printerManager.setting;

import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderBillWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderLabelWriter;

public class WriterSettingData {
    public enum Type {
        Order,
        SettleAccount,
        Invoice,
        OrderLabel
    }
    protected Type settingType;

    public Type getSettingType() {
        return settingType;
    }

    public void setSettingType(Type settingType) {
        this.settingType = settingType;
    }

    /**
     * Untyped slots, so each reader must convert them according to settingType; any slot a
     * generate method does not set stays null.
     */
    protected Object param1;
    protected Object param2;
    protected Object param3;
    protected Object param4;

    public Object getParam1() {
        return param1;
    }

    public void setParam1(Object param1) {
        this.param1 = param1;
    }

    public Object getParam2() {
        return param2;
    }

    public void setParam2(Object param2) {
        this.param2 = param2;
    }

    public Object getParam3() {
        return param3;
    }

    public void setParam3(Object param3) {
        this.param3 = param3;
    }

    public Object getParam4() {
        return param4;
    }

    public void setParam4(Object param4) {
        this.param4 = param4;
    }

    /**
     * The argument order differs from the storage order: formate is the first argument but lands
     * in param2, while type goes to param1.
     */
    public static WriterSettingData generateOrder(OnSiteOrderBillWriter.Formate formate, OnSiteOrderBillWriter.Type type, boolean printDilivery) {
        WriterSettingData d = new WriterSettingData();
        d.settingType = Type.Order;
        d.param1 = type;
        d.param2 = formate;
        d.param3 = printDilivery;
        return d;
    }

    /**
     * The label overload stores only the label format, in param1, and leaves param2 to param4
     * null.
     */
    public static WriterSettingData generateOrder(OnSiteOrderLabelWriter.Formate formate) {
        WriterSettingData d = new WriterSettingData();
        d.settingType = Type.OrderLabel;
        d.param1 = formate;
        return d;
    }

    /**
     * Settle-account and invoice settings carry no parameters, so all four slots stay null.
     */
    public static WriterSettingData generateSettleAccount() {
        WriterSettingData d = new WriterSettingData();
        d.settingType = Type.SettleAccount;
        return d;
    }

    public static WriterSettingData generateInvoice() {
        WriterSettingData d = new WriterSettingData();
        d.settingType = Type.Invoice;
        return d;
    }

    // Non-Boolean or null values yield false
    public static boolean toBoolean(Object value) {
        boolean result = false;
        try {
            // Unboxing null throws NullPointerException and a non-Boolean throws
            // ClassCastException; the catch swallows both, so result keeps its initial false.
            result = (Boolean) value;
        } catch (Exception e) {

        }
        return result;
    }
}
