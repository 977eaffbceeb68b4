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

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ru.renvivia.jewelercalculator.R

class SettingsFragment : Fragment() {

    var binding: ContentBinding? = null
    var language: String = AppSettings.language

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ContentBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapterLang = AlgorithmFamily(requireContext())

        // AppSettings is refreshed from AlgorithmFamily here, before the spinners and theme radios
        // below read theme, language and mode.
        AppSettings.theme = adapterLang.theme()
        AppSettings.language = adapterLang.language()
        AppSettings.mode = adapterLang.mode()

        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(requireContext(),
            R.array.language_names, R.layout.spinner_item)

        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        binding!!.footerLayout.adapter = adapter

        val adapter2: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(requireContext(),
            R.array.mode_names, R.layout.spinner_item)

        adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        binding!!.spinnerView.adapter = adapter2

        // Spinner positions index into R.array.language_names, so this mapping (ru 0, uk 1, en 2,
        // de 3, es 4, pt 5) must follow that array's order. Unknown codes show position 0.
        when (AppSettings.language) {
            "ru" -> {
                binding!!.footerLayout.setSelection(0)
            }

            "en" -> {
                binding!!.footerLayout.setSelection(2)
            }

            "uk" -> {
                binding!!.footerLayout.setSelection(1)
            }

            "de" -> {
                binding!!.footerLayout.setSelection(3)
            }

            "es" -> {
                binding!!.footerLayout.setSelection(4)
            }

            "pt" -> {
                binding!!.footerLayout.setSelection(5)
            }

            else -> {
                binding!!.footerLayout.setSelection(0)
            }
        }

        // Mode values 0 to 3 map straight to positions in R.array.mode_names. Any other value
        // shows position 0.
        when (AppSettings.mode) {
            0 -> {
                binding!!.spinnerView.setSelection(0)
            }

            1 -> {
                binding!!.spinnerView.setSelection(1)
            }

            2 -> {
                binding!!.spinnerView.setSelection(2)
            }

            3 -> {
                binding!!.spinnerView.setSelection(3)
            }

            else -> {
                binding!!.spinnerView.setSelection(0)
            }
        }

        updateThemeSelection()

        val itemAdapter = SettingsIconAdapter(this)

        val elements = resources.getStringArray(R.array.settings_recyclerView)

        val customArray = mutableListOf<DiaryEntry>()

        // Each settings string becomes one DiaryEntry with only text set, in array order.
        for (i in elements.indices) {
            val newEntry = DiaryEntry()
            newEntry.text = elements[i]
            customArray.add(newEntry)
        }

        binding!!.thirdInput.apply {
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
            isNestedScrollingEnabled = false
            // Nested scrolling is off so the list scrolls with the outer layout instead of on its
            // own.
            setHasFixedSize(true)
            adapter = itemAdapter
        }

        itemAdapter.setData(customArray)

        // Both an empty name and the literal text "null" count as no user name.
        val textUser = if (AppSettings.userName != "" && AppSettings.userName != "null") {
            AppSettings.userName
        } else {
            resources.getString(R.string.noUserText)
        }

        binding!!.listView.text = textUser
        binding!!.titleText.text = getString(R.string.version) + ": 5.1.8"

        val sets = requireContext().getSharedPreferences(
            "app_settings", Context.MODE_PRIVATE)
        val editor = sets.edit()

        // A missing key gives "", which falls to the else branch below and leaves the status text
        // empty.
        val transactionSubscriptionsStatus: String = if (sets.contains("status_user"))
            "${sets.getString("status_user", "")}" else ""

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

        binding!!.messageText.text = textStatus

        // Icons are tinted white_80 under theme 1 and white_50 under every other theme.
        val iconColor = if (AppSettings.theme == 1) {
            ContextCompat.getColor(requireContext(),
                R.color.white_80
            )
        } else {
            ContextCompat.getColor(requireContext(),
                R.color.white_50
            )
        }

        val drawableDoor = AppSettings.wrapDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_edit_premium
        )!!)
        DrawableCompat.setTint(drawableDoor, iconColor)
        // SRC_IN keeps the icon's own shape and alpha but replaces its colour with the tint.
        DrawableCompat.setTintMode(drawableDoor, PorterDuff.Mode.SRC_IN)
        binding!!.iconView.setImageDrawable(drawableDoor)

        val drawableFeedBack = AppSettings.wrapDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_feedback
        )!!)
        DrawableCompat.setTint(drawableFeedBack, iconColor)
        DrawableCompat.setTintMode(drawableFeedBack, PorterDuff.Mode.SRC_IN)
        binding!!.actionIcon.setImageDrawable(drawableFeedBack)

        binding!!.settingsBinding.titleView.text = getString(R.string.settingsText)

        binding!!.settingsBinding.backButton.setOnClickListener(SettingsClickListener(this, 0))
        binding!!.primaryInput.card.setOnClickListener(SettingsClickListener(this, 1))
        binding!!.actionLayout.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.settingsBinding.backButton.setOnClickListener(SettingsClickListener(this, 3))
        binding!!.choiceGroup.setOnCheckedChangeListener(RadioChangeListener(0, this))
        binding!!.footerLayout.onItemSelectedListener = ItemSelectListener(this, 0)
        binding!!.spinnerView.onItemSelectedListener = ItemSelectListener(this, 1)
    }

    // Checks the radio button of the current theme and highlights its text.
    fun updateThemeSelection() {

        // color is reused. It first holds firstOption's text colour, then secondOption's. The
        // checked option gets white and the other gets second_text.
        var color: Int

        when (AppSettings.theme) {
            0 -> {
                binding!!.firstOption.isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
                binding!!.firstOption.setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
            }

            1 -> {
                binding!!.secondOption.isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
                binding!!.firstOption.setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
            }
            else -> {
                binding!!.firstOption.isChecked = true
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.white)
                binding!!.firstOption.setTextColor(color)
                color = ContextCompat.getColor(requireContext().applicationContext, R.color.second_text)
            }
        }

        binding!!.secondOption.setTextColor(color)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment drops the view hierarchy here. Any binding!! after this point, including a
        // later updateThemeSelection call, throws until onCreateView runs again.
        binding = null
    }
}
