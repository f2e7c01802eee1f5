/*
 * Performs one HTTP exchange with HttpURLConnection for a Request and wraps the status, headers
 * and body stream in an HttpResponse. performRequest checks connectivity, builds the URL, picks an
 * APN proxy, and sets timeouts and headers. It then lets an optional IConnectionHandler prepare
 * the request and writes a POST or PUT body. A 301/302 is followed by calling performRequest
 * again; mURL, mIsRedirectURL and mRedirectCount carry that redirect state on the instance. The
 * body stream is left open for the caller to close through HttpInputStream.
 */
package com.normevo.kwhttp;

import android.text.TextUtils;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.kwhttp.error.ServerErrorException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpConnection implements IHttpConnection {

    public static final String TAG = "HttpConnection";
    /**
     * Proxy host used by detectProxy for the two WAP APN names below.
     */
    public static final String CMWAP_PROXY = "10.0.0.172";
    public static final String CMWAP = "cmwap";
    public static final String UNIWAP = "uniwap";
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    // Status codes.
    public static final int HTTP_CONTINUE = 100;
    public static final String LOCATION = "Location";
    public URL mURL;

    public boolean mIsHandleRedirect = true;

    /**
     * Compared after incrementing mRedirectCount: with 2, the first redirect is followed and the
     * second throws.
     */
    public int mRedirectLimit = 2;

    public int mRedirectCount;

    /**
     * Set just before the recursive call so that call reuses mURL instead of rebuilding it from
     * the request; that call clears it again.
     */
    public boolean mIsRedirectURL;

    public int mConnectionTimeout = 5000;
    public int mReadTimeout = 8000;

    /**
     * Optional hook run before the body is written and after the status is known; BasicConnection
     * installs a download handler here.
     */
    public IConnectionHandler mConnectionHandler;


    public void setConnectionHandler(IConnectionHandler connectionHandler) {
        this.mConnectionHandler = connectionHandler;
    }

    /**
     * Runs after the default headers are set, so a request header of the same name replaces them,
     * Content-Type included.
     */
    private void prepareHeaders(HttpURLConnection httpURLConnection, Request request) {
        for (String key : (Set<String>) request.getHeaders().keySet()) {
            httpURLConnection.setRequestProperty(key, (String) request.getHeaders().get(key));
        }
    }

    /**
     * Keeps one value per header, the last one listed when a header repeats; HashMap also accepts
     * the null key HttpURLConnection uses for the status line.
     */
    private Map<String, String> covertHeaderToMap(Map<String, List<String>> headerFields) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            List<String> heards = entry.getValue();
            for (String header : heards) {
                headers.put(entry.getKey(), header);
            }
        }
        return headers;
    }

    private String getGetUrl(Request request) {
        String params = AwHttpUtils.convertParamsToString(request.getParams());
        if (TextUtils.isEmpty(params)) {
            return request.getUrl();
        }
        return request.getUrl() + "?" + params;
    }

    /**
     * True below 100 or from 200 up, except 204 and 304: 100 gives false, 200 true, and 301 true,
     * so redirects reach the check after it.
     */
    public static boolean hasResponseBody(int status) {
        return ((HTTP_CONTINUE > status) || (status >= 200)) && (status != 204) && (status != 304);
    }


    /**
     * Returns null, meaning a direct connection, unless the current APN is cmwap or uniwap, in
     * which case an HTTP proxy on port 80 is used.
     */
    public Proxy detectProxy() {
        Proxy proxy = null;
        String netMode = AwHttpUtils.getCurrentAPN();
        if (netMode != null && (netMode.equals(CMWAP) || netMode.equals(UNIWAP))) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(CMWAP_PROXY, 80));
        }
        return proxy;
    }

    /**
     * A failed network check throws before any connection is opened, and BasicConnection reports
     * that as ServerErrorException.
     */
    @Override
    public HttpResponse performRequest(Request request) throws AwRequestException, IOException {
        if(!AwHttpUtils.checkNetwork()){
            throw new IOException("NNC");
        }
        // On a redirect pass mURL already holds the Location target; otherwise GET carries params
        // in the query and other methods use the bare url.
        if (!mIsRedirectURL) {
            if (request.getRequestMethodType().equals(RequestMethodType.GET)) {
                mURL = new URL(getGetUrl(request));
            } else {
                mURL = new URL(request.getUrl());
            }
        } else {
            mIsRedirectURL = false;
        }

        String port = "";
        if(mURL.getPort() > -1){
            port = ":" + mURL.getPort();
        }
        // Logs scheme, host, port and path only, leaving the query out.
        AwHttpLog.d(TAG, "performRequest: " + mURL.getProtocol() + "://" + mURL.getHost() + port + mURL.getPath());

        HttpURLConnection httpURLConnection;
        Proxy proxy = detectProxy();
        if (proxy != null) {
            httpURLConnection = (HttpURLConnection) mURL.openConnection(proxy);
        } else {
            httpURLConnection = (HttpURLConnection) mURL.openConnection();
        }
        httpURLConnection.setRequestMethod(request.getRequestMethodType().name());
        httpURLConnection.setConnectTimeout(mConnectionTimeout);
        httpURLConnection.setReadTimeout(mReadTimeout);
        httpURLConnection.setRequestProperty("Charset", "UTF-8");
        httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
        httpURLConnection.setRequestProperty("Content-Type", request.getContentType());
        prepareHeaders(httpURLConnection, request);
        if (mConnectionHandler != null) {
            try {
                mConnectionHandler.prepareContent(request, httpURLConnection);
            } catch (IOException e) {
                // A download is told of the failure through its callback, and the exception still
                // propagates.
                if (request instanceof DownloadRequest) {
                    ((DownloadRequest) request).onFailure(
                            new DownloadResponse(500, "fail", null, new ClientErrorException(e.getMessage()))
                    );
                }
                throw e;
            }
        }

        if (request.getRequestMethodType().equals(RequestMethodType.POST)) {
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            // Exact string match; any other content type takes the plain body path.
            if (request.getContentType().equals("multipart/form-data;charset=utf-8;boundary=kwboundary")) {
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;charset=utf-8;boundary=kwboundary");
                AwHttpUtils.addBodyParams(request.getParams(), request.getFileParams(), httpURLConnection.getOutputStream(), "kwboundary");
            } else {
                // An empty body writes nothing, so the request goes out with no content.
                if (!TextUtils.isEmpty(request.getPostBody())) {
                    try {
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(httpURLConnection.getOutputStream(), CHARSET_UTF8));
                        writer.write(request.getPostBody());
                        writer.close();
                    } catch (IOException e) {
                        httpURLConnection.disconnect();
                        throw e;
                    }
                }
            }

        } else if (request.getRequestMethodType().equals(RequestMethodType.PUT)) {
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            // PUT sends only the file params; plain params and the post body are not written.
            if (request.getFileParams() != null && request.getFileParams().size() > 0) {
                AwHttpUtils.addPutParams(request.getFileParams(), httpURLConnection.getOutputStream());
            }
        }
        // Sends the request if not yet sent and waits for the status within the read timeout.
        int responseCode = httpURLConnection.getResponseCode();
        // -1 means no valid HTTP status; it is thrown as an IOException, which BasicConnection
        // treats as a non-timeout failure.
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }

        // No-body statuses return headers only, with no stream to read.
        if (!hasResponseBody(responseCode)) {
            return new HttpResponse(responseCode, covertHeaderToMap(httpURLConnection.getHeaderFields()));
        }

        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
            // With redirect handling off, a 301/302 throws carrying the status and headers.
            if (!mIsHandleRedirect) {
                throw new AwRequestException("资源错误",
                        new BasicResponse(responseCode, covertHeaderToMap(httpURLConnection.getHeaderFields()), null));
            }

            mRedirectCount++;
            if (mRedirectCount >= mRedirectLimit) {
                throw new AwRequestException("资源错误",
                        new BasicResponse(responseCode, covertHeaderToMap(httpURLConnection.getHeaderFields()), null));
            }
            String location = httpURLConnection.getHeaderField(LOCATION);
            // Without a Location header the 301/302 falls through and is returned like any other
            // response.
            if (location != null) {
                httpURLConnection.disconnect();
                mURL = new URL(location);
                mIsRedirectURL = true;
                // The recursive call reuses this instance's state; headers, body and handler all
                // run again against the new URL.
                return performRequest(request);
            }
        }
        // handleContent failures are reported to a DownloadRequest and not rethrown, and the
        // response is still returned; for other requests they are rethrown.
        if (mConnectionHandler != null) {
            try {
                mConnectionHandler.handleContent(request, httpURLConnection);
            } catch (IOException e) {
                if (!(request instanceof DownloadRequest)) {
                    httpURLConnection.disconnect();
                    throw e;
                }
                ((DownloadRequest)request).onFailure(
                        new DownloadResponse(500, "fail", null, new ServerErrorException(e.getMessage()))
                );
            }
        }
        // The connection stays open: the caller must close the HttpInputStream, which disconnects
        // it.
        return new HttpResponse(responseCode, covertHeaderToMap(httpURLConnection.getHeaderFields()),
                httpURLConnection.getContentLength(),
                new HttpInputStream(httpURLConnection));
    }
}
