/*
 * Sealed base for OAuth-code requests, in which each subclass passes its own provider to the
 * constructor; Gson hands serialization of this type to LoginEnterOauthCodeRequestSerializer.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.login.serializer.LoginEnterOauthCodeRequestSerializer

@a_2(LoginEnterOauthCodeRequestSerializer::class)
internal sealed class LoginEnterOauthCodeRequest(
    @b_2("oauthService") val oauthService: OauthServiceProvider
) {

    /**
     * Each subclass overrides this with its own serialized "code" field.
     */
    abstract val code: String
}
