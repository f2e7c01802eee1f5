/*
 * Runs requests on a shared thread pool. call stamps a sequence number and queues a RequestTask,
 * and the PriorityBlockingQueue orders tasks by Request.compareTo. A worker then runs perform,
 * which builds a BasicConnection over a new HttpConnection that shares the one ByteArrayPool.
 * mCurrentRequests tracks every queued or running request so cancelAll can reach it, and perform
 * removes each one when it ends. init should come before the first call, because the executor
 * reads its size from the config only once.
 */
package com.normevo.kwhttp;

import android.content.Context;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ServerErrorException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one client of the process (newInstance always returns it). Requests wait in a priority
 * queue and run on worker threads: request handlers, connection, response handlers, parsing;
 * the result is posted to the request's callback on the main thread.
 */
public class AwHttpClient {

    /**
     * Created lazily under the class lock by newInstance.
     */
    public static AwHttpClient sInstance;

    public Context mContext;
    /**
     * Default config until init replaces it; a null config passed to init keeps the current one.
     */
    public AwHttpClientConfig mConfig = new AwHttpClientConfig.Builder().build();
    public final ByteArrayPool mPool = new ByteArrayPool(BasicConnection.DEFAULT_POOL_SIZE);
    public final Set<Request> mCurrentRequests = Collections.synchronizedSet(new HashSet<Request>());
    public final AtomicInteger mSequence = new AtomicInteger();
    /**
     * Built on first use with the thread count of the config at that moment; a later init does not
     * resize it.
     */
    public ThreadPoolExecutor mExecutor;

    public static synchronized AwHttpClient newInstance() {
        if (sInstance == null) {
            sInstance = new AwHttpClient();
        }
        return sInstance;
    }

    public synchronized void init(Context context, AwHttpClientConfig config) {
        this.mContext = context.getApplicationContext();
        if (config != null) {
            this.mConfig = config;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public AwHttpClientConfig getConfig() {
        return mConfig;
    }

    private synchronized ThreadPoolExecutor getExecutor() {
        if (mExecutor == null) {
            // A zero or negative thread count still yields one worker. Core and maximum sizes are
            // equal and the queue is unbounded, so tasks are never rejected for capacity.
            int threads = Math.max(1, mConfig.getThreadCount());
            mExecutor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>());
            // Idle workers end after 30 seconds and are started again on demand.
            mExecutor.allowCoreThreadTimeOut(true);
        }
        return mExecutor;
    }

    /**
     * Queues the request; nothing happens on the calling thread.
     */
    public void call(Request request) {
        // The sequence breaks ties between equal priorities by arrival order, so it must be set
        // before execute. While fewer than the core number of workers exist, execute hands a task
        // straight to a new thread, so priority only orders tasks that actually wait in the queue.
        request.mSequence = mSequence.incrementAndGet();
        request.setStatus(RequestStatus.Waiting);
        mCurrentRequests.add(request);
        getExecutor().execute(new RequestTask(request));
    }

    /**
     * Cancels every waiting or running request carrying this tag; their callbacks are not called.
     */
    public void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        // Iterating a synchronized set requires holding the set's own lock.
        synchronized (mCurrentRequests) {
            for (Request request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    // Only the status changes. A queued task stays in the queue and perform drops
                    // it when it comes up; a running one finishes its connection, but the delivery
                    // runnables skip the callback.
                    request.setStatus(RequestStatus.Canceled);
                }
            }
        }
    }

    public void cancel(Request request) {
        request.setStatus(RequestStatus.Canceled);
    }

    @SuppressWarnings("unchecked")
    public void perform(Request request) {
        // Cancelled while it was still waiting.
        if (request.isCanceled()) {
            mCurrentRequests.remove(request);
            return;
        }
        request.setStatus(RequestStatus.Running);
        try {
            // Handlers run in the order they were added, before the connection is opened.
            for (IHandleRequest handleRequest : mConfig.getHandleRequests()) {
                handleRequest.handleRequest(request);
            }
            BasicConnection connection = new BasicConnection(new HttpConnection(), mPool);
            // Downloads skip the response handlers and parsing; the DownloadResponse is delivered
            // as is.
            if (request instanceof DownloadRequest) {
                DownloadResponse response = connection.performRequest((DownloadRequest) request);
                request.deliverResponse(response);
            } else {
                BasicResponse response = connection.performRequest(request);
                // Each handler receives the previous handler's output, so the order matters.
                for (IHandleResponse handleResponse : mConfig.getHandleResponses()) {
                    response = handleResponse.handleResponse(request, response);
                }
                request.deliverResponse(request.parseCommonResponse(response));
            }
        } catch (AwRequestException e) {
            AwHttpLog.d("AwHttpClient", "request failed " + request + " " + e);
            deliverFailure(request, e);
        } catch (RuntimeException e) {
            AwHttpLog.d("AwHttpClient", "request failed " + request + " " + e);
            deliverFailure(request, new ServerErrorException(e.getMessage(), null, e));
        } finally {
            // Leaves Canceled in place, so a cancel during the run stays visible.
            if (!request.isCanceled()) {
                request.setStatus(RequestStatus.Finished);
            }
            mCurrentRequests.remove(request);
        }
    }

    private void deliverFailure(Request request, AwRequestException e) {
        // Downloads also get onFailure with a status-500 DownloadResponse carrying the message,
        // unless cancelled; the generic deliverFailure still runs and applies its own cancel
        // check.
        if (request instanceof DownloadRequest && !request.isCanceled()) {
            ((DownloadRequest) request).onFailure(new DownloadResponse(500, e.getMessage(), null, e));
        }
        request.deliverFailure(e);
    }

    /**
     * Queue entry ordered like its request.
     */
    public final class RequestTask implements Runnable, Comparable<RequestTask> {
        public final Request mRequest;

        public RequestTask(Request request) {
            this.mRequest = request;
        }

        @Override
        public void run() {
            perform(mRequest);
        }

        /**
         * The priority queue compares tasks, so each task defers to its request's ordering.
         */
        @Override
        public int compareTo(RequestTask other) {
            return mRequest.compareTo(other.mRequest);
        }
    }
}
