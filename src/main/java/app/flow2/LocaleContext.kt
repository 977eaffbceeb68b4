package app.flow2

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/**
 * Puts the interface language into a context's configuration; also the null check of the SDK's
 * repository factories (ru.evtatia.sdk.auth.di).
 */
object LocaleContext {
    /**
     * Makes [language] the default and the application's: the next activity wraps its own context
     * with it, and what reads the application's resources reads it too. The activity's resources
     * stay as they are, since a later activity of the same language may reuse them.
     */
    fun applyLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val config = android.content.res.Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun wrap(context: ContextWrapper, language: String): Context {
        val config = android.content.res.Configuration(context.resources.configuration)
        config.setLocale(Locale(language))
        return context.createConfigurationContext(config)
    }

    /** A module that hands on no repository is a fault of the module. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
