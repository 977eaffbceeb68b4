/*
 * Shows one diary note for viewing, editing, sharing or deleting, or an empty form for a new note,
 * depending on the intent extras it is started with. onCreate copies the extras into fields, binds
 * the views and gives each clickable view its own ClickHandler tagged with an action code. Each
 * handler casts its host back to this activity and works directly on the activity's private fields
 * and views. The date pickers report back through two DateSetHandler instances, which write the
 * chosen day into the order date or issue date text. A new note goes back to DnevnikActivity as
 * intent extras, while a change or a delete writes to the JCNotDB SQLite table here and sets or
 * cancels a reminder alarm keyed by the note id.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import d.b.c.h_2
import d.b.c.u

import ru.renvivia.jewelercalculator.notifications.NotificationReceiver

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class DnevnikRezultActivity : h_2() {

    companion object {
        /**
         * Fallback for every numeric extra, so a missing id, category, notification or listState
         * reads as 0.
         */
        const val defaultFlag = 0
    }

    /**
     * Set from the "id" extra, or 0 when it is missing. It is the row id for the update and delete
     * in ClickHandler and the request code of the reminder PendingIntent.
     */
    private var noteId: Long? = null

    /**
     * URI string of the note's photo. When present, onCreate parses it into photoUri and tries to
     * decode it.
     */
    private var imagePath: String? = null
    /**
     * The order date and issue date text exactly as received; in edit mode it is shown unchanged.
     */
    private var orderDate: String?  = null
    private var issueDate: String? = null

    private var category: Int? = null
    private var name: String? = null
    private var body: String? = null
    /**
     * Only the value 1 starts the reminder switch in the checked state.
     */
    private var notification: Int? = null

    /**
     * Copied into listState, which onBackPressed increments before passing it on.
     */
    private var savedListState: Int? = null

    /**
     * Replaced in onCreate with today's date, and currentMonth is stored 1-based; the date pickers
     * subtract 1 again when they open.
     */
    private var currentYear = 2020
    private var currentMonth = 10
    private var currentDay = 16

    /**
     * Content URI of the chosen photo. It is saved as a string only while hasPhoto is true.
     */
    private var photoUri: Uri? = null
    private var noteBitmap: Bitmap? = null

    /**
     * Mirrors the switch, and is read only when the Change button is pressed.
     */
    private var notificationEnabled = false
    private var listState: Int? = null
    /**
     * True only after a bitmap decoded successfully. It blocks pickPhoto and decides whether the
     * URI or the launcher icon id is stored.
     */
    private var hasPhoto = false

    @SuppressLint("SetTextI18n", "WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the layout inflated below.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dnevnik_rezult)

        val actionBar = q()
        if (actionBar != null) {
            val actBar = actionBar as u
            actBar.g.n(true)
        }
        if (actionBar != null) {
            actionBar.c(true)
        }
        // This default is overwritten by the "name" extra a few lines down, so the edit-or-new
        // branch below depends only on whether that extra exists.
        name = getString(R.string.button_add)

        val dateCurrent = Calendar.getInstance()

        currentYear = dateCurrent.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so month index 9 becomes 10 here, which matches the way
        // dates are shown.
        currentMonth = dateCurrent.get(Calendar.MONTH) + 1
        currentDay = dateCurrent.get(Calendar.DAY_OF_MONTH)

        imageNote = findViewById(R.id.MyimageViewNewNote)
        imageOrderDate = findViewById(R.id.imageViewDZ)
        imageIssueDate = findViewById(R.id.imageViewDV)

        textOrderDate = findViewById(R.id.textViewDZ)
        textIssueDate = findViewById(R.id.textViewDV)

        categorySpinner = findViewById(R.id.spinnerCategory)
        editName = findViewById(R.id.editTextNameNote)
        editBody = findViewById(R.id.editTextBodyNote)

        okButton = findViewById(R.id.buttonOk)
        shareButton = findViewById(R.id.buttonShare)
        changeButton = findViewById(R.id.buttonChange)
        deleteButton = findViewById(R.id.buttonDelete)

        val intentData = intent

        // A missing category becomes 0, which selects the first spinner entry in edit mode.
        noteId = intentData.getLongExtra("id", defaultFlag.toLong())
        imagePath = intentData.getStringExtra("image")
        orderDate = intentData.getStringExtra("dataZak")
        issueDate = intentData.getStringExtra("dataVid")
        category = intentData.getIntExtra("category", defaultFlag)
        name = intentData.getStringExtra("name")
        body = intentData.getStringExtra("body")
        notification = intentData.getIntExtra("notification", defaultFlag)
        savedListState = intentData.getIntExtra("listState", defaultFlag)
        listState = savedListState

        notifSwitch = findViewById(R.id.switchNotif)

        // Any value other than 1, including the default 0, leaves the switch off.
        if (notification != null && notification == 1) {
            notificationEnabled = true
            notifSwitch.isChecked = true
        }

        // Registered after the initial isChecked assignment, so that assignment does not trigger
        // the listener; the flag is set by hand just above.
        notifSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked : Boolean ->
            if (isChecked) {
                notificationEnabled = true
            } else if (!isChecked) {
                notificationEnabled = false
            }
        }

        // Android 9 (API 28) and newer decode through ImageDecoder, and older versions use
        // MediaStore. If the URI can no longer be read, the catches fall back to the placeholder
        // and clear hasPhoto.
        if (imagePath != null) {
            photoUri = Uri.parse(imagePath!!)
            try {
                noteBitmap =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(contentResolver, photoUri ?: throw NullPointerException()))
                    } else {
                        MediaStore.Images.Media.getBitmap(
                            contentResolver, photoUri ?: throw NullPointerException())
                    }
                imageNote.setImageBitmap(noteBitmap)
                hasPhoto = true
            } catch (e: IOException) {
                resetPhoto()
            } catch (e: SecurityException) {
                resetPhoto()
            }
        }

        // A present name means an existing note: the fields are filled and Change, Delete and
        // Share are shown. Otherwise the form is empty, only OK is visible and both dates start at
        // today.
        if (name != null) {
            if (actionBar != null) {
                val actBar = actionBar as u
                actBar.g.setTitle(name)
            }
            textOrderDate.text = orderDate
            textIssueDate.text = issueDate
            categorySpinner.setSelection(category!!)
            editName.setText(name)
            editBody.setText(body)
            okButton.visibility = View.GONE
            changeButton.visibility = View.VISIBLE
            deleteButton.visibility = View.VISIBLE
            shareButton.visibility = View.VISIBLE
        } else {
            if (actionBar != null) {
                val actBar = actionBar as u
                actBar.g.setTitle(getString(R.string.button_add))
            }
            deleteButton.visibility = View.GONE
            changeButton.visibility = View.GONE
            shareButton.visibility = View.GONE
            okButton.visibility = View.VISIBLE
            // Written as day.month.year without zero padding, the same shape DateSetHandler
            // writes, for example day 5 of month 3 becomes "5.3." followed by the year.
            textOrderDate.text = "$currentDay.$currentMonth.$currentYear"
            textIssueDate.text = "$currentDay.$currentMonth.$currentYear"
        }

        // The action codes select branches of ClickHandler.onClick: 1 picks a photo, 2 and 4 pick
        // the order date, 3 and 5 pick the issue date, 6 saves a new note, 7 shares, 8 changes and
        // 0 deletes.
        imageNote.setOnClickListener(ClickHandler(1, this))
        imageOrderDate.setOnClickListener(ClickHandler(2, this))
        imageIssueDate.setOnClickListener(ClickHandler(3, this))
        textOrderDate.setOnClickListener(ClickHandler(4, this))
        textIssueDate.setOnClickListener(ClickHandler(5, this))
        okButton.setOnClickListener(ClickHandler(6, this))
        shareButton.setOnClickListener(ClickHandler(7, this))
        changeButton.setOnClickListener(ClickHandler(8, this))
        deleteButton.setOnClickListener(ClickHandler(0, this))
        // A long press on the photo opens the menu built in onCreateContextMenu, which is the only
        // way to remove a chosen photo.
        registerForContextMenu(imageNote)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Item id 101 is the one that onContextItemSelected matches to remove the photo.
        menu.add(0, 101, 0, R.string.btn_del)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns true for 101 after clearing the photo; any other item goes to the
            // superclass.
            101 -> resetPhoto()
            else -> return super.onContextItemSelected(item)
        }
        return true
    } 
    
    /**
     * Restores the placeholder image and clears hasPhoto. photoUri keeps its value, but it is
     * ignored until a new photo is decoded.
     */
    private fun resetPhoto() {
        imageNote.setImageResource(R.mipmap.add_photo_foreground)
        hasPhoto = false
    } 
    
    /**
     * FLAG_NO_CREATE returns the existing PendingIntent only if one was made with this request
     * code and an equal intent, so null means no alarm exists. Intent equality ignores extras, so
     * this matches the one built in the Change branch.
     */
    private fun cancelReminder(id: Long) {
        val pending = PendingIntent.getBroadcast(applicationContext, id.toInt(),
            Intent(this, NotificationReceiver::class.java), PendingIntent.FLAG_NO_CREATE)
        if (pending != null) {
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
            // Cancels both the scheduled alarm and the PendingIntent itself, so a later
            // FLAG_NO_CREATE lookup also finds nothing.
            pending.cancel()
        }
    }

    private fun pickPhoto() {
        // Does nothing while a photo is shown; the user first removes it through the context menu.
        if (!hasPhoto) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 and newer ACTION_OPEN_DOCUMENT is used, so onActivityResult can take a
                // persistable read permission on the returned URI.
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
                    }
                intent.type = "image/*"
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1)
                }
            }

    /**
     * Every exit goes through here, including after a delete or a change, and it always opens the
     * list screen and finishes this one.
     */
    override fun onBackPressed() {
        BackNavigation.onBack()
        val intent = Intent(this, DnevnikActivity::class.java)
        if (listState != null) {
            // Incremented on each exit, for example a received 0 is passed on as 1.
            listState = listState!! + 1
            intent.putExtra("listState", listState!!)
        }
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * One instance serves one action fixed at construction. host is typed Any and is cast in each
     * branch, so any host other than this activity would throw ClassCastException.
     */
    class ClickHandler(
        val action: Int,
        val host: Any
    ) :View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> {
                    host as DnevnikRezultActivity
                    // Deletes the row, cancels the reminder keyed by the same id and then returns
                    // to the list.
                    if (host.noteId != null) {
                        //delete note
                        val id = host.noteId
                        val dataBaseHelper =
                            host.baseContext.openOrCreateDatabase("JCNotDB", Context.MODE_PRIVATE, null)
                        dataBaseHelper.delete("JCalNotesTable", "id = $id", null)
                        dataBaseHelper.close()
                        id?.let { host.cancelReminder(it) }
                        host.onBackPressed()
                    }
                }

                1 -> {
                    host as DnevnikRezultActivity
                    host.pickPhoto()
                }

                2 -> {
                    host as DnevnikRezultActivity
                    // The picker month is zero-based, hence the minus 1. The dialog opens at
                    // today's date, not at the date currently shown.
                    DatePickerDialog(host, host.orderDateListener,
                        host.currentYear, host.currentMonth - 1, host.currentDay)
                        .show()
                }

                3 -> {
                    host as DnevnikRezultActivity
                    val datePickerDialog = DatePickerDialog(host, host.issueDateListener,
                        host.currentYear, host.currentMonth - 1, host.currentDay)
                    datePickerDialog.show()
                }

                4 -> {
                    host as DnevnikRezultActivity
                    val datePickerDialog = DatePickerDialog(host, host.orderDateListener,
                            host.currentYear, host.currentMonth - 1, host.currentDay)
                    datePickerDialog.show()
                }

                5 -> {
                    host as DnevnikRezultActivity
                    DatePickerDialog(host, host.issueDateListener,
                        host.currentYear, host.currentMonth - 1, host.currentDay)
                        .show()
                }

                // Save for a new note: no database write happens here, and the values go to
                // DnevnikActivity as extras. The notification flag is sent as a Boolean.
                6 -> {
                    host as DnevnikRezultActivity
                    //save
                    val imageNote: String?
                    val name = host.editName.text.toString()
                    val body = host.editBody.text.toString()

                    // Both name and body must be non-empty, otherwise only a toast is shown and
                    // the screen stays open.
                    if (name != "" && body != "") {
                        // Without a photo, the launcher icon's resource id is stored as a decimal
                        // string in place of a URI.
                        imageNote = if (host.hasPhoto) {
                            host.photoUri!!.toString()
                        } else {
                            R.mipmap.ic_launcher.toString()
                        }
                        val textOrderDate = host.textOrderDate.text.toString()
                        val textIssueDate = host.textIssueDate.text.toString()
                        // Stored as the spinner position, the same index that onCreate passes to
                        // setSelection.
                        val category = host.categorySpinner.selectedItemPosition

                        val intentMain = Intent(host, DnevnikActivity::class.java)

                        intentMain.putExtra("image", imageNote)
                        intentMain.putExtra("textDateZak", textOrderDate)
                        intentMain.putExtra("textDateVid", textIssueDate)
                        intentMain.putExtra("category", category)
                        intentMain.putExtra("textName", name)
                        intentMain.putExtra("textBody", body)
                        intentMain.putExtra("notification", host.notificationEnabled)

                        host.startActivity(intentMain)
                        // Finishing means back navigation from the list does not return to this
                        // form.
                        host.finish()

                    } else {
                        Toast.makeText(host, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                    }
                }

                // Shares plain text made of the product name, category, issue date and body, each
                // labelled from string resources, through a chooser.
                7 -> {
                    host as DnevnikRezultActivity
                    val datatime = host.textIssueDate.text.toString()
                    val name = host.editName.text.toString()
                    val body = host.editBody.text.toString()
                    // selectedItem gives the displayed category text rather than the index that is
                    // stored.
                    val spinner = host.categorySpinner.selectedItem.toString()
                    val txtMyProduct = host.getString(R.string.my_product_text)
                    val txtIsCategory = host.getString(R.string.is_category_text)
                    val txtMade = host.getString(R.string.made_text)
                    val text = "$txtMyProduct: $name\n$txtIsCategory: $spinner\n$txtMade: $datatime\n$body"
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.type = "text/plain"
                    host.startActivity(Intent.createChooser(intent, host.getString(R.string.share_text)))
                }

                // Change: unlike Save, this branch does not check for an empty name or body.
                8 -> {
                    host as DnevnikRezultActivity
                    if (host.noteId != null) {
                        //change note
                        val id = host.noteId
                        val imageNot: String? = if (host.hasPhoto) {
                            host.photoUri!!.toString()
                        } else {
                            R.mipmap.ic_launcher.toString()
                        }
                        val textOrderDate = host.textOrderDate.text.toString()
                        val textIssueDate = host.textIssueDate.text.toString()
                        val name = host.editName.text.toString()
                        val body = host.editBody.text.toString()
                        val category = host.categorySpinner.selectedItemPosition

                        // With the switch on, a reminder is scheduled for 09:00:00 on the issue
                        // date, carrying the note's current values as extras.
                        if (host.notificationEnabled) {

                            //create receiver
                            val alarmIntent = Intent(host, NotificationReceiver::class.java)

                                //Send data for receiver
                            alarmIntent.putExtra("idNotif", id?.toInt())
                            alarmIntent.putExtra("imageNotif", imageNot)
                            alarmIntent.putExtra("nameNotif", name)
                            alarmIntent.putExtra("dataZakNotif", textOrderDate)
                            alarmIntent.putExtra("dataVidNotif", textIssueDate)
                            alarmIntent.putExtra("categoryNotif", category)
                            alarmIntent.putExtra("bodyNotif", body)
                            alarmIntent.putExtra("notifNotif", 0)


                            //pending intent goes off when the broadcast is activated
                            val pending: PendingIntent?
                            pending = if (id != null) {
                                // The note id is the request code, so each note has one alarm.
                                // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and
                                // cancelReminder finds it again by the same id and receiver class.
                                PendingIntent.getBroadcast(host.applicationContext,
                                    id.toInt(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                            } else {
                                null
                            }

                            //calendar will use to have time when activated pending intent
                            val calendar = Calendar.getInstance()
                            // Parses the issue date text with the pattern dd.MM.yyyy, and the
                            // lines below move the time to 09:00:00 local time, for example day 5
                            // of month 3 gives an alarm that morning.
                            val selectedCalendar = SimpleDateFormat("dd.MM.yyyy").parse(
                                textIssueDate)
                            calendar.time = selectedCalendar

                            calendar[Calendar.HOUR_OF_DAY] = 9
                            calendar[Calendar.MINUTE] = 0
                            calendar[Calendar.SECOND] = 0

                                //AlarmManager - create delayed runnable events
                                // (alarms), setExact - accurately put it in runnable event
                            val alarmManager = host.getSystemService(Context.ALARM_SERVICE)
                                            as AlarmManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // From API 19, set() may be deferred or batched, so setExact keeps
                                // the 9 o'clock time.
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                                    calendar.timeInMillis, pending)
                            } else {
                                alarmManager.set(AlarmManager.RTC_WAKEUP,
                                    calendar.timeInMillis, pending)
                            }
                        } else {
                            // With the switch off, any alarm already scheduled for this note is
                            // cancelled.
                            id?.let { host.cancelReminder(it) }
                        }

                        // Stored as 1 or 0, the same encoding that onCreate expects in the
                        // notification extra.
                        val notifications = if (host.notificationEnabled) {
                            1
                        } else {
                            0
                        }

                        val dataBaseHelper: SQLiteDatabase? =
                            host.baseContext.openOrCreateDatabase("JCNotDB", Context.MODE_PRIVATE, null)
                        val values = ContentValues()

                        values.put("image", imageNot)
                        values.put("dataZak", textOrderDate)
                        values.put("dataVid", textIssueDate)
                        values.put("category", category)
                        values.put("name", name)
                        values.put("body", body)
                        values.put("notificat", notifications)
                        // The Elvis branch logs only when dataBaseHelper is null, since update
                        // itself returns an Int.
                        dataBaseHelper?.update("JCalNotesTable", values, "id = $id",
                            null)
                            ?: Log.d("jcLogs", "--- ERROR DBHelper connect ---")
                        dataBaseHelper?.close()
                        //return to DnevnikActivity
                        host.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * mode 0 writes the order date and mode 1 writes the issue date. The picker's zero-based month
     * is shifted by 1, so month 0 is written as 1.
     */
    class DateSetHandler(
        val mode: Int,
        val host: Any): DatePickerDialog.OnDateSetListener {
        @SuppressLint("SetTextI18n")
        override fun onDateSet(
            view: DatePicker?,
            year: Int,
            month: Int,
            dayOfMonth: Int) {
            when(mode) {
                0 -> {
                    val monthConvert = month + 1
                    host as DnevnikRezultActivity
                    host.textOrderDate.text = "$dayOfMonth.$monthConvert.$year"
                }

                1 -> {
                    val monthConvert = month + 1
                    host as DnevnikRezultActivity
                    host.textIssueDate.text = "$dayOfMonth.$monthConvert.$year"
                }
            }
        }
    }

    /**
     * Property initializers, so both listeners exist before onCreate runs and before any date view
     * is clicked.
     */
    private var orderDateListener = DateSetHandler(0, this)
    private var issueDateListener = DateSetHandler(1, this)

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the current image
        // unchanged.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if(Build.VERSION.SDK_INT < 19) {
                photoUri = data?.data ?: throw NullPointerException()
            } else {
                try {
                    photoUri = data?.data ?: throw NullPointerException()
                    // The persistable read permission lets the stored URI be decoded again in a
                    // later session, which onCreate does when it reopens the note.
                    contentResolver.takePersistableUriPermission(
                        photoUri ?: throw NullPointerException(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: IOException) {
                    resetPhoto()
                }
            }
            // Same decoding as onCreate, but only IOException falls back to the placeholder here.
            try {
                noteBitmap =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        MediaStore.Images.Media.getBitmap(
                            contentResolver, photoUri ?: throw NullPointerException())
                    } else {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(contentResolver,
                                photoUri ?: throw NullPointerException()))
                    }
                imageNote.setImageBitmap(noteBitmap)
                hasPhoto = true
            } catch (e: IOException) {
                resetPhoto()
            }
        }
    }

    /**
     * Bound in onCreate; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageNote: ImageView
    private lateinit var imageOrderDate: ImageView
    private lateinit var imageIssueDate: ImageView

    private lateinit var textOrderDate: TextView
    private lateinit var textIssueDate: TextView

    private lateinit var categorySpinner: Spinner
    private lateinit var editName: EditText
    private lateinit var editBody: EditText

    private lateinit var okButton: Button
    private lateinit var shareButton: Button
    private lateinit var changeButton: Button
    private lateinit var deleteButton: Button

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private lateinit var notifSwitch: Switch
}
