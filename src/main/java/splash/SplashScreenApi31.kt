package splash

import android.app.Activity
import layouts.ToolbarBinding

/**
 * The splash screen on API 31 and later, where the platform itself draws the launch theme's
 * window background; installing and the callback are as on older versions.
 */
class SplashScreenApi31(activity: Activity) : ToolbarBinding(activity)
