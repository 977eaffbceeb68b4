package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.socialAccount.deserializer.ConnectSocialAccountResponseDeserializer

/** The server's answer to binding a social account: the binding started, or an error to retry on. */
@JsonAdapter(ConnectSocialAccountResponseDeserializer::class)
internal sealed class ConnectSocialAccountResponse

/** The binding started; the answer carries nothing more. */
internal class ConnectSocialAccountSuccessResponse : ConnectSocialAccountResponse()
