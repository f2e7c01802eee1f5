/*
 * Callers pass a package name, and the static helpers turn it into that app's account URI and go
 * through the ContentResolver. On the receiving side, the provider's query, insert and delete run
 * directly on the single SQLite table that AccountDatabase keeps. The table's primary key is the
 * pair user_name and account_type, and insert replaces on conflict, so saveAccount stores one
 * login per name and type. The helpers catch every RuntimeException and only print it, so a
 * provider that cannot be reached shows up as an empty list or as no effect. The provider methods
 * rely on mDatabase, which onCreate sets.
 */
package local.account.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import shared.account.bean.AccountCredentials;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored logins of an app, shared between the box and the games on the device: a content
 * provider at content://&lt;package&gt;.awsdk.account/account, and static helpers that read and
 * write the provider of any installed package.
 */
public class ApkChannelReader extends ContentProvider {

    /**
     * The authority is the package name plus this suffix, so "com.example.game" gives
     * "com.example.game.awsdk.account". The URI reaches a provider only in an app that registers
     * that authority.
     */
    public static final String AUTHORITY_SUFFIX = ".awsdk.account";
    public static final String TABLE = "account";

    /**
     * The helpers read and write these names, and the CREATE TABLE uses the same ones. If the
     * target table lacks a column, getColumnIndexOrThrow throws on the first row, so queryAccounts
     * returns an empty list.
     */
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_SECRET_CODE = "secret_code";
    public static final String COLUMN_ACCOUNT_TYPE = "account_type";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_APP_LABEL = "app_label";
    public static final String COLUMN_USER_SESSION = "user_session";
    public static final String COLUMN_USER_ID = "user_id";

    /**
     * This stays null until onCreate runs.
     */
    public AccountDatabase mDatabase;

    public static Uri getAccountUri(String packageName) {
        return Uri.parse("content://" + packageName + AUTHORITY_SUFFIX + "/" + TABLE);
    }

    /**
     * The logins stored by packageName's app, most recently used first; empty when that app
     * keeps none or cannot be reached.
     */
    public static List<AccountCredentials> queryAccounts(Context context, String packageName) {
        List<AccountCredentials> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null projection asks for every column, and the rows come newest first by
            // last_update. The query returns null when no provider answers the URI, and then the
            // loop below never runs.
            cursor = context.getContentResolver().query(getAccountUri(packageName), null, null, null,
                    COLUMN_LAST_UPDATE + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                AccountCredentials account = new AccountCredentials();
                account.userName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_NAME));
                account.secretCode = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SECRET_CODE));
                account.accountType = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ACCOUNT_TYPE));
                account.lastUpdate = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LAST_UPDATE));
                account.appLabel = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_APP_LABEL));
                account.userSession = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_SESSION));
                int userIdIndex = cursor.getColumnIndexOrThrow(COLUMN_USER_ID);
                // On a NULL column getLong returns 0, so the isNull check keeps "no user id" apart
                // from id 0.
                account.userId = cursor.isNull(userIdIndex) ? null : cursor.getLong(userIdIndex);
                list.add(account);
            }
        } catch (RuntimeException e) {
            // Rows read before the failure stay in the returned list.
            e.printStackTrace();
        } finally {
            // The cursor is closed on success and on failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Stores the login in packageName's app, replacing the one with the same name and type.
     */
    public static void saveAccount(Context context, AccountCredentials account, String packageName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_NAME, account.userName);
        values.put(COLUMN_SECRET_CODE, account.secretCode);
        values.put(COLUMN_ACCOUNT_TYPE, account.accountType);
        values.put(COLUMN_LAST_UPDATE, account.lastUpdate);
        values.put(COLUMN_APP_LABEL, account.appLabel);
        values.put(COLUMN_USER_SESSION, account.userSession);
        // A null userId is stored as NULL.
        values.put(COLUMN_USER_ID, account.userId);
        try {
            // On the target side this becomes insertWithOnConflict with REPLACE. Saving ("alice",
            // "name") twice therefore leaves one row, the one saved later.
            context.getContentResolver().insert(getAccountUri(packageName), values);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the logins named userName from packageName's app.
     */
    public static void deleteAccount(Context context, String userName, String packageName) {
        try {
            // Only the name is matched, so rows with that name are removed for every account type.
            // The name is bound as an argument, not spliced into the SQL.
            context.getContentResolver().delete(getAccountUri(packageName), COLUMN_USER_NAME + " = ?",
                    new String[]{userName});
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the file lazily, so the database file is only created on the
        // first getReadableDatabase or getWritableDatabase call.
        mDatabase = new AccountDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, and every call reads TABLE with the caller's own selection and sort.
        return mDatabase.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.awsdk.account";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // REPLACE deletes any row that has the same user_name and account_type before inserting,
        // and it yields -1 on failure.
        long rowId = mDatabase.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        // A new row 5 comes back as .../account/5, and a failed insert gives null.
        return rowId < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(rowId));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row.
        return mDatabase.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDatabase.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    public static class AccountDatabase extends SQLiteOpenHelper {

        public AccountDatabase(Context context) {
            super(context, "aw_account.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // user_name and account_type must be non-null because they form the key. last_update
            // defaults to 0 when it is left out.
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COLUMN_USER_NAME + " TEXT NOT NULL, "
                    + COLUMN_SECRET_CODE + " TEXT, "
                    + COLUMN_ACCOUNT_TYPE + " TEXT NOT NULL, "
                    + COLUMN_LAST_UPDATE + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_APP_LABEL + " TEXT, "
                    + COLUMN_USER_SESSION + " TEXT, "
                    + COLUMN_USER_ID + " INTEGER, "
                    + "PRIMARY KEY (" + COLUMN_USER_NAME + ", " + COLUMN_ACCOUNT_TYPE + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
