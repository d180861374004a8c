/*
 * Declares the Room database that stores DMPushData rows in the inbox table at schema version 2.
 * It registers DMPushConverter for field types that need conversion and exposes the DAO through
 * getDMPushDataDao.
 */
package com.cydelix.lib.dmpush.storage;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.cydelix.lib.dmpush.converter.DMPushConverter;
import com.cydelix.lib.dmpush.dao.DMPushDataDao;
import com.cydelix.lib.dmpush.model.DMPushData;

@Database(entities = DMPushData.class, version = 2)
@TypeConverters({DMPushConverter.class})
public abstract class DMPushDatabase extends RoomDatabase {
    public static final String DB_NAME = "dmpush.db";
    public abstract DMPushDataDao getDMPushDataDao();
}
