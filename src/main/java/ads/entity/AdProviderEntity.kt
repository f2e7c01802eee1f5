/*
 * Holds one ad provider's type, class path and description; the description defaults to the class
 * path.
 */
package ads.entity

data class  AdProviderEntity(
    val providerType: String?,
    val classPath: String?,
    val desc: String? = classPath) {

    override fun toString(): String {
        return "AdProviderEntity(providerType=$providerType, classPath='$classPath', desc='$desc')"
    }

}
