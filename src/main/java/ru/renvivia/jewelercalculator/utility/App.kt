/*
 * Application that applies the stored day/night theme at startup and can restart MainActivity
 * after the locale is switched.
 */
package ru.renvivia.jewelercalculator.utility

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.a_2
import com.bumptech.glide.c_2
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.MainActivity

class App : Application() {

    companion object {
        /**
         * Reads the "theme_app" int from the "app_settings" preferences: 1 selects night mode, and
         * every other value, including a missing key (treated as 0), selects day mode; for
         * example, 2 gives MODE_NIGHT_NO.
         */
        fun applyTheme(context: Context) {
            // Определение текущей темы пользователя
            val sharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            val currentTheme = if (sharedPreferences.contains("theme_app")) {
                sharedPreferences.getInt("theme_app", 0)
            } else 0

            // Применение соответствующей темы
            if (currentTheme == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                if (currentTheme == 1) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The night mode is set before the two calls below and before any activity is created, so
        // the first screen already uses it.
        applyTheme(this)

        a_2.R(this)
        c_2.q(this)
    }

    fun restartWithLocale(context: ContextWrapper, languageCode: String) {
        LocaleContext.applyLocale(context, languageCode)

        // Перезапуск приложения
        val intent = Intent(this, MainActivity::class.java)
        // The activity is started from the Application context rather than from an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
