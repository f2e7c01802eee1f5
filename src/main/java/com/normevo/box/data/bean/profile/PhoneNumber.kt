/*
 * Holds a numeric id and a mobile number that may be null.
 */
package com.normevo.box.data.bean.profile

data class PhoneNumber(
    val id: Int,
    val mobile: String?
)
