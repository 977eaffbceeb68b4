/*
 * Builds the settings screen: onCreateView inflates the layout into binding, and onViewCreated
 * first copies theme, language and mode from an AlgorithmFamily into AppSettings, then uses those
 * values to preselect the two spinners and the theme radio buttons. It also fills the settings
 * list, shows the user name and a purchase status read from the app_settings preferences, and
 * tints two icons by theme. Listeners are wired last, each built with this fragment and a numeric
 * code. binding exists only between onCreateView and onDestroyView, so every binding!! access must
 * happen inside that span.
 */
package ru.renvivia.jewelercalculator.fragments.settings_fragments

import app.ui.binding.ContentBinding
import app.ui2.SettingsClickListener
import app.ui2.RadioChangeListener
import app.ui2.ItemSelectListener
import app.ui2.SettingsIconAdapter
import app.data.model.DiaryEntry
import prefs.AlgorithmFamily
import settings.AppSettings

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatSpinner

import cards.IncludeCardBinding

import ru.renvivia.jewelercalculator.R

class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span it is null and any
     * binding!! throws.
     */
    var binding: ContentBinding? = null
    /**
     * Captured once when the fragment object is constructed, before onViewCreated refreshes
     * AppSettings.language.
     */
    var language: String = AppSettings.language

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = ContentBinding.inflateSettings(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapterLang = AlgorithmFamily(requireContext())

        // AppSettings must be refreshed here, before the when blocks and updateThemeSelection
        // below, which all read these three values.
        AppSettings.theme = adapterLang.theme()
        AppSettings.language = adapterLang.language()
        AppSettings.mode = adapterLang.mode()

        // The entry order of language_names must match the positions chosen in the language when
        // block below.
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(requireContext(),
            R.array.language_names, R.layout.spinner_item)

        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        (binding!!.footerLayout as AppCompatSpinner).adapter = adapter

        val adapter2: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(requireContext(),
            R.array.mode_names, R.layout.spinner_item)

        adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        (binding!!.spinnerView as AppCompatSpinner).adapter = adapter2

        // Maps a language code to a spinner position, and the order is not alphabetical: uk is 1
        // and en is 2, so "en" selects entry 2. Unknown codes fall back to position 0, the same as
        // ru.
        when (AppSettings.language) {
            "ru" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(0)
            }

            "en" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(2)
            }

            "uk" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(1)
            }

            "de" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(3)
            }

            "es" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(4)
            }

            "pt" -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(5)
            }

            else -> {
                (binding!!.footerLayout as AppCompatSpinner).setSelection(0)
            }
        }

        // Mode values 0 to 3 select the same position; any other value, such as -1 or 4, selects
        // position 0.
        when (AppSettings.mode) {
            0 -> {
                (binding!!.spinnerView as AppCompatSpinner).setSelection(0)
            }

            1 -> {
                (binding!!.spinnerView as AppCompatSpinner).setSelection(1)
            }

            2 -> {
                (binding!!.spinnerView as AppCompatSpinner).setSelection(2)
            }

            3 -> {
                (binding!!.spinnerView as AppCompatSpinner).setSelection(3)
            }

            else -> {
                (binding!!.spinnerView as AppCompatSpinner).setSelection(0)
            }
        }

        // Runs after AppSettings.theme has been refreshed above, so the radio buttons match the
        // stored theme.
        updateThemeSelection()

        val itemAdapter = SettingsIconAdapter(this)

        val elements = resources.getStringArray(R.array.settings_recyclerView)

        val customArray = mutableListOf<DiaryEntry>()

        // Each settings string becomes one DiaryEntry with only title set, in array order.
        for (i in elements.indices) {
            val newEntry = DiaryEntry()
            newEntry.title = elements[i]
            customArray.add(newEntry)
        }

        (binding!!.thirdInput as RecyclerView).apply {
            // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so
            // it can skip re-measuring itself.
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            this.adapter = itemAdapter
        }

        // Data is passed after the adapter is attached, one entry per string in array order.
        itemAdapter.setData(customArray)

        // The literal text "null" is treated like an empty name, so a stored "null" shows
        // noUserText instead.
        val textUser = if (AppSettings.userName != "" && AppSettings.userName != "null") {
            AppSettings.userName
        } else {
            resources.getString(R.string.noUserText)
        }

        (binding!!.listView as TextView).text = textUser
        (binding!!.titleText as TextView).text = getString(R.string.version) + ": 5.1.8"

        val sets = requireContext().getSharedPreferences(
            "app_settings", Context.MODE_PRIVATE)
        val editor = sets.edit()

        // If the key exists but holds null, the string template turns it into the text "null",
        // which matches no case below and gives an empty status.
        val transactionSubscriptionsStatus: String = if (sets.contains("status_user"))
            "${sets.getString("status_user", "")}" else ""

        // Only four exact status strings get a message; anything else, including the empty string
        // for a missing key, leaves messageText empty.
        val textStatus: String = when (transactionSubscriptionsStatus) {
            "-1" -> {
                resources.getString(R.string.noUser)
            }
            "succeeded" -> {
                resources.getString(R.string.buyUser)
            }
            "pending" -> {
                resources.getString(R.string.pendingUser)
            }
            "canceled" -> {
                resources.getString(R.string.canceledUser)
            }
            else -> { ""}
        }

        (binding!!.messageText as TextView).text = textStatus

        // Theme 1 gets white_80 and every other theme value gets white_50; both icons below share
        // this tint.
        val iconColor = if (AppSettings.theme == 1) {
            ContextCompat.getColor(requireContext(),
                R.color.white_80
            )
        } else {
            ContextCompat.getColor(requireContext(),
                R.color.white_50
            )
        }

        // The !! throws if the drawable resource cannot be loaded.
        val drawableDoor = AppSettings.wrapDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_edit_premium
        )!!)
        DrawableCompat.setTint(drawableDoor, iconColor)
        // SRC_IN keeps the icon's shape from its alpha and replaces its colors with iconColor.
        DrawableCompat.setTintMode(drawableDoor, PorterDuff.Mode.SRC_IN)
        (binding!!.iconView as ImageView).setImageDrawable(drawableDoor)

        val drawableFeedBack = AppSettings.wrapDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_feedback
        )!!)
        DrawableCompat.setTint(drawableFeedBack, iconColor)
        DrawableCompat.setTintMode(drawableFeedBack, PorterDuff.Mode.SRC_IN)
        (binding!!.actionIcon as ImageView).setImageDrawable(drawableFeedBack)

        binding!!.settingsBinding.titleView.text = getString(R.string.settingsText)

        // Every listener gets this fragment and an integer code, and all are attached only after
        // the initial spinner and radio selections above.
        binding!!.settingsBinding.backButton.setOnClickListener(SettingsClickListener(this, 0))
        (binding!!.primaryInput as IncludeCardBinding).card.setOnClickListener(SettingsClickListener(this, 1))
        binding!!.contentLayout.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.settingsBinding.backButton.setOnClickListener(SettingsClickListener(this, 3))
        (binding!!.choiceGroup as RadioGroup).setOnCheckedChangeListener(RadioChangeListener(0, this))
        (binding!!.footerLayout as AppCompatSpinner).onItemSelectedListener = ItemSelectListener(this, 0)
        (binding!!.spinnerView as AppCompatSpinner).onItemSelectedListener = ItemSelectListener(this, 1)
    }

    // Checks the radio button of the current theme and highlights its text.
    fun updateThemeSelection() {

        // Holds firstOption's text color first, then is reassigned to secondOption's color, which
        // is applied after the when.
        var color: Int

        // Theme 1 checks secondOption and shows it in white with firstOption in second_text; 0 and
        // any other value do the reverse. Example: theme 5 checks firstOption, paints it white and
        // secondOption second_text.
        when (AppSettings.theme) {
            0 -> {
                (binding!!.firstOption as RadioButton).isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
                (binding!!.firstOption as RadioButton).setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
            }

            1 -> {
                (binding!!.secondOption as RadioButton).isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
                (binding!!.firstOption as RadioButton).setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
            }
            else -> {
                (binding!!.firstOption as RadioButton).isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
                (binding!!.firstOption as RadioButton).setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
            }
        }

        (binding!!.secondOption as RadioButton).setTextColor(color)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is gone, because the fragment instance can
        // outlive its view.
        binding = null
    }
}
