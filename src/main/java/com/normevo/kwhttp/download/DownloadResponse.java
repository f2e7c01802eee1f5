package com.normevo.kwhttp.download;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;

import java.io.File;

/**
 * Result of a download: the written file, or the error.
 */
public class DownloadResponse extends CommonResponse<File> {

    public DownloadResponse(int code, String msg, File result, AwRequestException error) {
        super(code, msg, result, error);
    }
}
