/*
 * Abstract database type whose only member supplies a VibesDao.
 */
package com.qualeren.keyboard.framework.vibes.internal.db

import h1.b0_2 as RoomDatabase
import dao.VibesDao

abstract class VibesDB : RoomDatabase() {

    abstract fun vibesDao(): VibesDao
}
