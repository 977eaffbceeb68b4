package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renvivia.jewelercalculator.R

/** A row with an icon and a text (setting_item). */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.textView)
    val imageView: ImageView = view.findViewById(R.id.imageView)
}
