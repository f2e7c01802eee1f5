/*
 * Holds one grid image's url, pixel size and type; zero width means unknown size.
 */
package app.imagegrid

open class ImageInfo @JvmOverloads constructor(
        var url: String,
        override var width: Int = 0,
        override var height: Int = 0,
        var type: String = "jpg",
) : GridImageItem {
    companion object
}
