/*
 * Creates the notes table and brings older databases up to the current schema.
 */
package app.notes.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class NotesDatabaseHelper(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase) {
        // A fresh install gets every column at once, including those that later versions add
        // through `onUpgrade`.
        db.run {"create table JCalNotesTable (id integer primary key autoincrement,image text,dataZak text,dataVid text,category integer,name text,body text,notificat integer,resultOrder integer,catMetall integer,companyMetall real,clientMetall real,paymentClient real);" }
            .also { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.let {
            // Each step is guarded by `oldVersion`, so upgrades can skip versions. For example,
            // upgrading from version 3 runs only the three ALTERs that add `companyMetall`,
            // `clientMetall` and `paymentClient`. A new column needs both an entry in `onCreate`
            // and a new guarded step here.
            if (oldVersion < 2) it.execSQL("ALTER TABLE JCalNotesTable ADD COLUMN resultOrder integer;")
            if (oldVersion < 3) it.execSQL("ALTER TABLE JCalNotesTable ADD COLUMN catMetall integer;")
            if (oldVersion < 4) it.execSQL("ALTER TABLE JCalNotesTable ADD COLUMN companyMetall real;")
            if (oldVersion < 5) it.execSQL("ALTER TABLE JCalNotesTable ADD COLUMN clientMetall real;")
            if (oldVersion < 6) it.execSQL("ALTER TABLE JCalNotesTable ADD COLUMN paymentClient real;")
        }
    }

}
