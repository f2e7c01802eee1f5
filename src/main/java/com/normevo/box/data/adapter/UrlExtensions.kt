@file:JvmName("UrlExtensions")

package com.normevo.box.data.adapter

/** The receiver path on the union (download) host; see toUnionUrl(uri). */
fun String.toUnionUrl(): String = toUnionUrl(this)

/** The receiver path on the image host; see toImageUrl(uri). */
fun String.toImageUrl(): String = toImageUrl(this)

/** The receiver path on the API host; see toDefaultUrl(uri). */
fun String.toDefaultUrl(): String = toDefaultUrl(this)
