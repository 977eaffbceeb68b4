/*
 * OAuth-code request that fixes the base provider to OauthServiceProvider.APPLE and supplies the
 * abstract code under the JSON key "code".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class LoginEnterOauthCodeAppleRequest(
    @b_2("code") override val code: String
) : LoginEnterOauthCodeRequest(OauthServiceProvider.APPLE)
