/*
 * Carries a request's decoded Bitmap or its error, together with the code and message, through the
 * CommonResponse constructor.
 */
package com.normevo.kwhttp.image;

import android.graphics.Bitmap;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;

public class ImageResponse extends CommonResponse<Bitmap> {

    public ImageResponse(int code, String msg, Bitmap result, AwRequestException error) {
        super(code, msg, result, error);
    }
}
