package com.normevo.box

import com.normevo.box.standin.StandInServer

/** Starts the stand-in server and points every host the app and its SDK name at it. */
object BoxStandIn {

    private val hosts = mapOf(
        "box.api.url" to "box", "box.union.url" to "union", "sdk.api.url" to "sdk",
        "sdk.union.url" to "sdk-union", "box.github.url" to "github", "box.mock.url" to "mock",
    )

    @JvmStatic
    fun start(): StandInServer = StandInServer.start(0).also { server ->
        hosts.forEach { (property, base) -> System.setProperty(property, server.baseUrl(base)) }
    }

    @JvmStatic
    fun stop(server: StandInServer) {
        server.stop()
        hosts.keys.forEach { System.clearProperty(it) }
    }
}
