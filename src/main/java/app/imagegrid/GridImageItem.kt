package app.imagegrid

/** An image of the grid with its known size (0 when not known yet). */
interface GridImageItem {
    val width: Int
    val height: Int
}
