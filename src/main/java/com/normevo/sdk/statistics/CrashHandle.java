/*
 * Default uncaught-exception handler. It keeps whatever handler was installed when it was built
 * and forwards each crash to it, or exits the process with status 10 if there was none.
 */
package com.normevo.sdk.statistics;

public class CrashHandle implements Thread.UncaughtExceptionHandler{

    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public CrashHandle(){
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        saveToDb(e);
        if(mUncaughtExceptionHandler != null){
            mUncaughtExceptionHandler.uncaughtException(t, e);
        }else{
            System.exit(10);
        }
    }

    private void saveToDb(Throwable e) {
    }
}
