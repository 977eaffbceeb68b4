/*
 * Serves four different RecyclerView lists from one adapter: diary entries, directory items, a
 * main menu and payment options. The constructor that is called fixes viewType. Both
 * onCreateViewHolder and onBindViewHolder switch on that field rather than on per-row types, so
 * every row in one adapter uses the same holder class. items starts empty except for the directory
 * constructor, so the owning fragment must reassign it before any rows appear. Binding casts each
 * element to DiaryEntry or String depending on the mode.
 */
package app.diary.listeners

import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.dialogs.ClickDispatcher
import app.ui.ItemViewHolder
import app.menu.IconItemHolder
import app.data.model.DiaryEntry
import payments.handlers.PaymentOptionViewHolder

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryFragment
import ru.renvivia.jewelercalculator.fragments.main.MainFragment
import ru.renvivia.jewelercalculator.fragments.payments.PaymentOptionsFragment

import settings.AppSettings

import media.platform.PlatformServices

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Set once by the constructor and shared by all rows. The viewIndex argument of
     * onCreateViewHolder is never consulted.
     */
    val viewType: Int
    /**
     * Typed List<*> so one field can hold DiaryEntry lists and the String list of payment options.
     * Elements are cast per mode when bound.
     */
    var items: List<*>
    val fragment: Fragment
    
    companion object {
        private const val TYPE_DIARY = 0
        private const val TYPE_SETTINGS = 1
        private const val TYPE_MAIN_MENU = 2
        private const val TYPE_PAYMENT_OPTIONS = 3
        private const val TYPE_YOO_KASSA = 4
    }
    
    /**
     * The diary, main menu and payment constructors start with an empty list, so getItemCount
     * returns 0 until items is reassigned.
     */
    constructor(fragment: DiaryFragment) : super() {
        viewType = TYPE_DIARY
        this.fragment = fragment
        items = ArrayList<Any?>()
    }
    
    constructor(items: ArrayList<*>, fragment: DirectoryFragment) : super() {
        viewType = TYPE_SETTINGS
        this.items = items
        this.fragment = fragment
    }
    
    constructor(fragment: MainFragment) : super() {
        viewType = TYPE_MAIN_MENU
        this.fragment = fragment
        items = ArrayList<Any?>()
    }
    
    constructor(fragment: PaymentOptionsFragment) : super() {
        viewType = TYPE_PAYMENT_OPTIONS
        this.fragment = fragment
        items = ArrayList<Any?>()
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_DIARY -> {
                // This cast holds because onCreateViewHolder built a DiaryItemHolder for this
                // mode.
                val diaryHolder = holder as DiaryItemHolder
                val entry = items[position] as DiaryEntry
                
                val typeArray = diaryHolder.context.resources.getStringArray(R.array.typeArray)
                // catMetall must be non-null and a valid index into typeArray, or binding throws.
                // category falls back to index 0, so a null category shows the first categoryArray
                // entry.
                val typeText = typeArray[entry.catMetall!!].toString()
                
                val categoryArray = diaryHolder.context.resources.getStringArray(R.array.categoryArray)
                val categoryText = categoryArray[entry.category ?: 0].toString()
                
                diaryHolder.titleView.text = entry.name
                diaryHolder.valueView.text = entry.dataZak
                diaryHolder.dateView.text = entry.dataVid
                diaryHolder.typeView.text = typeText
                diaryHolder.subtitleView.text = entry.body
                diaryHolder.categoryView.text = categoryText
                diaryHolder.weightView.text = entry.companyMetall.toString()
                diaryHolder.priceView.text = entry.clientMetall.toString()
                diaryHolder.countView.text = entry.paymentClient.toString()
                
                // Only the value 1 shows an icon. 0, null or any other value hides it, which also
                // clears visibility left over from a recycled row.
                when (entry.notificat) {
                    1 -> diaryHolder.firstIconView.visibility = View.VISIBLE
                    else -> diaryHolder.firstIconView.visibility = View.GONE
                }
                
                when (entry.resultOrder) {
                    1 -> diaryHolder.secondIconView.visibility = View.VISIBLE
                    else -> diaryHolder.secondIconView.visibility = View.GONE
                }
                
                // Rows always bind collapsed and unselected, because RecyclerView reuses holders
                // and an expanded state would otherwise carry over to another entry.
                diaryHolder.detailsLayout.visibility = View.GONE
                diaryHolder.selected = false
                
                diaryHolder.deleteButton.setOnClickListener(
                    ClickDispatcher(4, diaryHolder)
                )
                
                val thumbnailEntry = items[position] as DiaryEntry
                val platformServices = PlatformServices()
                val filePath = thumbnailEntry.image
                val uri = Uri.parse(filePath)
                // Loads the photo thumbnail on the main dispatcher
                GlobalScope.launch(Dispatchers.Main) {
                    ThumbnailLoader(uri, platformServices, diaryHolder, thumbnailEntry).load()
                }
                
                // The handler receives the position as it was at bind time, plus a mode code; each
                // mode passes its own code from 0 to 3.
                diaryHolder.itemView.setOnClickListener(
                    ClickHandler(this, position, 0)
                )
            }
            
            TYPE_SETTINGS -> {
                val settingsHolder = holder as ItemViewHolder
                // Directory rows are DiaryEntry values too. iconResId!! throws if an entry has no
                // icon.
                val entry = items[position] as DiaryEntry
                
                settingsHolder.textView.text = entry.title
                settingsHolder.imageView.setImageResource(entry.iconResId!!)
                settingsHolder.itemView.setOnClickListener(
                    ClickHandler(this, position, 1)
                )
            }
            
            TYPE_MAIN_MENU -> {
                val menuHolder = holder as IconItemHolder
                val entry = items[position] as DiaryEntry
                
                menuHolder.titleView.text = entry.title
                
                // Positions 2, 7, 8, 10, 11, 14, 16 and 17 get butt_night only in night mode and
                // butt_flex otherwise. Every other position always gets butt_night. For example,
                // position 7 in day mode gets butt_flex, while position 3 gets butt_night.
                val needsAnimation = when (position) {
                    2,14,7,8,10,11,16,17 -> AppSettings.nightMode
                    else -> true
                }
                val backgroundRes = if (needsAnimation) {
                    R.drawable.butt_night
                } else {
                    R.drawable.butt_flex
                }
                menuHolder.backgroundView.setBackgroundResource(backgroundRes)
                
                // A null iconResId leaves drawable null, and drawable!! below then throws, so
                // every menu entry needs an icon.
                val iconId = (items[position] as DiaryEntry).iconResId
                val drawable = if (iconId != null) {
                    ContextCompat.getDrawable(menuHolder.itemView.context, iconId.toInt())
                } else {
                    null
                }
                
                val tintColor = ContextCompat.getColor(
                    menuHolder.itemView.context,
                    R.color.design_blue
                )
                
                val tintedDrawable = AppSettings.wrapDrawable(drawable!!)
                DrawableCompat.setTint(tintedDrawable, tintColor)
                // SRC_IN keeps the icon's alpha shape and fills it with design_blue.
                DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN)
                menuHolder.iconView.setImageDrawable(tintedDrawable)
                
                menuHolder.itemView.setOnClickListener(
                    ClickHandler(this, position, 2)
                )
            }
            
            TYPE_PAYMENT_OPTIONS -> {
                val paymentHolder = holder as PaymentOptionViewHolder
                val option = items[position] as String
                
                paymentHolder.titleText.text = option
                
                // Positions 0 to 3 get a fixed colour. From position 4 on, no background is set,
                // so a recycled holder keeps whatever colour it had before.
                when (position) {
                    0 -> paymentHolder.actionView.setBackgroundResource(R.color.divider)
                    1 -> paymentHolder.actionView.setBackgroundResource(R.color.blue)
                    2 -> paymentHolder.actionView.setBackgroundResource(R.color.red)
                    3 -> paymentHolder.actionView.setBackgroundResource(R.color.purple)
                }
                
                paymentHolder.itemView.setOnClickListener(
                    ClickHandler(this, position, 3)
                )
            }
        }
    }
    
    /**
     * Both branches return items.size, so the count is the list length in every mode.
     */
    override fun getItemCount(): Int = when (viewType) {
        TYPE_YOO_KASSA -> items.size
        else -> items.size
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewIndex: Int
    ): RecyclerView.ViewHolder {
        // The layout and holder follow the adapter mode. The else branch covers the payment mode
        // and any other value.
        return when (viewType) {
            TYPE_DIARY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item, parent, false)
                val diaryFragment = fragment as DiaryFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the holder is created.
                val context = diaryFragment.requireContext()
                DiaryItemHolder(context, view)
            }
            
            TYPE_SETTINGS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.setting_item, parent, false)
                ItemViewHolder(view)
            }
            
            TYPE_MAIN_MENU -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_menu_item, parent, false)
                IconItemHolder(view)
            }
            
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_payment_option, parent, false)
                PaymentOptionViewHolder(view)
            }
        }
    }
}
