/*
 * Supplies spinner rows that show a label next to an icon tinted for the current theme, and draws
 * the drop-down list and the selected row the same way.
 */
package app.ui6

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.content.ContextCompat
import settings.AppSettings
import ru.renvivia.jewelercalculator.R

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * Кастомный адаптер для спиннера, который отображает иконку + текст
 */
class IconArrayAdapter(
    context: Context,
    val labels: Array<String>
) : ArrayAdapter<String>(context, R.layout.spinner_item_icon, labels) {
    /**
     * Icons are matched to labels by position, so only the first four labels have one. A later
     * position, or a drawable that failed to load, throws in getView.
     */
    val icons = arrayListOf(
        ContextCompat.getDrawable(context, R.drawable.ic_material_display),
        ContextCompat.getDrawable(context, R.drawable.ic_na_7_blue),
        ContextCompat.getDrawable(context, R.drawable.ic_material_share2),
        ContextCompat.getDrawable(context, R.drawable.ic_signin)
    )
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing parent with false gives the row that parent's layout params without attaching
        // it, and the spinner attaches the returned view itself.
        val v = inflater.inflate(R.layout.spinner_item_icon, parent, false)
        
        val tv = v.findViewById<TextView>(R.id.spinner_text)
        val iv = v.findViewById<ImageView>(R.id.spinner_icon)
        
        tv.text = labels[position]
        
        // Theme 1 tints the icon with textColor and any other theme uses black. SRC_IN keeps the
        // icon's shape but replaces its colors with that tint.
        val color = ContextCompat.getColor(
            context,
            if (AppSettings.theme == 1) R.color.textColor 
            else R.color.black
        )
        val icon = AppSettings.wrapDrawable(icons[position]!!)
        DrawableCompat.setTint(icon, color)
        DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN)
        iv.setImageDrawable(icon)
        
        return v
    }
}
