package com.cydelix.lib.dmpush.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * The push server's reply envelope: {"code","status","message","focus","response"}. Only code 200
 * is success.
 */
public class GatewayResult<T> {
    @SerializedName("response")
    private T response;

    @SerializedName("status")
    public boolean status;
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("focus")
    public String focus;

    public boolean isSuccessful() {
        return this.code == 200;
    }

    public T getResponse() {
        return response;
    }
}
