/*
 * Tests the diary tab by running MainActivity under Robolectric. Each test starts on the diary
 * destination, adds entries through the Diary helper, and then checks two things: the stored rows
 * that Diary.table() returns, and what the RecyclerView rows or the opened entry screen show. The
 * tests cover the empty placeholder, stored and displayed values, sorting, search, the expand
 * arrow, editing, deleting, sharing, refusing an empty note and attaching a photo. Every check is
 * made through views found by id, so renaming a layout id breaks these tests even when the
 * behaviour is unchanged.
 */
package ru.renvivia.jewelercalculator.shell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageUriDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment
import ru.renvivia.jewelercalculator.shell.Shell.click
import ru.renvivia.jewelercalculator.shell.Shell.idle
import ru.renvivia.jewelercalculator.shell.Shell.text
import ru.renvivia.jewelercalculator.shell.Shell.view

/** The diary tab's list and its entries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w400dp-h900dp")
class DiaryTest {
    /**
     * JUnit runs this after every test, whether it passed or failed, so each test's Shell.start
     * follows a Shell.reset.
     */
    @After fun tearDown() = Shell.reset()

    /**
     * Returns the list's rows in display order, so index 0 is the top row; the tests index into
     * this list directly.
     */
    private fun list(a: MainActivity) = Shell.rows(view<RecyclerView>(a, R.id.listView))
    /**
     * Collects the titleView text of each row; the tests compare these lists to check order,
     * filtering and edits.
     */
    private fun titles(a: MainActivity) = list(a).map { text(it, R.id.titleView) }

    @Test
    fun emptyDiaryShowsThePlaceholder() {
        // Nothing has been added, so spinnerView must show as the placeholder while contentLayout
        // stays hidden.
        val a = Shell.start(R.id.diaryFragment)
        assertEquals(View.VISIBLE, view<View>(a, R.id.spinnerView).visibility)
        assertEquals(View.GONE, view<View>(a, R.id.contentLayout).visibility)
    }

    @Test
    fun savedEntriesAreStoredAndListed() {
        val a = Shell.start(R.id.diaryFragment)
        // The first entry's three weights are all numbers and are stored as given; the second
        // entry has an empty field and the text "x".
        Diary.add(a, "Кольцо", "Иванов", order = "5.3.2025", handOver = "9.3.2025", metal = 1, weights = listOf("3.5", "1.25", "4000"))
        Diary.add(a, "Серьги", "Петров", order = "6.3.2025", handOver = "10.3.2025", metal = 2, weights = listOf("2", "", "x"))
        // Rows come back in insertion order, keyed by the table's column names such as name, body,
        // dataZak and catMetall.
        val rows = Diary.table()
        assertEquals(listOf("Кольцо", "Иванов", "5.3.2025", "9.3.2025", "1", "3.5", "1.25", "4000"),
            rows[0].let { listOf(it["name"], it["body"], it["dataZak"], it["dataVid"], it["catMetall"], it["companyMetall"], it["clientMetall"], it["paymentClient"]) })
        // fields that are empty or not numbers are stored as 0
        assertEquals(listOf("2", "0", "0"), rows[1].let { listOf(it["companyMetall"], it["clientMetall"], it["paymentClient"]) })
        // Once at least one entry exists, the placeholder is hidden.
        assertEquals(View.GONE, view<View>(a, R.id.spinnerView).visibility)
        val row = list(a)[0]
        // In the row, metal 1 is shown by its name and the payment as a decimal, so the stored
        // "4000" is displayed as "4000.0".
        assertEquals(listOf("Кольцо", "Иванов", "5.3.2025", "9.3.2025", "Золото", "3.5", "1.25", "4000.0"),
            listOf(R.id.titleView, R.id.subtitleView, R.id.valueView, R.id.dateView, R.id.typeView, R.id.weightView, R.id.priceView, R.id.countView).map { text(row, it) })
        // With no sort chosen, the list keeps insertion order.
        assertEquals(listOf("Кольцо", "Серьги"), titles(a))
    }

    @Test
    fun sortPanelSortsByName() {
        val a = Shell.start(R.id.diaryFragment)
        // The entries are added out of alphabetical order so the name sort visibly reorders them.
        Diary.add(a, "Вставка", "")
        Diary.add(a, "Анкер", "")
        Diary.add(a, "Браслет", "")
        // actionIcon opens the sort panel, which the visible messageText confirms; firstOption
        // sorts by name.
        click(a, R.id.actionIcon)
        assertEquals(View.VISIBLE, view<View>(a, R.id.messageText).visibility)
        click(a, R.id.firstOption)
        assertEquals(listOf("Анкер", "Браслет", "Вставка"), titles(a))
    }

    @Test
    fun sortPanelSortsByOrderAndHandOverDateNewestFirst() {
        val a = Shell.start(R.id.diaryFragment)
        // The order and hand-over dates are chosen so that sorting by each field gives a different
        // sequence.
        Diary.add(a, "A", "", order = "25.1.2025", handOver = "15.3.2025")
        Diary.add(a, "B", "", order = "12.1.2025", handOver = "28.3.2025")
        Diary.add(a, "C", "", order = "18.1.2025", handOver = "21.3.2025")
        // Later months whose text sorts first: dates are compared as dates.
        Diary.add(a, "D", "", order = "10.2.2025", handOver = "2.4.2025")
        click(a, R.id.actionIcon)
        // secondOption sorts by order date, newest first: D has the latest order date, followed by
        // A, C and B.
        click(a, R.id.secondOption)
        assertEquals(listOf("D", "A", "C", "B"), titles(a))
        // thirdInput sorts by hand-over date, newest first: D, then B, C and A.
        click(a, R.id.thirdInput)
        assertEquals(listOf("D", "B", "C", "A"), titles(a))
    }

    @Test
    fun searchListsTheEntriesWhoseNameHoldsTheText() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо с рубином", "")
        Diary.add(a, "Цепь", "")
        // The upper-case query still matches the lower-case word inside the name, so the match
        // ignores case and finds the text anywhere in the name.
        view<EditText>(a, R.id.primaryInput).setText("РУБИН")
        assertEquals(listOf("Кольцо с рубином"), titles(a))
        // Clearing the query brings back both entries.
        view<EditText>(a, R.id.primaryInput).setText("")
        assertEquals(2, titles(a).size)
    }

    @Test
    fun expandArrowOpensAndClosesTheDetails() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "")
        // In the row, the view with id imageDelete acts as the expand arrow; the tests use it only
        // to open and close detailsLayout.
        val arrow = list(a)[0].findViewById<View>(R.id.imageDelete)
        // The first click expands and the second collapses. The row is looked up again before each
        // check because the list can rebind its views.
        arrow.performClick()
        assertEquals(View.VISIBLE, list(a)[0].findViewById<View>(R.id.detailsLayout).visibility)
        arrow.performClick()
        assertEquals(View.GONE, list(a)[0].findViewById<View>(R.id.detailsLayout).visibility)
    }

    @Test
    fun expandArrowOpensTheDetailsAfterTheListIsRedrawn() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "")
        list(a)[0].findViewById<View>(R.id.imageDelete).performClick()
        view<EditText>(a, R.id.primaryInput).setText("К")   // the search redraws the rows, collapsed
        // After the redraw, one click must open the details, so the expanded state must not carry
        // over from the earlier toggle.
        list(a)[0].findViewById<View>(R.id.imageDelete).performClick()
        assertEquals(View.VISIBLE, list(a)[0].findViewById<View>(R.id.detailsLayout).visibility)
    }

    @Test
    fun openedEntryShowsItsValuesAndUpdateSavesTheEdit() {
        val a = Shell.start(R.id.diaryFragment)
        // metal 3 and accepted = true should come back as spinner position 3 and a checked
        // orderSwitch.
        Diary.add(a, "Кольцо", "Иванов", order = "5.3.2025", handOver = "9.3.2025", metal = 3, weights = listOf("1.5", "2.5", "300"), accepted = true)
        list(a)[0].performClick()
        // Lets the navigation to DiaryItemFragment finish before the test reads its views.
        idle()
        assertTrue(Shell.screen(a) is DiaryItemFragment)
        assertEquals(listOf("Кольцо", "Иванов", "5.3.2025", "9.3.2025", "1.5", "2.5", "300.0"),
            listOf(R.id.noteInput, R.id.nameInput, R.id.orderDateText, R.id.extraditionDateText, R.id.companyMetallInput, R.id.clientMetallInput, R.id.paymentClientInput)
                .map { view<android.widget.TextView>(a, it).text.toString() })
        assertEquals(3, view<Spinner>(a, R.id.metalSpinner).selectedItemPosition)
        assertTrue(view<SwitchCompat>(a, R.id.orderSwitch).isChecked)
        // For an existing entry, secondFab (used to save a new entry) is hidden; thirdFab saves
        // the edit instead.
        assertEquals(View.GONE, view<View>(a, R.id.secondFab).visibility)
        view<EditText>(a, R.id.noteInput).setText("Кольцо, размер 17")
        view<SwitchCompat>(a, R.id.orderSwitch).isChecked = false
        click(a, R.id.thirdFab)
        // The edited note replaces the name column, and the unchecked orderSwitch stores
        // resultOrder as "0".
        assertEquals(listOf("Кольцо, размер 17", "0"), Diary.table().single().let { listOf(it["name"], it["resultOrder"]) })
        assertEquals(listOf("Кольцо, размер 17"), titles(a))
    }

    @Test
    fun deleteRemovesTheOpenedEntry() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "")
        Diary.add(a, "Цепь", "")
        // Opens the second row; fourthFab must delete only that entry from both the table and the
        // list.
        list(a)[1].performClick()
        click(a, R.id.fourthFab)
        assertEquals(listOf("Кольцо"), Diary.table().map { it["name"] })
        assertEquals(listOf("Кольцо"), titles(a))
    }

    @Test
    fun shareSendsTheEntryAsText() {
        val a = Shell.start(R.id.diaryFragment)
        Diary.add(a, "Кольцо", "Иванов", handOver = "9.3.2025", metal = 1, weights = listOf("3.5", "1", "500"))
        list(a)[0].performClick()
        click(a, R.id.fifthFab)
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the entry as plain
        // text.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val body = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body must contain the note, the work-type word, the hand-over date, the metal name
        // and the weights; their order is not checked.
        listOf("Кольцо", "Изготовление", "9.3.2025", "Золото", "3.5", "500").forEach { assertTrue("$it in $body", it in body) }
        assertEquals(1, Diary.table().size)   // sharing changes nothing
    }

    @Test
    fun anEmptyNoteIsRefused() {
        val a = Shell.start(R.id.diaryFragment)
        // iconView opens a blank entry screen. Only the name field is filled and the note is left
        // empty.
        click(a, R.id.iconView)
        view<EditText>(a, R.id.nameInput).setText("Иванов")
        click(a, R.id.secondFab)
        // The refusal shows the need_str toast, keeps the entry screen open and writes no row.
        assertEquals(a.getString(R.string.need_str), ShadowToast.getTextOfLatestToast())
        assertTrue(Shell.screen(a) is DiaryItemFragment)
        assertEquals(0, Diary.table().size)
    }

    @Test
    fun aPickedPhotoIsStoredShownInTheRowAndOpensFullSize() {
        val a = Shell.start(R.id.diaryFragment)
        // A picked document's content:// or file:// stream cannot be closed under Robolectric on Java 17
        // (FileDescriptor is not opened to it), so the picker hands back a resource URI.
        val uri = Uri.parse("android.resource://${a.packageName}/${R.drawable.ic_launcher_diamond}")
        click(a, R.id.iconView)
        view<EditText>(a, R.id.noteInput).setText("Кольцо")
        // avatarView starts an ACTION_OPEN_DOCUMENT picker for images. The test answers it with
        // RESULT_OK and the resource URI.
        click(a, R.id.avatarView)
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        click(a, R.id.secondFab)
        // The image column stores the picked URI as its string.
        assertEquals(uri.toString(), Diary.table().single()["image"])
        val row = list(a)[0]
        val photoView = row.findViewById<android.widget.ImageView>(R.id.photoView)
        // The photo loads asynchronously, so the test waits for a drawable and then checks that it
        // was not made from the placeholder resource.
        Shell.await { photoView.drawable != null }
        assertNotEquals(R.drawable.newplaceholder400_2, shadowOf(photoView.drawable).createdFromResId)
        row.performClick()
        click(a, R.id.avatarView)
        // Tapping the avatar on the opened entry shows ImageUriDialogFragment under the tag
        // "dialog_image", with the URI passed as "param1".
        val dialog = Shell.screen(a).childFragmentManager.findFragmentByTag("dialog_image") as ImageUriDialogFragment
        assertEquals(uri.toString(), dialog.requireArguments().getString("param1"))
    }
}
