/*
 * Fixed integer ids, one per data binding variable, running from 0 to 24 with none repeated;
 * binding code sets a variable by this number.
 */
package com.normevo.box;

/**
 * Data binding variable ids of the app module, as the binding classes pass them in
 * setVariable and as app.databinding.AppDataBinderMapper names them.
 */
public class BR {
    /**
     * 0 is the data binding id that stands for every variable at once, as in a change notice for
     * the whole object.
     */
    public static final int _all = 0;
    public static final int apkState = 1;
    public static final int clickListener = 2;
    public static final int component = 3;
    public static final int downloadProgress = 4;
    public static final int downloaded = 5;
    public static final int downloadedBytesPerSecond = 6;
    public static final int downloadingState = 7;
    public static final int etaInMilliSeconds = 8;
    public static final int infoSource = 9;
    public static final int list = 10;
    public static final int loadMoreState = 11;
    public static final int onClickListener = 12;
    public static final int onFocusChangeListener = 13;
    public static final int onKeyListener = 14;
    public static final int position = 15;
    public static final int selectTag = 16;
    public static final int subViewClick = 17;
    public static final int total = 18;
    public static final int viewModel = 19;
    public static final int volume = 20;
    public static final int volumeSwitcher = 21;
    /**
     * Ids 22 to 24 follow the alphabetical run from 1 to 21 without joining it; the number, not
     * the name order, is what counts.
     */
    public static final int data = 22;
    public static final int handler = 23;
    public static final int item = 24;
}
