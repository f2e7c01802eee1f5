/*
 * Declares two Koin modules that register the app's networking and global components as
 * singletons. Each single is created on its first get and then shared. Resolving MainApi therefore
 * builds Retrofit, which first resolves ResponseDispatcher and the Moshi instance it wraps.
 * appModule resolves Moshi and MainApi from netModule, so both modules must be loaded into the
 * same Koin container.
 */
package com.normevo.box.di

import android.app.Application
import android.content.Context
import app.databinding.GlobalActivityLifecycle
import com.normevo.box.GlobalErrorHandler
import app.log.LogConfig
import app.databinding3.ResponseDispatcher
import app.net.auth.AuthHeaderInterceptor
import app.net.converter.MoshiConverterFactory
import app.downloader.Mp4Downloader
import com.normevo.box.data.bean.block.sublist.SubListClassJsonAdapter
import com.normevo.box.data.net.CustomizeJsonAdapters
import com.normevo.box.data.net.MainApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.peldevia.apk.ApkEngine
import com.peldevia.net.NetConfig
import com.peldevia.net.upload.UploadClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 网络模块：MainApi、Retrofit、OkHttp、Moshi、上传和 Mp4Downloader。
 */
val netModule = module {
    // Koin resolves the Retrofit definition when this runs, so its position after this line does
    // not matter.
    single { get<Retrofit>().create(MainApi::class.java) }
    // The dispatcher shares the single Moshi instance used everywhere else.
    single { ResponseDispatcher(get<Moshi>()) }
    single {
        val responseDispatcher = get<ResponseDispatcher>()
        val builder = Retrofit.Builder()
                .baseUrl(NetConfig.domain)
        // Connect and read time out after 20 s and writes after 30 s.
        val client = OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // 仅在调试时输出完整请求与响应
                    level = if (LogConfig.enabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                })
                // 为每个请求附加 NetConfig 中的公共请求头
                .addInterceptor(AuthHeaderInterceptor(NetConfig.sessionStore))
                .build()
        // The converter factory receives both the dispatcher's scheduler and the dispatcher
        // itself.
        builder
                .client(client)
                .addConverterFactory(
                        MoshiConverterFactory(
                                responseDispatcher.scheduler,
                                false,
                                false,
                                false,
                                responseDispatcher
                        )
                )
                .build()
    }
    // Uploads reuse the same ResponseDispatcher singleton as Retrofit.
    single { UploadClient(get<ResponseDispatcher>(), get<Context>()) }
    single {
        // Moshi tries these adapters in the order they are added, so an earlier factory wins over
        // a later one for the same type.
        val builder = Moshi.Builder()
        builder.add(SubListClassJsonAdapter.FACTORY)
        builder.add(KotlinJsonAdapterFactory())
        builder.add(Date::class.java, Rfc3339DateJsonAdapter())
        builder.add(CustomizeJsonAdapters())
        builder.build()
    }
    single {
        Mp4Downloader("mp4")
    }
}

/**
 * 应用全局组件模块。
 */
val appModule = module {
    single { ApkEngine(get<Application>()) }
    // Resolving this forces creation of ApkEngine, Moshi and, through MainApi, the whole Retrofit
    // and OkHttp chain.
    single { GlobalActivityLifecycle(get<ApkEngine>(), get<Moshi>(), get<MainApi>()) }
    single { GlobalErrorHandler(get<GlobalActivityLifecycle>()) }
}
