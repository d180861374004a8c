/*
 * Serialized by Gson as list elements; LoginUtility keeps one per mobile.
 */
package com.cydelix.idelivery.store.login.model;

/**
 * 記錄一個手機號碼（mobile），在當天（date格式為yyyyMMdd）時，剩餘發簡訊認證碼的次數（remainCount）
 */
public class CaptchaCountData {
    public String mobile;
    public int remainCount;
    public String date;
}
