package ru.evtatia.sdk.auth.serverTime

import java.time.Duration
import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.core.CoreApiRepositoryImpl

/**
 * The service's time: init asks the service once and keeps how far its clock is from the device's;
 * until then (or when the call fails) the device's clock is used.
 */
internal class ServerTimeRepositoryImpl(private val coreApiRepository: CoreApiRepositoryImpl) : ServerTimeRepository {
    @Volatile
    private var offset: Duration = Duration.ZERO

    suspend fun init() {
        val result = coreApiRepository.getCurrentDateTime()
        if (result is Result.Success) offset = Duration.between(OffsetDateTime.now(), result.value.currentDateTime)
    }

    override fun getCurrentDateTime(): OffsetDateTime = OffsetDateTime.now().plus(offset)
}
