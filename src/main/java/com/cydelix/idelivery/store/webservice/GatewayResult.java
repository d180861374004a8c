/*
 * Gson target for each gateway reply: a typed response payload, plus status, code, message and
 * focus fields.
 */
package com.cydelix.idelivery.store.webservice;

import com.google.gson.annotations.SerializedName;

public class GatewayResult<T> {
    //實體物件
    @SerializedName("response")
    private T response;

    //100 ----- 接口參數錯誤
    //101 ----- token錯誤
    //200 ----- 成功
    @SerializedName("status")
    public boolean status;
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("focus")
    public String focus;

    /**
     * Success is decided by code 200 alone; the status flag is not consulted.
     */
    public boolean isSuccessful() {
        return (this.code == 200);
    }

    public T getResponse() {
        return response;
    }
}
