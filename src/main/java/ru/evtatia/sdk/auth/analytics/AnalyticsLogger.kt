package ru.evtatia.sdk.auth.analytics

/** Receives the SDK's analytics events; the host app implements it. */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

sealed class AnalyticsEvent

object LoginChoiceAccount : AnalyticsEvent()
object MigrationChoiceAccount : AnalyticsEvent()
object RegistrationChoiceAccount : AnalyticsEvent()
object MigrationWhyMigrateScreenAuthorization : AnalyticsEvent()
