/*
 * Holds the request handlers, response handlers and worker count taken from a Builder. The config
 * takes the builder's lists themselves rather than copies, so a handler added to the builder after
 * build also reaches the configs it built.
 */
package com.normevo.kwhttp;

import java.util.ArrayList;
import java.util.List;

/**
 * What {@link AwHttpClient} runs around every request.
 */
public class AwHttpClientConfig {
    public final List<IHandleRequest> mHandleRequests;
    public final List<IHandleResponse> mHandleResponses;
    public final int mThreadCount;

    public AwHttpClientConfig(Builder builder) {
        this.mHandleRequests = builder.mHandleRequests;
        this.mHandleResponses = builder.mHandleResponses;
        this.mThreadCount = builder.mThreadCount;
    }

    public List<IHandleRequest> getHandleRequests() {
        return mHandleRequests;
    }

    public List<IHandleResponse> getHandleResponses() {
        return mHandleResponses;
    }

    public int getThreadCount() {
        return mThreadCount;
    }

    public static class Builder {
        public final List<IHandleRequest> mHandleRequests = new ArrayList<>();
        public final List<IHandleResponse> mHandleResponses = new ArrayList<>();
        /**
         * Default number of workers; AwHttpClient treats any value below one as one.
         */
        public int mThreadCount = 4;

        public Builder addHandleRequest(IHandleRequest handleRequest) {
            mHandleRequests.add(handleRequest);
            return this;
        }

        public Builder addHandleResponse(IHandleResponse handleResponse) {
            mHandleResponses.add(handleResponse);
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            mThreadCount = threadCount;
            return this;
        }

        public AwHttpClientConfig build() {
            return new AwHttpClientConfig(this);
        }
    }
}
