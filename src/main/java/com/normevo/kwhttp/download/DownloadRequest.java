/*
 * Request for a file download whose results go to an OnDownloadListener instead of
 * parseCommonResponse, which returns null. It holds the save path, the partial-file suffix and the
 * flag that makes the handler delete earlier files; the static factories build low-priority GET
 * requests with these set. The on* methods post to the inherited mHandler and check the listener
 * again when the post runs, because cancelling clears it in between.
 */
package com.normevo.kwhttp.download;

import com.normevo.kwhttp.BasicResponse;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.Priority;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.RequestMethodType;
import com.normevo.kwhttp.RequestStatus;

import java.io.File;
import java.util.Map;

public class DownloadRequest extends Request<File> {

    public OnDownloadListener mDownloadListener;

    /**
     * 需要保存的地址
     */
    public String mFilePath;

    /**
     * 是否重下载
     */
    public boolean mNeedResume;

    /**
     * 缓存文件后缀名
     */
    public String mImCompleteFileSuffix = ".tmp";


    /**
     * Receives completion, failure and progress. Progress gets the total byte count (-1 when
     * unknown) and the bytes on disk so far.
     */
    public interface OnDownloadListener {

        public void onCompleted(DownloadResponse downloadResponse);

        public void onFailure(DownloadResponse downloadResponse);

        public void onProgress(long totalBytes, long currentBytes);

    }


    public DownloadRequest(RequestMethodType methodType, String url, Map<String, String> reqHeaders, Map<String, FilePair> uploadBinaryFiles, RequestCallback callback, String postBody, String tag) {
        super(methodType, url, reqHeaders, uploadBinaryFiles, callback, postBody, tag);
    }

    @Override
    public CommonResponse<File> parseCommonResponse(BasicResponse response) {
        return null;
    }

    /**
     * Cancelling drops the listener, so callbacks already posted find it null and do nothing.
     */
    @Override
    public void setStatus(RequestStatus status) {
        super.setStatus(status);

        if (status.equals(RequestStatus.Canceled)) {
            mDownloadListener = null;
        }
    }

    public OnDownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setDownloadListener(
            OnDownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filename) {
        this.mFilePath = filename;
    }

    public boolean isNeedResume() {
        return mNeedResume;
    }

    public void setNeedResume(boolean needResume) {
        mNeedResume = needResume;
    }

    public String getImCompleteFileSuffix() {
        return mImCompleteFileSuffix;
    }

    public void setImCompleteFileSuffix(String imCompleteFileSuffix) {
        mImCompleteFileSuffix = imCompleteFileSuffix;
    }

    /**
     * Builds a GET with no headers, callback or files, LOW priority and the resume flag off. With
     * the flag off, existing files are reused: a complete one stops the request, and a shorter one
     * is continued by a Range request.
     */
    public static DownloadRequest getDownload(String url, String filename, OnDownloadListener listener) {
        DownloadRequest result = new DownloadRequest(RequestMethodType.GET, url, null, null, null,
                "application/x-www-form-urlencoded;charset=utf-8", null);
        result.setDownloadListener(listener);
        result.mFilePath = filename;
        result.setPriority(Priority.LOW);
        return result;
    }

    /**
     * Same request with the resume flag set, which the handler treats as delete and download
     * again.
     */
    public static DownloadRequest getDownloadResume(String url, String filename,
                                                    OnDownloadListener listener) {
        DownloadRequest request = getDownload(url, filename, listener);
        request.setNeedResume(true);
        return request;
    }

    public static DownloadRequest getDownloadResumeTag(String tag, String url, String filename,
                                                       OnDownloadListener listener) {
        DownloadRequest request = getDownloadResume(url, filename, listener);
        request.setTag(tag);
        return request;
    }


    /**
     * Called by DownloadConnectionHandler once per copied chunk with running totals. The listener
     * call happens when mHandler runs the posted task, not inside this call.
     */
    public void onProgress(final long totalBytes, final long currentBytes) {
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Checked again because setStatus(Canceled) may have cleared the listener
                    // after the post.
                    if (mDownloadListener != null) {
                        mDownloadListener.onProgress(totalBytes, currentBytes);
                    }
                }
            });
        }
    }

    /**
     * Follows the same post-and-recheck pattern as onProgress; the DownloadResponse carries the
     * renamed target file.
     */
    public void onCompleted(final DownloadResponse downloadResponse) {
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mDownloadListener != null) {
                        mDownloadListener.onCompleted(downloadResponse);
                    }
                }
            });
        }
    }

    public void onFailure(final DownloadResponse downloadResponse) {
        if (mDownloadListener != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mDownloadListener != null) {
                        mDownloadListener.onFailure(downloadResponse);
                    }
                }
            });
        }
    }
}
