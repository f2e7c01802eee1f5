/*
 * Keeps a SQLite database of statistics events in a file under a caller-given root directory,
 * holding one table whose columns appear both in the CREATE statement and in user_event_columns.
 * Callers get the database through getWritableDatabase, which counts opens and makes sure the
 * event table exists. They release it through close, which only shuts the connection once every
 * open has been matched. closeImmediate shuts it without looking at the count.
 */
package com.normevo.sdk.statistics;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.normevo.sdk.tools.AWLog;

import java.io.File;

public class StatisticsDataBaseHelper extends PublicDatabaseHelper {

    public static final String AppEventTabel = "CREATE TABLE  event (_id INTEGER PRIMARY KEY autoincrement, eventType INTEGER, accountId LONG, subAccountId LONG, startTime LONG, duration INTEGER, eventId TEXT, label TEXT, stackTrace TEXT)";
    public static final String ACCOUNTID = "accountId";
    public static final String DATABASE_NAME = "statistics.db";
    public static final String DURATION = "duration";
    public static final String EVENTID = "eventId";
    public static final String EVENTTYPE = "eventType";
    public static final String ID = "_id";
    public static final String LABEL = "label";
    public static final String STACKTRACE = "stackTrace";
    public static final String STARTTIME = "startTime";
    public static final String SUBACCOUNTID = "subAccountId";
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_ERROR = 2;
    public static final String TABLE_NAME = "event";
    /**
     * Column names in the same order as the CREATE statement, so index 0 is _id and index 8 is
     * stackTrace.
     */
    public static final String[] user_event_columns;
    public static final int versionDB = 1;

    static {
        String[] columns = new String[9];
        columns[0] = "_id";
        columns[1] = "eventType";
        columns[2] = "accountId";
        columns[3] = "subAccountId";
        columns[4] = "startTime";
        columns[5] = "duration";
        columns[6] = "eventId";
        columns[7] = "label";
        columns[8] = "stackTrace";
        user_event_columns = columns;
    }

    public String rootPath;
    /**
     * Number of getWritableDatabase calls not yet matched by close; the connection stays open
     * while this is above zero.
     */
    public int openCount = 0;
    /**
     * Caches a positive table check so later opens skip the sqlite_master query; after this class
     * creates the table it is still false, so the next open checks again.
     */
    public boolean isAppEventTableCreate = false;

    public StatisticsDataBaseHelper(String rootPath) {
        super(null, 1);
        this.rootPath = rootPath;
    }

    @Override
    public synchronized void close() {
        // Example: two opens raise the count to 2; the first close drops it to 1 and keeps the
        // connection, and the second reaches 0 and closes. An extra close is clamped back to 0 and
        // closes again.
        this.openCount--;
        if (this.openCount < 0) {
            this.openCount = 0;
        }
        if (this.openCount == 0) {
            super.close();
        }
    }

    public void closeImmediate() {
        super.close();
    }

    @Override
    public File getDatabasePath() {
        return new File(this.rootPath, DATABASE_NAME);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        this.openCount++;
        SQLiteDatabase writableDatabase;
        try {
            writableDatabase = super.getWritableDatabase();
        } catch (RuntimeException e) {
            // Undo the increment so that a failed open is not counted as a holder of the
            // connection.
            this.openCount--;
            throw e;
        }
        if (writableDatabase == null) {
            AWLog.log("statistics:get database null");
        }
        checkTableCreate(writableDatabase);
        return writableDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A failure here is swallowed and printed only when logging is on; checkTableCreate still
        // issues the CREATE on a later writable open if the table is absent.
        try {
            database.execSQL(AppEventTabel);
        } catch (SQLException e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private void checkTableCreate(SQLiteDatabase database) {
        if (!this.isAppEventTableCreate) {
            this.isAppEventTableCreate = tabIsExist(database, TABLE_NAME);
            if (this.isAppEventTableCreate) {
                return;
            }
            // Unlike in onCreate, an SQLException here is not caught and reaches the caller of
            // getWritableDatabase.
            database.execSQL(AppEventTabel);
        }
    }

    /**
     * Returns true only when sqlite_master lists a table with the trimmed name; a null name, no
     * row, or any exception gives false.
     */
    public boolean tabIsExist(SQLiteDatabase database, String tableName) {
        boolean exists = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            cursor = readableDatabase.rawQuery("select count(*) as c from sqlite_master where type ='table' and name =?", new String[]{tableName.trim()});
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                exists = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }
}
