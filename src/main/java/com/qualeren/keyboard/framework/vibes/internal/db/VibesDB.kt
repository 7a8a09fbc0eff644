package com.qualeren.keyboard.framework.vibes.internal.db

import androidx.room.RoomDatabase
import dao.VibesDao

/**
 * Room generates the implementation; vibesDao is the only access this database exposes.
 */
abstract class VibesDB : RoomDatabase() {

    abstract fun vibesDao(): VibesDao
}
