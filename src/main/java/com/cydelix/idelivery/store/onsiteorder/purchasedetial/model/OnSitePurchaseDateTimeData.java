package com.cydelix.idelivery.store.onsiteorder.purchasedetial.model;

/**
 * An item of the store's take-meal time list (GatewayService.getOnSitePurchaseTime). Nothing in
 * the app calls that list or reads an item, so the class holds no fields.
 */
public class OnSitePurchaseDateTimeData {
}
