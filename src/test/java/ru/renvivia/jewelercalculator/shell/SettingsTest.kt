/*
 * Tests the settings tab: restoring saved values, the night theme, the language switch with its
 * app restart and cold start, rows that start other apps, the rate and feedback dialogs, and
 * navigation to the profile, PRO and About screens. Expected translations are read from resources
 * built for each locale, so the tests compare against resource texts, not literals. Language
 * changes restart MainActivity through a NEW_TASK intent, which choose captures and launches
 * itself. tearDown resets Shell and restores the default Locale, which some tests change.
 */
package ru.renvivia.jewelercalculator.shell

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.dialogs.ThreeButtonDialogFragment
import app.dialogs.TwoButtonDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.utility.App
import ru.renvivia.jewelercalculator.fragments.settings_fragments.DescriptionAppFragment
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment
import ru.renvivia.jewelercalculator.fragments.settings_fragments.SettingsFragment
import ru.renvivia.jewelercalculator.shell.Shell.click
import ru.renvivia.jewelercalculator.shell.Shell.view
import settings.AppSettings
import java.util.Locale

/** The settings tab: theme, language, mode and the settings rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class SettingsTest {
    /**
     * The default locale is captured when the test instance is built, before any test changes it.
     */
    private val locale = Locale.getDefault()
    @After fun tearDown() { Shell.reset(); Locale.setDefault(locale) }

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    /**
     * thirdInput is the settings list; the helper idles after the click so dialogs and navigation
     * settle before checks.
     */
    private fun row(a: MainActivity, i: Int) { Shell.rows(view<RecyclerView>(a, R.id.thirdInput))[i].performClick(); Shell.idle() }

    @Test
    fun theScreenShowsTheSavedSettingsUserAndStatus() {
        // The preferences are written before start, so the screen must read them. Theme 1 checks
        // secondOption, "en" puts the language spinner at position 2, and mode 2 puts the rates
        // spinner at 2.
        prefs.edit().putInt("theme_app", 1).putString("language", "en").putInt("mode", 2).putString("status_user", "pending").commit()
        AppSettings.userName = "master"
        val a = Shell.start(R.id.settingsFragment)
        assertTrue(view<RadioButton>(a, R.id.secondOption).isChecked)
        assertEquals(2, view<Spinner>(a, R.id.footerLayout).selectedItemPosition)
        assertEquals(2, view<Spinner>(a, R.id.spinnerView).selectedItemPosition)
        assertEquals("master", view<TextView>(a, R.id.listView).text)
        assertEquals(a.getString(R.string.version) + ": 5.1.8", view<TextView>(a, R.id.titleText).text)
        assertEquals(a.getString(R.string.pendingUser), view<TextView>(a, R.id.messageText).text)
        // Row texts follow the settings_recyclerView array; the row indexes used in the other
        // tests rely on this order.
        assertEquals(a.resources.getStringArray(R.array.settings_recyclerView).toList(),
            Shell.rows(view(a, R.id.thirdInput)).map { Shell.text(it, R.id.textView) })
    }

    @Test
    fun theNightThemeIsSavedAndAppliedToTheRecreatedScreen() {
        val a = Shell.start(R.id.settingsFragment)
        // The click only posts the recreate (Robolectric cannot run the two that AppCompat and the
        // listener post), so a new MainActivity stands for the recreated one.
        view<RadioButton>(a, R.id.secondOption).performClick()
        assertEquals(1, prefs.getInt("theme_app", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The new launch must show the saved theme as selected.
        val again = Shell.launch()
        Shell.tab(again, R.id.settingsFragment)
        assertTrue(view<RadioButton>(again, R.id.secondOption).isChecked)
    }

    /**
     * Builds resources for lang without changing the app's own configuration, to read the texts
     * each language should show.
     */
    private fun resourcesIn(lang: String) = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale(lang)) }).resources

    /** The bottom bar's, the settings title's and the grid's first texts in [lang]'s resources. */
    private fun expected(lang: String) = resourcesIn(lang).let { r ->
        listOf(R.string.title_main, R.string.title_diary, R.string.title_directory, R.string.title_settings, R.string.settingsText).map(r::getString) + r.getStringArray(R.array.main_buttons)[0]
    }

    /** The feedback dialog's first button and the About title: texts read from the application's resources. */
    private fun feedbackAndAbout(a: MainActivity): List<String> {
        Shell.tab(a, R.id.settingsFragment)
        // Row 4 opens the feedback dialog. Its first button's text is read, the dialog is
        // dismissed, and contentLayout then opens the About screen.
        row(a, 4)
        val feedback = a.supportFragmentManager.findFragmentByTag("dialog_feedback") as TwoButtonDialogFragment
        val button = (feedback.binding.first as TextView).text.toString()
        feedback.dismiss()
        Shell.idle()
        click(a, R.id.contentLayout)
        return listOf(button, view<TextView>(a, R.id.titleView).text.toString())
    }

    /**
     * Gives the texts feedbackAndAbout should return in lang: read_for_work[3] and
     * menu_options[0].
     */
    private fun feedbackAndAboutIn(lang: String) =
        resourcesIn(lang).let { listOf(it.getStringArray(R.array.read_for_work)[3], it.getStringArray(R.array.menu_options)[0]) }

    /** The bottom bar's titles, the home screen's and the settings screen's texts. */
    private fun shown(a: MainActivity): List<String> {
        val menu = a.findViewById<BottomNavigationView>(R.id.navView).menu
        // Home texts are read before switching tabs, then joined with the menu titles and the
        // settings texts into one list for containsAll.
        val home = Shell.texts(a.window.decorView)
        Shell.tab(a, R.id.settingsFragment)
        return (0 until menu.size()).map { menu.getItem(it).title.toString() } + home + Shell.texts(a.window.decorView)
    }

    /** Chooses the language at [position] in the settings; gives the restarted app. */
    private fun choose(a: MainActivity, position: Int): MainActivity {
        Shell.tab(a, R.id.settingsFragment)
        // footerLayout is the language spinner. Choosing an item must start MainActivity with
        // FLAG_ACTIVITY_NEW_TASK, which the test launches in place of the restart.
        view<Spinner>(a, R.id.footerLayout).setSelection(position)
        Shell.idle()
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        return Shell.launch(restart)
    }

    @Test
    fun aChosenLanguageTranslatesTheScreensAlsoAfterAColdStart() {
        // Ensures the translations differ, so containsAll cannot pass without a real switch.
        assertTrue(expected("en") != expected("ru") && expected("de") != expected("en"))
        // Position 2 is English and position 3 is German.
        val en = choose(Shell.start(), 2)
        assertTrue(shown(en).containsAll(expected("en")))
        val de = choose(en, 3)
        assertEquals("de", prefs.getString("language", null))
        assertTrue(shown(de).containsAll(expected("de")))
        // A cold start on a Russian device: the saved language is applied from the app's start.
        Shell.reset()
        Locale.setDefault(Locale("ru"))
        (app as App).onCreate()
        assertTrue(shown(Shell.launch()).containsAll(expected("de")))
    }

    @Test
    fun goingBackToAnEarlierLanguageShowsItOnEveryScreen() {
        // The expected texts are read before any switch.
        val texts = listOf("uk", "ru").associateWith { expected(it) to feedbackAndAboutIn(it) }
        var a = Shell.start()
        // Position 1 is Ukrainian and position 0 is Russian. Switching back to Russian must
        // replace Ukrainian everywhere, including dialog texts read from the application's
        // resources.
        for ((position, lang) in listOf(1 to "uk", 0 to "ru")) {
            a = choose(a, position)
            assertTrue(lang, shown(a).containsAll(texts.getValue(lang).first))
            assertEquals(texts.getValue(lang).second, feedbackAndAbout(a))
        }
    }

    @Test
    @Config(qualifiers = "en-w400dp-h900dp")
    fun onAnEnglishDeviceTheSettingsKeepEnglishAfterAColdStart() {
        val a = Shell.start(R.id.settingsFragment)
        // With no saved choice, an English device shows English at position 2, and it must stay
        // English after a cold start.
        assertEquals(2, view<Spinner>(a, R.id.footerLayout).selectedItemPosition)
        Shell.reset()
        (app as App).onCreate()
        assertTrue(shown(Shell.launch()).containsAll(expected("en")))
    }

    @Test
    fun rowsThatStartOtherAppsSendTheRightIntents() {
        val a = Shell.start(R.id.settingsFragment)
        // Row 2 shares through a chooser with the store link in the text. Row 3 opens the store
        // page, and rows 5 and 6 open the policy and terms pages.
        row(a, 2)
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue("https://play.google.com/store/apps/details?id=com.example.jewelercalculator" in share.getStringExtra(Intent.EXTRA_TEXT)!!)
        row(a, 3)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.jewelercalculator", shadowOf(a).nextStartedActivity.dataString)
        row(a, 5)
        assertEquals("https://www.app-maker.example/jewelercalculator/privacy_policy_jc/privacy_policy.html", shadowOf(a).nextStartedActivity.dataString)
        row(a, 6)
        assertEquals("https://www.app-maker.example/jewelercalculator/privacy_policy_jc/terms_and_conditions.html", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun rateAndFeedbackRowsOpenTheirDialogsWhoseButtonsAct() {
        val a = Shell.start(R.id.settingsFragment)
        row(a, 1)
        val rate = a.supportFragmentManager.findFragmentByTag("dialog_review") as ThreeButtonDialogFragment
        // button_one of the review dialog starts an ACTION_VIEW and dismisses the dialog.
        rate.requireView().findViewById<View>(R.id.button_one).performClick()
        Shell.idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)
        assertTrue(rate.isRemoving || !rate.isAdded)
        row(a, 4)
        val feedback = a.supportFragmentManager.findFragmentByTag("dialog_feedback") as TwoButtonDialogFragment
        // The mail button starts a chooser wrapping a mailto: intent, and the feedback dialog
        // stays open.
        feedback.requireView().findViewById<View>(R.id.feedbackMailButton).performClick()
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertTrue((feedback as DialogFragment).isAdded)
    }

    @Test
    fun profileProCardAboutAndBackOpenTheirScreens() {
        val a = Shell.start(R.id.settingsFragment)
        row(a, 0)
        assertTrue(Shell.screen(a) is RegistrationFragment)
        a.onBackPressedDispatcher.onBackPressed()
        // primaryInput opens the PRO description screen, which is checked by its class name.
        click(a, R.id.primaryInput)
        assertEquals("ru.renvivia.jewelercalculator.fragments.payments.DescriptionPROFragment", Shell.screen(a).javaClass.name)
        a.onBackPressedDispatcher.onBackPressed()
        click(a, R.id.contentLayout)
        assertTrue(Shell.screen(a) is DescriptionAppFragment)
        a.onBackPressedDispatcher.onBackPressed()
        Shell.idle()
        assertTrue(Shell.screen(a) is SettingsFragment)
        // backButton must leave the settings screen.
        view<View>(a, R.id.backButton).performClick()
        assertTrue(Shell.screen(a) !is SettingsFragment)
    }
}
