package ru.evtatia.sdk.auth.openSbol.prefs

/**
 * Remembers that the user confirmed the "open Sber" dialog, so later launches skip it.
 */
internal interface OpenSbolPrefs {
    var shouldSkipDialog: Boolean

    fun reset()
}
