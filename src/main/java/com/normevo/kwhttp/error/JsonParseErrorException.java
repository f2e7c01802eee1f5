package com.normevo.kwhttp.error;

/**
 * The response body could not be read as the expected JSON.
 */
public class JsonParseErrorException extends AwRequestException {

    public static final long serialVersionUID = 1L;

    public JsonParseErrorException(Throwable cause) {
        super("数据解析异常", null, cause);
    }
}
