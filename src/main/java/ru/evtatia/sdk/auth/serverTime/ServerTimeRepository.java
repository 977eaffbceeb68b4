package ru.evtatia.sdk.auth.serverTime;

import java.time.OffsetDateTime;

/**
 * The server's current time, against which process expiry is checked.
 */
public interface ServerTimeRepository {
    OffsetDateTime getCurrentDateTime();
}
