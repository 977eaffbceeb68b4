/*
 * OAuth-code request for OauthServiceProvider.SBER that carries "state" and "redirectUrl" fields
 * along with the overridden "code".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class LoginEnterOauthCodeSberRequest(
    @b_2("code") override val code: String,
    @b_2("state") val state: String,
    @b_2("redirectUrl") val redirectUrl: String
) : LoginEnterOauthCodeRequest(OauthServiceProvider.SBER)
