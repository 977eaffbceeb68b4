/*
 * Feeds the settings list from a list of DiaryEntry and shows each entry's title in a setting_item
 * row. setData replaces the whole list and redraws every row. Each bind attaches a new
 * ClickHandler that carries the adapter and the row's position.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiaryEntry
import app.diary.listeners.ClickHandler
import app.ui.ItemViewHolder
import ru.renvivia.jewelercalculator.R

/** The rows of the settings screen; a tap is handled by ClickHandler type 4. */
class SettingsIconAdapter(val settingsFragment: Fragment) : RecyclerView.Adapter<ItemViewHolder>() {
    private var items: List<DiaryEntry> = emptyList()

    fun setData(data: List<DiaryEntry>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.setting_item, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position].title
        // The handler keeps the position from this bind, with type 4.
        holder.itemView.setOnClickListener(ClickHandler(this, position, 4))
    }

    override fun getItemCount() = items.size
}
