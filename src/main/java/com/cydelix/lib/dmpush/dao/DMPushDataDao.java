/*
 * Room data access for the inbox table, split into device messages, whose country and account are
 * both null or empty, and member messages, matched on exact country and account; list and count
 * queries return LiveData so observers see changes.
 */
package com.cydelix.lib.dmpush.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.cydelix.lib.dmpush.model.DMPushData;

import java.util.List;

@Dao
public interface DMPushDataDao {
    @Query("SELECT * FROM inbox WHERE messageId = :messageId")
    DMPushData getDMPushData(int messageId);

    @Query("SELECT * FROM inbox WHERE ((country is null or country = '') AND (account is null or account = '')) ORDER BY timestamp DESC")
    LiveData<List<DMPushData>> getInboxDevice();
    @Query("SELECT * FROM inbox WHERE country = :country AND account = :account ORDER BY timestamp DESC")
    LiveData<List<DMPushData>> getInboxMember(String country, String account);

    /**
     * Unread badge: a row counts only while readTimestamp and deleteTimestamp are both 0.
     */
    @Query("SELECT COUNT(*) FROM inbox WHERE ((country is null or country = '') AND (account is null or account = '')) AND (readTimestamp = 0) AND (deleteTimestamp = 0)")
    LiveData<Integer> getInboxDeviceBadge();
    @Query("SELECT COUNT(*) FROM inbox WHERE country = :country AND account = :account AND (readTimestamp = 0) AND (deleteTimestamp = 0)")
    LiveData<Integer> getInboxMemberBadge(String country, String account);

    /**
     * With both arguments non-null, counts unread member rows matched by LIKE, so % and _ in the
     * values act as wildcards, plus unread device rows; if either argument is null, only device
     * rows count. Example: country JP with account null gives the device count alone.
     */
    @Query("SELECT COUNT(*) FROM inbox WHERE CASE WHEN (:country is not null AND :account is not null)THEN (country like :country AND account like :account) OR ((country is null OR country = '') AND (account is null OR account = ''))ELSE ((country is null OR country = '') AND (account is null OR account = ''))END AND (readTimestamp = 0) AND (deleteTimestamp = 0)")
    LiveData<Integer> getInboxBadge(String country, String account);


    /**
     * Newest message timestamp for the device inbox, taken from the first row in descending order.
     */
    @Query("SELECT timestamp FROM inbox WHERE ((country is null or country ='') AND (account is null or account = '')) ORDER BY timestamp DESC LIMIT 1")
    long getLastUpdateTimeByDevice();
    @Query("SELECT timestamp FROM inbox WHERE country = :country AND account = :account ORDER BY timestamp DESC LIMIT 1")
    long getLastUpdateTimeByMember(String country, String account);

    /**
     * REPLACE makes a row with an existing primary key overwrite the stored one instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDMPushData(DMPushData... dmPushData) throws Exception;
    @Update
    void updateDMPushData(DMPushData dmPushData);
    @Delete
    void deleteAll(DMPushData... dmPushData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDMPushDatas(List<DMPushData> dmPushData) throws Exception;

    @Update
    void updateDMPushDatas(List<DMPushData> dmPushData);
}
