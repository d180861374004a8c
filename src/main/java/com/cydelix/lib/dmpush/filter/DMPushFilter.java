/*
 * Plain holder for inbox query options, populated through DMPushFilterBuilder.
 */
package com.cydelix.lib.dmpush.filter;

public class DMPushFilter {
    public boolean isOrderByDesc;
    public String keyword;
    public boolean device_inbox;
    public String memberId;
}
