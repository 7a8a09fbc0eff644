package com.jalbedor.garmeria.data.db

import androidx.room.RoomDatabase
import app.message.ChatDao

/**
 * Room database whose only accessor is the chat DAO.
 */
abstract class GarmeRiaDatabase : RoomDatabase() {
  abstract fun dao(): ChatDao
}
