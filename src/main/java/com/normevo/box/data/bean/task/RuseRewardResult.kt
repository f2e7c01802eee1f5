/*
 * Pairs a ruse name and idx with an optional RuseReward; every field is nullable.
 */
package com.normevo.box.data.bean.task

data class RuseRewardResult(
    val ruseName: String?,
    val idx: Int?,
    val ruseReward: RuseReward?,
)
