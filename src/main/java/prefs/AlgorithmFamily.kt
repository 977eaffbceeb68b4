package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/** The program's settings file "app_settings": its values and an editor kept for writes. */
class AlgorithmFamily(private val context: Context) {
    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    fun initPreferences() {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        editor = preferences!!.edit()
    }

    fun initEditor() = initPreferences()

    private fun prefs(): SharedPreferences {
        if (preferences == null) initPreferences()
        return preferences!!
    }

    /** 0 light, 1 night. */
    fun theme(): Int = prefs().getInt("theme_app", 0)

    /** The saved language; until one is saved, the device's when the app has it, else Russian. */
    fun language(): String = prefs().getString("language", null)
        ?: Locale.getDefault().language.takeIf { it in listOf("ru", "uk", "en", "de", "es", "pt") } ?: "ru"

    fun mode(): Int = prefs().getInt("mode", 0)
}
