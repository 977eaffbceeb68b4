package ru.renvivia.jewelercalculator.notifications

/** The notification channel of the diary's reminders. */
object Constants {
    const val CHANNEL_ID = "CHANNEL_73_ID"
    const val CHANNEL_NAME = "Напоминания дневника"
}
