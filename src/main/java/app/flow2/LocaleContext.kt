package app.flow2

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/**
 * Puts the interface language into a context's configuration; also the null check of the SDK's
 * repository factories (ru.evtatia.sdk.auth.di).
 */
object LocaleContext {
    fun applyLocale(context: ContextWrapper, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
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
