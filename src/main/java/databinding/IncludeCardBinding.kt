/*
 * Inflates activity_main with no parent and pairs its root with the bottom navigation found inside
 * it. Callers get both from inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.renvivia.jewelercalculator.R

/** View binding of activity_main: the nav host above the bottom navigation. */
class IncludeCardBinding(val root: View, val navView: BottomNavigationView) {
    companion object {
        fun inflate(inflater: LayoutInflater): IncludeCardBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false)
            // navView is a non-null parameter, so a layout without navView throws here.
            return IncludeCardBinding(root, root.findViewById(R.id.navView))
        }
    }
}
