package ru.evtatia.sdk.auth.core

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse

/** The service's own calls over [api]; they need no token. */
internal class CoreApiRepositoryImpl(private val api: CoreApi) {

    suspend fun getCurrentDateTime(): Result<ServerTimeResponse> = execute { api.time().parseResponse() }
}
