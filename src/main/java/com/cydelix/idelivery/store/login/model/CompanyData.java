package com.cydelix.idelivery.store.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One company of the account, as listed in the "info" array of the company lookup, with the
 * stores the account may log in to.
 */
public class CompanyData {
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("store")
    private ArrayList<StoreBean> store;

    public String getCompanyName() {
        return companyName;
    }

    public ArrayList<StoreBean> getStore() {
        return store;
    }

    public static class StoreBean {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
