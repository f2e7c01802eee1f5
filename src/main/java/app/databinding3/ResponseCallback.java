/*
 * Hook that receives parsed CommonResponse envelopes and decides which status codes count as
 * success.
 */
package app.databinding3;

import com.peldevia.net.CommonResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Description:  responseHandler
 */

public interface ResponseCallback {

     void handleResponse(@NotNull CommonResponse response);

     boolean isSuccess(int code);
}
