/*
 * Subclasses supply the file path and the schema hooks. Both getters share one cached connection
 * through a synchronized open, which creates parent folders, opens the file and compares its
 * stored user version with mVersion inside a transaction. close drops the cache, so the next get
 * reopens the file.
 */
package com.normevo.sdk.statistics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Like SQLiteOpenHelper, but for a database file at any path (getDatabasePath): opens or creates
 * it, runs onCreate for a new file and onUpgrade for an older version.
 */
public abstract class PublicDatabaseHelper {

    public final Context mContext;
    public final int mVersion;
    /**
     * The cached connection; null before the first open and after close.
     */
    public SQLiteDatabase mDatabase;

    public PublicDatabaseHelper(Context context, int version) {
        this.mContext = context;
        this.mVersion = version;
    }

    public abstract File getDatabasePath();

    public abstract void onCreate(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase() {
        return open();
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        // Returns the same writable connection; there is no read-only open.
        return open();
    }

    private SQLiteDatabase open() {
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase;
        }
        File file = getDatabasePath();
        File parent = file.getParentFile();
        // Parent folders are created first because opening a file does not create its directories.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        int version = database.getVersion();
        if (version != mVersion) {
            database.beginTransaction();
            try {
                // A new file has user version 0, so it gets onCreate. Any other differing version,
                // even one above mVersion, goes to onUpgrade; for example, a file at 2 with
                // mVersion 3 gets onUpgrade(db, 2, 3).
                if (version == 0) {
                    onCreate(database);
                } else {
                    onUpgrade(database, version, mVersion);
                }
                // The version is set inside the same transaction, so an exception in onCreate or
                // onUpgrade rolls back the schema and the version together, and the next open
                // tries again.
                database.setVersion(mVersion);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        mDatabase = database;
        return database;
    }

    public synchronized void close() {
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
        }
        mDatabase = null;
    }
}
