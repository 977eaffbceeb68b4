package handlers

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import requests.serverUrl

/**
 * Kind 2: asks the app's server (the serverUrl setting) for the published version; the answer,
 * or the failed response's or error's text, goes to DescriptionPROFragment.checkVersion.
 */
class PriceCheckBlock(val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        OkHttpClient().newCall(Request.Builder().url(serverUrl + "version").build()).execute()
            .use { if (it.isSuccessful) it.body!!.string().trim() else it.toString() }
    } catch (e: Exception) {
        e.toString()
    }
}
