package display

import android.content.pm.ActivityInfo
import android.content.res.Configuration

object OrientationUtils {
    /** The requested orientation that keeps a screen in its current orientation. */
    @JvmStatic
    fun screenOrientation(orientation: Int): Int = when (orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
