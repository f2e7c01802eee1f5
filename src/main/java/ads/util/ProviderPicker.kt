package ads.util

import kotlin.random.Random

/**
 * Picks a provider key at random, weighted by its ratio; keys with a ratio of 0 or less are never
 * picked. Null when no key has a positive ratio.
 */
object ProviderPicker {
    fun pick(ratios: Map<String, Int>): String? {
        val total = ratios.values.filter { it > 0 }.sum()
        if (total <= 0) return null
        var r = Random.nextInt(total)
        for ((key, ratio) in ratios) {
            if (ratio <= 0) continue
            if (r < ratio) return key
            r -= ratio
        }
        return null
    }
}
