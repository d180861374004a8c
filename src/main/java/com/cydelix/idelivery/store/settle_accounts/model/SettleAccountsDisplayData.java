/*
 * Observable text fields bound to the settle-accounts screen and read by the printer.
 * SettleAccountsViewModel writes every field as a ready-formatted string, and each set is pushed
 * to the bound views.
 */
package com.cydelix.idelivery.store.settle_accounts.model;

import android.databinding.ObservableField;

public class SettleAccountsDisplayData {
    public ObservableField<String> StartDate = new ObservableField<>();
    public ObservableField<String> StartTime = new ObservableField<>();
    public ObservableField<String> EndDate = new ObservableField<>();
    public ObservableField<String> EndTime = new ObservableField<>();
    /**
     * The count fields hold Count.toString output: a total, plus a takeout and delivery split when
     * that format applies.
     */
    public ObservableField<String> ProcessingCount = new ObservableField<>();
    public ObservableField<String> CanceledCount = new ObservableField<>();

    public ObservableField<String> FinishedCount= new ObservableField<>();

    public ObservableField<String> TotalCount= new ObservableField<>();
    /**
     * The income fields hold an amount followed by its summed discounts in parentheses, built by
     * getIncomeText.
     */
    public ObservableField<String> ProcessingIncome = new ObservableField<>();
    public ObservableField<String> FinishedIncome = new ObservableField<>();
    public ObservableField<String> TotalIncome = new ObservableField<>();

}
