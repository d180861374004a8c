package com.cydelix.idelivery.store.member.profile.model;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The login response: the member, the company and store logged in to, and the store's invoice
 * settings. saveData keeps it in SharedPreference, where the rest of the app reads it.
 */
public class ProfileData {
    @SerializedName("login_token")
    private String loginToken;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("account")
    private String account;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("privileges")
    private ArrayList<String> privileges;
    @SerializedName("step")
    private ArrayList<Integer> step;
    @SerializedName("role_type")
    private int roleType;
    @SerializedName("invoice_seller_identifier")
    private String invoiceSellerIdentifier;
    @SerializedName("invoice_aes_key")
    private String invoiceAesKey;
    @SerializedName("business_registration")
    private String businessRegistration;

    /**
     * Stores every field of the given profile. Null strings are stored as "", the value the
     * getters give for a missing key; null lists are stored as "[]" by SharedPreference itself.
     */
    public void saveData(ProfileData data) {
        SharedPreference.setLoginToken(text(data.loginToken));
        SharedPreference.setMemberUuid(text(data.uuid));
        SharedPreference.setMemberAccount(text(data.account));
        SharedPreference.setMemberName(text(data.name));
        SharedPreference.setMemberPhone(text(data.phone));
        SharedPreference.setMemberEmail(text(data.email));
        SharedPreference.setMemberCompanyId(data.companyId);
        SharedPreference.setMemberCompanyName(text(data.companyName));
        SharedPreference.setMemberStoreId(data.storeId);
        SharedPreference.setMemberStoreName(text(data.storeName));
        SharedPreference.setMemberPrivileges(data.privileges);
        SharedPreference.setMemberStep(data.step);
        SharedPreference.setMemberRoleType(data.roleType);
        SharedPreference.setMemberInvoiceSellerIdendify(text(data.invoiceSellerIdentifier));
        SharedPreference.setMemberInvoiceAesKey(text(data.invoiceAesKey));
        SharedPreference.setMemberBusinessRegistration(text(data.businessRegistration));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
