/*
 * Holds one diary list row. Each child view is looked up once when the holder is built, so
 * MultiTypeAdapter can rebind the row by setting fields.
 */
package app.diary.listeners

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renvivia.jewelercalculator.R

/**
 * The adapter passes the DiaryFragment's context here, and binding uses it to read the type and
 * category string arrays.
 */
class DiaryItemHolder(
    val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    
    /**
     * Every id must exist in the inflated layout. A missing one makes findViewById return null,
     * and the non-null property then throws at construction.
     */
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)
    val photoView: ImageView = itemView.findViewById(R.id.photoView)
    val valueView: TextView = itemView.findViewById(R.id.valueView)
    val dateView: TextView = itemView.findViewById(R.id.dateView)
    val typeView: TextView = itemView.findViewById(R.id.typeView)
    val firstIconView: ImageView = itemView.findViewById(R.id.firstIconView)
    val secondIconView: ImageView = itemView.findViewById(R.id.secondIconView)
    val categoryView: TextView = itemView.findViewById(R.id.categoryView)
    val weightView: TextView = itemView.findViewById(R.id.weightView)
    val priceView: TextView = itemView.findViewById(R.id.priceView)
    val countView: TextView = itemView.findViewById(R.id.countView)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val deleteButton: ImageView = itemView.findViewById(R.id.imageDelete)
    val detailsLayout: LinearLayout = itemView.findViewById(R.id.detailsLayout)
    
    /**
     * Set to false on every diary bind, so a recycled holder does not keep the previous row's
     * value.
     */
    var selected: Boolean = false
}
