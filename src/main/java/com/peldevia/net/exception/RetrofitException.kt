package com.peldevia.net.exception

import com.peldevia.net.CommonResponse

/**
 * Exception thrown when something went wrong during a server request.
 */
class RetrofitException constructor(
        val errorKind: ErrorKind, val commonResponse: CommonResponse? = null,
        val runtimeException: RuntimeException? = null
) : RuntimeException(runtimeException)
