/*
 * Holds the base web addresses for the gateway services as string constants; only url is a
 * per-instance, non-static field.
 */
package com.cydelix.idelivery.store.webservice;

public class GatewayDomain {

    String url = "https://dev.api.orderhub.example/";
    public static final String URL_BASE = "https://old.order.api.orderhub.example/";


    public static final String URL_BASE_IDELIVERY = "https://api.orderhub.example/";
    public static final String URL_BASE_INVOICE = "https://api.orderhub.example";


    public static final String URL_BASE_MEMBER = "https://member.system.appvendor.example/";


}
