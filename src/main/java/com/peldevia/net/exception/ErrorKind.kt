package com.peldevia.net.exception

/**
 * What went wrong with a server request. PageState picks its message by the ordinal: network
 * (1), server status with the response's own msg (2), data parsing (4); HTTP and unexpected
 * conversion failures share the generic text.
 */
enum class ErrorKind {
    HTTP,
    NETWORK,
    SERVER,
    UNEXPECTED,
    DATA_PARSE
}
