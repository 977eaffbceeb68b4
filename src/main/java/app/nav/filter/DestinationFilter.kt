/*
 * Decides whether a resolved navigation entry's current destination matches, using an integer mode
 * fixed at construction; the two companion instances cover mode 0 and mode 1.
 */
package app.nav.filter

import destinations.FragmentDestination
import entries.ResolvedNavEntry
import functions.Callback1
import graphs.NavGraph

class DestinationFilter(val mode: Int) : Callback1<ResolvedNavEntry, Boolean> {

    override fun invoke(navEntry: ResolvedNavEntry): Boolean {
        val destination = navEntry.navController.currentDestination
        // Mode 0 is the narrow check, and every other value, not only 1, takes the broad one. A
        // null current destination fails both, since it is neither type.
        return when (mode) {
            0 -> {
                destination is NavGraph && destination.startDestination is FragmentDestination
            }
            else -> {
                destination is FragmentDestination || destination is NavGraph
            }
        }
    }

    companion object {
        /**
         * Matches graphs whose start destination is a fragment destination.
         */
        @JvmField
        val FRAGMENT_IN_GRAPH: DestinationFilter = DestinationFilter(0)

        /**
         * Matches fragment destinations as well as graphs.
         */
        @JvmField
        val FRAGMENT_OR_GRAPH: DestinationFilter = DestinationFilter(1)
    }
}
