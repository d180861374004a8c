/*
 * Reads and writes push messages in the inbox table. Writes go through three statement adapters
 * built once in the constructor, and each write runs inside a transaction that commits only if the
 * adapter returns normally. Reads bind their arguments to a pooled RoomSQLiteQuery. The plain
 * reads release it once the cursor is closed, while the LiveData reads keep it until the LiveData
 * object is finalized and re-run it whenever the invalidation tracker reports a change to inbox.
 * Rows whose country and account are both null or empty count as device messages; rows matching a
 * given country and account count as member messages.
 */
package com.cydelix.lib.dmpush.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.cydelix.lib.dmpush.converter.DMPushConverter;
import com.cydelix.lib.dmpush.model.DMPushData;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room 1.1.1 implementation of DMPushDataDao, in the form its annotation processor generates. The
 * column order matches DMPushDatabase_Impl's inbox table; contentUrlParameter goes through
 * DMPushConverter. LiveData queries re-run when the inbox table changes.
 */
public class DMPushDataDao_Impl implements DMPushDataDao {
  /**
   * Database that owns every statement, cursor and transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Writes all sixteen columns with INSERT OR REPLACE, so a row that clashes on a unique
   * constraint is overwritten instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDMPushData;

  /**
   * Deletes by messageId alone; the other fields of the passed message are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDMPushData;

  /**
   * Rewrites all sixteen columns of the row whose messageId matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDMPushData;

  /**
   * Builds the three write adapters once and keeps them for every write call.
   */
  public DMPushDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDMPushData = new EntityInsertionAdapter<DMPushData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `inbox`(`messageId`,`type`,`title`,`contentText`,`contentUrl`,`contentUrlParameter`,`timestamp`,`readTimestamp`,`deleteTimestamp`,`actionButtonText`,`actionTargetType`,`actionTarget`,`actionParameter`,`country`,`account`,`sound`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DMPushData value) {
        // messageId goes first and is the key that delete, update and getDMPushData match on.
        stmt.bindLong(1, value.getMessageId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentText());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentUrl());
        }
        final String _tmp;
        // The URL parameter list is stored as one string made by DMPushConverter. getDMPushData
        // and the list queries rebuild it with arrayUrlParameterFromJsonArray, so both directions
        // must agree.
        _tmp = DMPushConverter.arrayUrlParameterToJsonArray(value.getContentUrlParameter());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The three timestamps are plain numbers; the badge queries treat readTimestamp 0 as
        // unread and deleteTimestamp 0 as not deleted.
        stmt.bindLong(7, value.getTimestamp());
        stmt.bindLong(8, value.getReadTimestamp());
        stmt.bindLong(9, value.getDeleteTimestamp());
        if (value.getActionButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionButtonText());
        }
        if (value.getActionTargetType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActionTargetType());
        }
        if (value.getActionTarget() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActionTarget());
        }
        if (value.getActionParameter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActionParameter());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAccount());
        }
        if (value.getSound() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSound());
        }
      }
    };
    this.__deletionAdapterOfDMPushData = new EntityDeletionOrUpdateAdapter<DMPushData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `inbox` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DMPushData value) {
        // A message with no matching row deletes nothing and raises no error.
        stmt.bindLong(1, value.getMessageId());
      }
    };
    this.__updateAdapterOfDMPushData = new EntityDeletionOrUpdateAdapter<DMPushData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. That skips setTransactionSuccessful
        // in the caller and rolls its whole transaction back.
        return "UPDATE OR ABORT `inbox` SET `messageId` = ?,`type` = ?,`title` = ?,`contentText` = ?,`contentUrl` = ?,`contentUrlParameter` = ?,`timestamp` = ?,`readTimestamp` = ?,`deleteTimestamp` = ?,`actionButtonText` = ?,`actionTargetType` = ?,`actionTarget` = ?,`actionParameter` = ?,`country` = ?,`account` = ?,`sound` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DMPushData value) {
        // These binds mirror the insert adapter one for one; only placeholder 17 is extra.
        stmt.bindLong(1, value.getMessageId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentText());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentUrl());
        }
        final String _tmp;
        _tmp = DMPushConverter.arrayUrlParameterToJsonArray(value.getContentUrlParameter());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getTimestamp());
        stmt.bindLong(8, value.getReadTimestamp());
        stmt.bindLong(9, value.getDeleteTimestamp());
        if (value.getActionButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionButtonText());
        }
        if (value.getActionTargetType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActionTargetType());
        }
        if (value.getActionTarget() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActionTarget());
        }
        if (value.getActionParameter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActionParameter());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAccount());
        }
        if (value.getSound() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSound());
        }
        // Placeholder 17 is the WHERE key. It gets the same messageId as column 1, so the key is
        // rewritten with itself, and a message not yet stored updates no row.
        stmt.bindLong(17, value.getMessageId());
      }
    };
  }

  @Override
  public void insertDMPushData(DMPushData... dmPushData) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // the batch is all or nothing: of three messages where the second fails, none is stored.
    __db.beginTransaction();
    try {
      // Runs the same prepared statement once per message, in argument order.
      __insertionAdapterOfDMPushData.insert(dmPushData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDMPushDatas(List<DMPushData> dmPushData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDMPushData.insert(dmPushData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(DMPushData... dmPushData) {
    __db.beginTransaction();
    try {
      // Removes only the passed messages, one statement per message matched by messageId; a call
      // with no arguments deletes nothing.
      __deletionAdapterOfDMPushData.handleMultiple(dmPushData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDMPushData(DMPushData dmPushData) {
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so a caller cannot tell whether
      // the message existed.
      __updateAdapterOfDMPushData.handle(dmPushData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDMPushDatas(List<DMPushData> dmPushData) {
    __db.beginTransaction();
    try {
      // All rows update in one transaction; an abort on any of them rolls back the ones already
      // written.
      __updateAdapterOfDMPushData.handleMultiple(dmPushData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DMPushData getDMPushData(int messageId) {
    final String _sql = "SELECT * FROM inbox WHERE messageId = ?";
    // Taken from Room's shared pool of queries. The finally block releases it back after the
    // cursor closes, so it must not be touched after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, but a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("contentText");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfContentUrlParameter = _cursor.getColumnIndexOrThrow("contentUrlParameter");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfReadTimestamp = _cursor.getColumnIndexOrThrow("readTimestamp");
      final int _cursorIndexOfDeleteTimestamp = _cursor.getColumnIndexOrThrow("deleteTimestamp");
      final int _cursorIndexOfActionButtonText = _cursor.getColumnIndexOrThrow("actionButtonText");
      final int _cursorIndexOfActionTargetType = _cursor.getColumnIndexOrThrow("actionTargetType");
      final int _cursorIndexOfActionTarget = _cursor.getColumnIndexOrThrow("actionTarget");
      final int _cursorIndexOfActionParameter = _cursor.getColumnIndexOrThrow("actionParameter");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final DMPushData _result;
      // Only the first row is read; when no row has the id, the method returns null.
      if(_cursor.moveToFirst()) {
        // A fresh object per call; later changes to it reach the table only through
        // updateDMPushData.
        _result = new DMPushData();
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContentText;
        _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
        _result.setContentText(_tmpContentText);
        final String _tmpContentUrl;
        _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        _result.setContentUrl(_tmpContentUrl);
        final ArrayList<DMPushData.UrlParameter> _tmpContentUrlParameter;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContentUrlParameter);
        // The stored string, possibly null, goes back through DMPushConverter to rebuild the list.
        _tmpContentUrlParameter = DMPushConverter.arrayUrlParameterFromJsonArray(_tmp);
        _result.setContentUrlParameter(_tmpContentUrlParameter);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpReadTimestamp;
        _tmpReadTimestamp = _cursor.getLong(_cursorIndexOfReadTimestamp);
        _result.setReadTimestamp(_tmpReadTimestamp);
        final long _tmpDeleteTimestamp;
        _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
        _result.setDeleteTimestamp(_tmpDeleteTimestamp);
        final String _tmpActionButtonText;
        _tmpActionButtonText = _cursor.getString(_cursorIndexOfActionButtonText);
        _result.setActionButtonText(_tmpActionButtonText);
        final String _tmpActionTargetType;
        _tmpActionTargetType = _cursor.getString(_cursorIndexOfActionTargetType);
        _result.setActionTargetType(_tmpActionTargetType);
        final String _tmpActionTarget;
        _tmpActionTarget = _cursor.getString(_cursorIndexOfActionTarget);
        _result.setActionTarget(_tmpActionTarget);
        final String _tmpActionParameter;
        _tmpActionParameter = _cursor.getString(_cursorIndexOfActionParameter);
        _result.setActionParameter(_tmpActionParameter);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _result.setSound(_tmpSound);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DMPushData>> getInboxDevice() {
    // Device inbox, newest first. Unlike the badge count, it also returns rows that have a read or
    // delete timestamp.
    final String _sql = "SELECT * FROM inbox WHERE ((country is null or country = '') AND (account is null or account = '')) ORDER BY timestamp DESC";
    // Has no arguments, and every recompute of this LiveData reuses the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active
    // and again after each invalidate, so observers get a fresh list after every change to inbox.
    return new ComputableLiveData<List<DMPushData>>() {
      private Observer _observer;

      @Override
      protected List<DMPushData> compute() {
        // The observer is registered on the first compute only. The tracker holds it weakly, and
        // _observer is the strong reference that keeps it alive exactly as long as this LiveData.
        if (_observer == null) {
          // Watches only the inbox table, the one every query here reads.
          _observer = new Observer("inbox") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the result stale, so the query runs again in a later compute instead of
              // inside the tracker callback.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("contentText");
          final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
          final int _cursorIndexOfContentUrlParameter = _cursor.getColumnIndexOrThrow("contentUrlParameter");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfReadTimestamp = _cursor.getColumnIndexOrThrow("readTimestamp");
          final int _cursorIndexOfDeleteTimestamp = _cursor.getColumnIndexOrThrow("deleteTimestamp");
          final int _cursorIndexOfActionButtonText = _cursor.getColumnIndexOrThrow("actionButtonText");
          final int _cursorIndexOfActionTargetType = _cursor.getColumnIndexOrThrow("actionTargetType");
          final int _cursorIndexOfActionTarget = _cursor.getColumnIndexOrThrow("actionTarget");
          final int _cursorIndexOfActionParameter = _cursor.getColumnIndexOrThrow("actionParameter");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
          // Sized from the cursor's row count so the list does not grow while it fills.
          final List<DMPushData> _result = new ArrayList<DMPushData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DMPushData _item;
            _item = new DMPushData();
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            _item.setContentText(_tmpContentText);
            final String _tmpContentUrl;
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            _item.setContentUrl(_tmpContentUrl);
            final ArrayList<DMPushData.UrlParameter> _tmpContentUrlParameter;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContentUrlParameter);
            _tmpContentUrlParameter = DMPushConverter.arrayUrlParameterFromJsonArray(_tmp);
            _item.setContentUrlParameter(_tmpContentUrlParameter);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpReadTimestamp;
            _tmpReadTimestamp = _cursor.getLong(_cursorIndexOfReadTimestamp);
            _item.setReadTimestamp(_tmpReadTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            _item.setDeleteTimestamp(_tmpDeleteTimestamp);
            final String _tmpActionButtonText;
            _tmpActionButtonText = _cursor.getString(_cursorIndexOfActionButtonText);
            _item.setActionButtonText(_tmpActionButtonText);
            final String _tmpActionTargetType;
            _tmpActionTargetType = _cursor.getString(_cursorIndexOfActionTargetType);
            _item.setActionTargetType(_tmpActionTargetType);
            final String _tmpActionTarget;
            _tmpActionTarget = _cursor.getString(_cursorIndexOfActionTarget);
            _item.setActionTarget(_tmpActionTarget);
            final String _tmpActionParameter;
            _tmpActionParameter = _cursor.getString(_cursorIndexOfActionParameter);
            _item.setActionParameter(_tmpActionParameter);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final String _tmpSound;
            _tmpSound = _cursor.getString(_cursorIndexOfSound);
            _item.setSound(_tmpSound);
            // Rows arrive in the query's order, newest timestamp first.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement must stay for later recomputes.
          _cursor.close();
        }
      }

      // The statement stays bound for the whole life of the LiveData, because compute can run
      // again at any time. It goes back to the pool only when this object is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DMPushData>> getInboxMember(String country, String account) {
    // With = ?, a null country or account matches no row, since a comparison with NULL is never
    // true, and the list is then empty. Passing empty strings matches device rows stored with ''
    // but not those stored with NULL.
    final String _sql = "SELECT * FROM inbox WHERE country = ? AND account = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Each placeholder is bound once, here; every recompute reuses these values.
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    return new ComputableLiveData<List<DMPushData>>() {
      private Observer _observer;

      @Override
      protected List<DMPushData> compute() {
        if (_observer == null) {
          _observer = new Observer("inbox") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly as in getInboxDevice; the member values bound above stay fixed for
          // this LiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("contentText");
          final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
          final int _cursorIndexOfContentUrlParameter = _cursor.getColumnIndexOrThrow("contentUrlParameter");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfReadTimestamp = _cursor.getColumnIndexOrThrow("readTimestamp");
          final int _cursorIndexOfDeleteTimestamp = _cursor.getColumnIndexOrThrow("deleteTimestamp");
          final int _cursorIndexOfActionButtonText = _cursor.getColumnIndexOrThrow("actionButtonText");
          final int _cursorIndexOfActionTargetType = _cursor.getColumnIndexOrThrow("actionTargetType");
          final int _cursorIndexOfActionTarget = _cursor.getColumnIndexOrThrow("actionTarget");
          final int _cursorIndexOfActionParameter = _cursor.getColumnIndexOrThrow("actionParameter");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
          final List<DMPushData> _result = new ArrayList<DMPushData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DMPushData _item;
            _item = new DMPushData();
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            _item.setContentText(_tmpContentText);
            final String _tmpContentUrl;
            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            _item.setContentUrl(_tmpContentUrl);
            final ArrayList<DMPushData.UrlParameter> _tmpContentUrlParameter;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContentUrlParameter);
            _tmpContentUrlParameter = DMPushConverter.arrayUrlParameterFromJsonArray(_tmp);
            _item.setContentUrlParameter(_tmpContentUrlParameter);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpReadTimestamp;
            _tmpReadTimestamp = _cursor.getLong(_cursorIndexOfReadTimestamp);
            _item.setReadTimestamp(_tmpReadTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            _item.setDeleteTimestamp(_tmpDeleteTimestamp);
            final String _tmpActionButtonText;
            _tmpActionButtonText = _cursor.getString(_cursorIndexOfActionButtonText);
            _item.setActionButtonText(_tmpActionButtonText);
            final String _tmpActionTargetType;
            _tmpActionTargetType = _cursor.getString(_cursorIndexOfActionTargetType);
            _item.setActionTargetType(_tmpActionTargetType);
            final String _tmpActionTarget;
            _tmpActionTarget = _cursor.getString(_cursorIndexOfActionTarget);
            _item.setActionTarget(_tmpActionTarget);
            final String _tmpActionParameter;
            _tmpActionParameter = _cursor.getString(_cursorIndexOfActionParameter);
            _item.setActionParameter(_tmpActionParameter);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final String _tmpSound;
            _tmpSound = _cursor.getString(_cursorIndexOfSound);
            _item.setSound(_tmpSound);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release rule as the other LiveData queries.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getInboxDeviceBadge() {
    // Counts unread device messages, those whose readTimestamp and deleteTimestamp are both 0.
    // Example: three device rows, one read and one deleted, give 1.
    final String _sql = "SELECT COUNT(*) FROM inbox WHERE ((country is null or country = '') AND (account is null or account = '')) AND (readTimestamp = 0) AND (deleteTimestamp = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Recomputed like the list queries whenever inbox changes, so a badge follows reads and
    // deletes without polling.
    return new ComputableLiveData<Integer>() {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("inbox") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one non-null row, so the value emitted is the count, 0 when
          // no row matches.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getInboxMemberBadge(String country, String account) {
    // Like the device badge but for one member; a null country or account counts 0, because = NULL
    // is never true.
    final String _sql = "SELECT COUNT(*) FROM inbox WHERE country = ? AND account = ? AND (readTimestamp = 0) AND (deleteTimestamp = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    return new ComputableLiveData<Integer>() {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("inbox") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getInboxBadge(String country, String account) {
    // Placeholders 1 and 2 only test for null; 3 and 4 are LIKE patterns. With both values set, it
    // counts unread, undeleted member rows plus device rows. If either value is null, it counts
    // device rows alone. Example: country TW with a null account counts only device messages.
    final String _sql = "SELECT COUNT(*) FROM inbox WHERE CASE WHEN (? is not null AND ? is not null)THEN (country like ? AND account like ?) OR ((country is null OR country = '') AND (account is null OR account = ''))ELSE ((country is null OR country = '') AND (account is null OR account = ''))END AND (readTimestamp = 0) AND (deleteTimestamp = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // The values are bound a second time because each ? is its own argument. As LIKE patterns, %
    // and _ inside them act as wildcards and ASCII letters match regardless of case, so the
    // account a_c also matches ABC.
    _argIndex = 3;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 4;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // Reuses the four bound values on every recompute; counting for another member needs a new
    // call.
    return new ComputableLiveData<Integer>() {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("inbox") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public long getLastUpdateTimeByDevice() {
    // Newest timestamp among device rows, read and deleted ones included. It is 0 when there are
    // none, which a caller cannot tell apart from a stored timestamp of 0.
    final String _sql = "SELECT timestamp FROM inbox WHERE ((country is null or country ='') AND (account is null or account = '')) ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // LIMIT 1 after ORDER BY timestamp DESC leaves only the largest timestamp.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, also when reading the row throws.
      _statement.release();
    }
  }

  @Override
  public long getLastUpdateTimeByMember(String country, String account) {
    // Same for one member; a null country or account matches nothing and so returns 0.
    final String _sql = "SELECT timestamp FROM inbox WHERE country = ? AND account = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
