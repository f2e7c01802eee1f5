/*
 * Keeps process-wide network settings: a session map filled by saveSession and emptied by
 * clearSession, the server domains, and a set of error codes. Domains are plain fields that must
 * be assigned before they are read.
 */
package com.peldevia.net

import timber.log.Timber

object NetConfig {
    val sessionStore = mutableMapOf<String, Any>() // not thread safe

    fun saveSession(session: String?, userId: Long) {
        Timber.d("awaccount: box net login save session and user id, id= $userId")
        // A null or empty session keeps any stored session, but the user id is overwritten on
        // every call.
        if (!session.isNullOrEmpty()) {
            sessionStore["session"] = session
        }
        sessionStore["user"] = userId
    }

    fun clearSession() {
        Timber.d("awaccount: box net loginOut")
        sessionStore.remove("session")
        sessionStore.remove("user")
    }

    /**
     * Reading domain or unionDomain before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var domain: String
    var host: String? = null
    var cdnDomain: String? = null
    lateinit var unionDomain: String

    /**
     * Images and videos are served from the CDN host.
     */
    val imageDomain: String get() = cdnDomain!!
    /**
     * Both getters throw NullPointerException while cdnDomain is null.
     */
    val videoDomain: String get() = cdnDomain!!

    enum class ERROR_CODE(var code: Int) {
        NOT_START(400), NOT_PERMISSION(401), NEED_LOGIN(403),
        UPDATE(410), UNKNOWN(-1),
        COMMON(1);

        companion object
    }
}
