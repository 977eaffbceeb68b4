/*
 * Stores one boolean flag about skipping a dialog in a private SharedPreferences file named after
 * this class. Reads fall back to false when the key is unset.
 */
package ru.evtatia.sdk.auth.openSbol.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

@SuppressLint("CommitPrefEdits")
internal class OpenSbolPrefsImpl(private val preferences: SharedPreferences) : OpenSbolPrefs {

    companion object {
        private val prefsName = OpenSbolPrefsImpl::class.java.name

        @JvmStatic
        fun getOpenSbolPrefs(context: Context): OpenSbolPrefs {
            // The application context is used so the preferences are not bound to the lifetime of
            // the caller's activity or service.
            return OpenSbolPrefsImpl(
                context.applicationContext.getSharedPreferences(
                    prefsName,
                    Context.MODE_PRIVATE
                )
            )
        }
    }

    private val shouldSkipSberDialog = "shouldSkipSberDialog"
    override var shouldSkipDialog: Boolean
        get() = preferences.getBoolean(shouldSkipSberDialog, false)
        set(value) {
            // The androidx edit helper applies the change asynchronously by default, so the write
            // is not yet on disk when the setter returns.
            preferences.edit {
                putBoolean(shouldSkipSberDialog, value)
            }
        }

    override fun reset() {
        preferences.edit {
            // Removing the key, rather than writing false, returns it to the unset state, which
            // still reads as false.
            remove(shouldSkipSberDialog)
        }
    }
}
