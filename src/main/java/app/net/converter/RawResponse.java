package app.net.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述 ：原始的Response
 *
 * Marks a call whose response body is parsed directly into the return type,
 * without unwrapping CommonResponse.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RawResponse {
}
