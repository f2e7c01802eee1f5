package com.normevo.kwhttp;

import java.util.Map;

public class HttpHeaderParser {

    /** Default charset for parsing http header fields */
    public static final String DEFAULT_CONTENT_CHARSET = "UTF-8";

    /**
     * Content type header
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Returns the charset specified in the Content-Type of this header,
     * or the given default charset if none can be found.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        // Looks up the exact key "Content-Type"; other spellings fall back to the default.
        String contentType = headers.get(HEADER_CONTENT_TYPE);
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Index 0 is the media type. For "text/html; charset=GBK" this returns "GBK"; the name
            // must be lowercase "charset".
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return defaultCharset;
    }

    /**
     * Returns the charset from response headers.
     * If the server doesn't specify a charset, default to UTF-8.
     */
    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, DEFAULT_CONTENT_CHARSET);
    }

}
