/*
 * Logs the why-migrate screen event once, when the logger is built, and ignores every later state
 * and action pair.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.MigrationWhyMigrateScreenAuthorization
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration

internal class HardMigrationAnalyticsLogger(
    analyticsLogger: AnalyticsLogger,
) : HardMigration.AnalyticsLogger {

    /**
     * Building the logger is the only point at which it reports anything.
     */
    init {
        analyticsLogger.onNewEvent(MigrationWhyMigrateScreenAuthorization)
    }

    override fun invoke(state: HardMigration.State, action: HardMigration.Action) {
        // do nothing
    }
}
