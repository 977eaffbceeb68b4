/*
 * Turns a home-grid position into the calculator screen it opens, by indexing a fixed list of
 * activity classes and starting the chosen one from the main screen. The list's order alone links
 * a button to its screen, so an entry added to or moved in R.array.main_buttons needs the same
 * change here.
 */
package app.navigation

import android.content.Intent
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.calculations.AlloyActivity
import ru.renvivia.jewelercalculator.calculations.CepiActivity
import ru.renvivia.jewelercalculator.calculations.ConcevicActivity
import ru.renvivia.jewelercalculator.calculations.CongoActivity
import ru.renvivia.jewelercalculator.calculations.FormMassaActivity
import ru.renvivia.jewelercalculator.calculations.LigaturaActivity
import ru.renvivia.jewelercalculator.calculations.MixingActivity
import ru.renvivia.jewelercalculator.calculations.ParametersActivity
import ru.renvivia.jewelercalculator.calculations.PlotnostActivity
import ru.renvivia.jewelercalculator.calculations.PripoyActivity
import ru.renvivia.jewelercalculator.calculations.RingsActivity
import ru.renvivia.jewelercalculator.calculations.SferaActivity
import ru.renvivia.jewelercalculator.calculations.TrubkaActivity
import ru.renvivia.jewelercalculator.calculations.VoskActivity
import ru.renvivia.jewelercalculator.calculations.WeightVolumeActivity
import ru.renvivia.jewelercalculator.calculations.ZamokActivity

/** The calculators of the home grid, in the order of R.array.main_buttons. */
private val screens = listOf(
    RingsActivity::class.java, LigaturaActivity::class.java, AlloyActivity::class.java,
    PripoyActivity::class.java, MixingActivity::class.java, CepiActivity::class.java,
    FormMassaActivity::class.java, VoskActivity::class.java, PlotnostActivity::class.java,
    WeightVolumeActivity::class.java, ZamokActivity::class.java, ConcevicActivity::class.java,
    TrubkaActivity::class.java, SferaActivity::class.java, ParametersActivity::class.java,
    CongoActivity::class.java
)

/** Opens the calculator at a home-grid position. */
fun openActivity(position: Int, activity: MainActivity) {
    // Position must be from 0 to 15, the sixteen entries of screens; for example 13 picks
    // SferaActivity and 5 picks CepiActivity, while a position past the end throws
    // IndexOutOfBoundsException.
    activity.startActivity(Intent(activity, screens[position]))
}
