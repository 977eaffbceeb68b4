package ru.evtatia.sdk.auth

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import ru.evtatia.sdk.auth.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

object TokenUtils {
    /**
     * The Authorization value of the SDK's own calls:
     * "Token clientId=<client id>, time=<the service's time, epoch seconds>, signature=<hex>", the
     * signature being HMAC-SHA256 of "<client id>:<time>" by the API key.
     */
    fun generateTokenHeader(
        apiKeyProvider: ApiKeyProviderImpl,
        clientAppParams: ClientAppParams,
        serverTimeRepository: ServerTimeRepository
    ): String {
        val time = serverTimeRepository.currentDateTime.toEpochSecond()
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(apiKeyProvider.apiKey.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal("${clientAppParams.clientId}:$time".toByteArray()).joinToString("") { "%02x".format(it) }
        return "Token clientId=${clientAppParams.clientId}, time=$time, signature=$signature"
    }
}
