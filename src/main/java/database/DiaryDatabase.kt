/*
 * Reads and writes rows of JCalNotesTable through a NotesDatabaseHelper opened on JCNotDB.
 * getEntriesById maps every column of matching rows into DiaryEntry objects, and updateEntry
 * writes all the editable columns back by id. Both methods take a connection from the helper and
 * close it before returning. get_db instead hands its connection to the caller.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.data.model.DiaryEntry
import app.notes.db.NotesDatabaseHelper

/** The diary's notes database "JCNotDB" (table JCalNotesTable), schema version [version]. */
class DiaryDatabase(context: Context, version: Int = 6) {
    /**
     * The version defaults to 6, and getInstance always uses that default.
     */
    val helper = NotesDatabaseHelper(context, "JCNotDB", null, version)
    val context = context

    /** The notes database opened for reading and writing (StatisticsFragment). */
    fun get_db(): SQLiteDatabase = helper.writableDatabase

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = DiaryDatabase(context)
    }

    /** The entries with this id: one, or none when it was deleted. */
    fun getEntriesById(id: Int): ArrayList<DiaryEntry> {
        val list = ArrayList<DiaryEntry>()
        val db = helper.readableDatabase
        // The id is passed as a bound argument, not spliced into the SQL. use closes the cursor
        // even when getColumnIndexOrThrow throws for a missing column.
        db.query("JCalNotesTable", null, "id = ?", arrayOf(id.toString()), null, null, null).use { c ->
            while (c.moveToNext()) list.add(DiaryEntry().apply {
                this.id = c.getInt(c.getColumnIndexOrThrow("id"))
                image = c.getString(c.getColumnIndexOrThrow("image"))
                dataZak = c.getString(c.getColumnIndexOrThrow("dataZak"))
                dataVid = c.getString(c.getColumnIndexOrThrow("dataVid"))
                category = c.getInt(c.getColumnIndexOrThrow("category"))
                name = c.getString(c.getColumnIndexOrThrow("name"))
                body = c.getString(c.getColumnIndexOrThrow("body"))
                notificat = c.getInt(c.getColumnIndexOrThrow("notificat"))
                resultOrder = c.getInt(c.getColumnIndexOrThrow("resultOrder"))
                catMetall = c.getInt(c.getColumnIndexOrThrow("catMetall"))
                companyMetall = c.getDouble(c.getColumnIndexOrThrow("companyMetall"))
                clientMetall = c.getDouble(c.getColumnIndexOrThrow("clientMetall"))
                paymentClient = c.getDouble(c.getColumnIndexOrThrow("paymentClient"))
            })
        }
        // The list is filled before the database closes, so the returned entries outlive the
        // connection.
        db.close()
        return list
    }

    /** Rewrites every column of the entry noteId. */
    fun updateEntry(
        noteId: Int, imageUri: String, orderDate: String, extraditionDate: String, category: Int,
        note: String, clientName: String, extradited: Int, metal: Int, companyMetallWeight: Double,
        clientMetallWeight: Double, clientPayment: Double, byOrder: Int
    ) {
        val values = ContentValues()
        values.put("image", imageUri)
        values.put("dataZak", orderDate)
        values.put("dataVid", extraditionDate)
        values.put("category", category)
        // Column name receives note and column body receives clientName. getEntriesById reads
        // these back into name and body.
        values.put("name", note)
        values.put("body", clientName)
        values.put("notificat", extradited)
        values.put("catMetall", metal)
        values.put("companyMetall", companyMetallWeight)
        values.put("clientMetall", clientMetallWeight)
        values.put("paymentClient", clientPayment)
        values.put("resultOrder", byOrder)
        val db = helper.writableDatabase
        // Matches by id only. With no row of that id, update changes nothing and raises no error,
        // and its returned row count is not used.
        db.update("JCalNotesTable", values, "id = ?", arrayOf(noteId.toString()))
        db.close()
    }
}
