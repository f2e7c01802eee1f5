/*
 * Startup settings, where isOpenAppCenter defaults to true but may still be null.
 */
package com.normevo.box.data.bean

data class StartConf(
    val isOpenAppCenter: Boolean? = true
)
