package com.peldevia.net.upload

/**
 * Kind of an uploaded file. The constant name is what the server receives as "type" and what
 * valueOf reads back from a MIME subtype ("image/..." content types name it).
 */
enum class FileType { image, video }
