package ads.csj

/**
 * The "csj" block of the raw ad config (slot name to code id).
 */
object CsJManager {
    var config: Map<String, Any?> = emptyMap()
}
