package ru.evtatia.sdk.auth

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the HTTP client, base URL and Gson of one API server; each API interface is created from
 * [retrofit].
 */
class ApiClient(val httpClient: OkHttpClient, val baseUrl: String, val gson: Gson) {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
