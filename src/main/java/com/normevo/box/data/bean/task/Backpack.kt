/*
 * Plain class holding an id, a nullable wallet and an amount; instances compare by reference.
 */
package com.normevo.box.data.bean.task

import com.normevo.kwhttp.data.task.Wallet

class Backpack(
    val id: Int,
    val wallet: Wallet?,
    val amount: Int,
)
