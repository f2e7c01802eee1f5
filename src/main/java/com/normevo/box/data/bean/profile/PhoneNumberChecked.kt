/*
 * Pairs a mobile number and id with a code; both strings may be null.
 */
package com.normevo.box.data.bean.profile

data class PhoneNumberChecked(
    val id: Int,
    val mobile: String?,
    val code: String?
)
