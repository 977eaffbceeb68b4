package storage

/** DiaryFragment's name for the diary's notes database. */
typealias DiaryDatabase = database.DiaryDatabase
