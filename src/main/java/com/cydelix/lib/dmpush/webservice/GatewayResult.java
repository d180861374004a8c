package com.cydelix.lib.dmpush.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * The push server's reply envelope ({"code","status","message","focus","response"}), of which
 * code, message and response are read. Only code 200 is success.
 */
public class GatewayResult<T> {
    @SerializedName("response")
    private T response;

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public boolean isSuccessful() {
        return this.code == 200;
    }

    public T getResponse() {
        return response;
    }
}
