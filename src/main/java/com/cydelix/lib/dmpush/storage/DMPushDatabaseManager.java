/*
 * Wraps the inbox Room database in a process-wide singleton created by getInstance, which builds
 * the database once with MIGRATION_1_2 registered. Methods that return LiveData hand the query
 * straight to the DAO. The plain insert, update, lookup and last-update-time calls run on the
 * calling thread. Each insert and update also has a BackgroundThread variant that runs it in a new
 * AsyncTask. Methods that filter by country first strip plus signs from it through arrangeCountry.
 */
package com.cydelix.lib.dmpush.storage;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.model.DMPushData;

import java.util.ArrayList;
import java.util.List;

public class DMPushDatabaseManager {

    private Context mContext;
    private DMPushDatabase mDb;

    /**
     * The constructor is public, so callers can skip the singleton, but each instance built this
     * way creates its own Room database object.
     */
    public DMPushDatabaseManager(Context context) {
        this.mContext = context;
        this.initDB();
    }

    /**
     * Declared volatile so that the double-checked locking in getInstance always sees a fully
     * built manager.
     */
    private static volatile DMPushDatabaseManager sInst;
    /**
     * Only the context from the first call is used; every later call returns that same instance,
     * whatever context it passes.
     */
    public static DMPushDatabaseManager getInstance(Context context) {
        if (sInst == null) {
            synchronized (DMPushDatabaseManager.class) {
                if (sInst == null) {
                    sInst = new DMPushDatabaseManager(context);
                }
            }
        }
        return sInst;
    }

    /**
     * The builder does not call allowMainThreadQueries, so Room rejects synchronous queries on the
     * main thread, and calls such as getDMPushData must run elsewhere. Registering MIGRATION_1_2
     * lets an existing version 1 database open at version 2 and keep its rows.
     */
    public void initDB() {
        this.mDb = Room.databaseBuilder(
                this.mContext,
                DMPushDatabase.class, DMPushDatabase.DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    public DMPushData getDMPushData(int messageId) {
        return this.mDb.getDMPushDataDao().getDMPushData(messageId);
    }

    public LiveData<List<DMPushData>> getInboxDevice() {
        return this.mDb.getDMPushDataDao().getInboxDevice();
    }

    /**
     * The country is normalised before the query, so "+1" is queried as "1".
     */
    public LiveData<List<DMPushData>> getInboxMember(String country, String account) {
        country = this.arrangeCountry(country);
        return this.mDb.getDMPushDataDao().getInboxMember(country, account);
    }

    public LiveData<Integer> getInboxBadge(String country, String account) {
        country = this.arrangeCountry(country);
        return this.mDb.getDMPushDataDao().getInboxBadge(country, account);
    }

    /**
     * Stamps the read time in seconds to match the seconds-based timestamp field, then saves the
     * message asynchronously. The passed object changes at once, before the database update runs.
     */
    public void readDMPush(DMPushData dmPushData) {
        dmPushData.setReadTimestamp(System.currentTimeMillis() / 1000);
        updateDMPushBackgroundThread(dmPushData);
    }

    /**
     * Runs on the calling thread. A null message is ignored, and any exception from the DAO is
     * printed rather than thrown.
     */
    public void insertDMPush(DMPushData dmPushData) {
        if (dmPushData != null) {
            try {
                this.mDb.getDMPushDataDao().insertDMPushData(dmPushData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call starts a new AsyncTask, so the caller gets no result and no signal when the insert
     * finishes.
     */
    public void insertDMPushBackgroundThread(final DMPushData dmPushData) {
        if (dmPushData != null) {
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    insertDMPush(dmPushData);
                    return null;
                }
            }.execute();
        }
    }

    /**
     * A null or empty list does nothing; otherwise a single DAO call inserts the whole list.
     */
    public void insertDMPushs(ArrayList<DMPushData> dmPushDatas) {
        if (dmPushDatas != null && dmPushDatas.size() > 0) {
            try {
                this.mDb.getDMPushDataDao().insertDMPushDatas(dmPushDatas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void insertDMPushsBackgroundThread(final ArrayList<DMPushData> dmPushDatas) {
        if (dmPushDatas != null && dmPushDatas.size() > 0) {
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    insertDMPushs(dmPushDatas);
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Unlike insertDMPush, this method lets DAO exceptions reach the caller; the background
     * variant catches them.
     */
    public void updateDMPush(DMPushData dmPushData) {
        if (dmPushData != null) {
            this.mDb.getDMPushDataDao().updateDMPushData(dmPushData);
        }
    }

    public void updateDMPushBackgroundThread(final DMPushData dmPushData) {
        if (dmPushData != null) {
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        updateDMPush(dmPushData);
                    } catch (Exception e) {

                    }
                    return null;
                }
            }.execute();
        }
    }

    public void updateDMPushs(ArrayList<DMPushData> dmPushDatas) {
        if (dmPushDatas != null && dmPushDatas.size() > 0) {
            this.mDb.getDMPushDataDao().updateDMPushDatas(dmPushDatas);
        }
    }

    public void updateDMPushsBackgroundThread(final ArrayList<DMPushData> dmPushDatas) {
        if (dmPushDatas != null && dmPushDatas.size() > 0) {
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        updateDMPushs(dmPushDatas);
                    } catch (Exception e) {

                    }
                    return null;
                }
            }.execute();
        }
    }

    public long getLastUpdateTimeByDevice() {
        return this.mDb.getDMPushDataDao().getLastUpdateTimeByDevice();
    }

    public long getLastUpdateTimeByMember(String country, String account) {
        country = this.arrangeCountry(country);
        return this.mDb.getDMPushDataDao().getLastUpdateTimeByMember(country, account);
    }

    /**
     * Removes every plus sign, so "+1" becomes "1"; null and empty strings come back unchanged.
     */
    public String arrangeCountry(String country) {
        if (!TextUtils.isEmpty(country) && country.contains("+")) {
            country = country.replace("+", "");
        }
        return country;
    }

    /**
     * Brings a version 1 database up to version 2 by adding the nullable sound column. A SQL error
     * here is only printed; the validateMigration check that follows then fails if the inbox table
     * still differs from the expected shape.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE inbox ADD COLUMN sound TEXT");
            } catch (SQLiteException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
