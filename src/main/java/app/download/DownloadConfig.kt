/*
 * Holds per-download options; only speedLimit is mutable, so it can be changed after construction.
 */
package app.download

data class DownloadConfig @JvmOverloads constructor(
        /** 安装标识 */
        val autoInstall: Boolean = true,
        /** 单个文件最大重试次数 */
        val autoRetryMax: Int = 3,
        /** 下载限速 */
        var speedLimit: Long = Long.MAX_VALUE,
        /** 下载后的文件名称 */
        val downloadFileName: String? = null
)
