package app.image

/**
 * Pixel sizes worked out once from dp and kept for later views; 0 means not computed yet.
 */
object DimenCache {
    var dp8 = 0
    var dp20 = 0
    var dp20Px = 0
}
