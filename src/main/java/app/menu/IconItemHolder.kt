/*
 * Holds the three views of one home-grid button; each is looked up once when the holder is made,
 * so later binds reuse them without searching again.
 */
package app.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renvivia.jewelercalculator.R

/** A home-grid button (custom_menu_item). */
class IconItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.titleView)
    val backgroundView: View = view.findViewById(R.id.backgroundView)
    val iconView: ImageView = view.findViewById(R.id.iconView)
}
