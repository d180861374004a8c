/*
 * Implements DMPushDatabase on top of Room's open helper. createOpenHelper sets up a
 * RoomOpenHelper whose delegate creates, drops and validates the inbox table for schema version 2.
 * When the database opens, the delegate records it and starts the invalidation tracker on inbox,
 * so LiveData queries run again after writes to that table. clearAllTables empties inbox, and
 * getDMPushDataDao lazily creates one DAO that is shared for the whole database.
 */
package com.cydelix.lib.dmpush.storage;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.cydelix.lib.dmpush.dao.DMPushDataDao;
import com.cydelix.lib.dmpush.dao.DMPushDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DMPushDatabase_Impl extends DMPushDatabase {
  /**
   * Created lazily in getDMPushDataDao; volatile so that the unsynchronised first check sees a
   * fully built DAO.
   */
  private volatile DMPushDataDao _dMPushDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate handles version 2, and the two hash strings passed at its end are what
    // RoomOpenHelper uses to check that an existing database matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names are the DMPushData field names. The timestamp and messageId columns are NOT
        // NULL because they are primitive fields, while the String and list fields allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`messageId` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `contentText` TEXT, `contentUrl` TEXT, `contentUrlParameter` TEXT, `timestamp` INTEGER NOT NULL, `readTimestamp` INTEGER NOT NULL, `deleteTimestamp` INTEGER NOT NULL, `actionButtonText` TEXT, `actionTargetType` TEXT, `actionTarget` TEXT, `actionParameter` TEXT, `country` TEXT, `account` TEXT, `sound` TEXT, PRIMARY KEY(`messageId`))");
        // Stores the schema identity hash so that a later open can be checked against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"07acae16cd1914caa01e7d44737dd813\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `inbox`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds any callbacks added through the builder; the builder in
        // DMPushDatabaseManager adds none, so this loop may run zero times.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up change tracking on this connection so that LiveData returned by the DAO is
        // notified when inbox changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of inbox after a migration. Each Column gives the name, SQL type, NOT
        // NULL flag and primary-key position, so messageId, at position 1, is the only key column
        // among the 16.
        final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(16);
        _columnsInbox.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1));
        _columnsInbox.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsInbox.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsInbox.put("contentText", new TableInfo.Column("contentText", "TEXT", false, 0));
        _columnsInbox.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0));
        _columnsInbox.put("contentUrlParameter", new TableInfo.Column("contentUrlParameter", "TEXT", false, 0));
        _columnsInbox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsInbox.put("readTimestamp", new TableInfo.Column("readTimestamp", "INTEGER", true, 0));
        _columnsInbox.put("deleteTimestamp", new TableInfo.Column("deleteTimestamp", "INTEGER", true, 0));
        _columnsInbox.put("actionButtonText", new TableInfo.Column("actionButtonText", "TEXT", false, 0));
        _columnsInbox.put("actionTargetType", new TableInfo.Column("actionTargetType", "TEXT", false, 0));
        _columnsInbox.put("actionTarget", new TableInfo.Column("actionTarget", "TEXT", false, 0));
        _columnsInbox.put("actionParameter", new TableInfo.Column("actionParameter", "TEXT", false, 0));
        _columnsInbox.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsInbox.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsInbox.put("sound", new TableInfo.Column("sound", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInbox = new TableInfo("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final TableInfo _existingInbox = TableInfo.read(_db, "inbox");
        // Any difference, such as a sound column that MIGRATION_1_2 failed to add, stops the open
        // with an IllegalStateException that lists both shapes.
        if (! _infoInbox.equals(_existingInbox)) {
          throw new IllegalStateException("Migration didn't properly handle inbox(com.cydelix.lib.dmpush.model.DMPushData).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
      }
    }, "07acae16cd1914caa01e7d44737dd813", "b348b9c611e87aefcae44ea6ed96dd48");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper factory taken from the builder configuration creates the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it removes either all rows or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inbox`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the change into the main database
      // file. VACUUM runs only when no outer transaction is still open, because SQLite cannot run
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only inbox is tracked, since it is the single table in this database.
    return new InvalidationTracker(this, "inbox");
  }

  @Override
  public DMPushDataDao getDMPushDataDao() {
    // Once the DAO exists it is returned without locking. The second check inside synchronized
    // stops two threads from each creating a DAO.
    if (_dMPushDataDao != null) {
      return _dMPushDataDao;
    } else {
      synchronized(this) {
        if(_dMPushDataDao == null) {
          _dMPushDataDao = new DMPushDataDao_Impl(this);
        }
        return _dMPushDataDao;
      }
    }
  }
}
