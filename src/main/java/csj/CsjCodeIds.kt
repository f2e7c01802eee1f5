package csj

import ads.csj.CsJManager

/**
 * The CSJ code id of each ad slot name ("splash", "reward", "banner1/1"...), from the config.
 */
object CsjCodeIds {
    val codeIds: Map<String, String>
        get() = CsJManager.config.mapNotNull { (name, id) -> (id as? String)?.let { name to it } }.toMap()
}
