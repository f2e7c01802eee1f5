/*
 * String-valued enums for the ad provider type and screen orientation options.
 */
package com.normevo.box.data

open class Constants {
    enum class AdProviderType(val type: String) {
        CSJ("csj")
    }

    enum class Orientation(val type: String) {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape"),
        UNSPECIFIED("unspecified")
    }


}
