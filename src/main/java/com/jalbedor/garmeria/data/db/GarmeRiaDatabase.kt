/*
 * Declares the abstract database type, with one abstract accessor, dao(), that yields a ChatDao.
 */
package com.jalbedor.garmeria.data.db

import h1.b0_2 as RoomDatabase
import app.message.ChatDao

abstract class GarmeRiaDatabase : RoomDatabase() {
  abstract fun dao(): ChatDao
}
