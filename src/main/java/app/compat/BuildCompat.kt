/*
 * Reports whether the running system is API 31 or later, or a pre-release build at that stage.
 * Loading the companion also queries SdkExtensions versions, which exist only from API 30, hence
 * the guard on each query.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

class BuildCompat private constructor() {
    companion object {
        init {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
            }
            if (sdkInt >= 30) {
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
            }
            if (sdkInt >= 30) {
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
            }
            if (sdkInt >= 30) {
                SdkExtensions.getExtensionVersion(1000000)
            }
        }

        /**
         * True on API 31 and later, and on a pre-release build whose codename sorts at or after "S".
         */
        @JvmStatic
        fun isAtLeastS(): Boolean {
            // Example: SDK_INT 30 with codename "Tiramisu" uppercases to "TIRAMISU", which sorts
            // after "S" and gives true; a released API 30 build has codename "REL" and gives
            // false.
            val sdkInt = Build.VERSION.SDK_INT
            return sdkInt >= 31 || (sdkInt >= 30 && Build.VERSION.CODENAME != "REL" &&
                    Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "S".uppercase(Locale.ROOT))
        }
    }
}
