/*
 * Sets up a screen of spinners, a radio group, a switch and buttons over an inflated CepiBinding,
 * and sends each control's events to shared listener classes that tell controls apart by an
 * integer code. The companion's extension functions fill the density field, the image and the size
 * field from lookup arrays. They use mode and selectedIndex as state shared with those listeners.
 * onCreate may also show a DialogScreen once and records that it did in AlgorithmFamily
 * preferences.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import app.ui.binding.CepiBinding
import callbacks.SwitchChangeListener
import helpers.AdState
import app.listeners.CepiButtonListener
import app.listeners.RadioCheckListener
import app.listeners.SpinnerSelectListener
import app.flow2.LocaleContext
import display.OrientationUtils
import prefs.AlgorithmFamily
import tables.ConversionTables

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.dialogs.DialogScreen
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils

import java.util.Locale

class CepiActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is created; clearResults and the companion helpers
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CepiBinding
    val holder = AdState()

    /**
     * Set in onCreate and reused when the dialog flag is written; null only before onCreate has
     * run.
     */
    var prefs: AlgorithmFamily? = null

    /**
     * Changed by updateImage only when its index falls inside imageIds; an out-of-range call
     * leaves the previous value.
     */
    var selectedIndex = defaultIndex
    /**
     * Chooses the table in updateCoefficient: 0 uses primaryValues, 1 uses secondaryValues, and
     * any other value writes 0.0.
     */
    var mode = defaultIndex
    var initialized = false

    val weights = arrayOf(2.7, 2.7, 3.3, 2.8, 2.3, 2.25, 1.8, 5.0, 2.39, 10.0, 12.5)

    // Spinner adapters
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var adapterSilver: ArrayAdapter<CharSequence>
    lateinit var mAdapterProtyiagivanie: ArrayAdapter<CharSequence>
    lateinit var mAdapterPletenie: ArrayAdapter<CharSequence>

    /**
     * Indexed by the position passed to updateImage; with 11 entries the valid indexes are 0 to
     * 10, and any other index shows the fallback image.
     */
    val imageIds = arrayOf(
        R.drawable.cepi_gold_375, R.drawable.cepi_gold_500,
        R.drawable.cepi_gold_585, R.drawable.cepi_gold_750,
        R.drawable.cepi_gold_875, R.drawable.cepi_gold_925,
        R.drawable.cepi_gold_958, R.drawable.cepi_silver_375,
        R.drawable.cepi_silver_585, R.drawable.cepi_silver_750,
        R.drawable.cepi_silver_925
    )

    // Values for the protyagivanie spinner items, by position
    val sizeValues = arrayOf(0, 5, 7, 10, 15)

    /**
     * Runs before onCreate, so getString and layout inflation there resolve through the context
     * that LocaleContext.wrap returns for the device's default language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), Locale.getDefault().language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before any of its views are configured
        // below.
        binding = CepiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requests an orientation computed from the one the device has at creation.
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)

        // Each adapter pairs a string-array resource with one row layout for the closed spinner
        // and another for the dropdown.
        mAdapterGold = ArrayAdapter.createFromResource(this, R.array.goldSpinnerItems, R.layout.black_spinner_item)
        mAdapterGold.setDropDownViewResource(R.layout.simple_dropdown_item_1line)
        adapterSilver = ArrayAdapter.createFromResource(this, R.array.silverSpinnerItems, R.layout.black_spinner_item)
        adapterSilver.setDropDownViewResource(R.layout.simple_dropdown_item_1line)
        mAdapterProtyiagivanie = ArrayAdapter.createFromResource(this, R.array.protyagivanieSpinnerItems, R.layout.black_spinner_item)
        mAdapterProtyiagivanie.setDropDownViewResource(R.layout.simple_dropdown_item_1line)
        mAdapterPletenie = ArrayAdapter.createFromResource(this, R.array.braidingSpinnerItems, R.layout.black_spinner_item)
        mAdapterPletenie.setDropDownViewResource(R.layout.simple_dropdown_item_1line)

        // The listeners assigned below receive item positions into these same string arrays.
        binding.goldSpinner.adapter = mAdapterGold
        binding.protyagivanieSpinner.adapter = mAdapterProtyiagivanie
        binding.braidingSpinner.adapter = mAdapterPletenie

        binding.toolbar.titleView.text = getString(R.string.cepi)
        // One listener class serves several views; its integer code, 0 to 3 here, tells the back,
        // image, calculate and reset controls apart.
        binding.toolbar.backButton.setOnClickListener(CepiButtonListener(this, 0))

        // Passes code 0 with a CepiBinding, where ConcevicActivity passes code 1 with its own
        // binding.
        binding.modeGroup.setOnCheckedChangeListener(RadioCheckListener(this, binding, 0))

        // Codes 0, 1 and 2 separate the size, gold and braiding spinners inside the one
        // SpinnerSelectListener class.
        binding.protyagivanieSpinner.onItemSelectedListener = SpinnerSelectListener(this, binding, 0)
        binding.goldSpinner.onItemSelectedListener = SpinnerSelectListener(this, binding, 1)
        binding.braidingSpinner.onItemSelectedListener = SpinnerSelectListener(this, binding, 2)

        binding.imageView.setOnClickListener(CepiButtonListener(this, 1))

        binding.calculateButton.setOnClickListener(CepiButtonListener(this, 2))
        binding.resetButton.setOnClickListener(CepiButtonListener(this, 3))

        // SwitchChangeListener takes its code first and the activity second, the reverse of the
        // other listeners.
        binding.modeSwitch.setOnCheckedChangeListener(SwitchChangeListener(4, this))

        // The dialog is shown unless "importantUpdate" is stored and the ads flag is off, and only
        // on a fresh start: after recreation the restored one is kept.
        val preferences = AlgorithmFamily(this)
        prefs = preferences
        // initPreferences runs only when no preferences object is loaded yet.
        if (preferences.preferences == null) preferences.initPreferences()
        var showDialog = true
        val sharedPreferences = preferences.preferences
        // The "реклама" lookup defaults to true, so a stored "importantUpdate" key without that
        // entry still shows the dialog.
        if (sharedPreferences != null && sharedPreferences.contains("importantUpdate")) {
            showDialog = preferences.preferences!!.getBoolean("реклама", true)
        }
        if (showDialog && savedInstanceState == null) {
            val title = getString(R.string.important_update_title)
            val description = getString(R.string.important_update_description)
            val dialogFragment = DialogScreen()
            val args = Bundle()
            // The title and text go into the fragment's arguments under the "param1" and "param2"
            // keys.
            args.putString("param1", title)
            args.putString("param2", description)
            dialogFragment.arguments = args
            dialogFragment.show(supportFragmentManager, "dialog_screen")
            // Storing the key sends every later launch into the "реклама" check above; apply
            // writes asynchronously, so onCreate does not wait for the disk.
            prefs?.let {
                if (it.editor == null) it.initPreferences()
                it.editor?.putBoolean("importantUpdate", false)
                it.editor?.apply()
            }
        }
    }

    /**
     * Empties all three result fields and leaves the inputs as they are.
     */
    fun clearResults() {
        binding.resultText1.text = ""
        binding.resultText2.text = ""
        binding.resultText3.text = ""
    }

    // Hides the keyboard for every input field
    fun hideKeyboards() {
        KeyboardUtils.hide(binding.editTextDlinnaCepiCepi)
        KeyboardUtils.hide(binding.editTextWeightCepi)
        KeyboardUtils.hide(binding.editTextPlotnostCepi)
        KeyboardUtils.hide(binding.editTextCoefficientCepi)
        KeyboardUtils.hide(binding.editTextDlinnaZamokCepi)
    }

    companion object {
        /**
         * Starting value of selectedIndex and mode, and the only image index that keeps modeSwitch
         * visible.
         */
        private const val defaultIndex = 0

        // Fills the density field from the table of the current mode
        fun CepiActivity.updateCoefficient(index: Int) {
            when (mode) {
                0 -> {
                    if (index < ConversionTables.primaryValues.size)
                        binding.editTextPlotnostCepi.setText(ConversionTables.primaryValues[index].toString())
                }
                1 -> {
                    if (index < ConversionTables.secondaryValues.size)
                        binding.editTextPlotnostCepi.setText(ConversionTables.secondaryValues[index].toString())
                }
                else -> {
                    binding.editTextPlotnostCepi.setText("0.0")
                }
            }
        }

        // Shows the image for the index; the switch is only visible for the first one
        fun CepiActivity.updateImage(index: Int) {
            // For example, index 8 shows cepi_silver_585 and hides the switch. Index 11 or -1
            // shows ic_default_caps_image and keeps selectedIndex and the switch visibility as
            // they were.
            if (index >= 0 && index < imageIds.size) {
                selectedIndex = index
                val imageId = imageIds[index]
                binding.imageView.setImageResource(imageId)
                binding.modeSwitch.visibility = if (index == defaultIndex) View.VISIBLE else View.GONE
            } else binding.imageView.setImageResource(R.drawable.ic_default_caps_image)
        }

        // Puts the value of the selected protyagivanie item into the size field
        fun CepiActivity.updateSizeText(index: Int) {
            // Uses the given position only once the spinner has a child view laid out; before that
            // the field gets sizeValues[0], which is 0. With a child present, index 3 writes 10.
            // The index must lie in 0..4 to stay inside sizeValues.
            val text = if (binding.protyagivanieSpinner.childCount > 0 && binding.protyagivanieSpinner.getChildAt(0) != null) {
                sizeValues[index].toString()
            } else sizeValues[0].toString()
            binding.sizeEdit.setText(text)
        }
    }
}
