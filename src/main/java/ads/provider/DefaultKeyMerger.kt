package ads.provider

/**
 * The shared KeyMerger: withKey(map, key) gives the map with that key's ratio set to 0.
 */
object DefaultKeyMerger : KeyMerger()
