package app.imagegrid

open class ImageInfo @JvmOverloads constructor(
        var url: String,
        var width: Int = 0,
        var height: Int = 0,
        var type: String = "jpg",
) {
    /**
     * Lets extension functions attach to ImageInfo.Companion.
     */
    companion object
}
