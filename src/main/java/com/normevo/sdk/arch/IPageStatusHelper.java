/*
 * Layout ids and a reload callback that a page supplies to PageStatusManager.
 */
package com.normevo.sdk.arch;

public interface IPageStatusHelper {

    int getStatusContainViewId();
    int getLoadingViewLayoutId();
    int getEmptyViewLayoutId();
    int getErrorViewLayoutId();

    void onClickErrorReload();
}
