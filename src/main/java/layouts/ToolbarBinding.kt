package layouts

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import ru.renvivia.jewelercalculator.R
import views.ViewFinder

/**
 * The screens' toolbar (layout toolbar: back button and title), bound with [bind]. Two other roles
 * share the name: a holder of a screen's root and two parts ([firstView], [secondView], [kind]),
 * and the splash screen that SplashActivity installs before super.onCreate.
 */
open class ToolbarBinding {
    var root: View? = null
    lateinit var backButton: AppCompatImageButton
    lateinit var titleView: TextView
    var firstView: Any? = null
    var secondView: Any? = null
    var kind = 0
    private var activity: Activity? = null

    constructor(root: View, firstView: Any?, secondView: Any?, kind: Int) {
        this.root = root
        this.firstView = firstView
        this.secondView = secondView
        this.kind = kind
    }

    constructor(activity: Activity) {
        this.activity = activity
    }

    /** Shows the launcher theme's window background until the first frame of the next screen. */
    open fun install() {
        activity?.setTheme(R.style.Theme_JewelerCalculator_Splash)
    }

    /** The callback is told once the splash is done, which here is right after onCreate. */
    open fun setCallback(callback: Runnable) {
        callback.run()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarBinding {
            val binding = ToolbarBinding(view, null, null, 0)
            binding.backButton = ViewFinder.findChildViewById(view, R.id.backButton) as AppCompatImageButton
            binding.titleView = ViewFinder.findChildViewById(view, R.id.titleView) as TextView
            return binding
        }
    }
}
