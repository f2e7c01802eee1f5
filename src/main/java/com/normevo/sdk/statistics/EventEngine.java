/*
 * Collects count events and errors in the SQLite event table and uploads them in batches. Count
 * events are posted to a single HandlerThread, which inserts the row and increments a counter;
 * errors are inserted directly on the calling thread. After each count save, an upload starts if
 * there have been more than 2 saves or more than 10 seconds since the first unsent save. An upload
 * sends up to 50 rows over HTTP and, on success, deletes that id range on an executor thread.
 * While a send is in flight, mSending and wait/notify on mObject hold back further saves.
 */
package com.normevo.sdk.statistics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AWLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 采集器
 */
public class EventEngine {

    public static final String TAG = "EventEngine";

    public static EventEngine mInstance;

    /**
     * 缓存数量
     */
    public static final int MAX_CACHE_SIZE = 2;

    /**
     * 最大等待时间 10秒
     */
    public static final int MINI_UPLOAD_TIME = 10*1000;

    /**
     * Message codes for the worker handler's switch: 0 carries a CountEvent in msg.obj to save,
     * and 2 runs an upload.
     */
    public static final int ACITON_SAVE_COUNT_EVENT = 0x00;

    public static final int ACTION_SAVE_CRASH_EVENT = 0x01;

    public static final int ACTION_INIT_UPLOAD = 0x02;

    public boolean mDebug = true;

    /**
     * 上传包括ErrorEvent 和 CountEvent
     */
    public int mEventCount;
    /**
     * Holds the elapsedRealtime of the first save since the last upload, and is reset to 0 when an upload starts.
     */
    public long mLastEventTime;

    /**
     * One background looper handles all count-event inserts, so they run one at a time in the
     * order they were posted.
     */
    public HandlerThread mHandlerThread = new HandlerThread("EventEngine");
    public Handler mHandler;

    /**
     * True from an upload's onStart until its failure, its error or the delete after success. The
     * handler and checkSize read it while holding mObject.
     */
    public boolean mSending;

    /**
     * Monitor guarding mSending: the handler waits on it, and the upload callbacks notify it.
     */
    public final Object mObject = new Object();

    public ExecutorService mExecutorService;

    public static EventEngine getInstance() {
        if (mInstance == null) {
            mInstance = new EventEngine();
        }
        return mInstance;
    }

    public EventEngine() {
        mExecutorService = Executors.newCachedThreadPool();
    }

    private void attachDevicesInfo(BaseEvent be) {
    }

    /**
     * Called with mObject held after each saved count event. With MAX_CACHE_SIZE 2, the third save
     * since the last upload triggers one. Otherwise a save uploads once more than 10000 ms have
     * passed since the first unsent save: saves at t=0 and t=12000 ms upload on the second save.
     */
    private void checkSize() {
        if (mSending) {
            return;
        }
        if (mEventCount > MAX_CACHE_SIZE) {
            uploadEvent();
            return;
        }
        long gap = SystemClock.elapsedRealtime() - mLastEventTime;
        if (gap > MINI_UPLOAD_TIME) {
            uploadEvent();
        }
    }

    /**
     * Turns the oldest batch of up to 50 rows into an Event, or returns null when the table is
     * empty so that uploadEvent sends nothing. startId and endId come from the first and last
     * rows, which hold the smallest and largest ids because the query orders by _id.
     */
    private Event createEventFromDb() {
        Event event = null;
        List<ErrorEvent> errorEventList = new ArrayList<>();
        List<CountEvent> countEventList = new ArrayList<>();
        List<DatabaseEngine.APPEventDBData> appEventDBDataList = DatabaseEngine.queryAllEvent();
        if (appEventDBDataList.size() > 0) {
            event = new Event();
        }
        for (DatabaseEngine.APPEventDBData appEventDBData :
                appEventDBDataList) {
            // 类型 1 为计数事件，其余为错误事件
            if(appEventDBData.eventType == 1){
                CountEvent countEvent = new CountEvent(appEventDBData.eventId,appEventDBData.label,appEventDBData.startTime,appEventDBData.duration);
                attachDevicesInfo(countEvent);
                countEventList.add(countEvent);
            }else{
                ErrorEvent errorEvent = new ErrorEvent(appEventDBData.startTime, appEventDBData.error);
                attachDevicesInfo(errorEvent);
                errorEventList.add(errorEvent);
            }
        }
        if (event != null) {
            event.setErrorEvents(errorEventList);
            event.setCountEvents(countEventList);
            int startId = appEventDBDataList.get(0)._id;
            int endId = appEventDBDataList.get(appEventDBDataList.size()-1)._id;
            event.setStartId(startId);
            event.setEndId(endId);
        }
        return event;
    }

    /**
     * Errors are inserted synchronously and do not touch the upload counters, so they are sent
     * with the next batch that a count event or init triggers.
     */
    public void onError(Throwable th) {
        ErrorEvent errorEvent = new ErrorEvent(th);
        attachDevicesInfo(errorEvent);
        if (mDebug) {
            AWLog.d(TAG, "before crash error : " + th.getMessage());
        }
        saveCrash(errorEvent);
        if (mDebug) {
            AWLog.d(TAG, "save crash event into db");
        }
    }

    private void saveCrash(ErrorEvent errorEvent) {
        // Stored as eventType 2 with duration 0 and no event id or label. The user is attached
        // only when logged in; otherwise both account columns are 0.
        DatabaseEngine.isInsertDB(2, errorEvent.getStartTime(),0,null,null,errorEvent.getStackTraceStr(), AwUserManager.isLogin() ? AwUserManager.getUser() : null);
    }
    /**
     *
     * @param context 界面上下文
     * @param eventId 事件标识
     */
    public void onEvent(Context context, String eventId,String label) {
        CountEvent countEvent = new CountEvent(eventId,label);
        attachDevicesInfo(countEvent);
        // mHandler is assigned only in init, so init must have run before this is called.
        mHandler.obtainMessage(ACITON_SAVE_COUNT_EVENT, countEvent).sendToTarget();
    }

    /**
     *
     * @param context 界面上下文
     * @param eventId 事件标识
     */
    public void onEventDuration(Context context, String eventId, String label, long startTime, long duration) {
        CountEvent countEvent = new CountEvent(eventId,label,startTime,duration);
        attachDevicesInfo(countEvent);
        mHandler.obtainMessage(ACITON_SAVE_COUNT_EVENT, countEvent).sendToTarget();
    }

    public void init() {
        // Checking isAlive makes a second init do nothing, because a HandlerThread can only be
        // started once.
        if (!mHandlerThread.isAlive()) {
            if (mDebug) {
                AWLog.d(TAG, "init mHandlerThread");
            }
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper()) {

                // Runs while holding mObject: it counts the save, records the time of the first
                // unsent save, then lets checkSize decide whether to upload.
                private void updateFlag() {
                    mEventCount++;
                    if (mLastEventTime == 0) {
                        mLastEventTime = SystemClock.elapsedRealtime();
                    }
                    checkSize();
                }

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // 如果当前是发送状态 或者 发送处于等待状态，则需要执行等待动作
                    synchronized (mObject) {
                        // While a send is in flight, the save is held for up to 10 seconds, so new
                        // rows stay out of the table during the send. If no notify arrives, the
                        // wait times out and the save goes ahead anyway.
                        if (mSending) {
                            try {
                                if (mDebug) {
                                    AWLog.d(TAG, "handleMessage() start wait");
                                }
                                mObject.wait(MINI_UPLOAD_TIME);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    switch (msg.what) {
                        case ACITON_SAVE_COUNT_EVENT:
                            CountEvent event = (CountEvent) msg.obj;
                            DatabaseEngine.isInsertDB(1, event.getStartTime(), event.getDuration(),
                                    event.getEventId(),event.getLabel(),null,AwUserManager.isLogin() ? AwUserManager.getUser() : null);
                            synchronized (mObject) {
                                updateFlag();
                            }
                            if (mDebug) {
                                AWLog.d(TAG, "save count event into db" + "id|" + event.getEventId() +"|label|"+event.getLabel()+"|start_time|" +event.getStartTime());
                            }
                            break;
                        case ACTION_INIT_UPLOAD:
                            uploadEvent();
                            if (mDebug) {
                                AWLog.d(TAG, "init upload");
                            }
                            break;
                    }
                }
            };
            // Queued once, so rows left over from an earlier run are uploaded as soon as the
            // thread starts.
            mHandler.sendEmptyMessage(ACTION_INIT_UPLOAD);
        }
    }

    /**
     * Reads a batch and sends it. The counters are reset in onStart rather than here, so they are
     * cleared only once the request has started.
     */
    private void uploadEvent() {
        final Event event = createEventFromDb();
        if (event != null) {
            if (mDebug) {
                AWLog.d(TAG, "upload event size|" + String.valueOf(event.getCountEvents().size()+event.getErrorEvents().size())+"|startId|"+event.getStartId()+"|endId|"+event.getEndId());
            }
            HappyHttp.getInstance().create(MainApi.class).statistics(event).observe(new BaseCallback<Object>() {
                @Override
                public void onStart() {
                    super.onStart();
                    mLastEventTime = 0;
                    mEventCount = 0;
                    synchronized (mObject) {
                        mSending = true;
                    }
                    if (mDebug) {
                        AWLog.d(TAG, "upload start " + Thread.currentThread().getName());
                    }
                }

                @Override
                public void onFailure(AwRequestException exception) {
                    super.onFailure(exception);
                    if (mDebug) {
                        AWLog.d(TAG, "upload onFailure " + Thread.currentThread().getName());
                    }
                    // On failure or error the rows stay in the table and mSending is cleared so
                    // that waiting saves resume; a later upload sends the same rows again.
                    synchronized (mObject) {
                        mSending = false;
                        mObject.notifyAll();
                    }
                }

                @Override
                public void onError(CommonResponse<Object> response) {
                    super.onError(response);
                    if (mDebug) {
                        AWLog.d(TAG, "upload onError " + Thread.currentThread().getName());
                    }
                    synchronized (mObject) {
                        mSending = false;
                        mObject.notifyAll();
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    if (mDebug) {
                        AWLog.d(TAG, "upload success " + Thread.currentThread().getName());
                    }
                    // mSending stays true until the delete has finished, so saves keep waiting and
                    // no new upload can read the rows being removed.
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteSendedEvent(event);
                        }
                    });
                }
            });
        }
    }

    /**
     * Deletes the sent id range, then clears mSending and wakes the handler. The extra query only
     * reports how many rows remain, and runs only when logging is on.
     */
    private void deleteSendedEvent(Event event) {
        DatabaseEngine.deleteUserEventById(event.getStartId(),event.getEndId());
        if(mDebug){
            AWLog.d(TAG,"delete event from db");
        }
        if(AWLog.isEnable()){
            List<DatabaseEngine.APPEventDBData> e = DatabaseEngine.queryAllEvent();
            if(mDebug){
                AWLog.d(TAG,"debug checkout db size == "+e.size());
            }
        }
        synchronized (mObject) {
            mSending = false;
            mObject.notifyAll();
        }
    }
}
