/*
 * Describes a page's display state with an optional message, error and load type, and turns these
 * into user-facing error text. equals and hashCode compare the same four fields. clone returns a
 * shallow copy through Object.clone, so the copy shares msg and throwable.
 */
package e.q.lifecycle.page

import app.log.LogConfig
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import com.peldevia.net.CommonResponse
import com.peldevia.net.exception.RetrofitException
import java.io.IOException
import retrofit2.HttpException

data class PageState(
        val pageStateType: PageStateType,
        // 消息提示
        var msg: String? = null,
        // 错误信息
        var throwable: Throwable? = null,
        //数据加载相关信息
        var loadType: LoadType = LoadType.FETCH
) : Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Priority order: an explicit msg wins, then a text chosen by the throwable's type, then a
     * client fallback. For example, an HttpException with code 404 and a null msg gives
     * "HTTP错误，404".
     */
    fun getErrorMessage(): String {
        val t = throwable
        if (msg != null) {
            return msg!!
        } else if (t != null) {
            return when (t) {
                is RetrofitException -> {
                    // Chooses by the error kind's ordinal position, not its name. Ordinals 1, 2
                    // and 4 have their own texts; every other ordinal, including 0 and 3, gets the
                    // conversion fallback.
                    when (t.errorKind.ordinal) {
                        1 -> {
                            "遇到错误"
                        }
                        2 -> {
                            // A server response shows its own msg when present; a missing response
                            // or a missing msg gives the same generic server text.
                            val commonResponse: CommonResponse? = t.commonResponse
                            if (commonResponse != null) {
                                val msg = commonResponse.msg
                                msg ?: "服务器未知错误"
                            } else {
                                "服务器未知错误"
                            }
                        }
                        4 -> {
                            "数据解析错误"
                        }
                        else -> {
                            "数据转换未知错误"
                        }
                    }
                }
                is HttpException -> {
                    "HTTP错误，".plus(t.code())
                }
                is IOException -> {
                    "网络IO错误"
                }
                else -> {
                    // The raw exception message is shown only when LogConfig.enabled is on; otherwise
                    // users always see the network-settings hint.
                    if(LogConfig.enabled){
                        t.message?:"请检查网络设置"
                    }else{
                        "请检查网络设置"
                    }
                }
            }
        } else {
            return "客户端未知错误"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (pageStateType != other.pageStateType) return false
        if (msg != other.msg) return false
        // Exceptions compare with their own equals, which for Throwable is identity unless a
        // subclass overrides it.
        if (throwable != other.throwable) return false
        if (loadType != other.loadType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageStateType.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + loadType.hashCode()
        return result
    }
}
