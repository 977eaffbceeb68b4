package app.navigation

import ru.renvivia.jewelercalculator.MainActivity

/** Opens the calculator at a home-grid position. */
fun openActivity(position: Int, activity: MainActivity) {
}
