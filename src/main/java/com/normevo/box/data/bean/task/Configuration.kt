/*
 * Data class pairing an optional amount and wallet with an idx; equality compares all three.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

data class Configuration(
    val amount: Int?,
    val wallet: Wallet?,
    val idx: Int
)
