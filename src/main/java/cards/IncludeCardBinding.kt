package cards

import android.view.View

/** An included card layout; in the diary, the placeholder shown while the diary is empty. */
class IncludeCardBinding(val container: View) {
    /** In the settings, the PRO card, which is the bound view itself. */
    val card: View get() = container

    companion object {
        @JvmStatic
        fun bind(view: View) = IncludeCardBinding(view)
    }
}
