package ru.evtatia.sdk.auth.net

import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** Sends the device language as Accept-Language. */
internal fun OkHttpClient.Builder.withAcceptLanguage(): OkHttpClient.Builder = addInterceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build())
}

/** Keeps the platform's SSL socket factory; the tree gives no other (debug mode included). */
internal fun OkHttpClient.Builder.applySslSocketFactory(@Suppress("UNUSED_PARAMETER") isDebugMode: Boolean): OkHttpClient.Builder = this

/** Builds the client with a logger of request lines and answer codes. */
internal fun OkHttpClient.Builder.buildWithDebugLogger(): OkHttpClient =
    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)).build()
