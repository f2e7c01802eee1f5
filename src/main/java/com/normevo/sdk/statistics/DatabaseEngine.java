/*
 * Static wrapper over one StatisticsDataBaseHelper for the event table: isInsertDB adds a row,
 * queryAllEvent reads back the oldest 50, and deleteUserEventById removes an inclusive id range
 * after a batch has been sent. The three methods are synchronized on the class, so the handler
 * thread, the upload executor and crash saves run them one at a time. Each returns early if init
 * has not created the helper.
 */
package com.normevo.sdk.statistics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.tools.AWLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseEngine {

    public static StatisticsDataBaseHelper mStatisticsDataBaseHelper;
    /**
     * 初始化db helper
     */
    public static void init(String mDirFile) {
        // Only the first call creates the helper; later calls keep it, even if they pass another
        // directory.
        if (mStatisticsDataBaseHelper == null) {
            mStatisticsDataBaseHelper = new StatisticsDataBaseHelper(mDirFile);
        }
    }

    /**
     * @param eventType
     * @param startTime
     * @param duration
     * @param eventId
     * @param label
     * @param stack
     * @param info
     * @return
     */
    public static synchronized long isInsertDB(int eventType, long startTime, long duration, String eventId, String label, String stack, AwUserInfo info) {
        long id = -1;
        long accountId = 0;
        long subAccountId = 0;

        // With no user, both account columns stay 0, which is what is stored for events saved
        // while logged out.
        if (info != null) {
            accountId = info.getId();
            subAccountId = info.getId();
        }

        if (mStatisticsDataBaseHelper == null) {
            return id;
        }

        try {
            SQLiteDatabase sQLiteDatabase = mStatisticsDataBaseHelper.getWritableDatabase();
            String str = String.format("insert into %s(eventType, accountId, subAccountId, startTime, duration, eventId, label, stackTrace) values(?,?,?,?,?,?,?,?)", "event");
            sQLiteDatabase.execSQL(str, new Object[]{eventType, accountId, subAccountId, startTime, duration, eventId, label, stack});

        } catch (Exception e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 查询所有事件
     *
     * @return 事件列表。
     */
    public static synchronized List<APPEventDBData> queryAllEvent() {
        List<APPEventDBData> uInfoList = new ArrayList<>();
        if (mStatisticsDataBaseHelper == null) {
            return uInfoList;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = mStatisticsDataBaseHelper.getWritableDatabase();

            // Ordering by _id with a limit of 50 returns the oldest rows. For example, with ids 1
            // to 120 stored, ids 1 to 50 come back, and ids 51 onward are reached only after that
            // range is deleted.
            cursor = db.query("event", StatisticsDataBaseHelper.user_event_columns,
                    null, null, null, null, "_id", "50");
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    APPEventDBData info = new APPEventDBData(cursor);
                    uInfoList.add(info);
                    cursor.moveToNext();
                }
            }
            return uInfoList;
        } catch (Throwable e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // The helper is closed after each read, and the next call reopens it through
                // getWritableDatabase.
                mStatisticsDataBaseHelper.close();
            }
        }
        return uInfoList;
    }

    /**
     * Row read by column position, so user_event_columns must list _id, eventType, accountId,
     * subAccountId, startTime, duration, eventId, label and the stack trace in that order.
     */
    public static class APPEventDBData {
        public int _id;
        public int eventType;
        public long accountId;
        public long subAccountId;
        public long startTime;
        public Long duration;
        public String eventId;
        public String label;
        public String error;

        public APPEventDBData(Cursor cursor) {
            this._id = cursor.getInt(0);
            this.eventType = cursor.getInt(1);
            this.accountId = cursor.getLong(2);
            this.subAccountId = cursor.getLong(3);
            this.startTime = cursor.getLong(4);
            this.duration = cursor.getLong(5);
            this.eventId = cursor.getString(6);
            this.label = cursor.getString(7);
            this.error = cursor.getString(8);
        }
    }

    /**
     * 根据id范围删除事件
     * @param startId  起始事件id
     * @param endId  结束事件id
     */
    public static synchronized void deleteUserEventById(int startId,int endId) {
        if (mStatisticsDataBaseHelper == null) {
            return;
        }
        // A negative start id deletes nothing. Both bounds are inclusive, so 3 and 7 remove ids 3
        // through 7.
        if (startId >= 0) {
            SQLiteDatabase db = null;
            try {
                db = mStatisticsDataBaseHelper.getWritableDatabase();
                db.delete("event", "_id" + ">=? and " + "_id" + "<=?", new String[]{String.valueOf(startId),String.valueOf(endId)});
            } catch (Throwable e) {
                if (AWLog.isEnable()) {
                    e.printStackTrace();
                }
            } finally {
                if (db != null) {
                    mStatisticsDataBaseHelper.close();
                }
            }
        }
    }
}
