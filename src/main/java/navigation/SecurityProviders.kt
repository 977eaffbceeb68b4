package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController of the nav host that holds a fragment. */
object SecurityProviders {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
