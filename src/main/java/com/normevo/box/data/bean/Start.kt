/*
 * Groups the startup data: user, update info and StartConf configuration, all nullable.
 */
package com.normevo.box.data.bean

import com.normevo.sdk.data.AwUserInfo

data class Start(
        val user: AwUserInfo?,
        val update:UpdateBean?,
        val configuration: StartConf?
)
