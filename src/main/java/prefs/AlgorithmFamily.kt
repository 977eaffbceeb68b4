package prefs

import android.content.Context
import android.content.SharedPreferences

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

    fun language(): String = prefs().getString("language", "ru") ?: "ru"

    fun mode(): Int = prefs().getInt("mode", 0)
}
