package com.bumptech.glide

import android.content.Context
import settings.AppSettings

/** The program's own purchase and settings preferences (not part of Glide), file "app_settings". */
object c_2 {
    private fun prefs(context: Context) =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** Loads the purchase flag that the billing code saved ("Покупка"). */
    @JvmStatic
    fun q(context: Context) {
        AppSettings.isPurchased = prefs(context).getBoolean("Покупка", false)
    }

    /** Whether ads may show: true until the PRO version is bought ("реклама"). */
    @JvmStatic
    fun p(context: Context): Boolean = prefs(context).getBoolean("реклама", true)

    /** Saves the status of the last payment, which the settings screen shows. */
    @JvmStatic
    fun I(context: Context, status: String) {
        prefs(context).edit().putString("status_user", status).apply()
    }

    /** Saves the theme, language and mode. */
    @JvmStatic
    fun H(context: Context) {
        prefs(context).edit()
            .putInt("theme_app", AppSettings.theme)
            .putString("language", AppSettings.language)
            .putInt("mode", AppSettings.mode)
            .apply()
    }
}
