/*
 * Links a user and a MarketInfo app with a nullable last-played time.
 */
package com.normevo.box.data.bean

import com.normevo.sdk.data.AwUserInfo
import java.util.Date

data class MyGame(
        val id: Long,
        val user: AwUserInfo?,
        val app: MarketInfo?,
        val lastOpenAt: Date? //上次游玩时间
)
