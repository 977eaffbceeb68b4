package settings

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The settings the screens read, held for the whole process. androidx.appcompat.app.a_2.R and
 * com.bumptech.glide.c_2.q load them from the preferences "app_settings"; c_2.H saves them.
 */
object AppSettings {
    /** Language code of the interface ("ru", "en", ...); "" until the settings are loaded. */
    var language = ""
    /** 0 light, 1 night (preference "theme_app"). */
    var theme = 0
    /** Calculation mode chosen in the settings spinner. */
    var mode = 0
    /** Login of the registered user; "" when nobody is signed in. */
    var userName = ""
    /** True while the night theme is on. */
    var nightMode = false
    /** The PRO version is bought (preference "Покупка"); each value set is handed to [purchaseListener]. */
    var isPurchased = false
        set(value) { field = value; purchaseListener?.invoke(value) }
    /** The home screen's label, while it is shown: the flag may be loaded, or reported by Play, after it is built. */
    var purchaseListener: ((Boolean) -> Unit)? = null
    /** The language the settings were loaded with; empty until a_2.R has run. */
    var storedValue = ""
    /** The rates source of the directory's card (caption, metals, prices): the mode chosen in the settings. */
    var variant: Int by this::mode
    /** Whether the directory loads the rates card. */
    var loadingEnabled = true

    fun wrapDrawable(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)
}
