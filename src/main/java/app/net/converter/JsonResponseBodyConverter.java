/*
 * Retrofit converter that reads a JSON response body into T after skipping a leading byte order
 * mark. It either parses T directly or parses a CommonResponse envelope. In the envelope case it
 * hands the envelope to the ResponseCallback, rejects statuses the callback deems unsuccessful,
 * and converts the envelope's result into T. Runtime failures come out as RetrofitException with a
 * kind, and the body is always closed.
 */
package app.net.converter;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.peldevia.net.CommonResponse;
import com.peldevia.net.exception.ErrorKind;
import com.peldevia.net.exception.RetrofitException;

import app.databinding3.ResponseCallback;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okio.ByteString;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T extends Object> implements Converter<ResponseBody,T> {

    public final JsonAdapter<T> dataAdapter;
    public final JsonAdapter<CommonResponse> responseAdapter;
    public final Boolean unwrapResult;

    public final ResponseCallback responseHandler;

    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    // Returned when the response carries no result
    public static final Object EMPTY_RESULT = new Object();

    /**
     * Envelope-only form: dataAdapter is the CommonResponse adapter itself and unwrapResult is
     * true, so convert returns the parsed envelope; T must be CommonResponse.
     */
    public JsonResponseBodyConverter(Moshi moshi,
        ResponseCallback responseHandler) {
        responseAdapter =
            moshi.adapter(CommonResponse.class);
        //noinspection unchecked
        dataAdapter = (JsonAdapter<T>) responseAdapter;
        unwrapResult = true;
        this.responseHandler = responseHandler;
    }

    public JsonResponseBodyConverter(JsonAdapter<T> adapter, Moshi moshi,
        ResponseCallback responseHandler,
        boolean unwrapResult) {
        dataAdapter = adapter;
        responseAdapter = moshi.adapter(CommonResponse.class);
        this.unwrapResult = unwrapResult;
        this.responseHandler = responseHandler;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = ((ResponseBody)value).source();
        try {
            // The mark is compared at offset 0 and skipped before JsonReader sees the source.
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip((long)UTF8_BOM.size());
            }

            JsonReader reader = JsonReader.of(source);
            Object result;
            try {
                // When unwrapResult is true, the body is parsed straight into T, with no callback
                // and no status check.
                if (unwrapResult) {
                    result = dataAdapter.fromJson(reader);
                } else {
                    // handleResponse runs before the status check, so it also sees failing
                    // responses.
                    CommonResponse response = responseAdapter.fromJson(reader);
                    //处理返回体
                    responseHandler.handleResponse(response);
                    //状态码业务判断
                    if(!responseHandler.isSuccess(response.getStatus())){
                        //抛出服务器异常
                        throw new RetrofitException(ErrorKind.SERVER, response, null);
                    }
                    // A missing result returns the shared EMPTY_RESULT sentinel instead of null
                    // and skips the end-of-document check; callers can test for it by identity.
                    if(response.getResult() == null){
                        return (T) EMPTY_RESULT;
                    }
                    result = dataAdapter.fromJsonValue(response.getResult());
                }
            } catch (RuntimeException parseError) {
                // RetrofitException, including the server error above, passes through unchanged;
                // other runtime parse errors, such as JsonDataException, become DATA_PARSE.
                if (parseError instanceof RetrofitException) {
                    throw (RetrofitException) parseError;
                } else {
                    throw new RetrofitException(ErrorKind.DATA_PARSE, null, parseError);
                }
            }

            // Trailing content after the JSON value fails here, outside the inner catch, so the
            // outer handler reports it as NETWORK.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            else{
                return (T) result;
            }
        } catch (RuntimeException error) {
            // IOException is caught by neither handler and leaves convert unchanged.
            if (error instanceof RetrofitException) {
                throw (RetrofitException) error;
            } else {
                throw new RetrofitException(ErrorKind.NETWORK, null, error);
            }
        } finally {
            // Runs on every exit, including the early EMPTY_RESULT return.
            value.close();
        }
    }
}
