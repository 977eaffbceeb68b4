/*
 * Finds the solder screen's views once, at construction, under a root that inflate creates from
 * activity_pripoy with no parent. Three getters return the same objects as radioGroup, spinner and
 * resultView, so either name reaches one view.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.ads.banner.BannerAdView
import layouts.ToolbarBinding
import ru.renvivia.jewelercalculator.R

/** Views of the solder screen (layout activity_pripoy); the listeners read some under second names. */
class PripoyBinding(val root: View) {
    /**
     * The toolbar's id on this screen is toolbarPripoy, not toolbar.
     */
    val toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbarPripoy))
    val radioGroup: RadioGroup = root.findViewById(R.id.radioGroupPripoy)
    val spinner: Spinner = root.findViewById(R.id.spinnerPripoy)
    val editTextWeightPripoy: EditText = root.findViewById(R.id.editTextWeightPripoy)
    val button: Button = root.findViewById(R.id.buttonResetPripoy)
    val button1: Button = root.findViewById(R.id.buttonCalculatePripoy)
    val resultView: TextView = root.findViewById(R.id.resultPripoy)
    val containerSolder: ConstraintLayout = root.findViewById(R.id.containerSolder)
    val bannerViewSolder: BannerAdView = root.findViewById(R.id.bannerViewSolder)

    /**
     * These are getters, not copies: each call reads the backing property and returns that same
     * view.
     */
    val modeGroup get() = radioGroup
    val solderSpinner get() = spinner
    val resultText get() = resultView

    companion object {
        /**
         * Inflates with a null parent and attachToRoot false, so the root gets no layout params
         * from a parent. JvmStatic lets Java call PripoyBinding.inflate directly.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PripoyBinding(inflater.inflate(R.layout.activity_pripoy, null, false))
    }
}
