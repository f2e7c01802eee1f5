/*
 * Data class for one reward entry; every field except idx is nullable, so callers must handle
 * missing values.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

data class RuseReward(
    val amount: Int?,
    val id: Int?,
    val isReceived: Boolean?,
    val wallet: Wallet?,
    val idx: Int
)
