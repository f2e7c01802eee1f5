/*
 * Runs a request through an IHttpConnection and turns the raw HTTP result into either a
 * BasicResponse or an exception, retrying some failures. Both performRequest overloads loop. Each
 * pass calls the connection and sorts the status code into success, retry or failure. On a retry
 * case it calls attemptRetry, which bumps the instance-wide mCurRetryCount and throws once that
 * reaches mMaxRetryCount. The plain overload reads the whole body into bytes through
 * inputStreamToBytes and mPool; the download overload installs a DownloadConnectionHandler and
 * reads no body here.
 */
package com.normevo.kwhttp;

import android.util.Log;

import com.normevo.kwhttp.download.DownloadConnectionHandler;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.kwhttp.error.ServerErrorException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * 请求连接的直接类,
 * 处理一些错误，异常的处理，网络请求的实际交互有{@link IHttpConnection}对象完成
 */
public class BasicConnection implements IBasicConnection {

    /**
     * Size handed to the ByteArrayPool created when the constructor is given no pool.
     */
    public static final int DEFAULT_POOL_SIZE = 4096;

    public final ByteArrayPool mPool;

    public IHttpConnection mHttpConnection;
    /**
     * Caps the total number of attempts, not the extra ones: with 3, the first and second
     * retryable failures loop again and the third throws.
     */
    public int mMaxRetryCount = 3;

    /**
     * When false, a 5xx status throws ServerErrorException at once instead of going through
     * attemptRetry.
     */
    public boolean mIsShouldRetryServerErrors = false;

    public BasicConnection(IHttpConnection backoff) {
        this(backoff, null);
    }


    /**
     * A null pool is replaced by a new ByteArrayPool of DEFAULT_POOL_SIZE, so mPool is never null.
     */
    public BasicConnection(IHttpConnection httpConnection, ByteArrayPool pool) {
        this.mHttpConnection = httpConnection;
        if (pool == null) {
            this.mPool = new ByteArrayPool(DEFAULT_POOL_SIZE);
        } else {
            this.mPool = pool;
        }
    }


    public boolean isShouldRetryServerErrors() {
        return mIsShouldRetryServerErrors;
    }

    public void setIsShouldRetryServerErrors(boolean isShouldRetryServerErrors) {
        this.mIsShouldRetryServerErrors = isShouldRetryServerErrors;
    }


    /**
     * Loops until a 2xx status returns or an exception leaves. These count toward the retry cap:
     * 401/403, socket timeouts and, when enabled, 5xx. Other 4xx statuses throw
     * ClientErrorException. Any other IOException, and any status outside 200 to 599, throws
     * ServerErrorException.
     */
    @Override
    public BasicResponse performRequest(Request request) throws AwRequestException {
        // Resetting here makes the cap apply per call; the counter lives on the instance, so calls
        // on one BasicConnection share it.
        mCurRetryCount = 0;
        while (true) {
            try {
                HttpResponse responseFromNet = mHttpConnection.performRequest(request);
                int statusCode = responseFromNet.getStatusCode();
                byte[] responseContent = null;
                InputStream inStream = responseFromNet.getContent();
                // The body is read before the status is checked so every outcome carries it; with
                // no stream the content is an empty array rather than null.
                if (inStream != null) {
                    responseContent = inputStreamToBytes(inStream, responseFromNet.getContentLength());
                } else{
                    responseContent = new byte[0];
                }

                // handler status code first.
                if (statusCode == 401 ||  statusCode == 403) {// 未登录
                    attemptRetry(new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent));
                }else if (statusCode >= 400 && statusCode <= 499) {
                    // invalid request
                    throw new ClientErrorException("资源异常", new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent));
                } else if (statusCode >= 500 && statusCode <= 599) {
                    // server error
                    if (isShouldRetryServerErrors()) {
                        attemptRetry(new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent));
                    } else {
                        throw new ServerErrorException("服务器异常", new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent));
                    }
                } else if (statusCode >= 200 && statusCode <= 299) {
                    // successful request.
                    return new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent);
                } else {
                    throw new ServerErrorException("服务器异常", new BasicResponse(statusCode, responseFromNet.getHeaders(), responseContent));
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    // A timeout retries with no response attached, since none was received.
                    attemptRetry(null);
                } else{
                    // Ends the loop at once, including when HttpConnection's network check fails
                    // before connecting.
                    throw new ServerErrorException("请求网络超时", null, e);
                }

            }
        }
    }

    public int mCurRetryCount;

    /**
     * Counts one failed attempt and throws ServerErrorException carrying the given response, which
     * may be null, once the count reaches mMaxRetryCount; returning normally tells the caller's
     * loop to try again.
     */
    private void attemptRetry(BasicResponse basicResponse) throws ServerErrorException {
        mCurRetryCount++;
        if (mCurRetryCount >= mMaxRetryCount) {
            throw new ServerErrorException("服务器异常", basicResponse);
        }
    }

    /**
     * Copies the stream into an output stream sized from contentLength, using a 1024-byte buffer
     * borrowed from mPool. The finally block closes the input (for an HttpInputStream this also
     * disconnects), returns the buffer to the pool and closes the output, whether or not reading
     * fails.
     */
    private byte[] inputStreamToBytes(InputStream inputStream, int contentLength) throws ServerErrorException, IOException {
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(mPool, contentLength);
        byte[] buffer = null;
        try {
            if (inputStream == null) {
                throw new ServerErrorException("服务器异常");
            }
            buffer = mPool.getBuf(1024);
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
                Log.v("BasicConnection", "Error occurred when closing InputStream");
            }
            mPool.returnBuf(buffer);
            bytes.close();
        }
    }

    /**
     * Same loop and retry rules as the plain overload, but no body is read and every exception
     * carries a null response.
     */
    @Override
    public DownloadResponse performRequest(DownloadRequest request) throws AwRequestException {
        mCurRetryCount = 0;
        // The handler stays set on the HttpConnection after this call, so later requests through
        // it also pass through the handler.
        if(mHttpConnection instanceof HttpConnection){
            ((HttpConnection)mHttpConnection).setConnectionHandler(new DownloadConnectionHandler());
        }
        while (true) {
            try {
                HttpResponse responseFromNet = mHttpConnection.performRequest(request);
                int statusCode = responseFromNet.getStatusCode();

                // handler status code first.
                if (statusCode == 401 ||  statusCode == 403) {
                    attemptRetry(null);
                }else if (statusCode >= 400 && statusCode <= 499) {
                    // invalid request
                    throw new ClientErrorException("资源异常", null);
                } else if (statusCode >= 500 && statusCode <= 599) {
                    // server error
                    if (isShouldRetryServerErrors()) {
                        attemptRetry(null);
                    } else {
                        throw new ServerErrorException("服务器异常", null);
                    }
                } else if (statusCode >= 200 && statusCode <= 299) {
                    // successful request.
                    return new DownloadResponse(statusCode, "success", new File(request.getFilePath()), null);
                } else {
                    throw new ServerErrorException("服务器异常", null);
                }
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    attemptRetry(null);
                } else{
                    throw new ServerErrorException("请求网络超时", null, e);
                }

            }
        }
    }


}
