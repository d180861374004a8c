/*
 * Fluent builder for DMPushFilter: each setter changes one field of a single filter and returns
 * the builder, and build hands out that same object, so later builder calls still alter a filter
 * already built.
 */
package com.cydelix.lib.dmpush.filter;

public class DMPushFilterBuilder {
    private DMPushFilter mFilter;

    /**
     * Fields start at Java defaults: ascending order, account inbox, no keyword and no member id.
     */
    public DMPushFilterBuilder() {
        mFilter = new DMPushFilter();
    }

    public DMPushFilterBuilder orderByDesc() {
        mFilter.isOrderByDesc = true;
        return this;
    }
    public DMPushFilterBuilder orderByAsc() {
        mFilter.isOrderByDesc = false;
        return this;
    }
    public boolean isOrderByDesc() {
        return mFilter.isOrderByDesc;
    }
    public DMPushFilterBuilder keyword(String keyword) {
        mFilter.keyword = keyword;
        return this;
    }
    public DMPushFilterBuilder clearKeyword() {
        mFilter.keyword = null;
        return this;
    }
    public String getKeyword() {
        return mFilter.keyword;
    }
    public DMPushFilterBuilder deviceInbox() {
        mFilter.device_inbox = true;
        return this;
    }
    public DMPushFilterBuilder accountInbox() {
        mFilter.device_inbox = false;
        return this;
    }
    /**
     * False unless deviceInbox was the later of deviceInbox and accountInbox to be called.
     */
    public boolean getDeviceInbox() {
        return mFilter.device_inbox;
    }
    public DMPushFilterBuilder memberId(String memberId) {
        mFilter.memberId = memberId;
        return this;
    }
    /**
     * Returns the value given to memberId.
     */
    public String getAccount() {
        return mFilter.memberId;
    }
    public DMPushFilter build() {
        return mFilter;
    }

}
