/*
 * Keeps a searchable, sortable list of notes stored in the SQLite table JCalNotesTable, each shown
 * with a bitmap decoded from its stored image URI. When the launching intent carries a complete
 * note, onCreate inserts it as a new row. If that note asks for a reminder, onCreate also
 * schedules an exact alarm for its dataVid date. All loaders refill the shared noteList in place
 * and then call notifyDataSetChanged on noteAdapter. Image decoding passes through the shared
 * bitmap field: loadImage or loadPlaceholderImage must run just before the field is read for each
 * note. Tapping a note or the add button hands control to DnevnikRezultActivity and finishes this
 * activity.
 */
package ru.renvivia.jewelercalculator

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import common.app.data.adapter.NoteAdapter
import common.app.data.database.NoteDatabaseHelper
import common.app.data.model.NoteItem

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import ru.renvivia.jewelercalculator.notifications.NotificationReceiver

class DnevnikActivity : AppCompatActivity(){

    lateinit var databaseHelper: NoteDatabaseHelper
    /**
     * Scratch slot written by loadImage or loadPlaceholderImage and read straight after by the
     * caller, so each note gets the bitmap from the most recent decode.
     */
    var bitmap: Bitmap? = null
    /**
     * The adapter is built over this list, and every loader changes it in place (clear, add)
     * instead of replacing it.
     */
    var noteList = ArrayList<NoteItem>()
    lateinit var noteAdapter: NoteAdapter
    lateinit var mEditTextSearch: EditText
    lateinit var mNoteAddBtn: FloatingActionButton
    /**
     * First visible row to restore, taken from the "listState" extra; it is 0 (the top) when the
     * extra is absent.
     */
    var listState: Int? = null
    lateinit var mListView: ListView

    override fun onBackPressed() {
        BackPressHandler.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dnevnik)

        //Включаем кнопку «назад» в тулбаре
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        databaseHelper = NoteDatabaseHelper(this)
        setTitle(getString(R.string.button_9))

        //Вытаскиваем строки и ключи из интента
        val intent = intent
        val image = intent.getStringExtra("image")
        val dataZak = intent.getStringExtra("textDateZak")
        val dataVid = intent.getStringExtra("textDateVid")
        val category = intent.getIntExtra("category",0)
        val name = intent.getStringExtra("textName")
        val body = intent.getStringExtra("textBody")
        val notificat = intent.getBooleanExtra("notification", false)
        // The flag is stored as an integer, 1 or 0, which is the form read back later with getInt
        // from the "notificat" column.
        val flagNotificat = if(notificat){1}else{0}
        listState = intent.getIntExtra("listState",0)

        //Показываем все записи
        mListView = findViewById<View>(R.id.list_view) as ListView
        noteAdapter = NoteAdapter(noteList, this)
        mListView.adapter = noteAdapter
        loadAllNotes()
        // Runs after loadAllNotes so the rows exist when setSelection scrolls to the saved
        // position.
        listState?.let { mListView.setSelection(it) }

        // The savedInstanceState check stops a recreated activity, for example after rotation,
        // from inserting the same intent data again. All five strings must be present. Category
        // and notification fall back to 0 and false.
        if (    savedInstanceState == null &&
                name != null &&
                body != null &&
                dataVid != null &&
                dataZak != null &&
                image != null)
        {
            //Открываем таблицу записей
            val sqLiteDatabase = databaseHelper.writableDatabase
            //Создаем новый массив-значения для записи
            val contentValues = ContentValues()
            //Заполняем массив полученными данными
            contentValues.put("image",image)
            contentValues.put("dataZak",dataZak)
            contentValues.put("dataVid",dataVid)
            contentValues.put("category",category)
            contentValues.put("name",name)
            contentValues.put("body",body)
            contentValues.put("notificat", flagNotificat)
            //Вставляем массив в таблицу
            val id = sqLiteDatabase.insert("JCalNotesTable", null, contentValues)
            //Закрываем таблицу
            sqLiteDatabase.close()

            //Загружаем фото в битмап
            try {loadImage(image)} catch (e: IOException){loadPlaceholderImage()} catch (se : SecurityException){loadPlaceholderImage()}

            //Присваиваем данные полученной картинки битмапу
            val bitmap = bitmap

            //Создаем новый объект записи
            val noteItem = NoteItem()
            noteItem.id = id
            noteItem.bitmap = bitmap
            noteItem.image = image
            noteItem.dataZak = dataZak
            noteItem.dataVid = dataVid
            noteItem.category = category
            noteItem.name = name
            noteItem.body = body
            noteItem.notification = flagNotificat

            //Вносим новые данные в только что созданный обьект и добавляем в массив обьектов
            noteList.add(0, noteItem)

            //уведомляем adapter'а об изменении массива
            noteAdapter.notifyDataSetChanged()

            if(notificat){

                // The row id serves as both the notification id and the PendingIntent request
                // code, which gives each note its own broadcast.
                val intId = id.toInt()

                //Создаем сегодняшнее значение
                val calendar = Calendar.getInstance()

                //Разбираем дату выдачи
                val sdf = SimpleDateFormat("dd.MM.yyyy")
                // dataVid must match dd.MM.yyyy. Otherwise parse throws ParseException, and
                // onCreate does not catch it. Because SimpleDateFormat is lenient by default, an
                // out-of-range day rolls over into the next month.
                val d = sdf.parse(dataVid)
                calendar.time = d!!

                //Ставим напоминание на 9 утра
                calendar.set(Calendar.HOUR_OF_DAY, 9)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)

                //Определяем наш PendingIntent
                val alertIntent = Intent(this, NotificationReceiver::class.java)
                // The note's fields are copied into extras under "...Notif" keys for
                // NotificationReceiver to read.
                alertIntent.putExtra("idNotif", intId)
                alertIntent.putExtra("imageNotif", image)
                alertIntent.putExtra("nameNotif", name)
                alertIntent.putExtra("dataZakNotif", dataZak)
                alertIntent.putExtra("dataVidNotif", dataVid)
                alertIntent.putExtra("categoryNotif", category)
                alertIntent.putExtra("bodyNotif", body)
                alertIntent.putExtra("notifNotif", 0)
                val pendingIntent = PendingIntent.getBroadcast(applicationContext, intId, alertIntent, 0)
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

                // установка срабатывания будильника в точное время
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            }
        }

        mListView.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The position i indexes noteList directly, so the list must match what the
                // adapter displays.
                val note = noteList[i]
                val id = note.id
                val image = note.image
                val name = note.name
                val dataZak = note.dataZak
                val dataVid = note.dataVid
                val category = note.category
                val body = note.body
                val notif = note.notification
                // Sent as "listState", the same key onCreate reads, so that a relaunch can scroll
                // back to this spot.
                val firstCat = mListView.firstVisiblePosition

                val intent = Intent(this@DnevnikActivity, DnevnikRezultActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("image", image)
                intent.putExtra("name", name)
                intent.putExtra("dataZak",dataZak)
                intent.putExtra("dataVid",dataVid)
                intent.putExtra("category", category)
                intent.putExtra("body",body)
                intent.putExtra("notification", notif)
                intent.putExtra("listState", firstCat)
                startActivity(intent)
                // Finishing here means this list is rebuilt through onCreate when it is next
                // started.
                finish()
            }
        }

        mEditTextSearch = this.findViewById(R.id.userFilter)
        mEditTextSearch.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(arg0: Editable) {

            }

            override fun beforeTextChanged(arg0: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit of the search field. It clears the list and re-queries, so
            // results always come from the database, not from the current list.
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                noteList.clear()

                //Открываем БД
                val sqLiteDatabase = databaseHelper.writableDatabase

                //Объявляем курсор и заполняем его согласно значению выдернутому из editText
                val cursor: Cursor
                cursor = if (cs.isEmpty()) {
                    val queryAll = "select * from JCalNotesTable"
                    sqLiteDatabase.rawQuery(queryAll, null)
                } else {
                    // The text is bound as a parameter and wrapped in %, so typing "ko" matches
                    // any name containing "ko". SQLite LIKE ignores ASCII case.
                    val query = "select * from JCalNotesTable where name like ?"
                    sqLiteDatabase.rawQuery(query, arrayOf("%$cs%"))
                }

                //Проверяем передвинулся ли наш курсор на первую строку
                if (cursor.moveToFirst()){
                    val columnIndex = cursor.getColumnIndex("id")
                    val columnIndexImage = cursor.getColumnIndex("image")
                    val columnIndexName = cursor.getColumnIndex("name")
                    val columnIndexZak = cursor.getColumnIndex("dataZak")
                    val columnIndexVid = cursor.getColumnIndex("dataVid")
                    val columnIndexCategory = cursor.getColumnIndex("category")
                    val columnIndexBody = cursor.getColumnIndex("body")
                    val columnIndexNotif = cursor.getColumnIndex("notificat")
                    // Each pass decodes one image and builds one NoteItem. The loop ends when
                    // moveToNext reports there is no next row.
                    do {
                        val image: String = cursor.getString(columnIndexImage)

                        //Загружаем картинку в Битмап
                        try {loadImage(image)}catch (e:IOException){loadPlaceholderImage()}catch (se : SecurityException){loadPlaceholderImage()}

                        //Присваиваем данные обьекта битмапу
                        val bitmap = bitmap

                        //Создаем новый объект записи из данных таблицы
                        val note = NoteItem()
                        note.id = cursor.getLong(columnIndex)
                        note.bitmap = bitmap
                        note.image = image
                        note.dataZak = cursor.getString(columnIndexZak)
                        note.dataVid = cursor.getString(columnIndexVid)
                        note.category = cursor.getInt(columnIndexCategory)
                        // Search results are appended in cursor order, unlike loadAllNotes, which
                        // prepends each row.
                        note.name = cursor.getString(columnIndexName).toString()
                        note.body = cursor.getString(columnIndexBody)
                        note.notification = cursor.getInt(columnIndexNotif)

                        //Вносим новые данные в только что созданный обьект и добавляем в массив обьектов
                        noteList.add(note)
                        if (!cursor.moveToNext()){
                            break
                        }
                    }while (true)
                }else{
                    // When nothing matches, the full list is shown instead of an empty one;
                    // noteList was already cleared above, so nothing is duplicated.
                    Log.d("jcLogs", "0 rows in searchDataBase")
                    loadAllNotes()
                }
                noteAdapter.notifyDataSetChanged()
                // The cursor and database are closed on every keystroke and reopened on the next
                // one.
                cursor.close()
                sqLiteDatabase.close()
            }

        })

        mNoteAddBtn = this.findViewById(R.id.buttonAdd)
        mNoteAddBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Starts the activity without note extras, in contrast to the item click, which
                // passes every field.
                val intent = Intent(this@DnevnikActivity, DnevnikRezultActivity::class.java)
                startActivity(intent)
                finish()
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dnevnik, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes back, and the three sort entries map to loadNotesSorted codes 0, 1 and 2.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
                finish()
                return true}
            R.id.menu_alfavit -> {
                // Code 0 sorts by name.
                loadNotesSorted(0)
                return true}
            R.id.menu_dataZak -> {
                // Code 1 sorts by dataZak.
                loadNotesSorted(1)
                return true}
            R.id.menu_dataVid -> {
                // Code 2 sorts by dataVid.
                loadNotesSorted(2)
                return true}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does not clear noteList, so the caller must start from an empty list; onCreate and the
     * search fallback both do. Each row is inserted at index 0, so the cursor's row order ends up
     * reversed on screen.
     */
    fun loadAllNotes(){
        val db = databaseHelper.writableDatabase
        val cursor = db.query("JCalNotesTable", null, null, null, null, null, null)

        //Проверяем передвинулся ли наш курсор на первую строку
        if (cursor.moveToFirst()){
            val columnIndex = cursor.getColumnIndex("id")
            val columnIndexImage = cursor.getColumnIndex("image")
            val columnIndexName = cursor.getColumnIndex("name")
            val columnIndexZak = cursor.getColumnIndex("dataZak")
            val columnIndexVid = cursor.getColumnIndex("dataVid")
            val columnIndexCategory = cursor.getColumnIndex("category")
            val columnIndexBody = cursor.getColumnIndex("body")
            val columnIndexNotif = cursor.getColumnIndex("notificat")
            do {
                // getString is used for the image column and assigned to a non-null String, so
                // each row is expected to hold an image URI.
                val image: String = cursor.getString(columnIndexImage)

                //Загружаем картинку в Битмап
                try {loadImage(image)}catch (e: IOException){loadPlaceholderImage()}catch (se : SecurityException){loadPlaceholderImage()}

                //Присваиваем данные обьекта битмапу
                val bitmap = bitmap

                //Создаем новый объект записи из данных таблицы
                val noteItem = NoteItem()
                noteItem.id = cursor.getLong(columnIndex)
                noteItem.bitmap = bitmap
                noteItem.image = image
                noteItem.dataZak = cursor.getString(columnIndexZak)
                noteItem.dataVid = cursor.getString(columnIndexVid)
                noteItem.category = cursor.getInt(columnIndexCategory)
                noteItem.name = cursor.getString(columnIndexName).toString()
                noteItem.body = cursor.getString(columnIndexBody)
                noteItem.notification = cursor.getInt(columnIndexNotif)

                //Вносим новые данные в только что созданный обьект и добавляем в массив обьектов
                noteList.add(0, noteItem)
                if (!cursor.moveToNext()){
                    break
                }
            }while (true)
        }else{
            Log.d("jcLogs", "0 rows")
        }
        noteAdapter.notifyDataSetChanged()
        cursor.close()
        db.close()
    }

    /**
     * Reloads the whole table in the requested order. Callers pass only 0, 1 or 2. For any other
     * value, orderBy stays empty and neither add branch runs.
     */
    fun loadNotesSorted(sort: Int){
        noteList.clear()
        val db = databaseHelper.writableDatabase
        var orderBy = ""

        when(sort){
            // Name order is final here, so rows are appended to keep SQL's ascending order.
            0 -> orderBy = "name"
            // Text order of dd.MM.yyyy compares the day digits first. For example, 02.05 sorts
            // before 10.01 of the same year, so this order only feeds the date sort below.
            1 -> orderBy = "dataZak"
            2 -> orderBy = "dataVid"
        }

        val cursor = db.query("JCalNotesTable", null, null, null, null, null, orderBy)


        //Проверяем передвинулся ли наш курсор на первую строку
        if (cursor.moveToFirst()){
            val columnIndex = cursor.getColumnIndex("id")
            val columnIndexImage = cursor.getColumnIndex("image")
            val columnIndexName = cursor.getColumnIndex("name")
            val columnIndexZak = cursor.getColumnIndex("dataZak")
            val columnIndexVid = cursor.getColumnIndex("dataVid")
            val columnIndexCategory = cursor.getColumnIndex("category")
            val columnIndexBody = cursor.getColumnIndex("body")
            val columnIndexNotif = cursor.getColumnIndex("notificat")

            do {
                val image: String = cursor.getString(columnIndexImage)

                //Загружаем картинку в Битмап
                try {loadImage(image)}catch (e: IOException){loadPlaceholderImage()}catch (se : SecurityException){loadPlaceholderImage()}

                //Присваиваем данные обьекта битмапу
                val bitmap = bitmap

                //Создаем новый объект записи из данных таблицы
                val note = NoteItem()
                note.id = cursor.getLong(columnIndex)
                note.bitmap = bitmap
                note.image = image
                note.dataZak = cursor.getString(columnIndexZak)
                note.dataVid = cursor.getString(columnIndexVid)
                note.category = cursor.getInt(columnIndexCategory)
                note.name = cursor.getString(columnIndexName).toString()
                note.body = cursor.getString(columnIndexBody)
                note.notification = cursor.getInt(columnIndexNotif)

                //Вносим новые данные в только что созданный обьект и добавляем в массив обьектов
                if (sort == 0) noteList.add(note)
                else if (sort == 1 || sort == 2) noteList.add(0, note)

                if (!cursor.moveToNext()){
                    break
                }
            }while (true)
        }else{
            Log.d("jcLogs", "0 rows")
        }
        // Dates are stored as d.M.yyyy text, so they are compared as dates, newest first.
        if (sort == 1 || sort == 2) {
            val sdf = SimpleDateFormat("dd.MM.yyyy")
            // Each note's chosen date is parsed to milliseconds and sorted newest first.
            // Unparseable or null dates map to Long.MIN_VALUE and fall to the end. Because the
            // sort is stable, equal dates keep their earlier relative order.
            noteList.sortByDescending { n ->
                try { sdf.parse((if (sort == 1) n.dataZak else n.dataVid).toString()).time } catch (e: ParseException) { Long.MIN_VALUE }
            }
        }
        noteAdapter.notifyDataSetChanged()
        cursor.close()
        db.close()
    }

    /**
     * The image string is treated as a content URI. Decoding can throw IOException or
     * SecurityException, which every caller catches, and the bitmap field is assigned only when
     * decoding succeeds.
     */
    fun loadImage(image: String){
        val photoURI = Uri.parse(image)

        //распределить по версиям устройства (для версий android от 9.0)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            //тут - Bitmap
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, photoURI)
        }else{

            //тут - ImageDecoder
            val source = ImageDecoder.createSource(contentResolver, photoURI)
            // ImageDecoder is used from Android 9 (P) onward. Earlier versions go through
            // MediaStore.Images.Media.getBitmap.
            bitmap = ImageDecoder.decodeBitmap(source)
        }
    }

    /**
     * Decodes the app's ic_launcher_for_dnevnik drawable into the bitmap field, splitting by API
     * level the same way loadImage does.
     */
    fun loadPlaceholderImage(){
        //распределить по версиям устройства (для версий android от 9.0)
        bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            //тут - Bitmap
            BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_for_dnevnik)
        } else {

            //тут - ImageDecoder
            val source = ImageDecoder.createSource(resources, R.drawable.ic_launcher_for_dnevnik)
            // On Android 9 and later, the resource is decoded through an ImageDecoder source. On
            // earlier versions, BitmapFactory decodes it.
            ImageDecoder.decodeBitmap(source)
        }
    }
}
