package app.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryFragment

/** The directory's clicks: 0 the toolbar's back button, 1 the rates card (loads the rates again). */
class NavigationClickListener(val fragment: DirectoryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) fragment.findNavController().popBackStack() else fragment.startLoading()
    }
}
