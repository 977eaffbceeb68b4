package ru.evtatia.sdk.auth.webAuthorization

import ru.evtatia.sdk.auth.ApiClient

/** The web-authorization API of a client (the Provider reads it). */
internal val ApiClient.webAuthorizationApi: WebAuthorizationApi
    get() = retrofit.create(WebAuthorizationApi::class.java)
